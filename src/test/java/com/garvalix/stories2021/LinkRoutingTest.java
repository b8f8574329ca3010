/*
 * Feeds links to each screen's WebViewClient as if the page had followed them, and checks where
 * each one goes. Device links go to other apps, web links stay in the WebView, andromo links open
 * a screen of this app, and links that no app takes end in a toast.
 */
package com.garvalix.stories2021;

import static com.garvalix.stories2021.Screens.NAVIGATION_PAGE;
import static com.garvalix.stories2021.Screens.loaded;
import static com.garvalix.stories2021.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest {
    /**
     * True means the screen handled the link itself; false lets the WebView load it.
     */
    private static boolean follow(WebView webView, String url) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        return client.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Takes the oldest recorded activity start not yet read, or null, so each call sees only
     * starts newer than the last read.
     */
    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void sendsDeviceLinksToTheirAppsAndKeepsWebLinks() {
        Website_1609812345_01581bd968 screen = start(Website_1609812345_01581bd968.class);

        // A tel link is expected to open the dialer rather than place a call, and it keeps the
        // link as the intent's data.
        assertTrue(follow(screen.webView, "tel:5550100"));
        Intent dial = next(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        assertTrue(follow(screen.webView, "smsto:5550100"));
        assertEquals("smsto:5550100", next(screen).getDataString());
        assertTrue(follow(screen.webView, "mailto:a@example.com"));
        assertEquals("mailto:a@example.com", next(screen).getDataString());
        assertTrue(follow(screen.webView, "geo:0,0?q=Rome"));
        assertEquals("geo:0,0?q=Rome", next(screen).getDataString());

        // A web link starts nothing and is left to the WebView.
        assertFalse(follow(screen.webView, "https://example.com/page"));
        assertNull(next(screen));
    }

    @Test
    public void showsTheNamedToastWhenNoAppTakesALink() {
        Website_1609812442_3138aeb95a screen = start(Website_1609812442_3138aeb95a.class);
        // With activity checks on, starting an intent that no installed app resolves throws, so
        // every link below takes its no-app path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // The sms link and the unknown scheme share the generic message; each of the other kinds
        // has its own.
        String[][] cases = {
                {"tel:5550100", "No dialer is available."},
                {"sms:5550100", "No app found to open this link."},
                {"mailto:a@example.com", "No email clients are configured."},
                {"geo:0,0?q=Rome", "No app found to open this map location."},
                {"market://details?id=x", "No app found to open this store link."},
                {"vnd.youtube:abc", "No app found to open this link."},
        };
        for (String[] c : cases) {
            assertTrue(c[0], follow(screen.webView, c[0]));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aBlankPageReplaysTheLastLink() {
        Website_1609813233_4972f6ecd5 screen = start(Website_1609813233_4972f6ecd5.class);

        // Reads off the mailto intent so that the next read sees only what the blank page starts.
        follow(screen.webView, "mailto:a@example.com");
        next(screen);
        assertTrue(follow(screen.webView, "about:blank"));
        assertEquals("mailto:a@example.com", next(screen).getDataString());

        // The web link is now the last link, so the blank page reloads it in the WebView instead
        // of starting an app.
        follow(screen.webView, "https://example.com/page");
        assertTrue(follow(screen.webView, "about:blank"));
        assertEquals("https://example.com/page", loaded(screen.webView));
        assertNull(next(screen));
    }

    @Test
    public void internalLinksOpenTheNamedScreenAtItsPage() {
        Website_1609813233_4972f6ecd5 screen = start(Website_1609813233_4972f6ecd5.class);

        assertTrue(follow(screen.webView, "andromo://Website_1609812442_3138aeb95a/page.html"));
        Intent intent = next(screen);
        assertEquals(Website_1609812442_3138aeb95a.class.getName(), intent.getComponent().getClassName());

        // Built from that very intent, the screen loads the link's path from its own asset folder.
        Website_1609812442_3138aeb95a opened = Robolectric.buildActivity(Website_1609812442_3138aeb95a.class, intent).setup().get();
        assertEquals("file:///android_asset/Website_1609812442_3138aeb95a/page.html", loaded(opened.webView));
    }

    @Test
    public void anInternalLinkWithoutAPageOrScreen() {
        Website_1609811428_12b5abefbb screen = start(Website_1609811428_12b5abefbb.class);

        assertTrue(follow(screen.webView, "andromo://Website_1609813233_4972f6ecd5"));
        Intent intent = next(screen);
        assertEquals(Website_1609813233_4972f6ecd5.class.getName(), intent.getComponent().getClassName());
        // tryOpen adds the page only for a path longer than one character, so a link with only a
        // host carries no extra.
        assertFalse(intent.hasExtra(NAVIGATION_PAGE));

        // No activity matches this host, so nothing starts. The link still counts as handled, and
        // a toast names it.
        assertTrue(follow(screen.webView, "andromo://NoSuchScreen/page.html"));
        assertNull(next(screen));
        assertEquals("Failed to open andromo://NoSuchScreen/page.html", ShadowToast.getTextOfLatestToast());
    }
}

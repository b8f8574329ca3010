/*
 * Checks how a screen tracks its page: which load errors bring up the retry dialog, and how
 * refresh and its loading indicator follow page events. It also checks how back and Up leave the
 * screen, how the screen goes on after its renderer dies, how pause gates the dialog, and how the
 * banner is placed. Page events go straight to the WebViewClient, so each test sets their order
 * itself.
 */
package com.garvalix.stories2021;

import static com.garvalix.stories2021.Screens.idle;
import static com.garvalix.stories2021.Screens.launch;
import static com.garvalix.stories2021.Screens.loaded;
import static com.garvalix.stories2021.Screens.start;
import static com.garvalix.stories2021.Screens.startPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PageStateTest {
    /**
     * An error counts only when its failing URL equals this page after the page has been started.
     */
    private static final String PAGE = "https://example.com/page";

    private static WebViewClient client(WebView webView) {
        return shadowOf(webView).getWebViewClient();
    }

    /**
     * Runs the main looper after the click, so any work the click posts is done before the test
     * checks.
     */
    private static void clickButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    @Test
    public void aLoadErrorOfTheShownPageOffersRetry() {
        Website_1609812442_3138aeb95a screen = start(Website_1609812442_3138aeb95a.class);
        WebView webView = screen.webView;
        // Makes PAGE the shown page, which the error below then matches.
        client(webView).onPageStarted(webView, PAGE, null);

        client(webView).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
        // The failed page gives way to a blank one, and the dialog's title names the lost
        // connection.
        assertEquals("about:blank", loaded(webView));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet connection", shadowOf(dialog).getTitle());

        // Retry loads PAGE again rather than reloading the blank page.
        clickButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PAGE, loaded(webView));

        client(webView).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
        // Cancel only closes the dialog and leaves the blank page in place.
        clickButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("about:blank", loaded(webView));
    }

    @Test
    public void errorsOfOtherUrlsAreIgnored() {
        Website_1609812345_01581bd968 screen = start(Website_1609812345_01581bd968.class);
        WebView webView = screen.webView;

        // An error that comes before any page has started, and then one for a URL other than the
        // started page, leave the start page loaded and show no dialog.
        client(webView).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
        client(webView).onPageStarted(webView, PAGE, null);
        client(webView).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://example.com/image.png");

        assertEquals(startPage(Website_1609812345_01581bd968.class), loaded(webView));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refreshReloadsTheCurrentPageAndShowsLoading() {
        Website_1609812442_3138aeb95a screen = start(Website_1609812442_3138aeb95a.class);
        WebView webView = screen.webView;

        shadowOf(screen).clickMenuItem(R.id.refresh);
        // Refresh calls reload once rather than loading a URL.
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        client(webView).onPageStarted(webView, PAGE, null);
        // The refresh item's expanded action view shows loading, from page start until page
        // finish.
        assertTrue(screen.refreshMenuItem.isActionViewExpanded());
        client(webView).onPageFinished(webView, PAGE);
        assertFalse(screen.refreshMenuItem.isActionViewExpanded());

        client(webView).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
        shadowOf(screen).clickMenuItem(R.id.refresh);
        // After an error the WebView holds the blank page, so refresh loads the failed PAGE
        // instead.
        assertEquals(PAGE, loaded(webView));
    }

    @Test
    public void backWalksTheHistoryThenLeavesAndUpReturnsToTheLauncher() {
        Website_1609812345_01581bd968 screen = start(Website_1609812345_01581bd968.class);
        shadowOf(screen.webView).pushEntryToHistory("https://example.com/a");
        shadowOf(screen.webView).pushEntryToHistory("https://example.com/b");

        // With history behind it, back steps the WebView back once, is reported as handled and
        // keeps the screen open.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());

        // From a, the first entry, nothing is left to go back to, so a full press, key down then
        // key up, finishes the screen.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());

        Website_1609812345_01581bd968 other = start(Website_1609812345_01581bd968.class);
        // Up starts the launcher as the parent with FLAG_ACTIVITY_CLEAR_TOP and finishes this
        // screen.
        shadowOf(other).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(other).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(other.isFinishing());
    }

    @Test
    public void aRendererCrashDropsTheWebViewAndTheScreenGoesOn() {
        ActivityController<Website_1609813233_4972f6ecd5> controller = launch(Website_1609813233_4972f6ecd5.class, null);
        WebView webView = controller.get().webView;

        // Returning true reports the crash as handled; the screen drops its WebView field and
        // destroys the dead view.
        assertTrue(client(webView).onRenderProcessGone(webView, null));
        assertNull(controller.get().webView);
        assertTrue(shadowOf(webView).wasDestroyCalled());

        // Refresh, then a pause and resume, must not throw while there is no WebView; that is all
        // this part checks.
        shadowOf(controller.get()).clickMenuItem(R.id.refresh);
        controller.pause().resume();
    }

    @Test
    public void backAfterARendererCrashLeavesTheScreen() {
        for (Class<? extends AndromoActivity> type : List.of(Website_1609811428_12b5abefbb.class,
                Website_1609812345_01581bd968.class, Website_1609812442_3138aeb95a.class, Website_1609813233_4972f6ecd5.class)) {
            AndromoActivity screen = start(type);
            // Found by id because the webView field is declared by each screen class, not by
            // AndromoActivity.
            WebView webView = screen.findViewById(R.id.webView1);
            client(webView).onRenderProcessGone(webView, null);

            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void pauseAndResumeGateTheErrorDialog() {
        ActivityController<Website_1609813233_4972f6ecd5> controller = launch(Website_1609813233_4972f6ecd5.class, null);
        WebView webView = controller.get().webView;
        client(webView).onPageStarted(webView, PAGE, null);

        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        // While the screen is paused, the error still swaps in the blank page but shows no dialog.
        client(webView).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
        assertEquals("about:blank", loaded(webView));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        controller.resume();
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        // Once the screen is resumed, the same error brings up the dialog.
        client(webView).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void theBannerIsPlacedOnceAndReplacedByTheDelayedLoad() {
        Website_1609813233_4972f6ecd5 screen = start(Website_1609813233_4972f6ecd5.class);
        LinearLayout ads = screen.findViewById(R.id.contentAdLayout);
        // The content banner is placed once during start, and its text names its placement.
        assertEquals(1, ads.getChildCount());
        View banner = ads.getChildAt(0);
        assertEquals("Ad: CONTENT", ((TextView) banner).getText().toString());

        // AdBannerLoader clears the layout before it adds a banner, so the delayed load leaves
        // exactly one banner, a new one.
        screen.onDelayedAdLoad();
        assertEquals(1, ads.getChildCount());
        assertNotSame(banner, ads.getChildAt(0));
    }
}

/*
 * Checks what a screen shows when it starts: its title, the Up arrow and its start page. It also
 * checks a navigation page passed in the intent, the refusal of a page path that climbs out of the
 * screen's folder, and the page history kept across recreation.
 */
package com.garvalix.stories2021;

import static com.garvalix.stories2021.Screens.launch;
import static com.garvalix.stories2021.Screens.loaded;
import static com.garvalix.stories2021.Screens.start;
import static com.garvalix.stories2021.Screens.startPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenStartTest {
    @Test
    public void opensWithItsTitleUpAndStartPage() {
        Website_1609811428_12b5abefbb screen = start(Website_1609811428_12b5abefbb.class);

        assertEquals("Website 1", screen.getActionBar().getTitle());
        // The Up arrow shows because AndromoActivity.onCreate enables it when the parent is
        // reachable.
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(startPage(Website_1609811428_12b5abefbb.class), loaded(screen.webView));
    }

    @Test
    public void loadsTheNavigationPageFromItsOwnAssetFolder() {
        Website_1609812442_3138aeb95a screen = launch(Website_1609812442_3138aeb95a.class, "/about.html").get();

        // The navigation page extra is read inside the screen's own asset folder, which is named
        // after its class.
        assertEquals("file:///android_asset/Website_1609812442_3138aeb95a/about.html", loaded(screen.webView));
    }

    @Test
    public void firstAndSecondScreensRefuseAPageWithAParentSegment() {
        // A plain nested path is accepted. A path with a parent segment falls back to the start
        // page, whether the segment is written with slashes, with backslashes or after a space;
        // the last case is checked on the second screen.
        assertEquals("file:///android_asset/Website_1609811428_12b5abefbb/a/b.html",
                loaded(launch(Website_1609811428_12b5abefbb.class, "/a/b.html").get().webView));
        assertEquals(startPage(Website_1609811428_12b5abefbb.class),
                loaded(launch(Website_1609811428_12b5abefbb.class, "/../x.html").get().webView));
        assertEquals(startPage(Website_1609811428_12b5abefbb.class),
                loaded(launch(Website_1609811428_12b5abefbb.class, "/a\\..\\x.html").get().webView));
        assertEquals(startPage(Website_1609812345_01581bd968.class),
                loaded(launch(Website_1609812345_01581bd968.class, "/a/ ../x.html").get().webView));
    }

    @Test
    public void restoresItsPageHistoryWhenRecreated() {
        ActivityController<Website_1609813233_4972f6ecd5> controller = launch(Website_1609813233_4972f6ecd5.class, null);
        shadowOf(controller.get().webView).pushEntryToHistory("https://example.com/a");
        shadowOf(controller.get().webView).pushEntryToHistory("https://example.com/b");

        // Recreation passes the saved state to the new instance, whose WebView is expected to come
        // back on the last page with history behind it.
        controller.recreate();

        assertEquals("https://example.com/b", loaded(controller.get().webView));
        assertTrue(controller.get().webView.canGoBack());
    }
}

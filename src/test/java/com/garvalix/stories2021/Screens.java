/*
 * Helpers shared by the screen tests. They start a screen from an intent as the app would, run
 * posted work, and read back the URL a WebView was last told to load.
 */
package com.garvalix.stories2021;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts screens as the app starts them, and reads what their WebView was told to load. */
final class Screens {
    /**
     * The same extra key that IntentHelper.tryOpen writes, so a screen started here reads its page
     * just as it would after an internal link.
     */
    static final String NAVIGATION_PAGE = "com.garvalix.stories2021.NAVIGATION_PAGE";

    private Screens() {
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> screen, String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (page != null)
            intent.putExtra(NAVIGATION_PAGE, page);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Runs the tasks posted to the main looper during setup, so any loads they start are
        // visible to loaded.
        idle();
        return controller;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return launch(screen, null).get();
    }

    static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    static String startPage(Class<?> screen) {
        return "file:///android_asset/" + screen.getSimpleName() + "/index.html";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

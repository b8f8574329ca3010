package com.garvalix.stories2021;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, as Android would: Robolectric starts the launcher, whose titles are
 * printed; given -Dscreen=N, the N-th entry is tapped and the screen that opens prints its title
 * and the URL its WebView loaded. Not a test: run it with mvn -B -q test -Dtest=Start -Dscreen=N.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws ClassNotFoundException {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++)
            System.out.println((i + 1) + ". " + list.getItemAtPosition(i));

        String screen = System.getProperty("screen");
        if (screen == null)
            return;
        shadowOf(list).performItemClick(Integer.parseInt(screen) - 1);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView1);
        System.out.println(activity.getActionBar().getTitle() + ": " + shadowOf(webView).getLastLoadedUrl());
    }
}

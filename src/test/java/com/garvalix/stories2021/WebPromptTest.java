/*
 * Checks how screens answer requests from web content: a download, a location prompt and a storage
 * quota request. Every location answer goes through one callback that records it as text, so a
 * test compares the whole list of answers in order.
 */
package com.garvalix.stories2021;

import static com.garvalix.stories2021.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebPromptTest {
    private static final String ORIGIN = "https://maps.example.com";
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /** The answers a location prompt got, as "origin allow retain". */
    private final List<String> answers = new ArrayList<>();
    /**
     * Shared by all the prompts of a test; an entry appears only when a screen answers.
     */
    private final GeolocationPermissions.Callback callback =
            (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);

    @Test
    public void aDownloadGoesToAnAppForItsTypeElseOpensAsAUrl() {
        Website_1609813233_4972f6ecd5 screen = start(Website_1609813233_4972f6ecd5.class);
        String url = "https://example.com/book.pdf";

        // Activity checks are off here, so Robolectric starts any intent, and the first try, typed
        // with the file's MIME type, is the one that starts.
        shadowOf(screen.webView).getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
        Intent typed = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, typed.getAction());
        assertEquals(url, typed.getDataString());
        assertEquals("application/pdf", typed.getType());

        // from here on only a browser, which takes https links of no type, is installed
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        // A filter with a scheme but no MIME type matches the untyped link but not the typed one.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, links);

        // The typed intent now resolves to nothing, so the screen falls back to viewing the bare
        // URL with no type.
        shadowOf(screen.webView).getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
        Intent plain = shadowOf(screen).getNextStartedActivity();
        assertEquals(url, plain.getDataString());
        assertNull(plain.getType());
    }

    @Test
    public void locationPromptsAreDeniedWithGeolocationOff() {
        Website_1609811428_12b5abefbb screen = start(Website_1609811428_12b5abefbb.class);

        // With geolocation off, the prompt is denied at once and not retained, and the system is
        // asked for no permission.
        shadowOf(screen.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(ORIGIN, callback);

        assertEquals(List.of(ORIGIN + " false false"), answers);
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }

    // a third screen with geolocation on, waiting on the system's answer to a location prompt
    private Website_1609812442_3138aeb95a prompted() {
        Website_1609812442_3138aeb95a screen = start(Website_1609812442_3138aeb95a.class);
        // Sets the screen's geolocationEnabled field by reflection, so the prompt below asks the
        // system instead of being denied.
        ReflectionHelpers.setField(screen, "geolocationEnabled", true);
        shadowOf(screen.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(ORIGIN, callback);
        // Request code 1 is the code the result handler answers.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        return screen;
    }

    @Test
    public void aPermissionResultAnswersOnlyAPendingPromptOfRequestCodeOne() {
        Website_1609812442_3138aeb95a screen = prompted();
        String[] permissions = shadowOf(screen).getLastRequestedPermission().requestedPermissions;

        // A result with another request code is ignored and leaves the prompt pending.
        screen.onRequestPermissionsResult(2, permissions, new int[] {GRANTED, GRANTED});
        assertEquals(List.of(), answers);
        // One denied entry is enough to deny. The prompt is then no longer pending, so the
        // all-granted result that follows adds nothing.
        screen.onRequestPermissionsResult(1, permissions, new int[] {GRANTED, DENIED});
        screen.onRequestPermissionsResult(1, permissions, new int[] {GRANTED, GRANTED});
        assertEquals(List.of(ORIGIN + " false false"), answers);

        // An empty result, as when the request is cancelled, denies. Only a fresh prompt with
        // every entry granted allows, and no answer is retained.
        prompted().onRequestPermissionsResult(1, new String[0], new int[0]);
        prompted().onRequestPermissionsResult(1, permissions, new int[] {GRANTED, GRANTED});
        assertEquals(List.of(ORIGIN + " false false", ORIGIN + " false false", ORIGIN + " true false"), answers);
    }

    @Test
    public void aStorageQuotaRequestGetsTwiceTheEstimate() {
        Website_1609811428_12b5abefbb screen = start(Website_1609811428_12b5abefbb.class);
        long[] quota = new long[1];

        // The estimate passed is 5,000,000 bytes, so the new quota handed back is 10,000,000.
        shadowOf(screen.webView).getWebChromeClient().onExceededDatabaseQuota(
                "https://example.com", "db", 0, 5_000_000, 0, newQuota -> quota[0] = newQuota);

        assertEquals(10_000_000, quota[0]);
    }
}

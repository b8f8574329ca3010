package com.garvalix.stories2021;

import android.net.Uri;

/**
 * Makes the URIs that the screens hand to other apps.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** A tel URI for the number. */
    public static Uri fromPhoneNumber(String number, int code) {
        return Uri.fromParts("tel", number, null);
    }

    /** The link as the intent's data. */
    public static Uri toIntentUri(Uri uri, int code) {
        return uri;
    }

    /** The link made ready for another app: its scheme in lower case, as intent filters match it. */
    public static Uri normalize(Uri uri) {
        return uri.normalizeScheme();
    }
}

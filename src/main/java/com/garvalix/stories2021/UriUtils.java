package com.garvalix.stories2021;

import android.net.Uri;

/**
 * Reads the screens' links.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /** True for a link to a screen of this app, scheme andromo. */
    public static boolean isInternal(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    /** The link as text for a message. */
    public static String getDisplayUrl(Uri uri) {
        return uri.toString();
    }

    /** The number of a tel link. */
    public static String getPhoneNumber(Uri uri) {
        return uri.getSchemeSpecificPart();
    }

    /** True for an intent: link, which stays in the WebView when links open outside it. */
    public static boolean isIntentScheme(Uri uri) {
        return "intent".equals(uri.getScheme());
    }

    /** The text before its #Intent; part, where it has one. */
    public static String toDisplayName(String text) {
        int end = text.indexOf("#Intent;");
        return end < 0 ? text : text.substring(0, end);
    }
}

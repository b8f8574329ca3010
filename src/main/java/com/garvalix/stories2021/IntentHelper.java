package com.garvalix.stories2021;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds and starts the intents that the screens' links lead to.
 */
public final class IntentHelper {
    private IntentHelper() {
    }

    /**
     * Views the URL in another app; ActivityNotFoundException goes to the caller.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The intent for an sms or smsto link: an sms link is viewed, an smsto link is sent to.
     */
    public static Intent buildIntent(Uri uri, String scheme) {
        return new Intent("sms".equals(scheme) ? Intent.ACTION_VIEW : Intent.ACTION_SENDTO, uri);
    }

    /**
     * Opens an internal link andromo://<screen class simple name>/<page> as that screen of the app,
     * with the page, when there is one, as its navigation page. Returns false when no screen of the
     * app takes the link.
     */
    public static boolean tryOpen(Activity activity, Uri uri) {
        Intent intent = new Intent().setClassName(activity, activity.getPackageName() + "." + uri.getHost());
        if (activity.getPackageManager().resolveActivity(intent, 0) == null)
            return false;

        String page = uri.getPath();
        if (page != null && page.length() > 1)
            intent.putExtra("com.garvalix.stories2021.NAVIGATION_PAGE", page);
        activity.startActivity(intent);
        return true;
    }
}

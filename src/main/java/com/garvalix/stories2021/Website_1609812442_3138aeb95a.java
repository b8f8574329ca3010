/*
 * Shows one web page in a WebView inside an activity with a toolbar, a refresh menu item and a
 * content ad banner. ChromeClient answers geolocation prompts and database quota requests.
 * PageClient tracks page loads, shows a retry dialog when the main page fails, and sends links
 * with special schemes to other apps. The activity stores a pending geolocation callback and
 * origin; onRequestPermissionsResult completes that callback under request code 1. currentUrl,
 * pageLoading and isResumed are written by the page client and lifecycle methods, and read by the
 * refresh menu and the retry dialog.
 */
package com.garvalix.stories2021;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garvalix.stories2021.ads.AdPlacement;

import java.lang.reflect.InvocationTargetException;

public class Website_1609812442_3138aeb95a extends AndromoActivity {
    int pendingIndex = -1;
    /**
     * Null until onCreateOptionsMenu runs, so every use checks for null first.
     */
    MenuItem refreshMenuItem;
    /**
     * The last main-frame URL that began loading, other than about:blank; refresh and retry reload
     * it.
     */
    private String currentUrl;
    private int savedIndex = -1;
    WebView webView;
    private boolean useExternalHandler = false;
    private boolean pageLoading = false;
    /**
     * Both location permissions are requested together under request code 1.
     */
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Holds the geolocation callback and origin between the prompt and the permission result; both
     * are cleared once the callback is invoked.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * Set in onResume and cleared in onPause; the retry dialog appears only while this is true.
     */
    private boolean isResumed;
    /**
     * Static, so every instance of this activity shares one checker.
     */
    private static AndromoActivity.ParentReachability parentChecker = new AndromoActivity.ParentReachability();

    final class ChromeClient extends WebChromeClient {
        private ChromeClient() {
        }

        /**
         * Grants twice the estimated size, so an estimate of 5 MB asks for a 10 MB quota.
         */
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // When geolocation is off, control skips to the final invoke, which denies the origin
            // without asking.
            if (geolocationEnabled) {
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Website_1609812442_3138aeb95a.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(Website_1609812442_3138aeb95a.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Grants at once only when both checks return PERMISSION_GRANTED. The last
                    // argument false means WebView does not retain the grant across sessions.
                    callback.invoke(origin, true, false);
                    return;
                }
                // The callback is kept because the answer comes later, from the dialog or from
                // onRequestPermissionsResult.
                pendingGeoCallback = callback;
                pendingGeoOrigin = origin;
                // The rationale dialog appears only when the system says a rationale should be
                // shown for at least one of the two permissions.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1609812442_3138aeb95a.this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(Website_1609812442_3138aeb95a.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    String rationale = Website_1609812442_3138aeb95a.this.getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener prompt = new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                // The negative button denies the origin; the positive button
                                // asks the system for both permissions.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                    return;
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Website_1609812442_3138aeb95a.this, locationPermissions, 1);
                                    return;
                                default:
                                    return;
                            }
                        }
                    };
                    // Cancelling the dialog denies the origin, the same as the negative button, so
                    // the page is never left waiting for an answer.
                    new AlertDialog.Builder(Website_1609812442_3138aeb95a.this).setMessage(rationale).setPositiveButton("Yes", prompt).setNegativeButton("No", prompt).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public final void onCancel(DialogInterface dialog) {
                            pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                        }
                    }).create().show();
                    return;
                }
                // With no rationale needed, the system request is made directly and
                // onRequestPermissionsResult finishes the prompt.
                ActivityCompat.requestPermissions(Website_1609812442_3138aeb95a.this, locationPermissions, 1);
                return;
            }
            callback.invoke(origin, false, false);
        }
    }

    /**
     * Watches page loads and chooses, for each navigation, whether the WebView loads it or it is
     * handed to another app.
     */
    final class PageClient extends WebViewClient {
        /**
         * The last URL this client handled or let load; an about:blank navigation uses it to
         * repeat that step.
         */
        String lastNavigatedUrl;

        private PageClient() {
            this.lastNavigatedUrl = "";
        }

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void showRetryDialog(final WebView view, String url) {
            // Only a failure of the current main page shows the dialog; when the failing URL
            // differs from currentUrl, nothing happens.
            if (currentUrl != null && currentUrl.equals(url)) {
                // The error page is replaced with about:blank; onPageStarted skips that URL, so
                // currentUrl still holds the failed page for Retry.
                view.loadUrl("about:blank");
                // The dialog is skipped while the activity is paused or finishing, because a
                // dialog cannot be shown on a window that is going away.
                if (isResumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Website_1609812442_3138aeb95a.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int whichButton) {
                            if (currentUrl != null) {
                                // Reads currentUrl when the button is pressed, not when the dialog
                                // was built.
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            // Expands the refresh item's action view while the page loads; onPageFinished
            // collapses it.
            pageLoading = true;
            refreshMenuItem();
        }

        public final void onPageFinished(WebView view, String url) {
            pageLoading = false;
            if (refreshMenuItem != null) {
                MenuItemCompat.collapseActionView(refreshMenuItem);
            }
            // Writes cookies from the page load to storage.
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                // Clearing history here stops Back from returning to the blank page that replaced
                // an error page.
                view.clearHistory();
            }
        }

        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showRetryDialog(view, request.getUrl().toString());
        }

        public final void onLoadResource(WebView view, String url) {
        }

        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An empty or null URL is blocked: returning true stops the WebView from loading it.
            if (url == null || url.equals("")) {
                this.lastNavigatedUrl = url;
                return true;
            }
            return handleUrlOverride(view, Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.N)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlOverride(view, request.getUrl());
        }

        /**
         * Records the URI before trying, then starts an activity for action and uri. A toastId of
         * 0 means a failure shows no toast. Callers ignore the returned result.
         */
        private boolean launchIntent(String action, Uri uri, int toastId) {
            this.lastNavigatedUrl = uri.toString();
            try {
                startActivity(new Intent(action, uri));
                return true;
            } catch (Exception e) {
                if (toastId != 0) {
                    Toast.makeText(getApplicationContext(), toastId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Like launchIntent, but IntentHelper builds the intent from the URI and scheme, and a
         * failure always shows the no-app toast.
         */
        private boolean launchAppForUri(Uri uri, String scheme) {
            this.lastNavigatedUrl = uri.toString();
            try {
                startActivity(IntentHelper.buildIntent(uri, scheme));
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Checks, in a fixed order: internal URIs, tel, sms, mailto, geo, market, vnd.youtube, the
         * external handler, the bundled webkit asset page, and about:blank. True means the WebView
         * must not load the URI; false lets it load in place.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            boolean isSpecialScheme = false;
            String scheme = uri.getScheme();
            String uriString = uri.toString();
            // Internal URIs always stay out of the WebView, even when no handler opens them; the
            // toast reports that failure.
            if (UriUtils.isInternal(uri)) {
                if (!IntentHelper.tryOpen(Website_1609812442_3138aeb95a.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                }
                this.lastNavigatedUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                launchIntent(Intent.ACTION_DIAL, IntentFactory.fromPhoneNumber(UriUtils.getPhoneNumber(uri), 5432), R.string.dialer_not_available);
                return true;
            } else {
                // With the external handler on, sms links skip this branch and later reach the
                // external-open path.
                if (!useExternalHandler && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                    launchAppForUri(IntentFactory.toIntentUri(uri, 5432), scheme);
                    return true;
                }
                if ("mailto".equals(scheme)) {
                    launchIntent(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5418), R.string.no_email_clients_configured);
                    return true;
                }
                if ("geo".equals(scheme)) {
                    launchIntent(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                    return true;
                }
                if ("market".equals(scheme)) {
                    launchIntent(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                    return true;
                }
                if ("vnd.youtube".equals(scheme)) {
                    launchIntent(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5383), R.string.no_app_found_to_open_url);
                    return true;
                }
                // With the external handler on, every remaining URL except intent: URIs is opened
                // outside the app, and the WebView never loads it.
                if (useExternalHandler) {
                    Uri externalUri = null;
                    String externalUrl = null;
                    try {
                        // Even with the external handler, intent: URIs stay in this WebView.
                        if (UriUtils.isIntentScheme(uri)) {
                            this.lastNavigatedUrl = uriString;
                            return false;
                        }
                        // externalUri stays null when normalize throws, and the catch block below
                        // uses that to choose which URL the toast shows.
                        externalUri = IntentFactory.normalize(uri);
                        externalUrl = externalUri.toString();
                        try {
                            IntentHelper.openUrl(view.getContext(), externalUrl);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        this.lastNavigatedUrl = externalUrl;
                        return true;
                    } catch (Exception e2) {
                        if (UriUtils.isIntentScheme(uri)) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayName(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                            this.lastNavigatedUrl = uriString;
                        } else if (externalUri != null) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(externalUri)), Toast.LENGTH_SHORT).show();
                            this.lastNavigatedUrl = externalUrl;
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                            this.lastNavigatedUrl = uriString;
                        }
                        return true;
                    }
                } else if ("file:///android_asset/webkit/".equals(uriString)) {
                    return false;
                } else {
                    // about:blank coming through here means the previous step is repeated instead
                    // of loading the blank page.
                    if ("about:blank".equalsIgnoreCase(uriString)) {
                        // A blank page follows a special-scheme link: handle that link again, otherwise reload the last URL
                        Uri lastNavigatedUri = Uri.parse(this.lastNavigatedUrl);
                        if (lastNavigatedUri != null) {
                            scheme = lastNavigatedUri.getScheme();
                            // Example: if lastNavigatedUrl is "tel:123", the tel branch runs again
                            // and opens the dialer; for an https URL, that URL is loaded again.
                            if ("andromo".equals(scheme) || "tel".equals(scheme) || "mailto".equals(scheme) || "geo".equals(scheme) || "market".equals(scheme) || "vnd.youtube".equals(scheme) || "sms".equals(scheme) || "smsto".equals(scheme)) {
                                isSpecialScheme = true;
                            }
                        }
                        if (isSpecialScheme) {
                            handleUrlOverride(view, lastNavigatedUri);
                        } else {
                            view.loadUrl(this.lastNavigatedUrl);
                        }
                        return true;
                    }
                    // Any other URL is recorded and loaded in the WebView itself.
                    this.lastNavigatedUrl = uriString;
                    return false;
                }
            }
        }
    }

    protected boolean isParentReachable() {
        // Passes this activity and the fixed key "material" to the shared checker.
        return parentChecker.isReachable(this, "material");
    }

    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1609812442_3138aeb95a_activity_title);
    }

    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        // File-scheme cookies must be allowed before the layout creates the WebView.
        CookieManager.setAcceptFileSchemeCookies(true);
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Website_1609812442_3138aeb95a_activity_title);
        CookieSyncManager.createInstance(this);
        // The WebView comes from the layout that setContentView inflated during super.onCreate, so
        // this lookup must come after that call.
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        // Both clients are set before the first load below, so the first page's events already
        // reach them.
        webView.setWebViewClient(new PageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Databases are kept under this app's private data directory.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both this setting and third-party cookies need API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Plugins are turned on only above API 7.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // All zoom and viewport settings follow zoomEnabled; on-screen zoom buttons stay hidden
        // even when pinch zoom is on.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // A download first goes to an app that can view its URL and MIME type; if none exists, the
        // URL is opened with IntentHelper.openUrl.
        webView.setDownloadListener(new DownloadListener() {
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });
        // Stays "" when there is no intent; a null extra is also treated as none.
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.garvalix.stories2021.NAVIGATION_PAGE");
        }
        if (navigationPage != null && !navigationPage.equals("")) {
            webView.loadUrl("file:///android_asset/Website_1609812442_3138aeb95a" + navigationPage);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website_1609812442_3138aeb95a_webview_content));
        }
        // The content banner goes into contentAdLayout; onDelayedAdLoad loads it into the same
        // place again.
        AdBannerLoader.load(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null after a renderer crash, so there is nothing to save.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for another request code, or with no pending prompt, go to the superclass.
        if (requestCode != 1 || this.pendingGeoCallback == null || this.pendingGeoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        boolean permissionGranted = false;
        // Granted only if every entry is PERMISSION_GRANTED. Example: [GRANTED, DENIED] stops the
        // loop at i = 1, and 1 ≠ 2 gives false. An empty array, as from a cancelled request, also
        // gives false.
        if (grantResults.length > 0) {
            int length = grantResults.length;
            int i = 0;
            while (i < length) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    i++;
                } else {
                    break;
                }
            }
            permissionGranted = i == length;
        }
        this.pendingGeoCallback.invoke(this.pendingGeoOrigin, permissionGranted, false);
        // Clearing both fields sends any later result to the superclass and stops the callback
        // from being invoked twice.
        this.pendingGeoCallback = null;
        this.pendingGeoOrigin = null;
    }

    protected final void refreshMenuItem() {
        if (refreshMenuItem != null) {
            MenuItemCompat.expandActionView(refreshMenuItem);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and only leaves the activity when there is none.
        if (keyCode != KeyEvent.KEYCODE_BACK || this.webView == null || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // The menu may be created after a page has started loading, so the loading state is
        // applied again here.
        refreshMenuItem = menu.findItem(R.id.refresh);
        if (pageLoading) {
            refreshMenuItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.refresh != item.getItemId()) {
            return super.onOptionsItemSelected(item);
        }
        if (webView != null) {
            // Loads currentUrl rather than calling reload, because after an error the WebView
            // shows about:blank while currentUrl still holds the failed page.
            if (currentUrl != null) {
                webView.loadUrl(currentUrl);
            } else {
                webView.reload();
            }
        }
        return true;
    }

    // Calls a no-argument WebView method by name through reflection, ignoring failures
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            }
        }
    }

    public void onPause() {
        super.onPause();
        // Pauses the WebView by name, stops cookie syncing, and clears isResumed so no retry
        // dialog opens while the activity is in the background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        this.isResumed = false;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
        // Resumes the WebView and cookie syncing; isResumed lets the retry dialog appear again.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        this.isResumed = true;
    }

    protected boolean isDetailActivity() {
        return false;
    }

    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Loads the content banner into the same layout that onCreate used.
        AdBannerLoader.load(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }
}

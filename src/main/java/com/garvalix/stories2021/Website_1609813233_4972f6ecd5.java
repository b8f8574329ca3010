/*
 * Shows one web page in an embedded WebView and hands links with non-web schemes to other apps.
 * The start page comes from a bundled asset page named by the launching intent, then saved WebView
 * state, then a configured URL. PageWebViewClient records currentUrl and lastUrl as pages start
 * and links are clicked, and drives the refresh item's loading state through isPageLoading. It
 * also replaces a failed main page with a blank one and offers a retry dialog.
 * GeolocationChromeClient stores pendingGeoCallback and pendingGeoOrigin before asking for runtime
 * location permission, and onRequestPermissionsResult answers and clears them.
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
import android.support.v4.content.ContextCompat;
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

import java.lang.reflect.InvocationTargetException;

/**
 * Supplies the base activity with its layout, toolbar settings, analytics labels and parent class
 * names through the overrides below, and wires up the WebView, its clients and the lifecycle
 * hooks.
 */
public class Website_1609813233_4972f6ecd5 extends AndromoActivity {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code go to the superclass.
     */
    private static final int REQUEST_LOCATION_PERMISSIONS = 1;
    /**
     * Fine and coarse location are always requested together, and the page is granted access only
     * if every entry in the result is granted.
     */
    private static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Static, so one helper is shared by every instance of this activity.
     */
    private static AndromoActivity.ParentReachability andromoHelper = new AndromoActivity.ParentReachability();
    WebView webView;
    int pendingIndex = -1;
    /**
     * Null until onCreateOptionsMenu runs, so every loading-indicator call checks it first.
     */
    MenuItem refreshMenuItem;
    /**
     * Last URL that started loading, other than about:blank; refresh reloads it, and the error
     * dialog appears only when the failing URL equals it.
     */
    private String currentUrl;

    /**
     * True between onResume and onPause; the no-connection dialog is shown only while it is true.
     */
    private boolean resumed;
    private int lastCode = -1;
    /**
     * While false, as initialised, sms and smsto links go to launchSchemeIntent and unmatched URLs
     * stay in the WebView; when true, non-intent URLs are converted and opened outside.
     */
    private boolean externalHandlingEnabled = false;
    /**
     * True from onPageStarted to onPageFinished, so a menu created mid-load can still show the
     * indicator.
     */
    private boolean isPageLoading = false;
    /**
     * Gates both the WebView geolocation setting in onCreate and the prompt handler; while false,
     * every origin is denied without asking.
     */
    private boolean geolocationEnabled = false;
    /**
     * One flag drives all zoom-related settings in onCreate.
     */
    private boolean zoomEnabled = true;

    /**
     * Set when the page asks for location and runtime permission is still needed; null when no
     * prompt is pending.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    @Override
    protected boolean isParentReachable() {
        return andromoHelper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1609813233_4972f6ecd5_activity_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // File-scheme cookies must be allowed before the layout creates the WebView.
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        super.onCreate(bundle);

        setToolbarTitle(R.string.Website_1609813233_4972f6ecd5_activity_title);

        // The sync manager instance must exist before onPause, onResume and onPageFinished call
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);

        // The view comes from the webview_main layout, which setContentView() supplies.
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new GeolocationChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web SQL databases are kept under the app's own data directory.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Mixed-content mode and third-party cookies need API 21; compatibility mode lets a secure
        // page load some insecure subresources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Zoom gestures work without on-screen buttons, and overview mode with a wide viewport
        // lays the page out at its declared width, zoomed out to fit.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are not saved by the WebView; an ACTION_VIEW intent with the URL and MIME type
        // is sent, and if no app handles it the URL is opened through IntentHelper instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        String targetPage = "";
        Intent startIntent = getIntent();
        if (startIntent != null) {
            targetPage = startIntent.getStringExtra("com.garvalix.stories2021.NAVIGATION_PAGE");
        }
        // A missing or empty extra falls back to saved state, and a fresh start with no extra
        // loads the configured URL.
        if (targetPage != null && !targetPage.equals("")) {
            String targetUrl = "file:///android_asset/" + "Website_1609813233_4972f6ecd5" + targetPage;
            webView.loadUrl(targetUrl);
        } else {
            if (bundle != null) {
                // Rebuilds the back/forward list saved by onSaveInstanceState, so the page is not
                // fetched from scratch after recreation.
                webView.restoreState(bundle);
            } else {
                webView.loadUrl(getString(R.string.Website_1609813233_4972f6ecd5_webview_content));
            }
        }

        // The content banner goes into contentAdLayout; onDelayedAdLoad repeats this call.
        AdBannerLoader.load(this, (LinearLayout) findViewById(R.id.contentAdLayout), com.garvalix.stories2021.ads.AdPlacement.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The view is null after a renderer crash, in which case no WebView state is saved.
        if (webView != null) {
            webView.saveState(bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handled here only for the location request code while a prompt is pending; anything else
        // goes to the superclass.
        if (requestCode == REQUEST_LOCATION_PERMISSIONS && pendingGeoCallback != null && pendingGeoOrigin != null) {
            boolean granted = false;
            // An empty result array, as when the request is interrupted, counts as denied; for
            // [GRANTED, DENIED] the loop stops at the second entry and the result is false.
            if (grantResults.length > 0) {
                granted = true;
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }

            // The final false tells the WebView not to remember the decision, so the origin asks
            // again next time.
            pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
            // Clearing both fields stops a later permission result from answering a prompt that
            // has already been answered.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected final void showLoadingIndicator() {
        if (refreshMenuItem != null) {
            // An expanded refresh item serves as the loading indicator; onPageFinished collapses
            // it.
            MenuItemCompat.expandActionView(refreshMenuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks WebView history first, and only when none remains, or the view is gone, does
        // the activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshMenuItem = menu.findItem(R.id.refresh);
        // The menu may be created after a page has already started, so the pending loading state
        // is replayed here.
        if (isPageLoading) {
            showLoadingIndicator();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Loading currentUrl rather than reloading matters after an error: the view
                    // then shows about:blank, while currentUrl still holds the address that
                    // failed.
                    if (currentUrl != null) {
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called by name so that platforms without WebView.onPause simply skip it; cookie syncing
        // also stops until onResume.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the WebView resumes timers and scripts, and cookie syncing restarts.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdBannerLoader.load(this, (LinearLayout) findViewById(R.id.contentAdLayout), com.garvalix.stories2021.ads.AdPlacement.CONTENT);
    }

    /**
     * lastUrl records the last URL this client acted on, so a later navigation to about:blank can
     * replay it.
     */
    final class PageWebViewClient extends WebViewClient {
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The crashed view is destroyed and dropped; returning true tells the system the crash
            // is handled so the app keeps running, and later code checks webView for null.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void showNoConnectionDialog(final WebView view, String failingUrl) {
            // Failures of images, scripts and other subresources whose URL differs from the page's
            // own are ignored here.
            if (currentUrl != null && currentUrl.equals(failingUrl)) { // only errors on the current page itself
                // The blank page replaces the browser's error page; onPageStarted skips
                // about:blank, so currentUrl keeps the failed address for Retry.
                view.loadUrl("about:blank");

                // The dialog needs a visible, running activity window, so nothing is shown while
                // paused or finishing.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Website_1609813233_4972f6ecd5.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keeping about:blank out of currentUrl lets Retry and refresh return to the real page
            // after an error.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            isPageLoading = true;
            showLoadingIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            isPageLoading = false;
            if (refreshMenuItem != null) {
                MenuItemCompat.collapseActionView(refreshMenuItem);
            }
            // Cookies set by the page are flushed to storage after every load.
            CookieSyncManager.getInstance().sync();

            // Once the error blank page finishes, history is cleared so Back leaves the activity
            // instead of returning to the failed page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error overloads go through the same dialog; the URL check there filters out
            // subresource errors.
            showNoConnectionDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showNoConnectionDialog(view, request.getUrl().toString());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed, so nothing loads.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }

            Uri uri = Uri.parse(url);
            // Returns true when the link was handled outside the view, false to let the WebView
            // load it.
            return handleUrlScheme(view, uri);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return handleUrlScheme(view, uri);
        }

        /**
         * lastUrl is set before launching; on any exception a toast appears if a message resource
         * is given, and false is returned, though callers here always return true regardless.
         */
        private boolean launchIntentWithFallback(String intentAction, Uri intentUri, int errorMessageRes) {
            lastUrl = intentUri.toString();
            try {
                Intent intent = new Intent(intentAction, intentUri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorMessageRes != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageRes, Toast.LENGTH_SHORT).show();
                }
            }

            return false;
        }

        /**
         * Like launchIntentWithFallback, but the intent is built by IntentHelper for the scheme
         * and failure always shows the generic no-app message.
         */
        private boolean launchSchemeIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.buildIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        /**
         * Checks run in order: internal links, then each fixed scheme, then external mode, then
         * the bundled webkit folder, then about:blank replay; the first match decides the result.
         */
        private boolean handleUrlScheme(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // Internal links are always consumed, even when opening fails and only a toast is
            // shown.
            if (UriUtils.isInternal(uri)) {
                if (!IntentHelper.tryOpen(Website_1609813233_4972f6ecd5.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            if ("tel".equals(scheme)) {
                // tel links open the dialer with the number filled in rather than placing a call.
                launchIntentWithFallback(Intent.ACTION_DIAL, IntentFactory.fromPhoneNumber(UriUtils.getPhoneNumber(uri), 5432), R.string.dialer_not_available);
                return true;
            }

            // When external handling is on, sms and smsto skip this branch and go through the
            // external conversion below.
            if (!externalHandlingEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchSchemeIntent(IntentFactory.toIntentUri(uri, 5432), scheme);
                return true;
            }

            if ("mailto".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // intent: URIs keep loading in the view. Anything else is converted and opened in a
            // browser. If that conversion fails, the message names the most specific URI known:
            // the intent URI, then the converted one, then the original.
            if (externalHandlingEnabled) {
                Uri externalUri = null;
                String externalUrl = null;
                try {
                    if (UriUtils.isIntentScheme(uri)) {
                        lastUrl = url;
                        return false;
                    }
                    // If normalize throws, externalUri stays null and the original uri is named in
                    // the toast; if a later step throws, externalUri is set and the converted URI
                    // is named.
                    externalUri = IntentFactory.normalize(uri);
                    externalUrl = externalUri.toString();
                    try {
                        IntentHelper.openUrl(view.getContext(), externalUrl);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = externalUrl;
                    return true;
                } catch (Exception e) {
                    // reported by the toasts below
                }

                if (UriUtils.isIntentScheme(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayName(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                } else if (externalUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(externalUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = externalUrl;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                }
                return true;
            }

            // Only this exact bundled folder URL is left to the WebView before the about:blank
            // check.
            String webKitUrl = "file:///android_asset/webkit/";
            if (webKitUrl.equals(url)) {
                return false;
            }

            // A navigation to about:blank replays lastUrl: after "mailto:x" it is dispatched again
            // through the matching scheme branch, while an http lastUrl is simply loaded again.
            if ("about:blank".equalsIgnoreCase(url)) {
                Uri lastUri = Uri.parse(lastUrl);
                boolean externalLink = lastUri != null && ("andromo".equals(lastUri.getScheme()) || "tel".equals(lastUri.getScheme())
                        || "mailto".equals(lastUri.getScheme()) || "geo".equals(lastUri.getScheme())
                        || "market".equals(lastUri.getScheme()) || "vnd.youtube".equals(lastUri.getScheme())
                        || "sms".equals(lastUri.getScheme()) || "smsto".equals(lastUri.getScheme()));
                if (externalLink) {
                    handleUrlScheme(view, lastUri);
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            } else {
                // Every other URL is recorded and loaded by the WebView itself.
                lastUrl = url;
            }
            return false;
        }
    }

    final class GeolocationChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long currentQuota, long estimatedSize, long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {
            // The quota becomes twice the estimated need: an estimate of 5 MB grants 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // With both permissions already held, the origin is allowed at once and nothing is
                // stored.
                if (ContextCompat.checkSelfPermission(Website_1609813233_4972f6ecd5.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(Website_1609813233_4972f6ecd5.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                    return;
                }

                // Stored before asking so the permission result or the dialog buttons can answer
                // later; a newer prompt replaces an older pending one.
                pendingGeoCallback = callback;
                pendingGeoOrigin = origin;

                // A rationale is shown when the system reports that an earlier request was
                // declined; Yes starts the request, while No or cancelling denies the origin.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1609813233_4972f6ecd5.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(Website_1609813233_4972f6ecd5.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    String locationRequestMessage = getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Website_1609813233_4972f6ecd5.this, locationPermissions, REQUEST_LOCATION_PERMISSIONS);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                    break;
                            }
                        }
                    };

                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(Website_1609813233_4972f6ecd5.this)
                            .setMessage(locationRequestMessage)
                            .setPositiveButton("Yes", listener)
                            .setNegativeButton("No", listener)
                            .setOnCancelListener(cancelListener);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // Without a rationale the system permission request is shown directly.
                    ActivityCompat.requestPermissions(Website_1609813233_4972f6ecd5.this, locationPermissions, REQUEST_LOCATION_PERMISSIONS);
                }
            } else {
                // With geolocation off, the origin is denied without a prompt, and the decision is
                // not retained.
                callback.invoke(origin, false, false);
            }
        }
    }

    // Calls a no-argument WebView method by name, if the platform has it.
    private void invokeWebViewMethod(String wvMethod) {
        if (webView != null) {
            try {
                // getMethod finds public methods, inherited ones included; a missing method,
                // access error or exception thrown by the method leaves the view as it was, and
                // callers continue regardless.
                WebView.class.getMethod(wvMethod).invoke(webView);
            } catch (NoSuchMethodException e) {
                // ignored
            } catch (IllegalAccessException e) {
                // ignored
            } catch (InvocationTargetException e) {
                return;
            }
        }
    }
}

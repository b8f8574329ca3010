/*
 * Hosts a single in-app browser screen. onCreate sets up a WebView with JavaScript, storage,
 * cookies, zoom and downloads, then picks the first page from a navigation extra, saved state or a
 * string resource. PageClient tracks currentUrl and the loading flag, turns load errors into a
 * retry dialog, and routes each link by scheme either to another app or back to the WebView.
 * ChromeClient answers storage quota and geolocation prompts, parking a geolocation callback in
 * pendingGeoCallback/pendingGeoOrigin until onRequestPermissionsResult answers request code 1.
 * Lifecycle methods pause and resume the WebView and cookie syncing, and keep the resumed flag
 * that gates dialogs.
 */
package com.garvalix.stories2021;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.MenuInflater;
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

public class Website_1609811428_12b5abefbb extends AndromoActivity {
    /**
     * Both location permissions are requested together under request code 1, which
     * onRequestPermissionsResult matches to release the parked geolocation callback.
     */
    private static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Static, so one reachability object is shared by every instance of this activity.
     */
    private static AndromoActivity.ParentReachability parentReachability = new AndromoActivity.ParentReachability();
    WebView webView;
    MenuItem refreshItem;
    int lastRequestCode = -1;
    private String currentUrl; // the URL expected to be shown in the WebView
    /**
     * Set true in onResume and false in onPause; showNoConnectionDialog reads it so no dialog is
     * built while the activity is in the background.
     */
    private boolean resumed;
    private int savedIndex = -1;

    /**
     * When true, every link not matched by an earlier branch in handleUrl leaves the WebView,
     * including sms and smsto links.
     */
    private boolean openExternally = false;
    /**
     * True from onPageStarted to onPageFinished; onCreateOptionsMenu reads it because the menu can
     * be created after a load has already begun.
     */
    private boolean pageLoading = false;
    /**
     * Gates both WebView geolocation support in onCreate and the answer ChromeClient gives to
     * location prompts.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives all the zoom-related WebSettings in onCreate at once.
     */
    private boolean zoomEnabled = true;

    /**
     * Holds a location prompt the WebView is still waiting on while the system permission request
     * or the rationale dialog is open; onRequestPermissionsResult answers it and then clears both
     * fields.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    @Override
    protected boolean isParentReachable() {
        return parentReachability.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {

        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1609811428_12b5abefbb_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(final Bundle save) {
        // File-scheme cookies must be allowed before the layout creates the WebView.
        // noinspection deprecation
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        super.onCreate(save);

        setToolbarTitle(R.string.Website_1609811428_12b5abefbb_activity_title);

        // The cookie sync singleton must exist before onPageFinished, onPause and onResume call
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());

        if (this.geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new PageClient());

        // Page scripts may run and may open windows by themselves; ChromeClient does not handle
        // window creation.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, pointing into the app's own databases
        // folder.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);

        // Mixed content mode and third-party cookies exist only from Lollipop on, hence the
        // version guard; compatibility mode lets an https page load some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // With zoomEnabled true, pinch zoom works and pages open zoomed out to their wide
        // viewport, while setDisplayZoomControls(false) keeps the on-screen zoom buttons hidden.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads go to whatever app handles the URL with its MIME type; if none exists, the
        // ActivityNotFoundException path falls back to IntentHelper.openUrl with the bare URL.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);

                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // getStringExtra returns null when the extra is absent, so the check below covers both
        // null and empty.
        String loadPage = "";

        Intent intent = getIntent();
        if (intent != null)
            loadPage = intent.getStringExtra("com.garvalix.stories2021.NAVIGATION_PAGE");

        if (loadPage != null && !loadPage.equals("")) {

            // some process started this activity, expecting it to load a page in the content area.
            loadPage = "file:///android_asset/Website_1609811428_12b5abefbb".concat(String.valueOf(loadPage));

            if (isAssetPage(loadPage, "/android_asset/Website_1609811428_12b5abefbb"))
                webView.loadUrl(loadPage);
            else
                webView.loadUrl(getString(R.string.Website_1609811428_12b5abefbb_webview_content));
        } else if (save != null) {
            // restoreState brings back the WebView's back/forward list written by
            // onSaveInstanceState, so no explicit load is made here.
            webView.restoreState(save);
        } else {
            webView.loadUrl(getString(R.string.Website_1609811428_12b5abefbb_webview_content));
        }

        // The banner is loaded into the content ad layout after the first page load has been
        // started; onDelayedAdLoad repeats the same call.
        AdBannerLoader.load(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }

    // true if the file URL points below the given asset folder, with no parent-folder segments
    private static boolean isAssetPage(String url, String baseFolder) {
        // For example, the path /android_asset/Website_1609811428_12b5abefbb/a/b.html passes,
        // while /android_asset/Website_1609811428_12b5abefbb/../x fails on its .. segment. The
        // prefix test is a plain string comparison, and a non-file scheme or a missing path
        // returns false.
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme()) || path == null || !path.startsWith(baseFolder))
            return false;

        // Backslashes are turned into slashes first, so a ..\ step is split out as its own segment
        // and caught as well.
        for (String segment : path.replace('\\', '/').split("/")) {
            if ("..".equals(segment))
                return false;
        }
        return true;
    }

    /**
     * Answers the WebView prompts that need a decision from the app: storage quota and
     * geolocation.
     */
    final class ChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, leaving headroom above the request; for example, an
            // estimate of 5 MB yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * Callback.invoke takes origin, allow and retain. Retain is always false here, so the
         * WebView asks again on the next request from the same origin.
         */
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // The prompt is answered at once only when both location permission checks return
                // PERMISSION_GRANTED; otherwise the callback and origin are parked for a later
                // answer.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Website_1609811428_12b5abefbb.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || android.support.v4.content.ContextCompat.checkSelfPermission(Website_1609811428_12b5abefbb.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;

                    // A rationale dialog comes first if the system says either permission needs
                    // one; its positive button makes the same request-code-1 call as the direct
                    // path below.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Website_1609811428_12b5abefbb.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(Website_1609811428_12b5abefbb.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        String msg = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Website_1609811428_12b5abefbb.this,
                                                locationPermissions,
                                                1);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Declining here denies the origin right away, without any
                                        // system permission request.
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                }
                            }
                        };

                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog without pressing a button counts as a
                                // denial, the same as the negative button.
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };

                        AlertDialog dlg = new AlertDialog.Builder(Website_1609811428_12b5abefbb.this)
                                .setMessage(msg)
                                .setPositiveButton("Yes", buttonListener)
                                .setNegativeButton("No", buttonListener)
                                .setOnCancelListener(cancelListener)
                                .create();

                        dlg.show();

                    } else {
                        // request permissions
                        ActivityCompat.requestPermissions(Website_1609811428_12b5abefbb.this,
                                locationPermissions,
                                1);
                    }
                } else
                    callback.invoke(origin, true, false);
            } else
                callback.invoke(origin, false, false);
        }
    }

    /**
     * Only request code 1 with a parked geolocation callback is consumed here; other codes, or
     * code 1 with nothing parked, go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (pendingGeoCallback != null && pendingGeoOrigin != null) {
                    boolean allowed = false;

                    // Access is allowed only if at least one result arrived and every result is
                    // granted. An empty array, as when the request is interrupted, counts as a
                    // denial, and [GRANTED, DENIED] also gives false.
                    if (grantResults.length > 0) {
                        allowed = true;

                        for (int result : grantResults) {
                            if (result != PackageManager.PERMISSION_GRANTED) {
                                allowed = false;
                                break;
                            }
                        }
                    }

                    pendingGeoCallback.invoke(pendingGeoOrigin, allowed, false);
                    // Clearing both fields stops a later result from answering the same callback a
                    // second time.
                    pendingGeoCallback = null;
                    pendingGeoOrigin = null;
                } else
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Tracks loading state and currentUrl, shows the retry dialog on errors, and decides for each
     * navigation whether the WebView loads it or another app takes it.
     */
    final class PageClient extends WebViewClient {
        /**
         * Holds the last URL that handleUrl dispatched or let through; the about:blank branch uses
         * it to replay that navigation.
         */
        String pendingUrl = "";

        private void showNoConnectionDialog(final WebView wv, final String failingUrl) {
            // Only errors for the URL held in currentUrl get the dialog; failures for any other
            // URL are ignored.
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                // Swapping in about:blank hides the error page. onPageStarted skips about:blank,
                // so currentUrl still holds the failed URL for Retry and for the refresh item.
                wv.loadUrl("about:blank");

                if (!resumed || isFinishing())
                    return; // no dialog while the activity is not in the foreground

                AlertDialog.Builder builder = new AlertDialog.Builder(Website_1609811428_12b5abefbb.this);

                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                // Retry reloads currentUrl, which at this point still names the page that failed.
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (currentUrl != null)
                            wv.loadUrl(currentUrl);
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is excluded so the blank page shown after an error never replaces the
            // URL to retry.
            if (!url.equals("about:blank"))
                currentUrl = url;

            pageLoading = true;
            updateRefreshItem();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Clears the loading flag set in onPageStarted before the refresh item is touched.
            pageLoading = false;
            if (refreshItem != null)
                MenuItemCompat.collapseActionView(refreshItem);

            // Pushes cookies set by the page to persistent storage each time a page finishes.
            CookieSyncManager.getInstance().sync();

            if (url.equals("about:blank")) {
                // if we're loading a blank page, make sure back will do nothing
                view.clearHistory();
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // the renderer is gone: drop the WebView and report the crash as handled

            if (webView != null) {
                // After this the field is null; onOptionsItemSelected, onSaveInstanceState and
                // invokeWebViewMethod check for that before using it.
                webView.destroy();
                webView = null;
            }

            // Returning true tells the system the app dealt with the renderer loss, so the app
            // process is not killed along with it.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // Older error callback; both overloads funnel into showNoConnectionDialog with the
            // failing URL.
            showNoConnectionDialog(view, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            String failingUrl = request.getUrl().toString();
            // The request URL is turned into a string so the comparison with currentUrl works the
            // same way as in the older overload.
            showNoConnectionDialog(view, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Returning true keeps the WebView from loading the URL. A null or empty URL is not
            // parsed: it is stored in pendingUrl and reported as handled.
            boolean handled = true;

            if (url != null && !url.equals("")) {
                Uri uri = Uri.parse(url);
                handled = handleUrl(view, uri);
            } else
                pendingUrl = url;

            return handled;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Path used from API 24 on; both overloads route through handleUrl.
            return handleUrl(view, request.getUrl());
        }

        private boolean launchIntentForUri(final String intentAction, final Uri uri, final int noAppFoundToOpenError) {
            boolean handled = true;

            // The URI is recorded in pendingUrl before the start is attempted. Any exception makes
            // the method return false and, when the resource id is non-zero, shows that toast;
            // handleUrl reports the link as handled either way.
            pendingUrl = uri.toString();

            try {
                Intent i = new Intent(intentAction, uri);
                startActivity(i);
            } catch (Exception e) {
                // unable to find anything to handle this
                handled = false;

                if (noAppFoundToOpenError != 0)
                    Toast.makeText(getApplicationContext(), noAppFoundToOpenError, Toast.LENGTH_SHORT).show();
            }

            return handled;
        }

        private boolean launchUriWithPackage(final Uri uri, final String scheme) {
            boolean handled = true;

            // Works like launchIntentForUri, but builds the intent through
            // IntentHelper.buildIntent with the original scheme and always shows the generic
            // no-app toast on failure.
            pendingUrl = uri.toString();

            try {
                Intent i = IntentHelper.buildIntent(uri, scheme);
                startActivity(i);
            } catch (Exception e) {
                handled = false;

                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return handled;
        }

        private boolean handleUrl(WebView view, Uri uri) {
            // Checks run in a fixed order and the first match wins: internal links, tel, sms/smsto
            // (only when not opening externally), mailto, geo, market, vnd.youtube, then the
            // external catch-all, the webkit asset folder, about:blank, and finally everything
            // else. That last group is returned as false, so the WebView loads it itself.
            boolean handled = false;

            final String scheme = uri.getScheme();
            final String urlString = uri.toString();

            // Internal URIs never reach the WebView; if IntentHelper.tryOpen cannot open one, a
            // toast names its URL.
            if (UriUtils.isInternal(uri)) {
                if (!IntentHelper.tryOpen(Website_1609811428_12b5abefbb.this, uri))
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();

                pendingUrl = uri.toString();

                handled = true;
            } else if ("tel".equals(scheme)) {
                String phoneNumber = UriUtils.getPhoneNumber(uri);
                // The phone number is extracted and rebuilt into a dial URI. ACTION_DIAL then
                // opens the dialer prefilled with the number instead of placing the call.
                uri = IntentFactory.fromPhoneNumber(phoneNumber, 5432);

                launchIntentForUri(Intent.ACTION_DIAL, uri, R.string.dialer_not_available);
                handled = true;
            } else if (!openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                uri = IntentFactory.toIntentUri(uri, 5432);

                launchUriWithPackage(uri, scheme);
                handled = true;
            } else if ("mailto".equals(scheme)) {
                uri = IntentFactory.toIntentUri(uri, 5418);

                launchIntentForUri(Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);
                handled = true;
            } else if ("geo".equals(scheme)) {
                uri = IntentFactory.toIntentUri(uri, 5418);

                launchIntentForUri(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);
                handled = true;
            } else if ("market".equals(scheme)) {
                uri = IntentFactory.toIntentUri(uri, 5432);

                launchIntentForUri(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);
                handled = true;
            } else if ("vnd.youtube".equals(scheme)) {
                uri = IntentFactory.toIntentUri(uri, 5383);

                launchIntentForUri(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);
                handled = true;
            } else if (openExternally) {
                // open the link outside the WebView; intent: urls are left to the WebView

                boolean success = false;
                String lastUrl = urlString;
                Uri tryUri = null;

                try {
                    // intent: URIs return false right away so the WebView keeps them, with
                    // pendingUrl still recorded.
                    if (UriUtils.isIntentScheme(uri)) {
                        pendingUrl = urlString;

                        return false;
                    }

                    // The link is normalized first; lastUrl follows it, so later toasts and
                    // pendingUrl name the normalized form.
                    tryUri = IntentFactory.normalize(uri);
                    lastUrl = tryUri.toString();

                    try {
                        // A missing handler only shows a toast and still counts as success; any
                        // other exception, including one from normalize, lands in the outer catch.
                        IntentHelper.openUrl(view.getContext(), lastUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    pendingUrl = lastUrl;
                    success = true;
                } catch (Exception e) {
                    success = false;
                }

                // On failure the toast names the most specific URL known: the intent URI's display
                // name, the normalized URI if normalize succeeded, or otherwise the original URI.
                if (!success) {
                    if (UriUtils.isIntentScheme(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayName(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                        pendingUrl = urlString;
                    } else if (tryUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(tryUri)), Toast.LENGTH_SHORT).show();
                        pendingUrl = lastUrl;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                        pendingUrl = urlString;
                    }
                }

                // External links are always reported as handled, so the WebView itself never
                // navigates to them.
                handled = true;
            } else if ("file:///android_asset/webkit/".equals(urlString)) {
                // The WebView is left to load this asset-folder URL itself.
                handled = false;
            } else if ("about:blank".equalsIgnoreCase(urlString)) {
                // A blank page reached through navigation replays the last pending URL. Schemes
                // that must leave the app go back through handleUrl, and anything else is loaded
                // into the WebView. For example, a pendingUrl with the mailto scheme reopens the
                // mail app, while an http pendingUrl is loaded in place.
                boolean reload = false;
                uri = Uri.parse(pendingUrl);

                if (uri != null) {
                    final String lastScheme = uri.getScheme();

                    reload = ("andromo".equals(lastScheme)
                            || "tel".equals(lastScheme)
                            || "mailto".equals(lastScheme)
                            || "geo".equals(lastScheme)
                            || "market".equals(lastScheme)
                            || "vnd.youtube".equals(lastScheme)
                            || "sms".equals(lastScheme)
                            || "smsto".equals(lastScheme));
                }

                if (reload)
                    handleUrl(view, uri);    // we want to handle this url
                else
                    view.loadUrl(pendingUrl);

                handled = true;
            } else {
                // Ordinary links are recorded and then left to the WebView by returning false.
                pendingUrl = urlString;
            }

            return handled;
        }
    }

    /**
     * Called from onPageStarted and onCreateOptionsMenu; it does nothing until the menu has
     * created refreshItem.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null)
            MenuItemCompat.expandActionView(refreshItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; the activity handles the key only when there is
        // no history left.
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
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        // The item is kept so page callbacks can update it. If a load began before the menu
        // existed, the loading update is applied now.
        refreshItem = menu.findItem(R.id.refresh);
        if (pageLoading)
            updateRefreshItem();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                // currentUrl is preferred over reload() because after an error the WebView shows
                // about:blank, and reload() would only reload the blank page.
                if (webView != null) {
                    if (currentUrl != null)
                        webView.loadUrl(currentUrl);
                    else
                        webView.reload();
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Beside the activity's own state, the WebView's navigation state is written to the
        // bundle; onCreate restores it when no navigation extra is given.
        if (webView != null)
            webView.saveState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // WebView.onPause is looked up by name and called; invokeWebViewMethod ignores any lookup
        // or call failure, so the activity still pauses.
        invokeWebViewMethod("onPause");

        // Cookie syncing stops while the activity is in the background and restarts in onResume.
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

        // Mirrors onPause: the WebView resumes first, then cookie syncing, then resumed is set so
        // error dialogs may show again.
        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    // calls a no-argument WebView method by name through reflection
    private void invokeWebViewMethod(String method) {
        if (webView != null) {
            try {
                // getMethod finds only public methods. NoSuchMethodException,
                // IllegalAccessException and exceptions thrown inside the invoked method are all
                // ignored.
                WebView.class.getMethod(method).invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Reloads the banner into the same ad layout that onCreate used.
        AdBannerLoader.load(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }
}

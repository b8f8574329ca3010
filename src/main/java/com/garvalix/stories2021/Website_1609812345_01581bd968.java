/*
 * Hosts one WebView screen that loads a bundled asset page named by the launching intent, else the
 * saved WebView state, else a default URL from resources. PageClient records the page being loaded
 * in currentUrl and lastUrl. It sends phone, mail, map, store, video and app links to other apps
 * through intents, and replaces failed loads with a retry dialog. ChromeClient enlarges storage
 * quotas and turns WebView location prompts into runtime permission requests, keeping the pending
 * callback in geoCallback/geoOrigin until onRequestPermissionsResult answers it. onResume and
 * onPause set the resumed flag, and the retry dialog is shown only while it is true.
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

import com.garvalix.stories2021.ads.AdPlacement;

import java.lang.reflect.InvocationTargetException;

public class Website_1609812345_01581bd968 extends AndromoActivity {

	/**
	 * Set in onCreate and set back to null by PageClient.onRenderProcessGone, so most callers
	 * check it for null first.
	 */
	WebView webView;
	/**
	 * Assigned in onCreateOptionsMenu, so it stays null until the menu exists; refreshMenuItem and
	 * onPageFinished check for that.
	 */
	MenuItem refreshItem;

	/**
	 * Last non-blank URL whose load started. It is read by the Retry button and the refresh menu
	 * item. about:blank is skipped so the blank page used to stop a failed load never overwrites
	 * the URL to retry.
	 */
	private String currentUrl;
	/**
	 * True between onResume and onPause; showRetryDialog opens its dialog only while this is true.
	 */
	private boolean resumed;
	int pendingIndex = -1;
	private int lastErrorCode = -1;
	/**
	 * Never assigned in this class, so the SMS branch in handleUrlLoading runs and the
	 * native-handler block is skipped.
	 */
	private boolean useNativeHandlers = false;
	/**
	 * True from onPageStarted until onPageFinished, so a menu created mid-load can still show the
	 * loading state.
	 */
	private boolean loading = false;
	/**
	 * Never set to true in this class, so onCreate leaves WebView geolocation off and ChromeClient
	 * denies every location prompt.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * One flag drives four zoom and viewport settings in onCreate.
	 */
	private boolean zoomEnabled = true;

	// used to handle location callbacks
	private GeolocationPermissions.Callback geoCallback = null;
	/**
	 * Set together with geoCallback when runtime permission must be asked;
	 * onRequestPermissionsResult invokes the callback and clears both.
	 */
	private String geoOrigin = null;
	/**
	 * Both permissions are always requested together with request code 1, which
	 * onRequestPermissionsResult checks for.
	 */
	private static String[] locationPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

	private static ParentReachability navHelper = new ParentReachability();

	@Override
	protected boolean isParentReachable() {
		return navHelper.isReachable(this, "material");
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website_1609812345_01581bd968_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Website";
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// File-scheme cookies must be allowed before the layout creates the WebView.
		CookieManager.setAcceptFileSchemeCookies(true);
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Website_1609812345_01581bd968_activity_title);

		// The sync manager must exist before onPageFinished, onPause and onResume call
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);

		// get a reference to the webview
		webView = (WebView)findViewById(R.id.webView1);

		webView.setWebChromeClient(new ChromeClient());

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new PageClient());

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		// Web databases go into the app's private data folder, built from the package name.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

		webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        // Mixed-content mode and third-party cookies exist only from Lollipop on, so older devices
        // skip both.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// Pinch zoom stays on while the on-screen zoom buttons stay hidden.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Downloads are handed to another app by URL and MIME type; if no app accepts the pair,
		// IntentHelper.openUrl gets the bare URL instead.
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					IntentHelper.openUrl(webView.getContext(), url);
				}
			}
		});

		// Check if a page was passed in the launching intent
		String assetPath = "";
		// If the extra is missing, getStringExtra returns null, which the next check handles the
		// same as an empty string.
		Intent myIntent = getIntent();
		if (myIntent != null) {
			assetPath = myIntent.getStringExtra("com.garvalix.stories2021.NAVIGATION_PAGE");
		}

		String fullPath = null;
		if (assetPath != null && !assetPath.equals("")) {
			fullPath = "file:///android_asset/Website_1609812345_01581bd968" + assetPath;
			if (hasParentSegment(fullPath)) {
				fullPath = null;
			}
		}

		// Order of choice: the requested asset page, then the restored WebView state, then the
		// default URL from resources.
		if (fullPath != null) {
			webView.loadUrl(fullPath);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website_1609812345_01581bd968_webview_content));
		}

		AdBannerLoader.load(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdPlacement.TOP);
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Beside the activity's own state, the WebView's history is saved; onCreate restores it
		// only when the intent names no asset page.
		if (webView != null)
			webView.saveState(outState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Code 1 matches ChromeClient's requests. Other codes, or a result that arrives with no
		// pending callback, go to the superclass.
		if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
			// An empty result array, as from an interrupted request, counts as denied, and so does
			// any non-granted entry: [GRANTED, DENIED] gives false.
			boolean granted = grantResults.length > 0;
			if (grantResults.length > 0) {
				for (int i : grantResults) {
					if (i != PackageManager.PERMISSION_GRANTED) {
						granted = false;
						break;
					}
				}
			}
			// The false retain argument means WebView will ask again on the next location request
			// from this origin.
			geoCallback.invoke(geoOrigin, granted, false);
			geoCallback = null;
			geoOrigin = null;
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	final class PageClient extends WebViewClient {

		/**
		 * Last URL this client let load or handed to another app; the about:blank branch of
		 * handleUrlLoading uses it to go back.
		 */
		String lastUrl = "";

		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// The dead WebView is destroyed and dropped. Returning true tells the system the app
			// handled the crash, so the process is not killed.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

		private void showRetryDialog(final WebView view, String url) {
			// Only errors for the page in currentUrl count; errors for other URLs, such as
			// subresources, are ignored.
			if (currentUrl == null || !currentUrl.equals(url))
				return;

			// stop loading of the page
			view.loadUrl("about:blank");

			// With no dialog shown, the user is left on the blank page and can retry with the
			// refresh menu item.
			if (resumed && !isFinishing()) {
				// show dialog with retry button if activity is visible
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Website_1609812345_01581bd968.this
				);
				builder.setTitle("No Internet connection");
				builder.setMessage("Please check your connection and try again.");
				builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (currentUrl != null) {
							view.loadUrl(currentUrl);
						}
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		    if (!url.equals("about:blank"))
			    currentUrl = url;
			loading = true;
			refreshMenuItem();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			loading = false;
			if (refreshItem != null) MenuItemCompat.collapseActionView(refreshItem);
			// flush cookies
			CookieSyncManager.getInstance().sync();
			if (url.equals("about:blank"))
				view.clearHistory();
		}

		@Override
		public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
			// show retry dialog on error
			showRetryDialog(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
			// This variant also gets errors for subresources; the currentUrl match in
			// showRetryDialog filters those out.
			showRetryDialog(view, request.getUrl().toString());
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is recorded and blocked by returning true.
			if (url != null && !url.equals("")) {
				Uri uri = Uri.parse(url);
				return handleUrlLoading(view, uri);
			} else {
				lastUrl = url;
			}
			return true;
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			final Uri uri = request.getUrl();
			return handleUrlLoading(view, uri);
		}

		/**
		 * Returns whether an activity started, and shows a toast only when errorResource is
		 * nonzero. Every caller returns true whatever the result, so the WebView never loads these
		 * links itself.
		 */
		private boolean startIntentWithFallback(String action, Uri uri, int errorResource) {
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				if (errorResource != 0) {
					Toast.makeText(getApplicationContext(), errorResource, Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}

		private boolean startSchemeIntent(Uri uri, String scheme) {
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
		 * Returning true keeps the WebView from loading the URL; false lets it load. Checks run in
		 * order: app scheme, device schemes, native-handler mode, then ordinary web URLs.
		 */
		private boolean handleUrlLoading(WebView view, Uri uri) {
			final String scheme = uri.getScheme();
			final String url = uri.toString();

			// Intercept URLs sent to our app
			if (UriUtils.isInternal(uri)) {
				// App-scheme links are always consumed, even when no activity starts; the toast is
				// the only sign of failure.
				if (!IntentHelper.tryOpen(Website_1609812345_01581bd968.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			}

			// Also, handle some specific URL formats for the Android device
			if ("tel".equals(scheme)) {
				// The number is rebuilt into a dial URI. ACTION_DIAL opens the dialer without
				// placing the call.
				Uri dialUri = IntentFactory.fromPhoneNumber(UriUtils.getPhoneNumber(uri), 5432);
				startIntentWithFallback(Intent.ACTION_DIAL, dialUri, R.string.dialer_not_available);
				return true;
			}
			// SMS links are sent out here only when native handlers are off; otherwise they reach
			// the native-handler block below.
			if (!useNativeHandlers && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				startSchemeIntent(IntentFactory.toIntentUri(uri, 5432), scheme);
				return true;
			}
			if ("mailto".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5418), R.string.no_email_clients_configured);
				return true;
			}
			if ("geo".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			}
			if ("market".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			}
			if ("vnd.youtube".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.toIntentUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}

			// URLs that UriUtils.isIntentScheme accepts stay in the WebView. Others are mapped to a
			// native URI and opened outside. Any exception from mapping or opening lands in the
			// toast logic below, and the link is still consumed.
			if (useNativeHandlers) {
				String nativeUrl = null;
				Uri nativeUri = null;
				try {
					if (UriUtils.isIntentScheme(uri)) {
						lastUrl = url;
						return false;
					} else {
						nativeUri = IntentFactory.normalize(uri);
						nativeUrl = nativeUri.toString();
					}
					try {
						IntentHelper.openUrl(view.getContext(), nativeUrl);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					lastUrl = nativeUrl;
					return true;
				} catch (Exception e) {
					// mapping or opening failed, report it below
				}
				// The toast names the intent URL (its display name) for intent: links, the mapped URI
				// if mapping succeeded, and the original URL otherwise.
				if (UriUtils.isIntentScheme(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayName(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
					lastUrl = url;
				} else if (nativeUri != null) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(nativeUri)), Toast.LENGTH_SHORT).show();
					lastUrl = nativeUrl;
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
					lastUrl = url;
				}
				return true;
			}

			// The asset webkit folder URL itself loads without updating lastUrl.
			if (!"file:///android_asset/webkit/".equals(url)) {
				// A move to about:blank goes back to lastUrl. If lastUrl was an app or device
				// link, it is sent through this method again. For example, lastUrl "tel:123"
				// reopens the dialer instead of asking the WebView to load a tel URL.
				if ("about:blank".equalsIgnoreCase(url)) {
					// go back to the last URL, passing app and device links to the handler again
					boolean lastRedirect = false;
					Uri lastUri = Uri.parse(lastUrl);
					if (lastUri != null) {
						String lastScheme = lastUri.getScheme();
						lastRedirect = "andromo".equals(lastScheme) ||
								   "tel".equals(lastScheme) ||
								   "mailto".equals(lastScheme) ||
								   "geo".equals(lastScheme) ||
								   "market".equals(lastScheme) ||
								   "vnd.youtube".equals(lastScheme) ||
								   "sms".equals(lastScheme) ||
								   "smsto".equals(lastScheme);
					}
					if (lastRedirect)
						handleUrlLoading(view, lastUri);
					else
						view.loadUrl(lastUrl);
					return true;
				} else {
					// An ordinary link is recorded and loaded by the WebView.
					lastUrl = url;
					return false;
				}
			}

			return false;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onLoadResource(WebView view, String url) {
		}
	}

	final class ChromeClient extends WebChromeClient {

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// The quota is set to twice the estimate, e.g. an estimate of 5 MB gives 10 MB.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin,
				final GeolocationPermissions.Callback callback) {
			// With geolocation off, the prompt is denied at once without asking the user.
			if (geolocationEnabled) {
				if (ContextCompat.checkSelfPermission(
						Website_1609812345_01581bd968.this,
						Manifest.permission.ACCESS_FINE_LOCATION)
						== PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(
						Website_1609812345_01581bd968.this,
						Manifest.permission.ACCESS_COARSE_LOCATION)
						== PackageManager.PERMISSION_GRANTED) {
					// The permission check needs both fine and coarse location to be granted.
					callback.invoke(origin, true, false); // already have permission
				} else {
					// get permission from the user
					geoCallback = callback;
					geoOrigin = origin;
					// If no rationale is needed for either permission, the system request is made
					// directly; otherwise an explaining dialog comes first.
					if (!ActivityCompat.shouldShowRequestPermissionRationale(
							Website_1609812345_01581bd968.this,
							Manifest.permission.ACCESS_FINE_LOCATION) &&
							!ActivityCompat.shouldShowRequestPermissionRationale(
									Website_1609812345_01581bd968.this,
									Manifest.permission.ACCESS_COARSE_LOCATION)) {
						ActivityCompat.requestPermissions(
								Website_1609812345_01581bd968.this,
								locationPermissions, 1);
					} else {
						// show a dialog explaining why the permissions are needed
						final String message = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Negative denies location right away; positive makes the system
								// request, whose answer comes back through
								// onRequestPermissionsResult.
								switch (which) {
								case DialogInterface.BUTTON_NEGATIVE:
									geoCallback.invoke(geoOrigin, false, false);
									break;
								case DialogInterface.BUTTON_POSITIVE:
									ActivityCompat.requestPermissions(
											Website_1609812345_01581bd968.this,
											locationPermissions, 1);
								}
							}

						};
						// Dismissing the dialog with Back or an outside touch counts as a denial.
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								geoCallback.invoke(geoOrigin, false, false);
							}

						};
						AlertDialog.Builder builder = new AlertDialog.Builder(
								Website_1609812345_01581bd968.this
						);
						builder.setMessage(message);
						builder.setPositiveButton("Yes", listener);
						builder.setNegativeButton("No", listener);
						builder.setOnCancelListener(cancelListener);
						builder.create().show();
					}
				}
			} else {
				callback.invoke(origin, false, false);
			}
		}

	}

	/**
	 * Called when a load starts, and from onCreateOptionsMenu if a load was already running.
	 */
	protected final void refreshMenuItem() {
		if (refreshItem != null) MenuItemCompat.expandActionView(refreshItem);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history first and leaves the screen only when there is none.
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
		refreshItem = menu.findItem(R.id.refresh);
		// Catches up on a load that began before the menu existed.
		if (loading) refreshMenuItem();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.refresh:
				// Loading currentUrl rather than calling reload() retries a failed page after it
				// was replaced by about:blank. reload() is used only when no page has started yet.
				if (webView != null) {
					// Load the current or initial URL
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
	public void onPause() {
		super.onPause();

		// The WebView is paused by looking the method up by name; if the lookup or call fails,
		// nothing happens.
		invokeWebViewMethod("onPause");

		// Cookie sync stops while paused, and onResume starts it again.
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
		// Reloads the top banner when the ad load was put off until later.
		AdBannerLoader.load(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdPlacement.TOP);
	}

	// true if the decoded path of the URL contains a ".." segment
	private static boolean hasParentSegment(String url) {
		// getPath returns the decoded path. A null path, as from an opaque URI, counts as
		// containing a parent segment, so the caller rejects it.
		String path = Uri.parse(url).getPath();
		if (path == null) {
			return true;
		}
		// Splits on both slash kinds and trims each segment; "/a/ ../b" gives "", "a", " ..", "b",
		// and the trimmed " .." matches.
		for (String segment : path.split("[/\\\\]")) {
			if (segment.trim().equals("..")) {
				return true;
			}
		}
		return false;
	}

	// calls a no-argument WebView method by name, ignoring failures
	private void invokeWebViewMethod(String methodName) {
		// Looks up a public no-argument method by name. A missing method, denied access, or an
		// exception thrown inside the call is silently ignored.
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
}

/*
 * Keeps all link navigation inside Html5Activity's web view, attaching the activity's headers only
 * when the target host matches the host of the first page in its history.
 */
package core.app.ui;

import android.net.Uri;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class Html5UrlOverrideClient extends WebViewClient {
    final Html5Activity activity;

    Html5UrlOverrideClient(Html5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        if (isStartHost(activity.mWebView, s)) {
            activity.mWebView.loadUrl(s, activity.headers);
        } else {
            activity.mWebView.loadUrl(s);
        }
        // Returning true tells the WebView the load was handled here, so it does not also load the
        // URL itself.
        return true;
    }

    private static boolean isStartHost(WebView webView, String url) {
        if (webView == null || url == null) {
            return false;
        }
        WebBackForwardList history = webView.copyBackForwardList();
        WebHistoryItem first = history.getSize() > 0 ? history.getItemAtIndex(0) : null;
        if (first == null || first.getUrl() == null) {
            return false;
        }
        // Hosts are compared ignoring case, so hosts differing only in letter case match but a
        // subdomain does not; an empty history or a URL without a host never matches.
        String startHost = Uri.parse(first.getUrl()).getHost();
        return startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }
}

/*
 * Mirrors page loading in Html5Activity: the page title is copied to the header whenever both
 * exist, and the loading view stays visible until progress passes 95.
 */
package core.app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class Html5ChromeClient extends WebChromeClient {
    final Html5Activity activity;

    Html5ChromeClient(Html5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        String title = webView.getTitle();
        if (activity.head_title != null && title != null) {
            activity.head_title.setText(title);
        }
        // Progress runs from 0 to 100, so 96 and above hides the indicator while 95 still shows
        // it.
        if (i > 95) {
            if (activity.loading != null) {
                activity.loading.setVisibility(View.GONE);
            }
        } else {
            if (activity.loading != null) {
                activity.loading.setVisibility(View.VISIBLE);
            }
        }
        super.onProgressChanged(webView, i);
    }
}

/*
 * Shows HtmlShopGoodPreviewActivity's loading view while page progress is 95 or below and hides it
 * once progress passes 95.
 */
package core.app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShopPreviewChromeClient extends WebChromeClient {
    final HtmlShopGoodPreviewActivity activity;

    ShopPreviewChromeClient(HtmlShopGoodPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // Progress runs from 0 to 100, so a value of 96 hides the indicator and 95 keeps it
        // visible.
        if (i > 95) {
            if (activity.head_title != null) {
            }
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

/*
 * Debounced click handler created with HtmlShopGoodPreviewActivity's view binder; each accepted
 * click calls the activity's share method, and the base class drops quick repeat clicks.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopPreviewShareClickListener extends DebouncingOnClickListener {
    final HtmlShopGoodPreviewActivity$$ViewBinder binder;
    final HtmlShopGoodPreviewActivity activity;

    ShopPreviewShareClickListener(HtmlShopGoodPreviewActivity$$ViewBinder binder, HtmlShopGoodPreviewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.share();
    }
}

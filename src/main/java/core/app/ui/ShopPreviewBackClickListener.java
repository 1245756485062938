/*
 * Debounced click handler created with HtmlShopGoodPreviewActivity's view binder; each accepted
 * click calls the activity's back method, and the base class drops quick repeat clicks.
 */
package core.app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopPreviewBackClickListener extends DebouncingOnClickListener {
    final HtmlShopGoodPreviewActivity$$ViewBinder binder;
    final HtmlShopGoodPreviewActivity activity;

    ShopPreviewBackClickListener(HtmlShopGoodPreviewActivity$$ViewBinder binder, HtmlShopGoodPreviewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}

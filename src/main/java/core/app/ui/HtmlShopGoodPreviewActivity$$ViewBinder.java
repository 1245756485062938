/*
 * Binds HtmlShopGoodPreviewActivity's views by id in the same way as the Html5 binder, and adds a
 * third click target, btn_submit. Each lookup uses findRequiredView, so a layout missing any of
 * these ids fails at bind time, with the description string in the error. Typed fields are
 * narrowed with castView. unbind clears the six fields set in bind.
 */
package core.app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class HtmlShopGoodPreviewActivity$$ViewBinder<T extends HtmlShopGoodPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_webview_loading, "field 'loading'");
    target.loading = view;
    view = finder.findRequiredView(source, R.id.web_layout, "field 'web_layout'");
    target.web_layout = view;
    view = finder.findRequiredView(source, R.id.activity_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.activity_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new ShopPreviewBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_btn_submit, "field 'head_btn_submit' and method 'share'");
    target.head_btn_submit = finder.castView(view, R.id.head_btn_submit, "field 'head_btn_submit'");
    view.setOnClickListener(new ShopPreviewShareClickListener(this, target));
    // btn_submit gets only a listener, whose description names the shopEdit method; no field holds
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'shopEdit'");
    view.setOnClickListener(new ShopPreviewEditClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.loading = null;
    target.web_layout = null;
    target.mWebView = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.head_btn_submit = null;
  }
}

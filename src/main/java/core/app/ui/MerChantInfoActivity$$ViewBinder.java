/*
 * Binds MerChantInfoActivity's auth and server text views, the title back view, the close button
 * and the title, and attaches listeners for close, service contact and auth. The close button, not
 * title_bar_back_btn, carries the back click. linear_service and auth are found only so they can
 * receive listeners.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class MerChantInfoActivity$$ViewBinder<T extends core.app.ui.MerChantInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tv_auth'");
    target.tv_auth = finder.castView(view, R.id.tv_auth, "field 'tv_auth'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'tv_server'");
    target.tv_server = finder.castView(view, R.id.tv_server, "field 'tv_server'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn'");
    target.title_bar_back_btn = view;
    // The field named back holds the close view, cast to its declared TextView type.
    view = finder.findRequiredView(source, R.id.title_bar_close_btn, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.title_bar_close_btn, "field 'back'");
    view.setOnClickListener(new MerchantInfoBackClick(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.linear_service, "method 'contactService'");
    view.setOnClickListener(new MerchantInfoServiceClick(this, target));
    view = finder.findRequiredView(source, R.id.auth, "method 'auth'");
    view.setOnClickListener(new MerchantInfoAuthClick(this, target));
  }

  /**
   * Clears the five stored fields; the three listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_auth = null;
    target.tv_server = null;
    target.title_bar_back_btn = null;
    target.back = null;
    target.head_title = null;
  }
}

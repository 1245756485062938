/*
 * Binds AuthNameSuccessActivity's text, back button and title fields by id and wires the back
 * button to a listener built from this binder and the target. unbind clears all three fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.vsf.weishoufu.R;

public class AuthNameSuccessActivity$$ViewBinder<T extends AuthNameSuccessActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    // Stored without castView because the field is a plain View.
    target.title_bar_back_btn = view;
    view.setOnClickListener(new AuthNameSuccessBackListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

/*
 * Binds IntegralRuleActivity's back view and title text and routes back clicks through
 * IntegralRuleBackClickListener; unbind clears both fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class IntegralRuleActivity$$ViewBinder<T extends core.app.ui.IntegralRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new IntegralRuleBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

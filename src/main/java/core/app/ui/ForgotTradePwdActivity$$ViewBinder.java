/*
 * Connects ForgotTradePwdActivity to its layout. bind stores the three input fields, the back
 * button and the title, and attaches listeners that lead to back and btn_submit. unbind nulls the
 * five fields again.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class ForgotTradePwdActivity$$ViewBinder<T extends ForgotTradePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.et_tele, "field 'et_tele'");
    target.et_tele = finder.castView(view, R.id.et_tele, "field 'et_tele'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new ForgotBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // The submit button gets only a listener, with no field, so unbind skips it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
    view.setOnClickListener(new ForgotSubmitClickListener(this, target));
  }

  /**
   * The two click listeners stay on their views; only the five fields are cleared.
   */
  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_number = null;
    target.et_tele = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

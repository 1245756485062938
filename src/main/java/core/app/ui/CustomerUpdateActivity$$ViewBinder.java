/*
 * Connects the fields and click handlers of CustomerUpdateActivity to its inflated layout. bind
 * looks up each id in source, casts the view to the field's declared type and stores it on target,
 * and unbind later nulls those fields. Every lookup is required, so bind has to run after the
 * layout is set, and an id missing from the layout makes it fail.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class CustomerUpdateActivity$$ViewBinder<T extends CustomerUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.update_type_sv, "field 'update_type_sv'");
    target.update_type_sv = finder.castView(view, R.id.update_type_sv, "field 'update_type_sv'");
    view = finder.findRequiredView(source, R.id.update_pay_sv, "field 'update_pay_sv'");
    target.update_pay_sv = finder.castView(view, R.id.update_pay_sv, "field 'update_pay_sv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    // title_bar_back_btn is declared as a plain View, so it is stored without castView; the same
    // view also gets the listener that leads to back.
    target.title_bar_back_btn = view;
    view.setOnClickListener(new CustomerUpdateBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // btn_submit is held in no field, only given a listener that leads to submit, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new CustomerUpdateSubmitClickListener(this, target));
  }

  /**
   * Clears the eight fields set in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_type = null;
    target.tv_account = null;
    target.update_type_sv = null;
    target.update_pay_sv = null;
    target.tv_price = null;
    target.tv_tips = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

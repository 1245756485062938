/*
 * Binds BankDetailActivity's seven view fields by id and wires click listeners to the back button
 * and the phone number. unbind sets all seven fields back to null.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.vsf.weishoufu.R;

public class BankDetailActivity$$ViewBinder<T extends BankDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id. The quoted text names the field or
    // method for that failure's message.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new BankDetailBackListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname'");
    target.tv_bankname = finder.castView(view, R.id.tv_bankname, "field 'tv_bankname'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom'");
    target.tv_bottom = finder.castView(view, R.id.tv_bottom, "field 'tv_bottom'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    // tv_number is both a field and a click source. The cast result goes to the field, and the
    // listener is set on the same view.
    view = finder.findRequiredView(source, R.id.acitvity_bank_detail_tv_number, "field 'tv_number' and method 'phoneNumber'");
    target.tv_number = finder.castView(view, R.id.acitvity_bank_detail_tv_number, "field 'tv_number'");
    view.setOnClickListener(new BankDetailPhoneListener(this, target));
    // tv_delete gets no listener here. BankDetailActivity.bindData attaches one only when the
    // item's isUse is not 1.
    view = finder.findRequiredView(source, R.id.acitvity_bank_detail_tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.acitvity_bank_detail_tv_delete, "field 'tv_delete'");
  }

  @Override public void unbind(T target) {
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.tv_bankname = null;
    target.tv_bottom = null;
    target.icon = null;
    target.tv_number = null;
    target.tv_delete = null;
  }
}

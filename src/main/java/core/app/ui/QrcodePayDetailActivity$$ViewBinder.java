/*
 * Binds the pay-detail layout's views into QrcodePayDetailActivity's fields and attaches five
 * click listeners: the reason and payment-method texts, the close button, the support link and the
 * submit button. unbind nulls the five fields that bind set. bind must run after the layout is
 * inflated, because each required find fails when its id is missing.
 */
package core.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class QrcodePayDetailActivity$$ViewBinder<T extends QrcodePayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // tv_reason is both a stored field and a click target, and the error text names its
    // showPayReason handler.
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason' and method 'showPayReason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view.setOnClickListener(new QrcodePayDetailReasonClickListener(this, target));
    // tv_way is handled the same way: it is stored and also opens the payment-method chooser on
    // tap.
    view = finder.findRequiredView(source, R.id.tv_way, "field 'tv_way' and method 'showPayPass'");
    target.tv_way = finder.castView(view, R.id.tv_way, "field 'tv_way'");
    view.setOnClickListener(new QrcodePayDetailPassClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.tv_total_fee, "field 'tv_total_fee'");
    target.tv_total_fee = finder.castView(view, R.id.tv_total_fee, "field 'tv_total_fee'");
    // The close, support and submit views get listeners only and no fields, so unbind skips them.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'back'");
    view.setOnClickListener(new QrcodePayDetailBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_support, "method 'suporBank'");
    view.setOnClickListener(new QrcodePayDetailBankClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new QrcodePayDetailSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_reason = null;
    target.tv_way = null;
    target.et_comment = null;
    target.tv_total_fee = null;
  }
}

/*
 * Copies views from the inflated order-pay layout into the activity's package-visible fields and
 * attaches click listeners to the back button and the support link; unbind clears the same fields
 * again. bind must run after the content view is set, as onCreate does through ButterKnife.bind.
 * Each lookup is a required find, so an id that is missing from the layout makes binding fail
 * instead of leaving a null field.
 */
package core.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class QrcodeOrderPayActivity$$ViewBinder<T extends QrcodeOrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_infor, "field 'tv_infor'");
    target.tv_infor = finder.castView(view, R.id.tv_infor, "field 'tv_infor'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The back button is stored as a plain View with no cast, and its error text names both the
    // field and the back handler.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new QrcodeOrderPayBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // The support link gets only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_support, "method 'support'");
    view.setOnClickListener(new QrcodeOrderPaySupportClickListener(this, target));
  }

  /**
   * Nulls every field that bind set; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_reason = null;
    target.tv_money = null;
    target.tv_infor = null;
    target.et_remark = null;
    target.listview = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

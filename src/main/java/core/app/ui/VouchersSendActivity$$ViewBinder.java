/*
 * Binds VouchersSendActivity's view fields to layout views by id and attaches click listeners for
 * the contact picker, back and submit. unbind nulls the fields again. It is reached through
 * ButterKnife.bind(this) in the activity's onCreate, before the extras and listeners are set up.
 */
package core.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class VouchersSendActivity$$ViewBinder<T extends VouchersSendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tele, "field 'et_tele'");
    target.et_tele = finder.castView(view, R.id.et_tele, "field 'et_tele'");
    view = finder.findRequiredView(source, R.id.et_sum, "field 'et_sum'");
    target.et_sum = finder.castView(view, R.id.et_sum, "field 'et_sum'");
    // btn_account is both a field and a click target. The listener goes on the same view that was
    // just cast and stored.
    view = finder.findRequiredView(source, R.id.btn_account, "field 'btn_account' and method 'btn_account'");
    target.btn_account = finder.castView(view, R.id.btn_account, "field 'btn_account'");
    view.setOnClickListener(new VouchersSendAccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new VouchersSendBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // btn_submit has no field. Its view is looked up only to attach the pay listener, and its id
    // must still exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'pay'");
    view.setOnClickListener(new VouchersSendPayClickListener(this, target));
  }

  /**
   * Only the seven view fields are nulled. issuerId and the listeners on the views are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.et_tele = null;
    target.et_sum = null;
    target.btn_account = null;
    target.tv_name = null;
    target.tv_money = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

/*
 * Binds the user-pay layout's views into QrcodeUserPayActivity's fields and attaches three click
 * listeners: the contact button, the back button and the submit button. unbind nulls the six
 * fields that bind set. Each lookup is a required find, so a missing id stops binding instead of
 * leaving a null field.
 */
package core.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class QrcodeUserPayActivity$$ViewBinder<T extends QrcodeUserPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tele, "field 'et_tele'");
    target.et_tele = finder.castView(view, R.id.et_tele, "field 'et_tele'");
    view = finder.findRequiredView(source, R.id.et_sum, "field 'et_sum'");
    target.et_sum = finder.castView(view, R.id.et_sum, "field 'et_sum'");
    // btn_account is cast to its field type and also serves as a click target, so the same view is
    // both stored and clickable.
    view = finder.findRequiredView(source, R.id.btn_account, "field 'btn_account' and method 'btn_account'");
    target.btn_account = finder.castView(view, R.id.btn_account, "field 'btn_account'");
    view.setOnClickListener(new UserPayAccountClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The back button is stored as a plain View with no cast before its listener is attached.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new UserPayBackClick(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // The submit button gets only a listener, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'pay'");
    view.setOnClickListener(new UserPayPayClick(this, target));
  }

  @Override public void unbind(T target) {
    target.et_tele = null;
    target.et_sum = null;
    target.btn_account = null;
    target.tv_name = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

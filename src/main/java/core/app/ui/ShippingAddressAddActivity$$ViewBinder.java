/*
 * Binds ShippingAddressAddActivity's three text inputs, default switch, delete button, back
 * button, title and submit button. It attaches listeners to the delete, back and submit views, and
 * unbind clears all eight fields.
 */
package core.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class ShippingAddressAddActivity$$ViewBinder<T extends ShippingAddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    // btn_confirm is cast to Switch to match its field type, so any other widget at this id fails
    // at bind time.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    // A view with both a field and a listener needs only one lookup: it is cast into the field,
    // and then the same view gets the listener.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'deleteAddress'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    view.setOnClickListener(new DeleteAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'titleBarBack'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new AddressBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_btn_submit, "field 'head_btn_submit' and method 'addAddress'");
    target.head_btn_submit = finder.castView(view, R.id.head_btn_submit, "field 'head_btn_submit'");
    view.setOnClickListener(new SubmitAddressClickListener(this, target));
  }

  /**
   * The listeners stay attached; the fields are nulled so the activity no longer refers to the
   * views.
   */
  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_number = null;
    target.et_address = null;
    target.btn_confirm = null;
    target.btn_delete = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.head_btn_submit = null;
  }
}

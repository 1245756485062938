/*
 * Connects ShippingAddressListActivity's views to its fields. bind looks up each required view in
 * source by id, assigns it (cast to the field's type where needed) to the target field, and
 * attaches click listeners to the back button and the add-address button. unbind clears the four
 * view fields so the activity no longer holds them.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class ShippingAddressListActivity$$ViewBinder<T extends ShippingAddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = view;
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'titleBarBack'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new AddressListBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // btn_address is looked up only to attach its listener and no field holds it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_address, "method 'addAddress'");
    view.setOnClickListener(new AddressListAddClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.tv_error = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

/*
 * Binds UserQrcodeActivity's fields to views found by id in the inflated layout, and attaches
 * click listeners to the back, share and save views. bind assigns each field and then wires its
 * listener. unbind later nulls the same fields. ButterKnife.bind(this) in the activity's onCreate
 * reaches this binder, so every view field is set before the title bar and listeners are
 * configured there.
 */
package core.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

/**
 * The bound type is T extends UserQrcodeActivity, so the activity's package-private fields can be
 * assigned directly from this class in the same package.
 */
public class UserQrcodeActivity$$ViewBinder<T extends UserQrcodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from the layout, so every id listed here must exist. castView then casts to the
    // field's declared type, which is ImageView for avater.
    view = finder.findRequiredView(source, R.id.qrthumb, "field 'avater'");
    target.avater = finder.castView(view, R.id.qrthumb, "field 'avater'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tele, "field 'tv_tele'");
    target.tv_tele = finder.castView(view, R.id.tv_tele, "field 'tv_tele'");
    view = finder.findRequiredView(source, R.id.tbtn_isshow, "field 'tbtn_isshow'");
    target.tbtn_isshow = finder.castView(view, R.id.tbtn_isshow, "field 'tbtn_isshow'");
    view = finder.findRequiredView(source, R.id.qrImage, "field 'qrImage'");
    target.qrImage = finder.castView(view, R.id.qrImage, "field 'qrImage'");
    // qrcode_save and qrcode_view are declared as plain View, so they are assigned without a cast.
    // qrcode_save is the view rendered to a bitmap on save, and qrcode_view is the view handed to
    // sharing.
    view = finder.findRequiredView(source, R.id.linear, "field 'qrcode_save'");
    target.qrcode_save = view;
    view = finder.findRequiredView(source, R.id.relative, "field 'qrcode_view'");
    target.qrcode_view = view;
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new UserQrcodeBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_btn_submit, "field 'head_btn_submit' and method 'share'");
    target.head_btn_submit = finder.castView(view, R.id.head_btn_submit, "field 'head_btn_submit'");
    view.setOnClickListener(new UserQrcodeShareClickListener(this, target));
    // btn_save has no matching field. The view is looked up only to attach the save listener, yet
    // its id is still required in the layout.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'btn_save'");
    view.setOnClickListener(new UserQrcodeSaveClickListener(this, target));
  }

  /**
   * Only the view fields are cleared. The listeners stay on the views, and userName and
   * userMobile are not touched.
   */
  @Override public void unbind(T target) {
    target.avater = null;
    target.tv_name = null;
    target.tv_tele = null;
    target.tbtn_isshow = null;
    target.qrImage = null;
    target.qrcode_save = null;
    target.qrcode_view = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.head_btn_submit = null;
  }
}

/*
 * Connects PersonalActivity to its layout. bind finds ten required views by id and assigns seven
 * of them to target fields, casting where the field type is narrower than View. It wires debounced
 * clicks to avater, back, tv_update, btn_address and updateAvater, and unbind clears the seven
 * fields. Every lookup is required, so the layout must contain every id used here or binding fails
 * with the quoted description.
 */
package core.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

/**
 * T is PersonalActivity or a subclass, which lets this binder reach the activity's package-private
 * fields and methods.
 */
public class PersonalActivity$$ViewBinder<T extends core.app.ui.PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rbtn_personal, "field 'rbtn_personal'");
    target.rbtn_personal = finder.castView(view, R.id.rbtn_personal, "field 'rbtn_personal'");
    // The image view is both stored in a field and made clickable; the same View object gets the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'avater'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself, so
    // one quick double tap opens the photo screen once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.avater();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tele, "field 'tv_tele'");
    target.tv_tele = finder.castView(view, R.id.tv_tele, "field 'tv_tele'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    // title_bar_back_btn is a plain View field, so no cast is made.
    target.title_bar_back_btn = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // relative, btn_address and relative_thumb have click handlers but no fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relative, "method 'tv_update'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.tv_update();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_address, "method 'btn_address'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.btn_address();
        }
      });
    view = finder.findRequiredView(source, R.id.relative_thumb, "method 'updateAvater'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.updateAvater();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind remain on the views and keep a
    // reference to target.
    target.rbtn_personal = null;
    target.image = null;
    target.tv_tele = null;
    target.tv_type = null;
    target.tv_name = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

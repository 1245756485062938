/*
 * Binds AddBank2Activity's four view fields by id and wires the back and submit buttons to
 * listeners built from this binder and the target. unbind sets those fields back to null.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.vsf.weishoufu.R;

public class AddBank2Activity$$ViewBinder<T extends AddBank2Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when an id is missing from the layout, and castView converts the
    // found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.et_tele, "field 'et_tele'");
    target.et_tele = finder.castView(view, R.id.et_tele, "field 'et_tele'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new AddBank2BackListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // The submit button is not kept as a field, only given its listener, so unbind leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'compelete'");
    view.setOnClickListener(new AddBank2CompleteListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_type = null;
    target.et_tele = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

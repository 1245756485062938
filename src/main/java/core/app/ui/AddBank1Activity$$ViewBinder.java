/*
 * Binds AddBank1Activity's views by id into its fields and attaches click listeners to the back
 * and submit buttons. unbind sets the four fields back to null.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.vsf.weishoufu.R;

public class AddBank1Activity$$ViewBinder<T extends AddBank1Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted text only names
    // the field or method for that failure's message.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new AddBank1BackListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // btn_submit gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'next'");
    view.setOnClickListener(new AddBank1NextListener(this, target));
  }

  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_number = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

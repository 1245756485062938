/*
 * Binds BillListActivity2's views by id into its fields, casting each to the field's type. It also
 * attaches click listeners to the title and the back button, each built from this binder and the
 * target. unbind clears the six fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class BillListActivity2$$ViewBinder<T extends BillListActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blank, "field 'blank'");
    // Assigned without a cast because the field is a plain View.
    target.blank = view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefresh, "field 'swiperefresh'");
    target.swiperefresh = finder.castView(view, R.id.swiperefresh, "field 'swiperefresh'");
    view = finder.findRequiredView(source, R.id.et_sum, "field 'sum'");
    target.sum = finder.castView(view, R.id.et_sum, "field 'sum'");
    // The title is both a bound field and a click target.
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title' and method 'condition'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view.setOnClickListener(new BillListConditionListener(this, target));
    view = finder.findRequiredView(source, R.id.image1, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.image1, "field 'headIv'");
    // The back button gets a listener but has no field in the activity, so unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "method 'back'");
    view.setOnClickListener(new BillListBackListener(this, target));
  }

  @Override public void unbind(T target) {
    target.blank = null;
    target.recyclerView = null;
    target.swiperefresh = null;
    target.sum = null;
    target.head_title = null;
    target.headIv = null;
  }
}

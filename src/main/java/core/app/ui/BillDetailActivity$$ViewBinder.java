/*
 * Binds BillDetailActivity's fields to views in its layout. Each view is found by id, cast to the
 * field's type and stored, and the back button also gets a click listener created from this binder
 * and the target. unbind drops the field references when the screen no longer needs them.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the layout lacks the id, so the layout must
    // contain all ten views bound here.
    view = finder.findRequiredView(source, R.id.tv_orderdes, "field 'tv_orderdes'");
    target.tv_orderdes = finder.castView(view, R.id.tv_orderdes, "field 'tv_orderdes'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
    target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'titleBarBack'");
    // Stored without a cast because the field is a plain View.
    target.title_bar_back_btn = view;
    view.setOnClickListener(new BillDetailBackListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // Bound as a field only; the activity's initHeader sets its listener rather than this binder.
    view = finder.findRequiredView(source, R.id.head_btn_notice, "field 'head_btn_notice'");
    target.head_btn_notice = finder.castView(view, R.id.head_btn_notice, "field 'head_btn_notice'");
  }

  /**
   * Listeners attached in bind are left on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tv_orderdes = null;
    target.tv_money = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.listView = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.head_btn_notice = null;
  }
}

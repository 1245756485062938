/*
 * Binds InventoryActivity's list, its two summary text views, the back view and the title, and
 * attaches the back click listener; unbind clears the five fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class InventoryActivity$$ViewBinder<T extends core.app.ui.InventoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the declared ZrcListView type, so the view with this id
    // in the layout must be of that type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_inventory_tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.activity_inventory_tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.activity_inventory_tv_surplus, "field 'tv_surplus'");
    target.tv_surplus = finder.castView(view, R.id.activity_inventory_tv_surplus, "field 'tv_surplus'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new InventoryBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
  }

  /**
   * Clears each bound field; the back listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.tv_total = null;
    target.tv_surplus = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

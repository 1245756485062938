/*
 * Finds the required pull-to-refresh list view and stores it in the target's listview field;
 * unbind sets it back to null, and nothing else is bound.
 */
package core.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import core.android.views.zrc.ZrcListView;

public class PersonClientListFragment$$ViewBinder<T extends PersonClientListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}

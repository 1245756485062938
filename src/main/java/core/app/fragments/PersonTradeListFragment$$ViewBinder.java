/*
 * Implements ButterKnife's ViewBinder for PersonTradeListFragment. bind finds the view with id
 * listview, fails if it is missing, and casts it into the fragment's listview field; unbind sets
 * that field back to null.
 */
package core.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import core.android.views.zrc.ZrcListView;

public class PersonTradeListFragment$$ViewBinder<T extends PersonTradeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}

/*
 * Implements ButterKnife's ViewBinder for ShopGoodListFragment. bind finds the recycler view, the
 * swipe refresh layout and btn_bank by id, fails if any of them is missing, and writes them into
 * the fragment's fields; unbind sets all three back to null.
 */
package core.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class ShopGoodListFragment$$ViewBinder<T extends ShopGoodListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefresh, "field 'swiperefresh'");
    target.swiperefresh = finder.castView(view, R.id.swiperefresh, "field 'swiperefresh'");
    view = finder.findRequiredView(source, R.id.btn_bank, "field 'btn_bank'");
    // btn_bank is declared as a plain View, so it is assigned without a cast.
    target.btn_bank = view;
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swiperefresh = null;
    target.btn_bank = null;
  }
}

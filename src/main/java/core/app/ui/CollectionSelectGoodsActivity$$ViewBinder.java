/*
 * Wires CollectionSelectGoodsActivity. bind stores the list, back button and title in their target
 * fields and attaches a debouncing listener that calls titleBarBack. unbind nulls the same three
 * fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.vsf.weishoufu.R;

public class CollectionSelectGoodsActivity$$ViewBinder<T extends CollectionSelectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView fails if the view under listview_normal is not the ListView type that the field
    // declares.
    view = finder.findRequiredView(source, R.id.listview_normal, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_normal, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'titleBarBack'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.titleBarBack();
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

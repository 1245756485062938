/*
 * Connects ProfitListActivity to its layout. bind stores the required listview, blank, back-button
 * and title views in the target's fields, casting where the field type is narrower than View. It
 * routes back-button clicks through a debounced listener to TitleBarBack, and unbind clears all
 * four fields.
 */
package core.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import core.android.views.zrc.ZrcListView;

public class ProfitListActivity$$ViewBinder<T extends core.app.ui.ProfitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    // castView fails with the quoted description if the listview id is not a ZrcListView.
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.blank, "field 'blank'");
    target.blank = view;
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'TitleBarBack'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.TitleBarBack();
        }
      });
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.blank = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

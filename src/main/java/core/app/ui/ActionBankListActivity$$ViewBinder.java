/*
 * bind looks up each required view by id and stores the list, back button and title in the
 * target's fields. It also attaches click listeners to the back button and to head_help. unbind
 * only clears the three stored fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

/**
 * Binds the list and the title bar. A back click goes to back(), a tap on head_help to
 * supportCard().
 */
public class ActionBankListActivity$$ViewBinder<T extends core.app.ui.ActionBankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field or method for the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new ActionBankBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    // head_help is not stored in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.head_help, "method 'supportCard'");
    view.setOnClickListener(new ActionBankListSupportCardListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
  }
}

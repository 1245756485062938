/*
 * Wires SearchActivity's views to its fields and click listeners after the layout is inflated, and
 * clears those fields on unbind. ButterKnife.bind on the activity reaches this binder, so bind
 * must run before the activity uses any bound field.
 */
package core.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries the quoted description when the id is
    // missing from the layout, so every id below must exist.
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new SearchBackClick(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.relative_notice, "field 'relative_notice'");
    target.relative_notice = view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnSearch' and method 'searchUser'");
    target.btnSearch = finder.castView(view, R.id.btn_cancel, "field 'btnSearch'");
    view.setOnClickListener(new SearchUserClick(this, target));
    // The account text view only gets a listener and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_account, "method 'btn_account'");
    view.setOnClickListener(new SearchAccountClick(this, target));
  }

  /**
   * Only fields are nulled here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.et_search = null;
    target.relative_notice = null;
    target.btnSearch = null;
  }
}

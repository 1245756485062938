/*
 * Connects BankListActivity's annotated fields to views in the inflated layout and attaches its
 * click handlers. bind looks up each view by id, casts it to the field's type and stores it. For
 * the apply-card row, the back button and the help button, bind also installs a listener built
 * from this binder and the target. unbind clears the fields.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every view looked
    // up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_apply_card, "field 'rl_apply_card' and method 'addBank'");
    target.rl_apply_card = finder.castView(view, R.id.rl_apply_card, "field 'rl_apply_card'");
    view.setOnClickListener(new BankListAddBankListener(this, target));
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    // No cast is needed because the field is declared as a plain View.
    target.title_bar_back_btn = view;
    view.setOnClickListener(new BankListBackListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_help, "field 'ib_help' and method 'supportCard'");
    target.ib_help = finder.castView(view, R.id.head_help, "field 'ib_help'");
    view.setOnClickListener(new BankListSupportCardListener(this, target));
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.rl_apply_card = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.ib_help = null;
  }
}

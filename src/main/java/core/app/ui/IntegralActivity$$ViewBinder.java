/*
 * Wires IntegralActivity's views to its fields by resource id and attaches click listeners to the
 * back view and the rule button; unbind clears the same six fields. Every lookup uses
 * findRequiredView, so bind must run after the layout holding all six ids is set.
 */
package core.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class IntegralActivity$$ViewBinder<T extends core.app.ui.IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found once and then cast to the field's declared type. The description string
    // names the field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefresh, "field 'swiperefresh'");
    target.swiperefresh = finder.castView(view, R.id.swiperefresh, "field 'swiperefresh'");
    view = finder.findRequiredView(source, R.id.blank, "field 'blank'");
    target.blank = view;
    view = finder.findRequiredView(source, R.id.title_bar_back_btn, "field 'title_bar_back_btn' and method 'back'");
    target.title_bar_back_btn = view;
    view.setOnClickListener(new IntegralBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_btn_submit, "field 'head_btn_submit' and method 'rule'");
    target.head_btn_submit = finder.castView(view, R.id.head_btn_submit, "field 'head_btn_submit'");
    view.setOnClickListener(new IntegralRuleClickListener(this, target));
  }

  /**
   * Nulls every field set in bind. The listeners already attached to the back and rule views are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swiperefresh = null;
    target.blank = null;
    target.title_bar_back_btn = null;
    target.head_title = null;
    target.head_btn_submit = null;
  }
}

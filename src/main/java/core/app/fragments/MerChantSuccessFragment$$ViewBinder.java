/*
 * Finds the required text view and stores it in the target's text field; unbind sets that field
 * back to null, and no listeners are attached.
 */
package core.app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class MerChantSuccessFragment$$ViewBinder<T extends MerChantSuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}

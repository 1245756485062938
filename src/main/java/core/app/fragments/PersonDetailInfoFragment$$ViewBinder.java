/*
 * Binds the mobile text view to the target and attaches a click listener to the tele view; unbind
 * clears only the mobile field.
 */
package core.app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class PersonDetailInfoFragment$$ViewBinder<T extends PersonDetailInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    // Found only for its listener, which holds this binder and the target.
    view = finder.findRequiredView(source, R.id.tele, "method 'mobie'");
    view.setOnClickListener(new MobileCallClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mobile = null;
  }
}

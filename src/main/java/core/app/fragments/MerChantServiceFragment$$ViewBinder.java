/*
 * Finds the three edit fields of the service form and stores them on the target fragment, then
 * attaches the submit listener to the button, which is not kept as a field. unbind nulls the three
 * fields and leaves listeners in place.
 */
package core.app.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class MerChantServiceFragment$$ViewBinder<T extends MerChantServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.et_tele, "field 'et_tele'");
    target.et_tele = finder.castView(view, R.id.et_tele, "field 'et_tele'");
    // The lookup message names only the submit method because this view has no field binding.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new SubmitServiceClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_number = null;
    target.et_tele = null;
  }
}

/*
 * Looks up each required view in the inflated source and stores it in the matching field of the
 * target fragment, attaching click listeners to the image and submit views; unbind clears the same
 * four field references.
 */
package core.app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class MerChantAuthNameFragment$$ViewBinder<T extends MerChantAuthNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    // The same found view fills the tv_image field and receives a click listener, so both steps
    // must happen before view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tv_image' and method 'uploadImage'");
    target.tv_image = finder.castView(view, R.id.tv_image, "field 'tv_image'");
    view.setOnClickListener(new MerChantAuthUploadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_fail_notice, "field 'tv_fail_notice'");
    target.tv_fail_notice = finder.castView(view, R.id.tv_fail_notice, "field 'tv_fail_notice'");
    // The submit button has no field and is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
    view.setOnClickListener(new MerChantAuthSubmitClickListener(this, target));
  }

  /**
   * Only the four view fields are nulled; listeners already set on the views stay in place.
   */
  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_number = null;
    target.tv_image = null;
    target.tv_fail_notice = null;
  }
}

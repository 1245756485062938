/*
 * Click handler bound to MerChantAuthNameFragment that calls its uploadImage; it extends
 * ButterKnife's DebouncingOnClickListener, which debounces repeated clicks before doClick runs.
 */
package core.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerChantAuthUploadClickListener extends DebouncingOnClickListener {
  final MerChantAuthNameFragment$$ViewBinder binder;
  final MerChantAuthNameFragment fragment;

  MerChantAuthUploadClickListener(MerChantAuthNameFragment$$ViewBinder binder, MerChantAuthNameFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.uploadImage();
  }
}

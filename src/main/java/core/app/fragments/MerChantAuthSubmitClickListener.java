/*
 * Click handler bound to MerChantAuthNameFragment that calls its btn_submit; it extends
 * ButterKnife's DebouncingOnClickListener, which debounces repeated clicks before doClick runs.
 */
package core.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerChantAuthSubmitClickListener extends DebouncingOnClickListener {
  final MerChantAuthNameFragment$$ViewBinder binder;
  final MerChantAuthNameFragment fragment;

  MerChantAuthSubmitClickListener(MerChantAuthNameFragment$$ViewBinder binder, MerChantAuthNameFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.btn_submit();
  }
}

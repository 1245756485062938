/*
 * Debounced click handler that calls MerChantRecordFragment.video for each click that gets
 * through. ButterKnife's debouncing drops taps that come in while an earlier click is still
 * pending.
 */
package core.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoClickListener extends DebouncingOnClickListener {
    final MerChantRecordFragment$$ViewBinder binder;
    final MerChantRecordFragment fragment;

    VideoClickListener(MerChantRecordFragment$$ViewBinder binder, MerChantRecordFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.video();
    }
}

/*
 * Builds the fragment's content only once the fragment is both user-visible and not hidden, then
 * drives the lazy hooks from the lifecycle. onCreateView returns an empty FrameLayout root and
 * builds at once only if already visible; later hint and hidden changes go through
 * onVisibilityChanged, which builds on first visibility. isInit and isStart keep each start or
 * stop hook to one call per transition, and onDestroyView resets the state so a recreated view
 * builds again.
 */
package core.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment that builds its content only when it is first shown. In a ViewPager (which marks the
 * pages off screen with setUserVisibleHint(false)) that is when its page becomes the current one;
 * elsewhere it is at once in onCreateView.
 * <p>
 * Hooks: onCreateViewLazy (build the content with setContentView), onFragmentStartLazy /
 * onFragmentStopLazy (the fragment becomes visible / hidden while built), onResumeLazy /
 * onPauseLazy (the host resumes / pauses while built), onDestroyViewLazy.
 */
public class LazyFragment extends Fragment {

    private FrameLayout rootLayout;
    private View contentView;
    private Bundle savedInstanceState;
    private boolean isInit;
    private boolean isStart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that a build started later by a visibility change still gets the state the view
        // was created with.
        this.savedInstanceState = savedInstanceState;
        rootLayout = new FrameLayout(inflater.getContext());
        if (isVisibleNow()) {
            init();
        }
        return rootLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged();
    }

    private void onVisibilityChanged() {
        // A ViewPager can set the hint before onCreateView or after onDestroyView; with no root
        // there is nothing to build into, and onCreateView checks visibility itself.
        if (rootLayout == null) {
            return;
        }
        if (isVisibleNow()) {
            if (!isInit) {
                init();
            }
            if (isResumed()) {
                fragmentStart();
            }
        } else {
            // A no-op unless a start was reported, so hiding a fragment that never started fires
            // nothing.
            fragmentStop();
        }
    }

    private boolean isVisibleNow() {
        // A ViewPager page off screen has a false hint, and a fragment hidden by a transaction has
        // isHidden true; either one counts as not visible.
        return getUserVisibleHint() && !isHidden();
    }

    private void init() {
        // Set before the hook runs, so a visibility change fired from inside onCreateViewLazy does
        // not build a second time.
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    private void fragmentStart() {
        // onStart and a visibility change can both ask to start; isStart lets only the first one
        // through.
        if (isInit && !isStart) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    private void fragmentStop() {
        if (isStart) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isVisibleNow()) {
            fragmentStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        fragmentStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        // Cleared so the next onCreateView builds afresh; isStart needs no reset because onStop
        // runs before onDestroyView.
        isInit = false;
        contentView = null;
        rootLayout = null;
    }

    /**
     * Puts the layout into the fragment's view.
     */
    public void setContentView(int layoutResID) {
        // Replaces any earlier content, so only the last layout set stays; the root must exist,
        // which holds from onCreateViewLazy until onDestroyView.
        rootLayout.removeAllViews();
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, rootLayout, false);
        rootLayout.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}

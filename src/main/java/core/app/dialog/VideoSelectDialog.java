/*
 * Title-less DialogFragment offering four video options, each bound to its own click action:
 * system capture, the video_select_21 and video_select_15 screens, and a local-file entry that
 * only closes. Every action closes the dialog through the static close before doing anything else.
 * show creates one instance at a time, and close and cancel dismiss it and clear the static field.
 */
package core.app.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;

import core.android.manager.YActivityM;

public class VideoSelectDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_video_select, container);
        bindClicks(view);
        return view;
    }

    private void bindClicks(View root) {
        // All four ids must exist in the layout, since the findViewById results go straight to
        // RxView.clicks.
        RxView.clicks(root.findViewById(R.id.video_select_system)).subscribe(new CaptureClickAction(this));
        RxView.clicks(root.findViewById(R.id.video_select_21)).subscribe(new Video6ClickAction(this));
        RxView.clicks(root.findViewById(R.id.video_select_15)).subscribe(new Video4ClickAction(this));
        RxView.clicks(root.findViewById(R.id.video_select_local_file)).subscribe(new VideoCloseAction(this));
    }

    private static VideoSelectDialog shownDialog;

    static synchronized public void show() {
        if (shownDialog == null) {
            shownDialog = new VideoSelectDialog();
            // The tag is the current time in milliseconds, so tags differ between shows; only the
            // static field guards against duplicates.
            shownDialog.show(YActivityM.getInstance().get().getFragmentManager(), String.valueOf(System.currentTimeMillis()));
        }
    }

    public static void close() {
        if (shownDialog != null) {
            shownDialog.dismissAllowingStateLoss();
            shownDialog = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        close();
    }
}

/*
 * Shows centered toast messages through a single Toast kept in a static field and built on
 * YActivityM's main activity. The first call creates and centers it; later calls only change its
 * text and duration and show it again, so a newer message replaces the one on screen instead of
 * stacking behind it. ImageToast swaps in a new toast with an image beside the text, and later
 * text calls go on reusing that toast.
 */
package core.android.log;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import core.android.manager.YActivityM;

public class T {
    private static Toast toast;

    public static void s(Object obj) {

        // String.valueOf makes a null argument display as the text "null" instead of failing.
        final String tmp = String.valueOf(obj);
        if (toast == null) {
            toast = Toast.makeText(YActivityM.getMainActivity(),
                    tmp, Toast.LENGTH_LONG);
            // 设置toast是否是居中显示，如果不设置，默认在Toast.BOTTOM
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Gravity is set only when the toast is first created; this branch keeps whatever
            // position and layout the existing toast already has.
            toast.setText(tmp);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();

    }

    public static void showShort(Object obj) {

        final String tmp = String.valueOf(obj);
        if (toast == null) {
            toast = Toast.makeText(YActivityM.getMainActivity(),
                    String.valueOf(tmp), Toast.LENGTH_SHORT);
            // 设置toast是否是居中显示，如果不设置，默认在Toast.BOTTOM
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(tmp);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();

    }

    /**
     * 自定义时间toast
     */
    public static void showCustom(Object obj, int duration) {

        final String tmp = String.valueOf(obj);
        if (toast == null) {
            toast = Toast.makeText(YActivityM.getMainActivity(),
                    String.valueOf(tmp), duration);
            // 设置toast是否是居中显示，如果不设置，默认在Toast.BOTTOM
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(tmp);
            // The duration is passed straight to Toast.makeText or setDuration without any range
            // check.
            toast.setDuration(duration);
        }
        toast.show();

    }

    /**
     * 关闭toast提示
     */
    public static void hideToast() {
        // Cancelling keeps the reference, so the next call reuses and reshows the same toast.
        if (toast != null) {
            toast.cancel();
        }
    }


    /**
     * 图片提示
     */
    public static void ImageToast(int imageResource, CharSequence text, int duration) {
        // Unlike the other methods, this always builds a new toast and replaces the shared one,
        // dropping the earlier instance.
        toast = Toast.makeText(YActivityM.getMainActivity(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View toastView = toast.getView();
        ImageView imageCodeProject = new ImageView(YActivityM.getMainActivity());
        imageCodeProject.setImageResource(imageResource);
        LinearLayout toastLayout = new LinearLayout(YActivityM.getMainActivity());
        toastLayout.addView(imageCodeProject);
        // The toast's default view is placed after the image inside a new LinearLayout, so the
        // text appears beside the picture.
        toastLayout.addView(toastView);
        toast.setView(toastLayout);
        toast.show();
    }
}

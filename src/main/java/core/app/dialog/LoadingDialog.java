/*
 * Full-screen, non-cancelable progress dialog with an optional message, kept as one shared static
 * instance. show creates it only when none exists, and updateMessage changes the text in place.
 * updateAndDismissLater sets the text, then dismisses after two seconds through DismissObserver,
 * which also clears shownDialog.
 */
package core.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.log.KLog;
import core.android.manager.YActivityM;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class LoadingDialog extends Dialog {
    private String message;
    private TextView messageText;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.loading_fullscreen);
        this.message = message;
        setupView();
    }

    private void setupView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.loading_progressbar, null);
        messageText = (TextView) root.findViewById(android.R.id.message);
        // An empty or null message keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
        setContentView(root);

        setCancelable(false);
    }

    /**
     * Package-visible so that DismissObserver can dismiss and clear it.
     */
    static LoadingDialog shownDialog;

    public static void show(String message) {
        if (shownDialog == null) {
            shownDialog = new LoadingDialog(YActivityM.getInstance().get(), message);
            shownDialog.show();
        }
    }

    public static void close() {
        if (shownDialog != null) {
            shownDialog.dismiss();
            shownDialog = null;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        KLog.d("取消了");
    }

    public static void updateAndDismissLater(String message) {
        updateMessage(message);
        Observable
                .timer(2L, TimeUnit.SECONDS)
                .subscribe(new DismissObserver());
    }

    public static void updateMessage(String message) {
        // Does nothing when no dialog is shown or the message is empty, so an empty message never
        // blanks the text.
        if (shownDialog != null && shownDialog.messageText != null && !TextUtils.isEmpty(message)) {
            shownDialog.messageText.setText(message);
        }
    }
}

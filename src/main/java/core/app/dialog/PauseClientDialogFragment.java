/*
 * Dialog with a text field and two buttons, shown and hidden through static methods that share one
 * static instance. onCreateView drops the title and blocks cancelling. It wires the field's editor
 * action to EditorActionListener, the negative button to PauseConfirmAction and the positive
 * button to ReasonSubmitAction.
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
import android.widget.EditText;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import core.android.manager.YActivityM;

public class PauseClientDialogFragment extends DialogFragment {

    /**
     * showPauseClient creates a dialog only while this is null; dismissPauseClient clears it.
     */
    private static PauseClientDialogFragment instance;
    EditText editText;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling turned off, back presses and outside touches leave the dialog open, so
        // it closes through dismissPauseClient, which PauseConfirmAction calls.
        setCancelable(false);
        View root = inflater.inflate(R.layout.dialog_pause_client, container);
        bindEditText(root);
        bindButtons(root);
        return root;
    }

    private void bindEditText(View view) {
        editText = (EditText) view.findViewById(R.id.tv_content);
        RxTextView.editorActionEvents(editText).subscribe(new EditorActionListener(this));
    }

    void bindButtons(View root) {
        RxView.clicks(root.findViewById(R.id.btn_negative)).subscribe(new PauseConfirmAction(this));
        RxView.clicks(root.findViewById(R.id.btn_positive)).subscribe(new ReasonSubmitAction(this));
    }

    public static void showPauseClient() {
        if (instance == null) {
            instance = new PauseClientDialogFragment();
            instance.show(YActivityM.getInstance().get().getFragmentManager(), "pauseclient");
        }
    }

    public static void dismissPauseClient() {
        if (instance != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Routes cancellation through dismissPauseClient so that the static instance is cleared
        // along with the dialog.
        dismissPauseClient();
    }

}

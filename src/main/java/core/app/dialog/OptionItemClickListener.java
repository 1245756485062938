/*
 * Closes the option sheet on each tap, then forwards taps on real options to the caller's
 * listener.
 */
package core.app.dialog;

import android.view.View;
import android.widget.AdapterView;

class OptionItemClickListener implements AdapterView.OnItemClickListener {


    final OptionSheetDialogFragment dialog;

    OptionItemClickListener(OptionSheetDialogFragment dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing first clears the static instance, so a callback that calls showOptions can
        // open a new sheet.
        dialog.dismissOptions();
        // 最后一项为追加的“取消”，不回调
        if (!(position == dialog.adapter.getCount() - 1 || dialog.itemClickListener == null)) {
            dialog.itemClickListener.onItemClick(parent, view, position, id);
        }
    }
}

// Stand-in for the Pgyer SDK (not served): the feedback dialog; with no feedback server, sending only closes it.
package com.pgyersdk.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.pgyersdk.views.PgyerDialog;

public class PgyFeedback {
    private static PgyFeedback instance;

    public static PgyFeedback getInstance() {
        if (instance == null) {
            instance = new PgyFeedback();
        }
        return instance;
    }

    public void showDialog(Context context) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        TextView title = new TextView(context);
        title.setText("意见反馈");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(PgyerDialog.getDialogTitleBackgroundColor())) {
            title.setBackgroundColor(Color.parseColor(PgyerDialog.getDialogTitleBackgroundColor()));
        }
        if (!TextUtils.isEmpty(PgyerDialog.getDialogTitleTextColor())) {
            title.setTextColor(Color.parseColor(PgyerDialog.getDialogTitleTextColor()));
        }
        EditText input = new EditText(context);
        input.setHint("请输入您的意见或建议");
        input.setMinLines(3);
        new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", null)
                .show();
    }
}

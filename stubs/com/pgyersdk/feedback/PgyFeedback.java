// Stand-in for the Pgyer SDK (not served): the feedback dialog and the feedback service, in memory.
// Each feedback sent is kept (its text, the app's version name, the time) and written to the log.
package com.pgyersdk.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.pgyersdk.views.PgyerDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PgyFeedback {
    private static final String TAG = "PgyFeedback";
    private static PgyFeedback instance;
    private static final List<JSONObject> received = new ArrayList<>();

    public static PgyFeedback getInstance() {
        if (instance == null) {
            instance = new PgyFeedback();
        }
        return instance;
    }

    /**
     * Each feedback received so far: {"content", "versionName", "time"}.
     */
    public static List<JSONObject> received() {
        return received;
    }

    public void showDialog(final Context context) {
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
        final EditText input = new EditText(context);
        input.setHint("请输入您的意见或建议");
        input.setMinLines(3);
        new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            JSONObject feedback = new JSONObject()
                                    .put("content", input.getText().toString())
                                    .put("versionName", context.getPackageManager()
                                            .getPackageInfo(context.getPackageName(), 0).versionName)
                                    .put("time", System.currentTimeMillis());
                            // The feedback is only kept in this list and written to the log, and
                            // no request is made, unlike the Pgyer SDK, which sends it to its
                            // feedback service.
                            received.add(feedback);
                            Log.i(TAG, "feedback received: " + feedback);
                        } catch (JSONException | PackageManager.NameNotFoundException e) {
                            Log.e(TAG, "feedback not sent", e);
                        }
                    }
                })
                .show();
    }
}

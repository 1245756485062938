/*
 * Toggles recording from the record button. When the activity's isRecording flag is true it calls
 * stopRecording; otherwise it calls startRecording.
 */
package core.app.video;

import android.view.View;

class Video6RecordClickListener implements View.OnClickListener {
    final Video6Activity activity;

    Video6RecordClickListener(Video6Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //用来判断是否正在录制
        if (activity.isRecording) {
            activity.stopRecording();
        } else {
            activity.startRecording();
        }
    }

}

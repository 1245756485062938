/*
 * Runs on the UI thread after the recording session is configured. It disables and relabels the
 * record button, sets isRecording, notifies the activity, and finally starts the media recorder.
 */
package core.app.video;

class Video6StartRecordingRunnable implements Runnable {
    final Video6PreviewSessionCallback owner;

    Video6StartRecordingRunnable(Video6PreviewSessionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.recordButton.setEnabled(false);
        owner.activity.recordButton.setText("拍摄中");
        owner.activity.recordButton.setPressed(true);
        owner.activity.isRecording = true;
        owner.activity.onRecordingStarted();
        owner.activity.mediaRecorder.start();
    }
}

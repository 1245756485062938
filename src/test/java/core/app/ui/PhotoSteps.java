package core.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.app.account.RealNameAuthHelper;
import core.app.dialog.VideoSelectDialog;
import start.TestProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.waitFor;

/**
 * What the phone's other apps do for the photo and video steps: the gallery or the documents
 * picker hands back a file, the camera app writes the shot where it was asked to.
 */
final class PhotoSteps {

    private PhotoSteps() {
    }

    /**
     * The user allowed the camera and the microphone when the app first asked; the phone's media
     * scanner is there (Android hands a camera's file:// output to it for apps targeting API 23).
     */
    static void grantCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * The media provider's file scan, which gives the Uri the camera app writes to; here that is
     * the scanned file's own Uri, so the camera's output lands in that file.
     */
    public static class MediaScanner extends TestProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
    }

    /**
     * The real-name flow's state as a fresh process has it (the app keeps it and the shown video
     * menu in statics).
     */
    static void freshRealNameState() {
        VideoSelectDialog.close();
        RealNameAuthHelper.merchantStatus = null;
        RealNameAuthHelper.realName = null;
        RealNameAuthHelper.idNumber = null;
        RealNameAuthHelper.frontPhoto = null;
        RealNameAuthHelper.backPhoto = null;
        RealNameAuthHelper.holdPhoto = null;
        RealNameAuthHelper.frontUploadUrl = null;
        RealNameAuthHelper.backUploadUrl = null;
        RealNameAuthHelper.holdUploadUrl = null;
        RealNameAuthHelper.videoUrl = null;
        RealNameAuthHelper.reservedField = null;
        RealNameAuthHelper.referralCode = null;
    }

    /** A file on the phone, e.g. a photo in the gallery. */
    static File file(String name, byte[] content) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "phone");
        dir.mkdirs();
        File file = new File(dir, name);
        write(file, content);
        return file;
    }

    static void write(File file, byte[] content) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();
    }

    /** The activity the app started for a result last; it is taken off the started list too. */
    static Intent nextForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(action, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        return started.intent;
    }

    /** The picker the app started last, answered with this file. */
    static void answerPick(Activity activity, String action, File picked) {
        Intent started = nextForResult(activity, action);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** The camera app the app started last writes its recording or shot where it was asked to. */
    static void answerCapture(Activity activity, String action, byte[] content) throws IOException {
        Intent started = nextForResult(activity, action);
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(output.getPath()), content);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
    }

    /** Picks a photo from the gallery on the photo sheet the app just opened. */
    static void pickPhoto(File photo) {
        ActionPhotoActivity sheet = next(ActionPhotoActivity.class);
        click(sheet, R.id.btn_pick_photo);
        answerPick(sheet, Intent.ACTION_PICK, photo);
    }

    /** Takes a photo with the camera app from the photo sheet the app just opened. */
    static void takePhoto(byte[] content) throws IOException {
        ActionPhotoActivity sheet = next(ActionPhotoActivity.class);
        click(sheet, R.id.btn_take_photo);
        answerCapture(sheet, MediaStore.ACTION_IMAGE_CAPTURE, content);
    }

    /** Waits until the static field the app fills is set. */
    static void waitForValue(final Callable<String> value) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return value.call() != null && !value.call().isEmpty();
            }
        });
    }
}

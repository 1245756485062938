/*
 * Walks new users through the real-name wizard. Its steps are a name and ID step that opens the ID
 * photo upload screen, a video step recorded through the camera app or the app's own camera, and a
 * service provider step that submits the application. Each test opens the wizard from the drawer
 * after clearing real-name state and granting camera and microphone, and reads the steps from the
 * wizard's fragments array. Uploads and checks finish asynchronously, so tests wait on toasts, on
 * upload urls in RealNameAuthHelper or on the current fragment. Approval by the backend Auditor
 * then moves the drawer to certified.
 */
package core.app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import backend.Auditor;
import cn.vsf.weishoufu.R;
import core.app.account.RealNameAuthHelper;
import core.android.views.camera.CameraView;
import core.app.video.Video4Activity;
import core.app.video.VideoCaptureActivity;
import start.BackendTestRunner;

import static core.app.ui.MerChantInfoTest.openDrawer;
import static core.app.ui.PhotoSteps.answerCapture;
import static core.app.ui.PhotoSteps.file;
import static core.app.ui.PhotoSteps.freshRealNameState;
import static core.app.ui.PhotoSteps.grantCameraAndMicrophone;
import static core.app.ui.PhotoSteps.pickPhoto;
import static core.app.ui.PhotoSteps.takePhoto;
import static core.app.ui.PhotoSteps.waitForValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.loginNewUser;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

/** The real-name wizard (MerchanActivity2): name and ID, ID photos, video, service provider, submit. */
@RunWith(BackendTestRunner.class)
public class MerchantWizardTest {

    /**
     * Mobile of the user approved in the first test; the other tests each use their own number.
     */
    static final String MOBILE = "13900000082";

    /** A new user (referred by the seed user) opens the wizard from the drawer. */
    static MerchanActivity2 openWizard(XSFMainActivity main, String mobile) throws Exception {
        // Real-name progress is held in RealNameAuthHelper's static fields, which outlive a single
        // test, so it is reset first.
        freshRealNameState();
        grantCameraAndMicrophone();
        loginNewUser(main, mobile);
        // Drops activities started during login so that next returns the wizard.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openDrawer(main, "未认证");
        click(main, R.id.linear_merchant);
        return next(MerchanActivity2.class);
    }

    /**
     * Looks up a view in one wizard step: index 0 is name and ID, 1 is the video, and 2 is the
     * service provider and submit.
     */
    static View step(MerchanActivity2 wizard, int index, int id) {
        return wizard.fragments[index].getView().findViewById(id);
    }

    static void type(MerchanActivity2 wizard, int index, int id, String text) {
        ((TextView) step(wizard, index, id)).setText(text);
    }

    /**
     * Clicks, then runs the main looper's queued tasks so the click's effects show before the next
     * assertion.
     */
    static void tap(MerchanActivity2 wizard, int index, int id) {
        step(wizard, index, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The three ID photos on the upload screen: front picked, back taken, in hand picked. */
    static void uploadIdPhotos() throws Exception {
        // The name step's photo button has already opened this screen.
        CardImageUploadActivity photos = next(CardImageUploadActivity.class);
        click(photos, R.id.image1);
        pickPhoto(file("front.jpg", "front".getBytes(StandardCharsets.UTF_8)));
        // Each photo's upload must finish and store its url before the next picture is chosen.
        waitForValue(new Callable<String>() {
            @Override
            public String call() {
                return RealNameAuthHelper.frontUploadUrl;
            }
        });
        click(photos, R.id.image2);
        takePhoto("back".getBytes(StandardCharsets.UTF_8));
        waitForValue(new Callable<String>() {
            @Override
            public String call() {
                return RealNameAuthHelper.backUploadUrl;
            }
        });
        click(photos, R.id.image3);
        pickPhoto(file("hold.jpg", "hold".getBytes(StandardCharsets.UTF_8)));
        waitForValue(new Callable<String>() {
            @Override
            public String call() {
                return RealNameAuthHelper.holdUploadUrl;
            }
        });
        // The toast confirms the last upload; submitting then closes the upload screen.
        waitForToast("上传成功");
        click(photos, R.id.btn_submit);
        assertTrue(photos.isFinishing());
    }

    /** Name, ID number and photos; the ID number checks out and the video step follows. */
    static void passNameStep(final MerchanActivity2 wizard, String name, String id) throws Exception {
        // The name and number are typed before the photos, then submitted once all three urls
        // exist.
        type(wizard, 0, R.id.et_name, name);
        type(wizard, 0, R.id.et_number, id);
        tap(wizard, 0, R.id.tv_image);
        uploadIdPhotos();
        tap(wizard, 0, R.id.btn_submit);
        // Success shows as the wizard moving on to the video step's fragment.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return wizard.currentFragment == wizard.fragments[1];
            }
        });
    }

    @Test
    public void submitRealNameThenApproved() throws Exception {
        XSFMainActivity main = startApp();
        final MerchanActivity2 wizard = openWizard(main, MOBILE);
        passNameStep(wizard, "张三", "440304199001011233");

        // The video button opens a menu dialog of recording choices.
        tap(wizard, 1, R.id.btn_video);
        Dialog menu = latestDialog();
        menu.findViewById(R.id.video_select_system).performClick();
        VideoCaptureActivity capture = next(VideoCaptureActivity.class);
        // Confirming the capture screen's alert and idling the looper lets it launch the capture
        // intent that answerCapture replies to.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera app's reply carries these bytes as the recorded video.
        answerCapture(capture, MediaStore.ACTION_VIDEO_CAPTURE, "video".getBytes(StandardCharsets.UTF_8));
        waitForToast("认证视频上传成功");
        assertTrue(capture.isFinishing());

        tap(wizard, 1, R.id.btn_submit);
        // Step 2 starts with the name typed in step 0.
        assertEquals("张三", ((TextView) step(wizard, 2, R.id.et_name)).getText().toString());
        type(wizard, 2, R.id.et_tele, "13800000000");
        tap(wizard, 2, R.id.btn_submit);
        waitForToast("实名认证提交成功");
        // Once submitted, the wizard hides its form and shows the pending view.
        assertEquals(View.VISIBLE, wizard.shadow.getVisibility());
        assertEquals(View.GONE, wizard.frameLayout.getVisibility());

        // While pending, the drawer's entry opens the wizard on "checking".
        openDrawer(main, "审核中");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.linear_merchant);
        final MerchanActivity2 again = next(MerchanActivity2.class);
        // A reopened wizard shows the pending view only after loading the status, so it is polled.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.shadow.getVisibility() == View.VISIBLE;
            }
        });
        // Approval happens in the backend; the drawer reads it when reopened.
        Auditor.approve(MOBILE);
        openDrawer(main, "已认证");
        click(main, R.id.linear_merchant);
        final MerChantInfoActivity info = next(MerChantInfoActivity.class);
        // The provider line now shows 王服务商 with the mobile typed in step 2.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "王服务商  13800000000".equals(info.tv_server.getText().toString());
            }
        });
    }

    /** The app's own camera screen (legacy Camera API) records the video; it is uploaded. */
    @Test
    public void recordVideoInTheAppCamera() throws Exception {
        XSFMainActivity main = startApp();
        final MerchanActivity2 wizard = openWizard(main, "13900000083");
        passNameStep(wizard, "李四", "310115198512034562");
        // The cameras must exist before the camera screen opens one.
        frontAndBackCameras();

        tap(wizard, 1, R.id.btn_video);
        latestDialog().findViewById(R.id.video_select_15).performClick();
        Video4Activity camera = next(Video4Activity.class);
        // The camera view is the first child of the camera_view container.
        CameraView preview = (CameraView) ((ViewGroup) camera.findViewById(R.id.camera_view)).getChildAt(0);
        // Robolectric creates no real surface, so the surface callbacks are made by hand, with a
        // 480x640 size.
        preview.surfaceCreated(preview.getHolder());
        preview.surfaceChanged(preview.getHolder(), PixelFormat.RGBA_8888, 480, 640);
        // Camera 1 is the front camera added in frontAndBackCameras, so the screen opens the front
        // one.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        click(camera, R.id.btn_record);
        // Recording has started, and the button now offers to stop.
        assertEquals("停止拍摄", ((TextView) camera.findViewById(R.id.btn_record)).getText().toString());
        // recorder is private in CameraView, so it is read by reflection.
        Field recorder = CameraView.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        // Robolectric's recorder writes nothing: this is what the camera recorded.
        PhotoSteps.write(new File(shadowOf((MediaRecorder) recorder.get(preview)).getOutputPath()),
                "recorded".getBytes(StandardCharsets.UTF_8));
        // A second tap stops recording, closes the camera screen and leads to the upload toast.
        click(camera, R.id.btn_record);
        assertTrue(camera.isFinishing());
        waitForToast("认证视频上传成功");
        // The uploaded video's url lies under the backend's files/ path.
        assertTrue(RealNameAuthHelper.videoUrl.startsWith(System.getProperty("backend.url") + "files/"));
        tap(wizard, 1, R.id.btn_submit);
        // tap idles the looper, so the move to step 2 is already done and needs no polling.
        assertTrue(wizard.currentFragment == wizard.fragments[2]);
    }

    /** A phone with a back camera (id 0) and a front one (id 1), each with a low-quality profile. */
    static void frontAndBackCameras() {
        // Ids 0 and 1: the back camera at 90 degrees, the front one at 270.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
            // Each camera gets a QUALITY_LOW profile: MPEG-4 output, H.264 video at 1 Mbit/s, 30
            // fps and 640x480, and mono AAC audio at 96 kbit/s and 44.1 kHz.
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                    30, CamcorderProfile.QUALITY_LOW, MediaRecorder.OutputFormat.MPEG_4,
                    MediaRecorder.VideoEncoder.H264, 1000000, 30, 640, 480,
                    MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        }
        // External storage is marked as mounted too, so a recording file can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The name step's checks, in the code's order, up to the server's ID number check. */
    @Test
    public void nameStepRules() throws Exception {
        XSFMainActivity main = startApp();
        final MerchanActivity2 wizard = openWizard(main, "13900000084");
        // Each empty or missing field stops the submit with its own toast, checked in turn: name,
        // then ID number, then photos.
        tap(wizard, 0, R.id.btn_submit);
        waitForToast("请先输入姓名");
        type(wizard, 0, R.id.et_name, "王五");
        tap(wizard, 0, R.id.btn_submit);
        waitForToast("请先输入身份证号码");
        type(wizard, 0, R.id.et_number, "110101198001010011");
        tap(wizard, 0, R.id.btn_submit);
        // Without photos, submitting opens the upload screen, which next picks up.
        waitForToast("请先上传身份照");

        // An empty photo is refused by the upload service: chosen, but not uploaded.
        CardImageUploadActivity photos = next(CardImageUploadActivity.class);
        click(photos, R.id.image1);
        // The upload service refuses an empty file, so no front url is stored.
        pickPhoto(file("empty.jpg", new byte[0]));
        waitForToast("上传失败,请重新选择");
        // Leaving the upload screen with the front photo missing makes the next submit name that
        // photo.
        click(photos, R.id.btn_submit);
        tap(wizard, 0, R.id.btn_submit);
        waitForToast("身份证正面面照未上传");

        tap(wizard, 0, R.id.tv_image);
        uploadIdPhotos();
        tap(wizard, 0, R.id.btn_submit);
        // With the photos in place, the server checks the number and refuses this one as invalid.
        waitForToast("身份证号码不正确");
        // This number is the seed user's, as shown in MerChantInfoTest, so it is refused as
        // already used and the wizard stays on step 0.
        type(wizard, 0, R.id.et_number, "11010519491231002X");
        tap(wizard, 0, R.id.btn_submit);
        waitForToast("该身份证号码已被使用");
        assertTrue(wizard.currentFragment == wizard.fragments[0]);
        // A valid, unused number lets the wizard move on.
        type(wizard, 0, R.id.et_number, "110101198001010010");
        tap(wizard, 0, R.id.btn_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return wizard.currentFragment == wizard.fragments[1];
            }
        });
    }

    /** The video step needs a recording, and that recording uploaded, before it goes on. */
    @Test
    public void videoStepRules() throws Exception {
        XSFMainActivity main = startApp();
        MerchanActivity2 wizard = openWizard(main, "13900000085");
        passNameStep(wizard, "赵六", "110101198001010010");
        // Submitting without a video shows a toast and opens the video menu.
        tap(wizard, 1, R.id.btn_submit);
        waitForToast("请先拍摄认证视频");
        Dialog menu = latestDialog();
        assertTrue(menu.isShowing());

        // The camera app saved an empty recording: the upload service refuses it.
        menu.findViewById(R.id.video_select_system).performClick();
        VideoCaptureActivity capture = next(VideoCaptureActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty recording fails to upload.
        answerCapture(capture, MediaStore.ACTION_VIDEO_CAPTURE, new byte[0]);
        waitForToast("认证视频上传失败!");
        // After a failed upload the step still refuses to go on, with a different toast.
        tap(wizard, 1, R.id.btn_submit);
        waitForToast("认证视频未上传");
        assertTrue(wizard.currentFragment == wizard.fragments[1]);
    }
}

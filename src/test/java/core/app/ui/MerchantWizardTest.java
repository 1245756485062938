package core.app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import backend.Auditor;
import cn.vsf.weishoufu.R;
import core.app.account.RealNameAuthHelper;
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

    static final String MOBILE = "13900000082";

    /** A new user (referred by the seed user) opens the wizard from the drawer. */
    static MerchanActivity2 openWizard(XSFMainActivity main, String mobile) throws Exception {
        freshRealNameState();
        grantCameraAndMicrophone();
        loginNewUser(main, mobile);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openDrawer(main, "未认证");
        click(main, R.id.linear_merchant);
        return next(MerchanActivity2.class);
    }

    static View step(MerchanActivity2 wizard, int index, int id) {
        return wizard.fragments[index].getView().findViewById(id);
    }

    static void type(MerchanActivity2 wizard, int index, int id, String text) {
        ((TextView) step(wizard, index, id)).setText(text);
    }

    static void tap(MerchanActivity2 wizard, int index, int id) {
        step(wizard, index, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitRealNameThenApproved() throws Exception {
        XSFMainActivity main = startApp();
        final MerchanActivity2 wizard = openWizard(main, MOBILE);

        type(wizard, 0, R.id.et_name, "张三");
        type(wizard, 0, R.id.et_number, "440304199001011233");
        tap(wizard, 0, R.id.tv_image);
        CardImageUploadActivity photos = next(CardImageUploadActivity.class);
        click(photos, R.id.image1);
        pickPhoto(file("front.jpg", "front".getBytes(StandardCharsets.UTF_8)));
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
        waitForToast("上传成功");
        click(photos, R.id.btn_submit);
        assertTrue(photos.isFinishing());

        tap(wizard, 0, R.id.btn_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return wizard.currentFragment == wizard.fragments[1];
            }
        });

        tap(wizard, 1, R.id.btn_video);
        Dialog menu = latestDialog();
        menu.findViewById(R.id.video_select_system).performClick();
        VideoCaptureActivity capture = next(VideoCaptureActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answerCapture(capture, MediaStore.ACTION_VIDEO_CAPTURE, "video".getBytes(StandardCharsets.UTF_8));
        waitForToast("认证视频上传成功");
        assertTrue(capture.isFinishing());

        tap(wizard, 1, R.id.btn_submit);
        assertEquals("张三", ((TextView) step(wizard, 2, R.id.et_name)).getText().toString());
        type(wizard, 2, R.id.et_tele, "13800000000");
        tap(wizard, 2, R.id.btn_submit);
        waitForToast("实名认证提交成功");
        assertEquals(View.VISIBLE, wizard.shadow.getVisibility());
        assertEquals(View.GONE, wizard.frameLayout.getVisibility());

        openDrawer(main, "审核中");
        Auditor.approve(MOBILE);
        openDrawer(main, "已认证");
        click(main, R.id.linear_merchant);
        final MerChantInfoActivity info = next(MerChantInfoActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "王服务商  13800000000".equals(info.tv_server.getText().toString());
            }
        });
    }
}

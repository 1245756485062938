/*
 * Drives the debug real-name screen, opened directly by an explicit intent, against a backend. It
 * checks the screen's login, which must fail, and submit's field checks in order. It then uploads
 * ID photos and a video, and checks that a full submit puts the account under review. Setup runs
 * in a fixed order: the app is started, the real-name state reset, camera and microphone granted
 * and a new user logged in, all before the screen is built.
 */
package core.app.ui;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.app.account.RealNameAuthHelper;
import start.BackendTestRunner;

import static core.app.ui.MerChantInfoTest.openDrawer;
import static core.app.ui.MerchantWizardTest.uploadIdPhotos;
import static core.app.ui.PhotoSteps.answerPick;
import static core.app.ui.PhotoSteps.file;
import static core.app.ui.PhotoSteps.freshRealNameState;
import static core.app.ui.PhotoSteps.grantCameraAndMicrophone;
import static core.app.ui.PhotoSteps.waitForValue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.loginNewUser;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.type;
import static start.Harness.waitForToast;

/** The debug screen TestMerchantActivity, opened by its intent: login, photos, video, submit. */
@RunWith(BackendTestRunner.class)
public class TestMerchantTest {

    @Test
    public void loginPhotosVideoAndSubmit() throws Exception {
        XSFMainActivity main = startApp();
        freshRealNameState();
        grantCameraAndMicrophone();
        // The account that the submit later updates is this logged-in user, not the one the
        // screen's own login tries.
        loginNewUser(main, "13900000086");
        // Earlier launches are cleared so that a later next only finds screens this test screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The screen has no entry point here, so it is built from an explicit intent.
        TestMerchantActivity test = Robolectric.buildActivity(TestMerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestMerchantActivity.class)).setup().get();

        // Its login sends a fixed code, which the server never issued.
        type(test, R.id.test_mobile, "13900000086");
        click(test, R.id.test_login);
        waitForToast("登录失败:验证码错误");

        // Submit checks its fields in order, name first, then ID number, then video. Each missing
        // one stops it with its own toast.
        click(test, R.id.test_submit);
        waitForToast("请先填写身份证姓名");
        type(test, R.id.test_card_name, "钱七");
        click(test, R.id.test_submit);
        waitForToast("请先填写身份证号码");
        type(test, R.id.test_card_number, "110101198001010010");
        click(test, R.id.test_submit);
        waitForToast("请先拍摄认证视频");

        // The ID photo button runs the same upload steps as the merchant wizard.
        click(test, R.id.test_card_3img);
        uploadIdPhotos();

        click(test, R.id.test_video);
        // The video source sheet has no take-photo choice, only pick.
        ActionPhotoActivity sheet = next(ActionPhotoActivity.class);
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_take_photo).getVisibility());
        click(sheet, R.id.btn_pick_photo);
        // The pick is answered as a document picker, with a small file named .mp4.
        answerPick(sheet, Intent.ACTION_OPEN_DOCUMENT, file("auth.mp4", "video".getBytes(StandardCharsets.UTF_8)));
        waitForToast("上传认证视频成功");
        // The upload's URL lands in a static helper field, which submit needs, so the test waits
        // for it to be set.
        waitForValue(new Callable<String>() {
            @Override
            public String call() {
                return RealNameAuthHelper.videoUrl;
            }
        });

        // The service mobile is the last field before a full submit succeeds.
        type(test, R.id.test_service_mobile, "13800000000");
        click(test, R.id.test_submit);
        waitForToast("实名认证提交成功");
        // After submitting, the drawer shows the account as under review.
        openDrawer(main, "审核中");
    }
}

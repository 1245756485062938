package core.app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import cn.vsf.weishoufu.R;
import core.app.constant.IntentKeys;
import start.BackendTestRunner;

import static core.app.ui.MerChantInfoTest.openDrawer;
import static core.app.ui.PhotoSteps.file;
import static core.app.ui.PhotoSteps.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;
import static start.Harness.waitForToast;

/** My account (PersonalActivity): the user's data, a round avatar, the avatar large, a new avatar. */
@RunWith(BackendTestRunner.class)
public class PersonalTest {

    /** A 40 x 20 PNG photo. */
    static byte[] png() throws Exception {
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The bitmap Glide put into the view, or null while it shows none. */
    static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable transition = (TransitionDrawable) drawable;
            drawable = transition.getDrawable(transition.getNumberOfLayers() - 1);
        }
        // Glide wraps a picture in a square view (SquaringDrawable); getCurrent() unwraps it.
        drawable = drawable == null ? null : drawable.getCurrent();
        if (drawable instanceof GlideBitmapDrawable) {
            return ((GlideBitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /** Waits until the view shows a picture whose width is this many times its height. */
    static void waitForPicture(final ImageView view, final int widthPerHeight) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Bitmap bitmap = shown(view);
                return bitmap != null && bitmap.getWidth() == widthPerHeight * bitmap.getHeight();
            }
        });
    }

    @Test
    public void changeAvatar() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        openDrawer(main, "已认证");
        click(main, R.id.linear_personal);
        PersonalActivity personal = next(PersonalActivity.class);
        assertEquals("王服务商", personal.tv_name.getText().toString());
        assertEquals("13800000000", personal.tv_tele.getText().toString());
        assertEquals("服务商", personal.tv_type.getText().toString());
        assertTrue(personal.rbtn_personal.isChecked());

        click(personal, R.id.relative_thumb);
        pickPhoto(file("me.png", png()));
        waitForToast("头像更新成功!");
        String url = personal.portraitUrl;
        assertTrue(url.startsWith(System.getProperty("backend.url") + "files/"));
        // Cropped to a circle: the 40 x 20 photo becomes a square round picture.
        waitForPicture(personal.image, 1);

        click(personal, R.id.image);
        KtPhotoViewActivity large = next(KtPhotoViewActivity.class);
        assertEquals(url, large.getIntent().getStringExtra(IntentKeys.urlExtra));
        assertEquals("我的头像", ((android.widget.TextView) large.findViewById(R.id.head_title)).getText().toString());
        // The server serves the stored photo back, whole.
        waitForPicture((ImageView) large.findViewById(R.id.iv_photo), 2);

        // The drawer shows the new avatar too, round.
        openDrawer(main, "已认证");
        waitForPicture((ImageView) main.findViewById(R.id.nav_view).findViewById(R.id.bigthumb), 1);
    }
}

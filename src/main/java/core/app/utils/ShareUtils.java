/*
 * Static share settings and entry points. share() reads the static fields shareUrl, shareTitle,
 * shareText and shareImage, then opens the Umeng share panel. shareView and shareImageUrl first
 * set shareImage from a bitmap of a view or from an image URL, and then call share(). When no
 * image is set, share() shows a toast instead. The fields keep their values between shares, and
 * shareUrl stays null until setShareUrl runs.
 */
package core.app.utils;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.utils.ABViewUtil;
import core.app.network.MainApiClient;

public class ShareUtils {

    /**
     * 分享链接
     */
    public static String shareUrl;
    /**
     * 分享标题
     */
    public static String shareTitle = "示例商城立送8.88";
    /**
     * 分享文字内容
     */
    public static String shareText = "示例商城立财富集结号";
    /**
     * 分享图片
     */
    public static UMImage shareImage;

    public static void setShareUrl(String sharedMobile) {
        shareUrl = String.format("%spayment/topay?mobile=%s", MainApiClient.baseUrl, sharedMobile);
    }

    public static void share() {
        if (shareImage == null) {
            T.s("分享图片不能为空");
        } else {
            // The panel opens on the activity that YActivityM reports as current and offers the
            // seven platforms listed below.
            new ShareAction(YActivityM.getInstance().get())
                    .setDisplayList(
                            SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.WEIXIN_FAVORITE,
                            SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.SINA,
                            SHARE_MEDIA.SMS)
                    .withTitle(shareTitle)
                    .withText(shareText)
                    .withMedia(shareImage)
                    .withTargetUrl(ShareUtils.shareUrl)
                    .open();
        }
    }

    public static void shareView(View view) {
        try {
            // Any exception while building the image or sharing is only printed, and the user sees
            // nothing.
            shareImage = new UMImage(view.getContext(), ABViewUtil.getBitmapFromView(view));
            share();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void shareImageUrl(String url) {
        try {
            shareImage = new UMImage(YActivityM.getMainActivity(), url);
            share();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

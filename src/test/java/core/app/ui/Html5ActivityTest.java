package core.app.ui;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.vsf.weishoufu.R;
import core.android.control.LoginControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Harness.click;
import static start.Harness.latestDialog;
import static start.Harness.next;
import static start.Harness.settle;
import static start.Harness.startApp;
import static start.Harness.waitForToast;

@RunWith(BackendTestRunner.class)
public class Html5ActivityTest {

    /** The seed user logs in and opens the drawer; returns the drawer's header. */
    static View loginAndOpenDrawer() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        click(main, R.id.title_bar_personal_btn);
        settle(); // the drawer's status refresh
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    /**
     * Does the WebView's part for the URL the screen loaded last, which Robolectric's WebView
     * doesn't: fetches it with the screen's headers, enters it in the history and reports the
     * finished load to the screen's chrome client with the page's title (Robolectric's WebView
     * would give the URL as the title). Headers without a value (logged out) are left out.
     * Returns the page.
     */
    static String loadPage(Html5Activity page) throws Exception {
        ShadowWebView web = shadowOf(page.mWebView);
        Request.Builder request = new Request.Builder().url(web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
        Response response = new OkHttpClient().newCall(request.build()).execute();
        assertEquals(200, response.code());
        assertTrue(response.header("Content-Type").startsWith("text/html"));
        String html = response.body().string();
        final Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        assertTrue(title.find());
        web.pushEntryToHistory(web.getLastLoadedUrl());
        WebView engine = new WebView(page) {
            @Override
            public String getTitle() {
                return title.group(1);
            }
        };
        web.getWebChromeClient().onProgressChanged(engine, 100);
        return html;
    }

    static void pressBack(Html5Activity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The chooser's inner intent, from the next started activity. */
    static Intent chooserTarget() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Use intro from the drawer: the guide page with the login headers, its title, a link, back twice, share. */
    @Test
    public void useIntroPageTitleBackAndShare() throws Exception {
        loginAndOpenDrawer().findViewById(R.id.linear_useintro).performClick();
        Html5Activity page = next(Html5Activity.class);
        String guideUrl = System.getProperty("backend.url") + "v6/site/guide";
        assertEquals(guideUrl, shadowOf(page.mWebView).getLastLoadedUrl());
        assertEquals(LoginControl.getToken(), shadowOf(page.mWebView).getLastAdditionalHttpHeaders().get("accessToken"));
        assertEquals(View.VISIBLE, page.loading.getVisibility());
        String html = loadPage(page);
        assertTrue(html.contains("首页的菜单"));
        assertEquals("使用说明", page.head_title.getText().toString());
        assertEquals(View.GONE, page.loading.getVisibility());

        // A link on the same host is loaded with the login headers too.
        String aboutUrl = new URL(new URL(guideUrl), "about").toString();
        assertTrue(shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, aboutUrl));
        assertEquals(aboutUrl, shadowOf(page.mWebView).getLastLoadedUrl());
        assertEquals(LoginControl.getUserId(), shadowOf(page.mWebView).getLastAdditionalHttpHeaders().get("appUserId"));
        loadPage(page);
        assertEquals("关于我们", page.head_title.getText().toString());

        click(page, R.id.head_btn_submit);
        Intent share = chooserTarget();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("欢迎访问我的精彩分享,快来给我点个赞吧~\n" + aboutUrl));

        // The login headers go to the first page's host only.
        page.mWebView.getWebViewClient().shouldOverrideUrlLoading(page.mWebView, "http://shop.example/order/query");
        assertEquals("http://shop.example/order/query", shadowOf(page.mWebView).getLastLoadedUrl());
        assertNull(shadowOf(page.mWebView).getLastAdditionalHttpHeaders());

        pressBack(page);
        assertEquals(1, shadowOf(page.mWebView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    /** Long-pressing an image of the page asks for storage, saves the image to the gallery and offers to share it. */
    @Test
    public void longPressImageSavesIt() throws Exception {
        loginAndOpenDrawer().findViewById(R.id.linear_useintro).performClick();
        Html5Activity page = next(Html5Activity.class);
        String html = loadPage(page);
        Matcher img = Pattern.compile("<img src=\"([^\"]*)\"").matcher(html);
        assertTrue(img.find());
        String imageUrl = new URL(new URL(shadowOf(page.mWebView).getLastLoadedUrl()), img.group(1)).toString();

        shadowOf(page.mWebView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, imageUrl));
        // A long press on a WebView ends in its context menu; Robolectric's WebView has no press handling.
        page.mWebView.showContextMenu();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        waitForToast("图片成功保存在相册!");
        Intent share = chooserTarget();
        File saved = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(saved.length() > 0);
    }

    /** Storage refused, an image whose host can't be reached, a press on a link: nothing is saved. */
    @Test
    public void longPressWithoutSaving() throws Exception {
        loginAndOpenDrawer().findViewById(R.id.linear_useintro).performClick();
        Html5Activity page = next(Html5Activity.class);
        loadPage(page);
        String missing = "http://127.0.0.1:1/none.png";
        shadowOf(page.mWebView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, missing));
        page.mWebView.showContextMenu();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("权限拒绝");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.mWebView.showContextMenu();
        waitForToast("下载图片失败!");

        shadowOf(page.mWebView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, missing));
        Dialog shown = latestDialog();
        page.mWebView.showContextMenu();
        settle();
        assertSame(shown, latestDialog());
    }

    /** Logged out, the login screen's agreement link opens the agreement page, which can be shared. */
    @Test
    public void agreementLoggedOut() throws Exception {
        XSFMainActivity main = startApp();
        main.findViewById(R.id.title_bar_personal_btn).performClick();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tv_protocol);
        Html5Activity page = next(Html5Activity.class);
        String url = System.getProperty("backend.url") + "v6/site/guide?type=xiyi";
        assertEquals(url, shadowOf(page.mWebView).getLastLoadedUrl());
        assertTrue(loadPage(page).contains("登录即表示您已阅读并同意本协议"));
        assertEquals("用户服务协议", page.head_title.getText().toString());
        click(page, R.id.head_btn_submit);
        assertTrue(chooserTarget().getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }
}

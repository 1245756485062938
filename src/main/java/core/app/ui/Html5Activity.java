/*
 * Shows either a web page or an inline HTML string in a WebView, under a title bar with back and
 * share buttons. onCreate binds the views, reads the url and html extras, sets up the title bar
 * and WebView, and then loads the content. Before loading it clears all cookies and puts the login
 * token and user id into the request headers. Sharing fills ShareUtils' static fields from the
 * current page and the user's portrait. Saving an image checks the storage permission, loads
 * imageUrl on an I/O thread and hands the result to Html5SaveImageObserver on the main thread.
 */
package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.umeng.socialize.media.UMImage;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.android.system.nammu.Nammu;
import core.android.utils.YResUtil;
import core.app.constant.IntentKeys;
import core.app.constant.UserCache;
import core.app.dialog.LoadingDialog;
import core.app.utils.ShareUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Html5Activity extends MyActivity {

    @Bind(R.id.activity_webview_loading)
    View loading;
    @Bind(R.id.web_layout)
    View web_layout;
    @Bind(R.id.activity_webview)
    WebView mWebView;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.head_btn_submit)
    TextView head_btn_submit;

    private String url;

    private String html;

    /**
     * Extra headers sent only with loadUrl; put overwrites a key rather than duplicating it.
     */
    Map<String, String> headers = new HashMap<>();

    /**
     * saveImageToAlbum emits whatever this holds when it is called, so it must be set before
     * checkPermissionAndSave runs.
     */
    String imageUrl;

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.head_btn_submit)
    void share() {
        showShareDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must come before initTitleBar and configureWebView, which dereference the bound
        // views; readIntentExtras must come before loadPage, which chooses between html and url.
        ButterKnife.bind(this);
        readIntentExtras();
        initTitleBar();
        configureWebView();
        loadPage();
    }

    private void loadPage() {
        headers.put("accessToken", LoginControl.getToken());
        headers.put("appUserId", LoginControl.getUserId());
        // Clearing runs before the request, so no cookie stored by an earlier page is sent with
        // it.
        clearCookies();
        // inline HTML takes precedence over the URL
        if (html != null) {
            // With inline data and a null base URL, the headers map is not used.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            mWebView.loadUrl(this.url, headers);
        }
    }

    private void clearCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        cookieManager.removeAllCookie();
    }

    private void readIntentExtras() {
        url = this.getIntent().getStringExtra(IntentKeys.urlExtra);
        html = this.getIntent().getStringExtra(IntentKeys.htmlExtra);
        KLog.d("Url:" + url);
        KLog.d("mHtml:" + html);
    }

    /**
     * Uses the main activity as the context, so callers need no Activity of their own; only the
     * url extra is set, so html stays null and loadPage takes the URL branch.
     */
    public static void startWithUrl(String url) {
        Intent intent = new Intent(YActivityM.getMainActivity(), Html5Activity.class);
        intent.putExtra(IntentKeys.urlExtra, url);
        YActivityM.getMainActivity().startActivity(intent);
    }

    private void initTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_btn_submit.setVisibility(View.VISIBLE);
        head_title.setVisibility(View.VISIBLE);
        head_btn_submit.setText("分享");

        head_btn_submit.setTextColor(YResUtil.getColor(R.color.main_blue));
    }

    private void configureWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        enableStorage(webSettings);
        // Both clients are field initializers, which run when the activity object is constructed,
        // so they are non-null here even though they are declared below.
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setOnCreateContextMenuListener(new Html5ImageContextMenuListener(this));
    }

    WebViewClient webViewClient = new Html5UrlOverrideClient(this);

    WebChromeClient webChromeClient = new Html5ChromeClient(this);


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to Nammu, where checkPermissionAndSave registered its
        // Html5PermissionCallback.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    void checkPermissionAndSave() {
        // If the permission is already held the save runs at once; otherwise only the request is
        // made in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImageToAlbum();
        } else {
            Nammu.askForPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new Html5PermissionCallback(this));
        }
    }

    public void shareFile(File file) {
        Uri imageUri = Uri.fromFile(file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    final void saveImageToAlbum() {
        LoadingDialog.show("正在下载图片到相册");
        // just emits imageUrl once; subscribeOn runs the bitmap-loading map on the I/O scheduler,
        // and observeOn delivers its result or error to Html5SaveImageObserver on the main thread.
        Observable
                .just(imageUrl)
                .map(new Html5LoadBitmapFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Html5SaveImageObserver(this));
    }

    private void showShareDialog() {
        // The null check covers a click after onDestroy has cleared the field.
        if (mWebView != null) {
            // ShareUtils keeps its data in static fields, so all four must be set before share()
            // reads them; title and URL come from the page shown now, which may differ from the
            // starting url after navigation.
            ShareUtils.shareTitle = mWebView.getTitle();
            ShareUtils.shareText = "欢迎访问我的精彩分享,快来给我点个赞吧~";
            ShareUtils.shareUrl = mWebView.getUrl();
            ShareUtils.shareImage = new UMImage(YActivityM.getMainActivity(), UserCache.getUserStatus().userPortrait);
            ShareUtils.share();
        }
    }

    private void enableStorage(WebSettings webSettings) {

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first; the superclass gets the key only when
        // there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The current page is replaced with an empty one and the history is cleared; the view
            // is then removed from its parent before destroy(), and the field is nulled so later
            // null checks treat it as gone.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}

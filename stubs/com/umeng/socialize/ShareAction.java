// Stand-in for the Umeng share SDK (not served): hands the share to Android's own share chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private String title;
    private String text;
    private UMImage media;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * The system chooser lists the apps that can take the share, whatever platforms are named.
     */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /**
     * Text is the title, text and link, one a line. A bitmap image goes along as a PNG file; an
     * image url is added to the text.
     */
    public void open() {
        StringBuilder body = new StringBuilder();
        append(body, title);
        append(body, text);
        append(body, targetUrl);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (media != null && media.getBitmap() != null) {
            File file = saveImage(media.getBitmap());
            if (file != null) {
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
        } else if (media != null) {
            append(body, media.getUrl());
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    private static void append(StringBuilder body, String line) {
        if (!TextUtils.isEmpty(line)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(line);
        }
    }

    /**
     * Written where other apps may read it; null when it cannot be written.
     */
    private File saveImage(Bitmap bitmap) {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        File file = new File(dir, "share_image.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (IOException e) {
            Log.e("ShareAction", "cannot write share image", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

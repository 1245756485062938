/*
 * Shows a generated QR code as the whole screen, using an ImageView created in code.
 * QRCodeOnSubscribe runs on the io scheduler, and BitmapSubscriber receives its output on the main
 * thread.
 */
package core.app.qrcode;

import android.os.Bundle;
import android.widget.ImageView;

import core.android.application.BaseActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QRCodeShowActivity extends BaseActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("生成二维码");
        imageView = new ImageView(this);
        setContentView(imageView);
        Observable
                .create(new QRCodeOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BitmapSubscriber(this));

    }

}

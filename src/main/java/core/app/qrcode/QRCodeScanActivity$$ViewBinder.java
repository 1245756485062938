/*
 * Wires the scanner screen's three buttons for ButterKnife, keeping the flash button in the
 * activity's btn_flash field. Each button gets a debounced listener that calls flash, gallery or
 * tiltleBack. unbind clears only btn_flash, because only that button is kept in a field.
 */
package core.app.qrcode;

import android.view.View;

import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

public class QRCodeScanActivity$$ViewBinder<T extends QRCodeScanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_flash, "field 'btn_flash' and method 'flash'");
        target.btn_flash = finder.castView(view, R.id.btn_flash, "field 'btn_flash'");
        view.setOnClickListener(new FlashClickListener(this,target));
        view = finder.findRequiredView(source, R.id.gallery_button, "method 'gallery'");
        view.setOnClickListener(new GalleryClickListener(this,target));
        view = finder.findRequiredView(source, R.id.btn_close, "method 'tiltleBack'");
        view.setOnClickListener(new BackClickListener(this,target));
    }

    @Override public void unbind(T target) {
        target.btn_flash = null;
    }
}

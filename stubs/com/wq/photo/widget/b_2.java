// Stand-in for the com.wq.photo picker library (not served): the pick settings; build() opens PhotoPickActivity for a result.
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.yalantis.ucrop.UCrop;

public class b_2 {
    /**
     * Pick mode: several images (the default mode, 1, picks one).
     */
    public static final int d = 2;
    /**
     * The request code the result comes back with.
     */
    public static final int PICK_REQUEST_CODE = 10607;

    private b_2(Activity activity, a_2 builder) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_MAX_PICK, builder.maxPickSize);
        intent.putExtra(PhotoPickActivity.EXTRA_MULTIPLE, builder.pickMode == d);
        activity.startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    /**
     * Builder. The system picker has its own look, camera entry and no crop step, so the grid,
     * colour, camera and crop settings are kept but not used.
     */
    public static class a_2 {
        private final Activity activity;
        private int maxPickSize = 9;
        private boolean needCamera;
        private int spanCount = 3;
        private int actionBarColor;
        private int statusBarColor;
        private boolean needCrop;
        private UCrop.Options cropOptions;
        private boolean squareCrop;
        private int pickMode = 1;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        public a_2 c(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public a_2 c(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public a_2 a(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public a_2 e(int actionBarColor) {
            this.actionBarColor = actionBarColor;
            return this;
        }

        public a_2 d(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public a_2 a(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public a_2 a(UCrop.Options cropOptions) {
            this.cropOptions = cropOptions;
            return this;
        }

        public a_2 b(boolean squareCrop) {
            this.squareCrop = squareCrop;
            return this;
        }

        public a_2 b(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public b_2 a() {
            return new b_2(activity, this);
        }
    }
}

// Stand-in for AutoLayout's DimenUtils (not served): whether a layout value is given in px.
package com.zhy.autolayout.c;

import android.util.TypedValue;

public class c {
    public static boolean a(TypedValue value) {
        return value != null && value.type == TypedValue.TYPE_DIMENSION
                && (TypedValue.COMPLEX_UNIT_MASK & (value.data >> TypedValue.COMPLEX_UNIT_SHIFT)) == TypedValue.COMPLEX_UNIT_PX;
    }
}

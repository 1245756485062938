// Stand-in for AutoLayout's L (not served): its debug log.
package com.zhy.autolayout.c;

import android.util.Log;

public class d {
    public static void a(String msg) {
        Log.d("AutoLayout", msg);
    }
}

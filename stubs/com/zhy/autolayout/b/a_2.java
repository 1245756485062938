// Stand-in for AutoLayout's AutoLayoutConifg (not served): this stand-in scales nothing, so there is no design size to read or check.
package com.zhy.autolayout.b;

import android.content.Context;

public class a_2 {
    private static a_2 instance;

    public static a_2 b() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(Context context) {
    }

    public void a() {
    }
}

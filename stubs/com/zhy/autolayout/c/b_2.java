// Stand-in for AutoLayout's AutoUtils (not served): autoSize is a no-op, so views keep the sizes their layouts give them.
package com.zhy.autolayout.c;

import android.view.View;

public class b_2 {
    public static void a(View view) {
    }
}

// Stand-in for AutoLayout's R (not served): its styleable AutoLayout_Layout, declared in the app's res/values/autolayout.xml.
package com.zhy.autolayout;

import cn.vsf.weishoufu.R;

public final class b_2 {
    public static final class a_2 {
        public static final int[] AutoLayout_Layout = R.styleable.AutoLayout_Layout;
        public static final int AutoLayout_Layout_layout_auto_basewidth = R.styleable.AutoLayout_Layout_layout_auto_basewidth;
        public static final int AutoLayout_Layout_layout_auto_baseheight = R.styleable.AutoLayout_Layout_layout_auto_baseheight;
    }
}

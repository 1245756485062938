// Stand-in for AutoLayout's MarginAttr (not served).
package com.zhy.autolayout.a;

public class c extends a {
    public c(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

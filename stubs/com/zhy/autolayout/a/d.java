// Stand-in for AutoLayout's MarginBottomAttr (not served).
package com.zhy.autolayout.a;

public class d extends a {
    public d(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

// Stand-in for AutoLayout's MarginLeftAttr (not served).
package com.zhy.autolayout.a;

public class e extends a {
    public e(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

// Stand-in for AutoLayout's MarginRightAttr (not served).
package com.zhy.autolayout.a;

public class f extends a {
    public f(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

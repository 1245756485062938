// Stand-in for AutoLayout's PaddingLeftAttr (not served).
package com.zhy.autolayout.a;

public class n extends a {
    public n(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

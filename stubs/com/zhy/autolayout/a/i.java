// Stand-in for AutoLayout's MaxWidthAttr (not served).
package com.zhy.autolayout.a;

public class i extends a {
    public i(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

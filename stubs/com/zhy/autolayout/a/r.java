// Stand-in for AutoLayout's WidthAttr (not served).
package com.zhy.autolayout.a;

public class r extends a {
    public r(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

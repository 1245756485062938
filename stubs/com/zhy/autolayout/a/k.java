// Stand-in for AutoLayout's MinWidthAttr (not served).
package com.zhy.autolayout.a;

public class k extends a {
    public k(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

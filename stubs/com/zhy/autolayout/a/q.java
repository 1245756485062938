// Stand-in for AutoLayout's TextSizeAttr (not served).
package com.zhy.autolayout.a;

public class q extends a {
    public q(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

// Stand-in for AutoLayout's PaddingRightAttr (not served).
package com.zhy.autolayout.a;

public class o extends a {
    public o(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

// Stand-in for AutoLayout's HeightAttr (not served).
package com.zhy.autolayout.a;

public class b_2 extends a {
    public b_2(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

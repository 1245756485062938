// Stand-in for AutoLayout's PaddingBottomAttr (not served).
package com.zhy.autolayout.a;

public class m extends a {
    public m(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

// Stand-in for AutoLayout's PaddingAttr (not served).
package com.zhy.autolayout.a;

public class l extends a {
    public l(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

// Stand-in for AutoLayout's PaddingTopAttr (not served).
package com.zhy.autolayout.a;

public class p extends a {
    public p(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

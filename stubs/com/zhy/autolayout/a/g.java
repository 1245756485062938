// Stand-in for AutoLayout's MarginTopAttr (not served).
package com.zhy.autolayout.a;

public class g extends a {
    public g(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

// Stand-in for AutoLayout's MaxHeightAttr (not served).
package com.zhy.autolayout.a;

public class h extends a {
    public h(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

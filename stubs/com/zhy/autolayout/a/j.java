// Stand-in for AutoLayout's MinHeightAttr (not served).
package com.zhy.autolayout.a;

public class j extends a {
    public j(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }
}

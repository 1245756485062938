// Stand-in for AutoLayout's AutoAttr (not served): a px value from a layout and the base it would scale by; nothing is scaled here.
package com.zhy.autolayout.a;

public abstract class a {
    final int pxVal;
    final int baseWidth;
    final int baseHeight;

    protected a(int pxVal, int baseWidth, int baseHeight) {
        this.pxVal = pxVal;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }
}

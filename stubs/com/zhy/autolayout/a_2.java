// Stand-in for AutoLayout's AutoLayoutInfo (not served): the attributes read for one view; applying them scales nothing, so the view keeps its layout's sizes.
package com.zhy.autolayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<com.zhy.autolayout.a.a> attrs = new ArrayList<com.zhy.autolayout.a.a>();

    public void a(com.zhy.autolayout.a.a attr) {
        attrs.add(attr);
    }

    public void a(View view) {
    }

    @Override
    public String toString() {
        return "AutoLayoutInfo{" + attrs.size() + " attrs}";
    }
}

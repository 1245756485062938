/*
 * Builds and applies screen-scaled sizes for the children of one ViewGroup. The static a(Context,
 * AttributeSet) reads two base dimensions plus any of seventeen standard size attributes from a
 * child's XML and turns each accepted one into a scaling object inside a com.zhy.autolayout.a_2
 * info holder. Layout params that implement a_3 carry that holder, and the instance method a()
 * walks the children and asks each holder to apply itself to its view. The static c_3 field is
 * shared by every instance and is set up from the first ViewGroup's context.
 */
package com.zhy.autolayout.c;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.a.f;
import com.zhy.autolayout.a.g;
import com.zhy.autolayout.a.h;
import com.zhy.autolayout.a.i;
import com.zhy.autolayout.a.j;
import com.zhy.autolayout.a.k;
import com.zhy.autolayout.a.l;
import com.zhy.autolayout.a.m;
import com.zhy.autolayout.a.n;
import com.zhy.autolayout.a.o;
import com.zhy.autolayout.a.p;
import com.zhy.autolayout.a.q;
import com.zhy.autolayout.a.r;

public class a_2
{
    /**
     * Shared across all instances; it is filled only by the first constructor call, so later
     * ViewGroups reuse the setup done with the first one's context.
     */
    private static com.zhy.autolayout.b.a_2 c_3;


    /**
     * The order matters: the switch in a(Context, AttributeSet) uses each attribute's position in
     * this array, so adding or moving an entry means changing the case numbers to match.
     */
    private static final int[] b = new int[]{android.R.attr.textSize, android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom, android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_margin, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop, android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom, android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.minWidth, android.R.attr.minHeight};
    private final ViewGroup a;

    public a_2(ViewGroup viewGroup)
    {
        this.a = viewGroup;
        // The null check makes the setup run once per process rather than once per ViewGroup.
        if (c_3 == null)
            a(viewGroup);
    }

    /**
     * Fetches the object through b() and hands it the ViewGroup's context, storing it in the
     * static field.
     */
    private void a(ViewGroup viewGroup)
    {
        c_3 = com.zhy.autolayout.b.a_2.b();
        c_3.a(viewGroup.getContext());
    }

    /**
     * Walks the children in index order and applies each child's stored info to that child's view.
     */
    public void a()
    {
        // Called on every pass, going through b() again rather than through the cached c_3 field.
        com.zhy.autolayout.b.a_2.b().a();
        int childCount = a.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View view = a.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Children whose params do not implement a_3, or whose a() returns null, are left
            // untouched.
            if (params instanceof a_3)
            {
                com.zhy.autolayout.a_2 autoLayoutInfo = ((a_3) params).a();

                if (autoLayoutInfo != null)
                    autoLayoutInfo.a(view);
            }
        }
    }


    /**
     * Builds a fresh info holder from one child's XML attributes; attributes that are absent,
     * rejected by c.a or fail to convert simply add nothing, so an empty holder is a valid result.
     */
    public static com.zhy.autolayout.a_2 a(Context context, AttributeSet attrs)
    {
        com.zhy.autolayout.a_2 autoLayoutInfo = new com.zhy.autolayout.a_2();

        TypedArray a = context.obtainStyledAttributes(attrs, com.zhy.autolayout.b_2.a_2.AutoLayout_Layout);
        // Both bases default to 0 when the attribute is missing, and that 0 is passed unchanged
        // into every scaling object built below.
        int baseWidth = a.getInt(com.zhy.autolayout.b_2.a_2.AutoLayout_Layout_layout_auto_basewidth, 0);
        int baseHeight = a.getInt(com.zhy.autolayout.b_2.a_2.AutoLayout_Layout_layout_auto_baseheight, 0);

        // The first TypedArray must be recycled before the variable is reused for the second
        // query, or it would be lost without being released.
        a.recycle();
        a = context.obtainStyledAttributes(attrs, b);
        // getIndexCount counts only the attributes in b that the XML actually set, so the loop
        // visits those and skips the rest.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++)
        {
            int index = a.getIndex(i);
            TypedValue typedValue = a.peekValue(index);
            // Only values that pass c.a are converted; all others are skipped without adding
            // anything.
            if (c.a(typedValue))
            {
                int pix = 0;
                try
                {
                    // getDimensionPixelOffset truncates toward zero, so a value that resolves to
                    // 10.7 px gives pix = 10.
                    pix = a.getDimensionPixelOffset(index, 0);
                } catch (Exception ex)
                {
                    // A value that cannot be read as a dimension is skipped and the loop moves on
                    // to the next attribute.
                    continue;
                }
                // index is the position of the attribute in b
                switch (index)
                {
                    case 0: //    <attr name="android:textSize"/>
                        // Every case passes the same three numbers; only the class built differs,
                        // and that class decides which size on the view the value scales.
                        autoLayoutInfo.a(new q(pix, baseWidth, baseHeight));
                        break;
                    case 1: //    <attr name="android:padding"/>
                        autoLayoutInfo.a(new l(pix, baseWidth, baseHeight));
                        break;
                    case 2: //    <attr name="android:paddingLeft"/>
                        autoLayoutInfo.a(new n(pix, baseWidth, baseHeight));
                        break;
                    case 3: //    <attr name="android:paddingTop"/>
                        autoLayoutInfo.a(new p(pix, baseWidth, baseHeight));
                        break;
                    case 4: //    <attr name="android:paddingRight"/>
                        autoLayoutInfo.a(new o(pix, baseWidth, baseHeight));
                        break;
                    case 5: //    <attr name="android:paddingBottom"/>
                        autoLayoutInfo.a(new m(pix, baseWidth, baseHeight));
                        break;
                    case 6: //    <attr name="android:layout_width"/>
                        autoLayoutInfo.a(new r(pix, baseWidth, baseHeight));
                        break;
                    case 7: //    <attr name="android:layout_height"/>
                        autoLayoutInfo.a(new com.zhy.autolayout.a.b_2(pix, baseWidth, baseHeight));
                        break;
                    case 8: //    <attr name="android:layout_margin"/>
                        autoLayoutInfo.a(new com.zhy.autolayout.a.c(pix, baseWidth, baseHeight));
                        break;
                    case 9: //    <attr name="android:layout_marginLeft"/>
                        autoLayoutInfo.a(new com.zhy.autolayout.a.e(pix, baseWidth, baseHeight));
                        break;
                    case 10: //    <attr name="android:layout_marginTop"/>
                        autoLayoutInfo.a(new g(pix, baseWidth, baseHeight));
                        break;
                    case 11: //    <attr name="android:layout_marginRight"/>
                        autoLayoutInfo.a(new f(pix, baseWidth, baseHeight));
                        break;
                    case 12: //    <attr name="android:layout_marginBottom"/>
                        autoLayoutInfo.a(new com.zhy.autolayout.a.d(pix, baseWidth, baseHeight));
                        break;
                    case 13: //    <attr name="android:maxWidth" format="dimension"/>
                        autoLayoutInfo.a(new i(pix, baseWidth, baseHeight));
                        break;
                    case 14: //    <attr name="android:maxHeight" format="dimension"/>
                        autoLayoutInfo.a(new h(pix, baseWidth, baseHeight));
                        break;
                    case 15: //    <attr name="android:minWidth" format="dimension"/>
                        autoLayoutInfo.a(new k(pix, baseWidth, baseHeight));
                        break;
                    case 16: //    <attr name="android:minHeight" format="dimension"/>
                        autoLayoutInfo.a(new j(pix, baseWidth, baseHeight));
                        break;
                }
            }
        }
        // Releases the second TypedArray once every index has been read.
        a.recycle();
        d.a(" getAutoLayoutInfo " + autoLayoutInfo.toString());
        return autoLayoutInfo;

    }


    /**
     * Implemented by layout params so a() can find the info holder built for a child.
     */
    public interface a_3
    {
        com.zhy.autolayout.a_2 a();
    }
}

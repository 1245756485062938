/*
 * Converts density-independent pixels to screen pixels with the context's display metrics.
 */
package core.app.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        // At density 1.5, 10 dp gives 15 px; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics());
    }
}

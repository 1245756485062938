/*
 * A TextView that fits its text to its width on every draw. After the normal draw, it lowers the
 * size one pixel at a time while the text is wider than the view width minus the compound
 * paddings, and then applies the result in pixels. The size only ever goes down, so shorter text
 * shown later keeps the reduced size.
 */
package core.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoZoomTextView extends TextView {
    public AutoZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Shrinks the text size until the text fits into the available width
    private void adjustTextSize(String text, int maxWidth) {
        Paint paint;
        float textWidth;
        int measureWidth;
        // Before layout the width is 0, so nothing is measured or changed.
        if (maxWidth > 0) {
            // Measuring a copy of the view's paint means the trial sizes do not touch the drawn
            // text until setTextSize.
            paint = new Paint();
            paint.set(getPaint());
            measureWidth = maxWidth;
            measureWidth -= getCompoundPaddingLeft()
                    + getCompoundPaddingRight();
            float[] widths = new float[text.length()];
            Rect rec = new Rect();
            paint.getTextBounds(text, 0, text.length(), rec);
            // The first check uses ink bounds from getTextBounds; each later pass sums
            // per-character advance widths instead.
            textWidth = rec.width();
            float size = getTextSize();

            while (textWidth > measureWidth) {
                // Example: a 400 px view with 10 px compound padding on each side leaves 380 px.
                // Text at 40 px measuring 420 px shrinks to 39, then 38, and so on, until the
                // summed widths are at most 380.
                size -= 1;

                paint.setTextSize(size);

                paint.getTextWidths(text, widths);

                textWidth = 0;
                for (float width : widths) {
                    textWidth += width;
                }
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

       @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final String text = getText().toString();
        final int maxWidth = getWidth();

        adjustTextSize(text, maxWidth);
    }
}

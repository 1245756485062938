/*
 * Draws a gray ring to the left of a centered loading text in a row 44 dp high and as wide as the
 * width spec allows. Sizes scale with display density and the text size with scaled density, so
 * the text follows the user's font scale. The ring is always full and does not animate.
 */
package core.android.views.zrc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The load-more status row of a ZrcListView, shown at the bottom while the next page loads.
 */
public class SimpleFooter extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private final float radius;

    public SimpleFooter(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (44 * density);
        radius = 8 * density;
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.GRAY);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.GRAY);
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; the row is always rowHeight tall.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = "加载中...";
        float textWidth = textPaint.measureText(text);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // ascent is negative and descent positive, so half their sum is the offset of the text's
        // vertical middle from the baseline. For example, ascent -30 and descent 8 give -11, which
        // puts the baseline 11 px below centerY.
        float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(text, centerX - textWidth / 2f, baseline, textPaint);
        canvas.drawCircle(centerX - textWidth / 2f - radius * 2.5f, centerY, radius, circlePaint);
    }
}

/*
 * setState pushes in the state, message and pull fraction, and onDraw turns them into centered
 * text with an optional ring to its left. The ring starts at twelve o'clock and sweeps clockwise
 * by the pull fraction in STATE_PULL. It is a full circle in STATE_RELEASE and STATE_REFRESHING
 * and is left out in STATE_MESSAGE. Colors, text size and ring size work as in SimpleFooter, but
 * the row is 50 dp high.
 */
package core.android.views.zrc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The pull-to-refresh status row of a ZrcListView. It shows the pull hint, a ring that fills while
 * pulling and is full while refreshing, and afterwards the result message.
 */
public class SimpleHeader extends View {

    /**
     * Package-private so that ZrcListView, in the same package, can pass these values to setState.
     */
    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_MESSAGE = 3;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reset on each draw, so onDraw allocates no rectangle.
     */
    private final RectF circleRect = new RectF();
    private final int rowHeight;
    private final float radius;

    private int state = STATE_PULL;
    private String message;
    /** How far the header is pulled out, 0 to 1; it sets the ring's sweep while pulling. */
    private float pullFraction;

    public SimpleHeader(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (50 * density);
        radius = 8 * density;
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.GRAY);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.GRAY);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    /**
     * Does not invalidate; ZrcListView calls invalidate after each setState. The fraction is
     * capped at 1 but has no lower bound here, because ZrcListView already keeps it at or above 0.
     */
    void setState(int state, String message, float pullFraction) {
        this.state = state;
        this.message = message;
        this.pullFraction = Math.min(1f, pullFraction);
    }

    /**
     * The text the row shows for its current state.
     */
    private String getText() {
        switch (state) {
            case STATE_RELEASE:
                return "松开刷新";
            case STATE_REFRESHING:
                return "正在刷新...";
            case STATE_MESSAGE:
                return message == null ? "" : message;
            // Covers STATE_PULL and any state value not listed above.
            default:
                return "下拉刷新";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText();
        float textWidth = textPaint.measureText(text);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(text, centerX - textWidth / 2f, baseline, textPaint);

        if (state != STATE_MESSAGE) {
            float circleX = centerX - textWidth / 2f - radius * 2.5f;
            circleRect.set(circleX - radius, centerY - radius, circleX + radius, centerY + radius);
            // Example: with the header pulled out a quarter of the row height, pullFraction is
            // 0.25 and the arc spans 90 degrees.
            float sweep = state == STATE_PULL ? 360f * pullFraction : 360f;
            canvas.drawArc(circleRect, -90f, sweep, false, circlePaint);
        }
    }
}

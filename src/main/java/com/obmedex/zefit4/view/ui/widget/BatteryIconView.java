/*
 * Draws the battery with three paints: a stroked rounded body, a filled cap on the right and a
 * filled level bar. setPowerPercent clamps the value and redraws. onDraw derives every coordinate
 * from the padded size, so the icon scales with the view.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obmedex.zefit4.R;

/**
 * Watch battery in the Settings header: a battery outline with a cap on the right, filled from
 * the left in proportion to the percentage given to setPowerPercent.
 */
public class BatteryIconView extends View
{
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint capPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect         = new RectF();
    /**
     * 0-100. The stored battery power may be unset (a negative value), which draws as empty.
     */
    private int         powerPercent;

    public BatteryIconView(Context context)
    {
        super(context);
        initPaint();
    }

    public BatteryIconView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint();
    }

    private void initPaint()
    {
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        outlinePaint.setColor(getResources().getColor(R.color.color_text_color_un_select));
        capPaint.setStyle(Paint.Style.FILL);
        capPaint.setColor(outlinePaint.getColor());
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(R.color.color_activity_detail_step));
    }

    public void setPowerPercent(int percent)
    {
        // -1 draws as 0 and 130 as 100.
        powerPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0)
        {
            return;
        }
        // The stroke is centred on the outline, so the body is inset by half a stroke to stay
        // within the padding.
        float stroke = outlinePaint.getStrokeWidth();
        // For a 100x50 content area with a 4px stroke: the cap is 10px, the body runs 2..88 across
        // and 2..48 down, and the corner is 6.25.
        float capWidth = width / 10f;
        float left = getPaddingLeft() + stroke / 2;
        float top = getPaddingTop() + stroke / 2;
        float right = getPaddingLeft() + width - capWidth - stroke / 2;
        float bottom = getPaddingTop() + height - stroke / 2;
        float corner = height / 8f;

        // Body outline, then the cap on the right, a third of the body's height.
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, outlinePaint);
        // The cap starts at the body's outer edge and runs to the right edge; with the numbers
        // above that is x 90..100 and y 16.7..33.3.
        rect.set(right + stroke / 2, getPaddingTop() + height / 3f, getPaddingLeft() + width, getPaddingTop() + height * 2 / 3f);
        canvas.drawRect(rect, capPaint);

        // The level, inside the outline with a gap of one stroke width.
        float innerLeft = left + stroke;
        // With those numbers the bar can span 6..84 across and 6..44 down, so 50% fills 6..45.
        float innerRight = right - stroke;
        // 0% draws no bar, and neither does a body too narrow for the gap.
        if (powerPercent > 0 && innerRight > innerLeft)
        {
            rect.set(innerLeft, top + stroke, innerLeft + (innerRight - innerLeft) * powerPercent / 100f, bottom - stroke);
            canvas.drawRect(rect, fillPaint);
        }
    }
}

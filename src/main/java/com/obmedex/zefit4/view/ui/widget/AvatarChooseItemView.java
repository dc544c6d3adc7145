/*
 * Adds two things to CircleImageView: a square size when the height is not fixed, and a ring drawn
 * over the picture while setStatus(true) is in effect.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.obmedex.zefit4.R;

/**
 * One ready-made avatar (android:src) as a round, square tile. While selected it is drawn with
 * a ring around it.
 */
public class AvatarChooseItemView extends CircleImageView
{
    /**
     * A 3dp stroked ring in the selection colour, set up by initPaint in both constructors.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean     selected;

    public AvatarChooseItemView(Context context)
    {
        super(context);
        initPaint();
    }

    public AvatarChooseItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint();
    }

    private void initPaint()
    {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(getResources().getColor(R.color.color_bottom_text_select_bg));
    }

    public void setStatus(boolean selected)
    {
        // The flag only affects drawing; invalidate shows or removes the ring.
        this.selected = selected;
        invalidate();
    }

    /**
     * The tile is as high as it is wide, whatever the picture's size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the parent's measure so that the width is known: 120px wide gives 120x120,
        // while an exact height from the layout is left alone.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
        {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (selected)
        {
            // The stroke is centred on the circle, so the circle is pulled in by half its width to
            // stay inside: at 120px with a 6px stroke the radius is 57, and the outer edge meets
            // the view's edge.
            float half = ringPaint.getStrokeWidth() / 2;
            float radius = Math.min(getWidth(), getHeight()) / 2f - half;
            // A view too small for the stroke gets no ring.
            if (radius > 0)
            {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ringPaint);
            }
        }
    }
}

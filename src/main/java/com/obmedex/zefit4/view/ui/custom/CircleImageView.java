/*
 * Draws the image as usual into an offscreen layer, then erases everything outside a circle that
 * fits the view. init sets the crop scale, the erase mode and the inverse fill once. draw rebuilds
 * the circle from the current size on every frame, so the circle follows size changes.
 */
package com.obmedex.zefit4.view.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round image: the picture (and a background set with setBackgroundResource) is cut to the
 * largest circle that fits the view, as on the round watch. The picture is scaled to fill the
 * circle. widget.CircleImageView and AvatarChooseItemView extend this class, so the watch-face
 * and profile screens share one implementation.
 */
public class CircleImageView extends ImageView
{
    private final Path  circlePath = new Path();
    private final Paint maskPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context)
    {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // CENTER_CROP fills the square around the circle, so no gap shows inside it.
        setScaleType(ScaleType.CENTER_CROP);
        // Everything outside the circle is erased from the layer the view was drawn into.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // With the inverse fill, drawPath covers the area outside the circle, and DST_OUT then
        // erases it.
        circlePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    public void draw(Canvas canvas)
    {
        int width = getWidth();
        int height = getHeight();
        // A view that has not been laid out has no circle to cut.
        if (width == 0 || height == 0)
        {
            super.draw(canvas);
            return;
        }
        // The layer keeps the erase to this view's own pixels instead of punching through to
        // whatever lies behind.
        int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        circlePath.reset();
        // The radius comes from the shorter side: a 200 by 120 view gets a circle of radius 60
        // centred at 100, 60.
        circlePath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.drawPath(circlePath, maskPaint);
        // Restoring the layer puts the cut result onto the canvas.
        canvas.restoreToCount(saveCount);
    }
}

/*
 * Draws a strip of values and moves it by touch. index is the selected position, offsetX the drag,
 * and both drawing and touch use an item width of view width / onePageNum. A drag shifts offsetX
 * within limits. On release, offsetX plus the fling speed picks a new index through clamp and
 * select, and select reports it. A tap without a drag selects by its distance from the middle.
 * setContent keeps the position silently, while setIndex reports it.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.obmedex.zefit4.R;

/**
 * A horizontal strip of values (years, months or days) showing onePageNum of them, the selected one
 * in the middle. A swipe moves the strip and, on release, selects the value nearest the middle (a
 * fast swipe goes further); a tap on a side value selects it. Each selection is reported with its
 * 0-based position.
 */
public class HorizontalSelectView extends View {

    /**
     * How far a swipe carries on after release, in seconds of its speed.
     */
    private static final float FLING_SECONDS = 0.2f;

    /**
     * An empty array rather than null, so length checks need no null check.
     */
    private String[] content = new String[0];
    private int index;
    /**
     * Kept at 1 or more by setOnePageNum, so the item width never divides by zero.
     */
    private int onePageNum = 3;
    /**
     * How far, in px, the strip is dragged to the right of its rest position.
     */
    private float offsetX;
    private OnDateChangeListener onDateChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private boolean isDragging;
    private VelocityTracker velocityTracker;

    public HorizontalSelectView(Context context) {
        this(context, null);
    }

    public HorizontalSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_text_color_un_select));
        selectPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        selectPaint.setColor(ContextCompat.getColor(context, R.color.color_bottom_text_select_bg));
        selectPaint.setFakeBoldText(true);
    }

    /**
     * Number of values shown across the width.
     */
    public void setOnePageNum(int onePageNum) {
        // Zero or negative counts become 1.
        this.onePageNum = Math.max(1, onePageNum);
        invalidate();
    }

    /**
     * Replaces the values; the selected position is kept, or clamped to the new last one. Nothing
     * is reported.
     */
    public void setContent(String[] content) {
        this.content = content == null ? new String[0] : content;
        // Example: position 30 with 28 new values becomes 27.
        index = clamp(index);
        offsetX = 0;
        invalidate();
    }

    /**
     * Selects the value at index (clamped to the values) and reports it like a choice of the user.
     */
    public void setIndex(int index) {
        offsetX = 0;
        select(clamp(index));
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        onDateChangeListener = listener;
    }

    private int clamp(int i) {
        // Returns 0 when there are no values, as max(0, -1).
        return Math.max(0, Math.min(i, content.length - 1));
    }

    private void select(int i) {
        index = i;
        invalidate();
        // Nothing is reported while the strip is empty.
        if (onDateChangeListener != null && content.length > 0) {
            onDateChangeListener.onDateChange(index);
        }
    }

    private float getItemWidth() {
        // Example: a 300 px view with 3 per page gives 100 px per value.
        return (float) getWidth() / onePageNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemWidth = getItemWidth();
        if (itemWidth <= 0 || content.length == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        // The value nearest the middle is drawn as the selected one, also while dragging.
        int selected = clamp(index - Math.round(offsetX / itemWidth));
        // Draws half a page plus two values on each side, so values sliding in at the edges are
        // drawn.
        int reach = onePageNum / 2 + 2;
        for (int i = Math.max(0, selected - reach); i <= Math.min(content.length - 1, selected + reach); i++) {
            Paint paint = i == selected ? selectPaint : textPaint;
            // At rest the selected value sits at the centre; the others sit one item width apart
            // per position.
            float x = centerX + (i - index) * itemWidth + offsetX;
            // Centres the text vertically: the baseline is shifted by half of ascent plus descent.
            float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(content[i] == null ? "" : content[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || content.length == 0 || getWidth() == 0) {
            return false;
        }
        // One tracker per gesture, obtained on the first event and recycled on release or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemWidth = getItemWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                FingerTurn.keepGesture(this);
                downX = event.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Movement within the touch slop counts as a tap, not a drag.
                if (!isDragging && Math.abs(dx) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // The strip stops with the first or last value in the middle.
                    offsetX = Math.max((index - (content.length - 1)) * itemWidth, Math.min(index * itemWidth, dx));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                int target;
                if (isDragging) {
                    // Velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    // Example: offsetX -60 and a velocity of -1000 px/s carry to -260, which
                    // rounds to -3, so index moves 3 to the right.
                    float carried = offsetX + velocityTracker.getXVelocity() * FLING_SECONDS;
                    target = clamp(index - Math.round(carried / itemWidth));
                } else {
                    // Example: a 300 px view with 100 px items and a tap at x 260 gives (260 -
                    // 150) / 100 = 1.1, which rounds to 1, selecting the next value.
                    target = clamp(index + Math.round((event.getX() - getWidth() / 2f) / itemWidth));
                }
                offsetX = 0;
                // Only a change of position is reported; otherwise the strip just redraws at rest.
                if (target != index) {
                    select(target);
                } else {
                    invalidate();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                offsetX = 0;
                invalidate();
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // While enabled and filled, every event is consumed, so the gesture stays with this view.
        return true;
    }

    public interface OnDateChangeListener {
        /**
         * @param index 0-based position of the selected value
         */
        void onDateChange(int index);
    }
}

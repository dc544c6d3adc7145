/*
 * Turns finger movement around the view's centre into discrete dial steps for a RotateCallBack
 * and, while drawing is on, draws a knob at the finger's angle. Touch events go to FingerTurn,
 * which holds the angle and the unreported turn. follow() drains that turn in STEP_DEGREES pieces,
 * one callback per piece, and keeps the remainder for the next event. ACTION_DOWN calls turn.start
 * before the first follow, and up or cancel sends stop().
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obmedex.zefit4.R;

/**
 * Round dial turned by a finger moving around its centre, used to move the watch hands. Each
 * STEP_DEGREES of turn is reported as one clockwise() or counterClockwise() call, and lifting the
 * finger as stop(). The dial's picture is its background; with setIsOnDraw(true) a knob is drawn
 * on it where the finger is.
 */
public class AutomaticTimeView extends View {

    /**
     * Turn, in degrees, reported as one step.
     */
    static final float STEP_DEGREES = 3f;

    /**
     * May be null; steps and stop are then taken off without being reported.
     */
    private RotateCallBack rotateCallBack;
    private boolean isOnDraw = true;
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The finger's angle (and the knob's), starting at 12; its turned is the turn not yet
     * reported.
     */
    private final FingerTurn turn = new FingerTurn(-90);

    public AutomaticTimeView(Context context) {
        this(context, null);
    }

    public AutomaticTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        knobPaint.setColor(ContextCompat.getColor(context, R.color.color_bottom_text_select_bg));
    }

    /**
     * Whether the knob is drawn over the background (false while the background is the still
     * picture of the sync step).
     */
    public void setIsOnDraw(boolean isOnDraw) {
        this.isOnDraw = isOnDraw;
        invalidate();
    }

    public void setRotateCallBack(RotateCallBack rotateCallBack) {
        this.rotateCallBack = rotateCallBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the smaller side, so the knob's path fits a view that is not square.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (!isOnDraw || radius <= 0) {
            return;
        }
        // The angle is in degrees from the positive x axis, and y points down, so -90 is straight
        // up and rising angles turn clockwise on screen.
        double rad = Math.toRadians(turn.angle);
        float ring = radius * 0.8f;
        // The knob centre sits at 80% of the radius along the angle, with a knob radius of 8%: in
        // a 100px view that is 40px out with a 4px radius.
        canvas.drawCircle(getWidth() / 2f + (float) (ring * Math.cos(rad)), getHeight() / 2f + (float) (ring * Math.sin(rad)),
                radius * 0.08f, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled dial passes touches on.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // start is called before the first follow of each gesture.
                turn.start(this);
                follow(event);
                break;
            case MotionEvent.ACTION_MOVE:
                follow(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (rotateCallBack != null) {
                    // Sent on every up or cancel, whether or not a step was reported; the
                    // unreported remainder is not cleared here.
                    rotateCallBack.stop();
                }
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Adds the finger's turn since the last event and reports every whole step of it.
     */
    private void follow(MotionEvent event) {
        // When follow reports no change, nothing is redrawn or reported.
        if (!turn.follow(this, event)) {
            return;
        }
        invalidate();
        // 7.5 degrees gives two clockwise() calls and leaves 1.5, and -7 gives two
        // counterClockwise() calls and leaves -1; only one of the loops can run, since afterwards
        // the remainder lies strictly between -3 and 3.
        while (turn.turned >= STEP_DEGREES) {
            turn.turned -= STEP_DEGREES;
            // The step is taken off even with no callback set, so it is dropped rather than kept.
            if (rotateCallBack != null) {
                rotateCallBack.clockwise();
            }
        }
        while (turn.turned <= -STEP_DEGREES) {
            turn.turned += STEP_DEGREES;
            if (rotateCallBack != null) {
                rotateCallBack.counterClockwise();
            }
        }
    }

    public interface RotateCallBack {
        /**
         * The dial was turned one step clockwise.
         */
        void clockwise();

        /**
         * The dial was turned one step counter-clockwise.
         */
        void counterClockwise();

        /**
         * The finger was lifted.
         */
        void stop();
    }
}

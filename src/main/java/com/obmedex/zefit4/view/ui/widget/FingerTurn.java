/*
 * Tracks a finger's angle around a view's centre and adds up the signed turn between consecutive
 * touch events. A dial calls start on the first touch and follow on each later event, then reads
 * turned; keepGesture on its own serves other dragged views.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * The turn of a finger moving around a view's centre, for the round dials (AutomaticTimeView,
 * WeightDialView): each touch event adds the turn since the last one, the shorter way round.
 */
final class FingerTurn {

    /**
     * Touches closer to the centre than this part of the radius give no reliable angle and are
     * ignored.
     */
    private static final float DEAD_CENTRE = 0.2f;

    /**
     * Angle of the finger, in degrees clockwise from 3 o'clock.
     */
    float angle;
    /**
     * False after start until the first accepted event, which only records the angle and adds no
     * turn.
     */
    private boolean hasAngle;
    /**
     * Turn since start(), in degrees; clockwise is positive. A dial may take off what it has used.
     */
    float turned;

    /**
     * @param angle the angle before the first touch
     */
    FingerTurn(float angle) {
        this.angle = angle;
    }

    /**
     * The view keeps the gesture, even inside a scrolling parent (also for the ruler and the strip
     * the finger drags).
     */
    static void keepGesture(View view) {
        // The request passes up through every ancestor, so a scrolling parent cannot take over
        // mid-drag.
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * A finger went down on the view: it keeps the gesture, and the turn starts from 0 at the
     * angle of the next event followed.
     */
    void start(View view) {
        keepGesture(view);
        hasAngle = false;
        turned = 0;
    }

    /**
     * Adds the finger's turn since the last event; false when the touch is too near the centre
     * and was ignored.
     */
    boolean follow(View view, MotionEvent event) {
        float dx = event.getX() - view.getWidth() / 2f;
        float dy = event.getY() - view.getHeight() / 2f;
        // On a 200 by 200 view the radius is 100 and touches within 20 px of the centre are
        // ignored. Angle stays as it was, so the next accepted event is measured from the last
        // good one.
        if (Math.hypot(dx, dy) < DEAD_CENTRE * Math.min(view.getWidth(), view.getHeight()) / 2f) {
            return false;
        }
        // Screen y grows downwards, so atan2 grows clockwise.
        float newAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hasAngle) {
            float turn = newAngle - angle;
            // The shorter way round: across the ±180° seam too.
            if (turn > 180) {
                // From 170° to -170° the raw turn is -340, which becomes +20, a small clockwise
                // step across the seam.
                turn -= 360;
            } else if (turn < -180) {
                turn += 360;
            }
            turned += turn;
        }
        angle = newAngle;
        hasAngle = true;
        return true;
    }
}

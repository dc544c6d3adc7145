package com.obmedex.zefit4.view.ui.wheel;

/**
 * Told when a WheelView starts moving under the finger and when it has settled on one item.
 */
public interface OnWheelScrollListener {

    /**
     * The wheel has started to move (drag).
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * The wheel has stopped on one item; wheel.getCurrentItem() is the item it settled on.
     */
    void onScrollingFinished(WheelView wheel);
}

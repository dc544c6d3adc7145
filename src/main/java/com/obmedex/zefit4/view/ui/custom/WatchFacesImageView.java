/*
 * Plain ImageView subclass with no behaviour of its own; its two constructors let it be built in
 * code or inflated from a layout before the screen positions it.
 */
package com.obmedex.zefit4.view.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Widget icon (heart rate, steps, ...) placed on the custom watch-face preview. The screen sets
 * its picture and moves it with setX/setY while the user drags it.
 */
public class WatchFacesImageView extends ImageView
{
    public WatchFacesImageView(Context context)
    {
        super(context);
    }

    public WatchFacesImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}

package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar of the profile screens. The same view as custom.CircleImageView, which does the
 * work; this name stays because the profile screens and their layouts use it.
 */
public class CircleImageView extends com.obmedex.zefit4.view.ui.custom.CircleImageView
{
    public CircleImageView(Context context)
    {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}

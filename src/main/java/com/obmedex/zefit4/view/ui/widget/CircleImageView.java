/*
 * Adds no behaviour of its own: both constructors pass straight to the custom CircleImageView, so
 * this class works wherever that one does, including in XML layouts.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same view as custom.CircleImageView, which does the work and which the profile screens and
 * their layouts use; this name stays, and AvatarChooseItemView builds on it.
 */
public class CircleImageView extends com.obmedex.zefit4.view.ui.custom.CircleImageView
{
    public CircleImageView(Context context)
    {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public CircleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}

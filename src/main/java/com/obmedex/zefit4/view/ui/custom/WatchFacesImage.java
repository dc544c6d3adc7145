/*
 * Stacks two image views in a frame: the picture filling the tile and a check mark pinned to its
 * top right corner. Both constructors build the children first; only the constructor with
 * attributes then reads the picture resource, which needs the picture view to exist already.
 * setImage and setChecked afterwards only change those two children.
 */
package com.obmedex.zefit4.view.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obmedex.zefit4.R;

/**
 * Selectable thumbnail of a watch face, wallpaper or scale: the picture, with a check mark in
 * the top right corner while it is checked. The picture comes from app:watchFacesImgSrc or from
 * setImage. Clicks go to the listener set on the whole tile.
 */
public class WatchFacesImage extends FrameLayout
{
    private ImageView iv_watch_faces_image;
    private ImageView iv_watch_faces_check;

    public WatchFacesImage(Context context)
    {
        super(context);
        initView(context);
    }

    public WatchFacesImage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
        // Must follow initView, since setImage writes to the picture view that initView creates.
        initAttrs(attrs);
    }

    private void initView(Context context)
    {
        iv_watch_faces_image = new ImageView(context);
        iv_watch_faces_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added before the check mark, so the frame draws the mark on top of the picture.
        addView(iv_watch_faces_image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        iv_watch_faces_check = new ImageView(context);
        iv_watch_faces_check.setImageResource(R.mipmap.setting_notifications_shock_select);
        // Starts hidden, so a new tile is unchecked until setChecked(true).
        iv_watch_faces_check.setVisibility(GONE);
        addView(iv_watch_faces_check, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));
    }

    private void initAttrs(AttributeSet attrs)
    {
        // -1 means no watchFacesImgSrc was given; the tile stays empty until setImage.
        int imgSrc = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "watchFacesImgSrc", -1);
        if (imgSrc != -1)
        {
            setImage(imgSrc);
        }
    }

    public void setImage(int drawableResId)
    {
        iv_watch_faces_image.setImageResource(drawableResId);
    }

    public void setChecked(boolean checked)
    {
        iv_watch_faces_check.setVisibility(checked ? VISIBLE : GONE);
    }
}

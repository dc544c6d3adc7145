/*
 * Compound tile for a watch face slot that inflates custom_watch_faces_home_page_add into itself
 * and keeps references to a round image, a delete icon and a caption. An XML attribute can set a
 * placeholder image as the background, and setImageBitmap later replaces it with a real picture.
 * Callers attach click listeners and store an int position as the tag on the image and delete
 * views. One listener can then read the tag to learn which slot was touched.
 */
package com.obmedex.zefit4.view.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedex.zefit4.R;

/**
 * 自定义的WatchFacesImage
 */

public class WatchFacesHomePageImage extends LinearLayout
{
    private static final String TAG = WatchFacesImage.class.getSimpleName();
    private CircleImageView iv_watch_faces_home_page_select_icon;
    private ImageView iv_watch_faces_home_page_select_del;
    private TextView tv_watch_faces_home_page_select_text;

    public WatchFacesHomePageImage(Context context)
    {
        super(context);

    }

    public WatchFacesHomePageImage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
        initAttrs(attrs);
    }

    /***
     * 初始化View
     * @param context
     */
    private void initView(Context context)
    {
        View.inflate(context, R.layout.custom_watch_faces_home_page_add, this);
        iv_watch_faces_home_page_select_icon = findViewById(R.id.iv_watch_faces_home_page_select_icon);
        iv_watch_faces_home_page_select_del = findViewById(R.id.iv_watch_faces_home_page_select_del);
        tv_watch_faces_home_page_select_text = findViewById(R.id.tv_watch_faces_home_page_select_text);
    }

    /***
     * 初始化获取到的属性
     * @param attrs
     */
    private void initAttrs(AttributeSet attrs)
    {
        int imgSrc = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "watchFacesImgSrc", -1);
        // -1 means the attribute is absent; in that case the image keeps the layout's own
        // background.
        if (imgSrc != -1)
        {
            iv_watch_faces_home_page_select_icon.setBackgroundResource(imgSrc);
        }


    }

    public void setImageBitmap(Bitmap bitmap)
    {
        // Clears the placeholder background set in initAttrs so it does not show behind or around
        // the bitmap.
        iv_watch_faces_home_page_select_icon.setBackground(null);
        iv_watch_faces_home_page_select_icon.setImageBitmap(bitmap);
    }

    public void setDelVisibility(boolean visible)
    {
        iv_watch_faces_home_page_select_del.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDelTag(int pos)
    {
        // The position is stored boxed as an Integer; listeners read it back with getTag.
        iv_watch_faces_home_page_select_del.setTag(pos);
    }

    public void setIconTag(int pos)
    {
        iv_watch_faces_home_page_select_icon.setTag(pos);
    }

    public void setIconOnClickListener(OnClickListener onClickListener)
    {
        iv_watch_faces_home_page_select_icon.setOnClickListener(onClickListener);
    }

    public void setDelOnClickListener(OnClickListener onClickListener)
    {
        iv_watch_faces_home_page_select_del.setOnClickListener(onClickListener);
    }

    public void setText(String text)
    {
        tv_watch_faces_home_page_select_text.setText(text);
    }
}

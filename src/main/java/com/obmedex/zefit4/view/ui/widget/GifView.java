/*
 * Decodes a GIF into a Movie and redraws it on each animation frame, choosing the frame from the
 * time elapsed since playback began. setMovieResource resets the start time and requests layout,
 * because the measured size follows the GIF's size. onDraw scales the frame uniformly to fit
 * inside the padding and schedules another draw only for an animated GIF.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF from a raw resource in a loop, scaled to fit the view and centred.
 * A GIF that cannot be decoded leaves the view empty.
 */
public class GifView extends View
{
    private Movie movie;
    /**
     * Uptime at which the current loop started; 0 until the first frame is drawn.
     */
    private long  movieStart;

    public GifView(Context context)
    {
        super(context);
        init();
    }

    public GifView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // Movie draws its frames in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int rawResId)
    {
        InputStream is = getResources().openRawResource(rawResId);
        // Movie.decodeStream gives null for data it cannot decode, which leaves the view empty.
        movie = Movie.decodeStream(is);
        try
        {
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Reset so a new GIF starts from its first frame at the next draw.
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    /**
     * wrap_content takes the GIF's own size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = movie == null ? 0 : movie.width();
        int height = movie == null ? 0 : movie.height();
        // resolveSize keeps the GIF's size under wrap_content but gives way to an exact or smaller
        // limit from the parent.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (movie == null)
        {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || movie.width() <= 0 || movie.height() <= 0)
        {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0)
        {
            movieStart = now;
        }
        // A still GIF reports a duration of 0 and always shows its first frame.
        int duration = movie.duration();
        // The remainder loops the animation: 2500 ms after start, a 1000 ms GIF shows its frame at
        // 500 ms.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);

        // The smaller ratio keeps the whole frame visible. A 100 by 100 GIF in a 300 by 200 area
        // scales by 2, is drawn 200 by 200 and is shifted 50 px right to centre it.
        float scale = Math.min((float) width / movie.width(), (float) height / movie.height());
        // save and restore keep the translate and scale from affecting anything drawn afterwards.
        canvas.save();
        canvas.translate(getPaddingLeft() + (width - movie.width() * scale) / 2,
                getPaddingTop() + (height - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();

        // The next frame is drawn while the view is shown.
        if (duration > 0)
        {
            postInvalidateOnAnimation();
        }
    }
}

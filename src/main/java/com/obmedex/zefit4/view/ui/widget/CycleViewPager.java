/*
 * Runs a ViewPager whose adapter reports Integer.MAX_VALUE pages once two or more images are
 * loaded, maps each page to an image by modulo, and starts in the middle so either direction can
 * go on. One main-thread Handler drives autoplay. Every change of play, edit, touch or data goes
 * through schedule(), which cancels the pending turn and reposts it only when all conditions
 * allow, so at most one turn is ever pending.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of the home screen: the images handed to {@link #setData(List)}, one page each, in an
 * endless loop that turns to the next page every {@link #PLAY_INTERVAL} ms while playing. The
 * user can also swipe; while a finger is down the timer waits.
 * <p>
 * While the home list is being reordered ({@link #setExitEdit(boolean)} with true) the timer
 * stops and the banner takes no swipes: a tap on it ends the reordering, reported through
 * {@link OnExitEditListener#exitEditState()}, and the timer goes on.
 */
public class CycleViewPager extends ViewPager {

    /** Time each page stays before the next one, in ms. */
    public static final long PLAY_INTERVAL = 4000;

    /**
     * The adapter indexes straight into this list, which setData refills in place.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnExitEditListener onExitEditListener;
    /** Between startPlay and endPlay. */
    private boolean isPlay = false;
    /** The home list is in edit mode: the next tap here ends it. */
    private boolean isEdit = false;
    /** A finger is on the banner. */
    private boolean isTouch = false;

    /**
     * Turns one page forward, then asks schedule() for the next turn, so the loop goes on only
     * while the conditions still hold.
     */
    private final Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1, true);
            schedule();
        }
    };

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new CyclePagerAdapter());
    }

    /**
     * Shows these images, the first one first.
     *
     * @param bannerList paths of image files; a path that does not decode is left out
     */
    public void setData(List<String> bannerList) {
        bitmaps.clear();
        if (bannerList != null) {
            for (String path : bannerList) {
                // An empty path is skipped before decoding, and a file that decodeFile cannot read
                // gives null and is dropped too.
                Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        // The adapter is notified before the current item moves, so the pager already knows the
        // new page count: MAX_VALUE, 1 or 0.
        getAdapter().notifyDataSetChanged();
        // With 3 images the start is Integer.MAX_VALUE / 2 / 3 * 3 = 1073741823, a multiple of 3,
        // so position % 3 is 0 and the first image shows.
        int size = bitmaps.size();
        // With two or more images the pages repeat endlessly both ways: start in the middle, on
        // a page showing the first image.
        setCurrentItem(size > 1 ? Integer.MAX_VALUE / 2 / size * size : 0, false);
        schedule();
    }

    /**
     * Starts turning the pages.
     */
    public void startPlay() {
        isPlay = true;
        schedule();
    }

    /**
     * Stops turning the pages.
     */
    public void endPlay() {
        isPlay = false;
        schedule();
    }

    /**
     * @param isEdit true when the home list enters edit mode: the timer stops until a tap here
     *               ends it; false leaves that state without a report
     */
    public void setExitEdit(boolean isEdit) {
        this.isEdit = isEdit;
        schedule();
    }

    public void setOnExitEditListener(OnExitEditListener onExitEditListener) {
        this.onExitEditListener = onExitEditListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Returning true without calling super keeps ViewPager from seeing any event, so no swipe
        // happens in edit mode. Taking ACTION_DOWN also brings the rest of the gesture here.
        if (isEdit) {
            // The whole gesture is taken here; its end is the tap that leaves edit mode.
            if (action == MotionEvent.ACTION_UP) {
                // The flag is cleared and the timer rearmed before the listener runs, so the
                // banner is already back in normal mode when it is told.
                isEdit = false;
                schedule();
                if (onExitEditListener != null) {
                    onExitEditListener.exitEditState();
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending turn so the page does not jump under it. UP or
            // CANCEL rearms a full interval.
            isTouch = true;
            schedule();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isTouch = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** (Re)arms the timer when the banner plays, is not in edit mode or touched, and has pages to turn. */
    private void schedule() {
        // Removing first means repeated calls never stack turns, and each rearm waits a fresh
        // PLAY_INTERVAL.
        handler.removeCallbacks(playRunnable);
        if (isPlay && !isEdit && !isTouch && bitmaps.size() > 1) {
            handler.postDelayed(playRunnable, PLAY_INTERVAL);
        }
    }

    /**
     * Page i shows image i modulo the number of images.
     */
    private class CyclePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bitmaps.size() > 1 ? Integer.MAX_VALUE : bitmaps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // One view per page: with two images, pages holding the same image can be up at once.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // For example, with 3 images page 1073741824 shows image 1073741824 % 3 = 1, the
            // second one.
            imageView.setImageBitmap(bitmaps.get(position % bitmaps.size()));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // New images replace every page.
            return POSITION_NONE;
        }
    }

    /**
     * Told when a tap on the banner ends the home list's edit mode.
     */
    public interface OnExitEditListener {
        void exitEditState();
    }
}

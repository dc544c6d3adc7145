/*
 * Draws the adapter's rows as a vertical wheel and turns touch input into a position made of
 * currentItem plus a pixel scrollingOffset. Drags call doScroll directly. On release, either fling
 * or justify starts the Scroller, and animationStep, posted every FRAME_DELAY ms on the main
 * looper, feeds the Scroller's Y changes through the same doScroll. A fling always ends in a
 * justify, and a justify ends in finishScrolling, which reports once the scroll that
 * startScrolling announced. onDraw draws only the rows near the band, reusing their views slot by
 * slot and fading them with distance.
 */
package com.obmedex.zefit4.view.ui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. It shows the rows of its adapter with the current item in a band in the
 * middle, scrolls with the finger, flings, and always comes to rest on one whole item. The scroll
 * listeners hear when a drag starts and when the wheel has settled; getCurrentItem() is then the
 * item in the band.
 */
public class WheelView extends View {

    /**
     * Time between two steps of the fling and settle animations, in ms.
     */
    private static final int FRAME_DELAY = 16;
    /**
     * Duration of the settle onto the nearest item, in ms.
     */
    private static final int JUSTIFY_DURATION = 200;
    /**
     * Used when there are no rows or row 0 measures to zero height; it is scaled by density, so at
     * density 2 it gives 80px.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    /**
     * Rows used for the wrap_content height in onMeasure until setVisibleItems changes it.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Least opacity of the rows farthest from the band.
     */
    private static final int MIN_ROW_ALPHA = 70;

    /**
     * Null until setViewAdapter is called; getItemsCount treats null as no items, so touches are
     * refused and only the band is drawn.
     */
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Index of the item in the band; setCurrentItem and doScroll keep it within 0..count-1, and it
     * is 0 when there are no items.
     */
    private int currentItem;
    /**
     * How far, in px, the rows are moved down from the rest position of currentItem. Between two
     * items it stays within half a row; it is 0 once the wheel has settled.
     */
    private int scrollingOffset;
    /**
     * Height of one row, taken from the adapter's row layout; 0 until known.
     */
    private int itemHeight;

    /**
     * When null, onDraw draws two lines at the band's edges instead.
     */
    private Drawable centerDrawable;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Callbacks iterate over a copy, so a listener may add listeners while it is being told.
     */
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * True from the first move of a drag until the wheel has settled.
     */
    private boolean isScrollingPerformed;
    /**
     * True while the animation is the settle onto the nearest item (false while flinging).
     */
    private boolean isJustifying;

    /**
     * Drives both the fling and the settle; only its Y is read, and each run starts at 0 so that
     * lastScrollY can turn its absolute Y into per-frame deltas.
     */
    private final Scroller scroller;
    private int lastScrollY;
    /**
     * Obtained on the first event of a gesture and recycled at its up or cancel, so it never spans
     * two gestures.
     */
    private VelocityTracker velocityTracker;
    /**
     * Advanced by the whole pixels applied rather than set to the raw Y, so fractions carry over:
     * from 10.0, a move to 10.6 applies nothing, and a later move to 11.2 applies 1 and leaves
     * 11.0.
     */
    private float lastTouchY;
    /**
     * Fling thresholds in px/s from ViewConfiguration; a slower release settles instead, and
     * faster ones are capped at the maximum.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /**
     * Row views reused from one drawing to the next, one per drawn slot.
     */
    private final List<View> itemViews = new ArrayList<>();
    /**
     * Parent handed to the adapter so that an inflated row keeps its layout_height.
     */
    private final FrameLayout itemsParent;

    /**
     * Animation steps run on the main thread, the same thread as touch handling.
     */
    private final Handler animationHandler = new Handler(Looper.getMainLooper());
    /**
     * Each frame advances the Scroller, applies the Y change since the last frame and reposts
     * itself while the Scroller runs and no end item has stopped the move; when it stops, a fling
     * turns into a settle and a settle reports the end.
     */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            // A frame with no Y change skips doScroll and counts as moved, so it does not end the
            // animation.
            boolean moved = delta == 0 || doScroll(delta);
            if (running && moved && !scroller.isFinished()) {
                animationHandler.postDelayed(this, FRAME_DELAY);
                return;
            }
            // Also needed when an end item stopped the move while the Scroller was still running;
            // later isFinished checks then read true.
            scroller.forceFinished(true);
            if (isJustifying) {
                isJustifying = false;
                // Clears any pixel left over from the integer deltas, so a settled wheel sits
                // exactly on its item.
                scrollingOffset = 0;
                finishScrolling();
            } else {
                // A fling, whether it ran out or was stopped by an end item, always ends in a
                // settle.
                justify();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        itemsParent = new FrameLayout(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(Color.LTGRAY);
        // One dp in pixels, e.g. 2px at density 2.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the rows. The current item is kept when the new adapter has it, else the last item
     * is taken.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // The cached row views came from the old adapter, so they are dropped; resetting
        // itemHeight makes the next getItemHeight measure the new adapter's first row.
        itemViews.clear();
        itemHeight = 0;
        // Clamps currentItem to the new count and stops any running animation.
        setCurrentItem(currentItem);
        requestLayout();
    }

    /**
     * Number of rows shown when the wheel's height is wrap_content.
     */
    public void setVisibleItems(int count) {
        // Only onMeasure reads this; a count of 0 makes the wrap_content height just the padding.
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Puts the item at index into the band at once, without telling the scroll listeners. The
     * index is clamped to the adapter's items. A fling or settle in progress is stopped and its
     * end is reported on the new item.
     */
    public void setCurrentItem(int index) {
        // With no items count - 1 is -1; the upper clamp runs first, so the lower clamp then
        // leaves index at 0.
        int count = getItemsCount();
        if (index > count - 1) {
            index = count - 1;
        }
        if (index < 0) {
            index = 0;
        }
        // Read before stopAnimation, which forces the Scroller to finish.
        boolean wasAnimating = !scroller.isFinished();
        stopAnimation();
        currentItem = index;
        scrollingOffset = 0;
        invalidate();
        if (wasAnimating) {
            // finishScrolling tells the listeners only when a drag had begun this scroll;
            // otherwise it only redraws.
            finishScrolling();
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        // Duplicates are not checked; a listener added twice is called twice.
        scrollingListeners.add(listener);
    }

    /**
     * Drawable painted behind the centre row; 0 restores the two default lines.
     */
    public void setCenterDrawable(int drawableRes) {
        centerDrawable = drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    /**
     * Paints the band behind the centre row in one colour (ARGB).
     */
    public void setCenterColor(int color) {
        centerDrawable = new ColorDrawable(color);
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // Cached: after the first call the row layout is not measured again until setViewAdapter
        // resets it.
        if (itemHeight > 0) {
            return itemHeight;
        }
        int height = 0;
        if (getItemsCount() > 0) {
            // Row 0 is built with no convertView under itemsParent and measured at no set width;
            // this view is not kept.
            View view = adapter.getItem(0, null, itemsParent);
            measureItem(view, 0);
            height = view.getMeasuredHeight();
        }
        if (height <= 0) {
            height = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        itemHeight = height;
        return itemHeight;
    }

    /**
     * Measures a row at the given width (0: its own width) and at its layout_height when the row
     * layout gives one.
     */
    private void measureItem(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A positive layout_height is measured exactly; match_parent and wrap_content are negative
        // constants, so those rows size themselves with no limit.
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = width > 0
                ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // e.g. 80px rows, 5 visible and 10px padding at top and bottom give 420px before
        // resolveSize applies the parent's limit.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        int width = getPaddingLeft() + getPaddingRight();
        // With an exact width only the padding is summed here, and resolveSize returns the exact
        // width anyway.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // wrap_content: as wide as the widest row.
            View view = null;
            int maxWidth = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                // Every row is measured, with one view passed back as convertView each time.
                view = adapter.getItem(i, view, itemsParent);
                measureItem(view, 0);
                maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
            }
            width += maxWidth;
        }
        // Under AT_MOST, resolveSize keeps the wanted size unless it exceeds the limit; under
        // EXACTLY it returns the given size.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();
        // Nothing is drawn before layout or when the padding takes all the width.
        if (width <= 0 || height <= 0) {
            return;
        }
        int itemH = getItemHeight();
        // The band is centred in the full height, with vertical padding not counted; 400px with
        // 80px rows puts it at 160..240.
        int centerTop = (height - itemH) / 2;
        if (centerDrawable != null) {
            // The band spans the whole width, padding included.
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemH);
            centerDrawable.draw(canvas);
        } else {
            canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
            canvas.drawLine(0, centerTop + itemH, getWidth(), centerTop + itemH, linePaint);
        }
        int count = getItemsCount();
        // With no items only the band is drawn.
        if (count == 0) {
            return;
        }
        // Every row that can be seen, whole or in part.
        int first = Math.max(0, currentItem - (centerTop + scrollingOffset) / itemH - 1);
        // With centerTop 160, itemH 80, offset 0 and currentItem 10, first is 10-2-1=7 and last is
        // 10+3+1=14: the rows out to both view edges plus one spare on each side, clipped to
        // 0..count-1.
        int last = Math.min(count - 1, currentItem + (height - centerTop - scrollingOffset) / itemH + 1);
        // The number of rows from the band's centre to an edge, at least 1 so the fade never
        // divides by zero; 400/80/2 gives 2.
        int halfRows = Math.max(1, height / itemH / 2);
        // slot counts from 0 at first, so a slot's view is handed back to the adapter for
        // whichever item lands in that slot in the next drawing.
        for (int i = first, slot = 0; i <= last; i++, slot++) {
            View convertView = slot < itemViews.size() ? itemViews.get(slot) : null;
            View view = adapter.getItem(i, convertView, itemsParent);
            // A new slot keeps the view the adapter built for it; itemViews grows only when more
            // slots are drawn than before.
            if (convertView == null) {
                itemViews.add(view);
            }
            // Measured at the content width each frame and laid out at its own origin; the canvas
            // translation places it.
            measureItem(view, width);
            view.layout(0, 0, width, view.getMeasuredHeight());
            // The last term centres a row that measured shorter or taller than itemH within its
            // slot.
            int top = centerTop + (i - currentItem) * itemH + scrollingOffset
                    + (itemH - view.getMeasuredHeight()) / 2;
            // Rows fade with their distance from the band.
            float distance = Math.abs(top + view.getMeasuredHeight() / 2f - height / 2f) / itemH;
            // With halfRows 2 and MIN_ROW_ALPHA 70, the band row gets 255, a row one away gets
            // 255-92.5, stored as 162, and rows two or more away get the floor of 70.
            int alpha = (int) Math.max(MIN_ROW_ALPHA, 255 - distance * (255 - MIN_ROW_ALPHA) / halfRows);
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            // An offscreen layer makes the whole row, children included, fade as one; the two
            // restores undo this layer and then the translate.
            canvas.saveLayerAlpha(0, 0, width, view.getMeasuredHeight(), alpha);
            view.draw(canvas);
            canvas.restore();
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets other views take the touch when the wheel is disabled or empty.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The wheel keeps the gesture even inside a ScrollView.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch catches a flinging wheel where it is.
                stopAnimation();
                // stopAnimation reports no end, so a scroll caught mid-fling stays marked as
                // performed and its finish is reported once, after this gesture settles.
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                // startScrolling runs before the first real move, so listeners hear of the start
                // before the rows change.
                if (delta != 0) {
                    startScrolling();
                    doScroll(delta);
                    lastTouchY += delta;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                // A tap, a slow release or a cancel settles instead; a fling needs an up that
                // follows an actual drag.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && isScrollingPerformed
                        && Math.abs(velocityY) > minFlingVelocity) {
                    fling(velocityY);
                } else {
                    justify();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Every event is consumed once ACTION_DOWN has been accepted, so the moves and the up keep
        // coming here.
        return true;
    }

    /**
     * Moves the rows down by delta px (up when negative), passing currentItem on to the row that
     * is nearest the band. Returns false when the first or last item stopped the move.
     */
    private boolean doScroll(int delta) {
        int itemH = getItemHeight();
        int count = getItemsCount();
        scrollingOffset += delta;
        // e.g. itemH 80, currentItem 5, offset 0 and delta +50: the offset of 50 rounds to 1 row,
        // so pos is 4 and the offset becomes 50-80=-30, leaving item 4 in the band 30px above
        // rest.
        int pos = currentItem - Math.round((float) scrollingOffset / itemH);
        if (pos < 0) {
            pos = 0;
        } else if (pos > count - 1) {
            // Math.max keeps pos at 0 when there are no items.
            pos = Math.max(0, count - 1);
        }
        // Rebases the offset on the new item so that the rows do not jump on screen.
        scrollingOffset -= (currentItem - pos) * itemH;
        currentItem = pos;
        boolean moved = true;
        // Past the first or last item the offset is dropped, and false tells animationStep to
        // stop.
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem >= count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            moved = false;
        }
        invalidate();
        return moved;
    }

    private void fling(int velocityY) {
        isJustifying = false;
        lastScrollY = 0;
        // Starts at Y 0 with bounds far beyond any list, so only friction or an end item stops the
        // fling.
        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        animationHandler.postDelayed(animationStep, FRAME_DELAY);
    }

    /**
     * Brings the nearest item into the band, then reports the end of the scroll.
     */
    private void justify() {
        // Already on an item: there is no animation and the end is reported at once.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        isJustifying = true;
        lastScrollY = 0;
        // Scrolls by minus the offset over JUSTIFY_DURATION; an offset of -30 gives +30 in Y,
        // bringing the rows to rest.
        scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
        animationHandler.postDelayed(animationStep, FRAME_DELAY);
    }

    private void stopAnimation() {
        // Ends the animation without telling listeners; callers decide whether to report.
        animationHandler.removeCallbacks(animationStep);
        scroller.forceFinished(true);
        isJustifying = false;
    }

    private void startScrolling() {
        // Only the first move of a scroll tells listeners; later moves do nothing until
        // finishScrolling clears the flag.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        // Redraws even when no drag was reported.
        invalidate();
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}

/*
 * Keeps the current order in a String array that the adapter reads by position, and replaces that
 * array on every drag step. ItemTouchHelper drives the drag: its callback turns each swap with a
 * neighbour into moveItem, which rebuilds the array, tells the adapter and passes the array to the
 * listener. A GestureDetector watches every touch through an item touch listener that never
 * intercepts, so drags and scrolls still work while single taps end edit mode. init must get a
 * non-null array, since the adapter reads its length.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedex.zefit4.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edit mode of the home screen: one row per data item, in the order given to
 * {@link #init(Context, String[])}. A long press picks a row up and dragging moves it; each step
 * of the move is reported with the whole new order through
 * {@link OnChangeItemPositionListener#changeItem(String[])}. A tap ends edit mode, reported
 * through {@link OnExitEditListener#exitEdit()}.
 * <p>
 * The ids are the home screen's item types: "1" steps, "2" distance, "3" calories, "4" sport
 * time, "5" sleep, "6" heart rate.
 */
public class DragRecyclerView extends RecyclerView {

    /** The known item ids, and the icon and name of each, in the same order. */
    private static final List<String> IDS = Arrays.asList("1", "2", "3", "4", "5", "6");
    /**
     * ICONS and NAMES are looked up by an id's index in IDS, so the three lists must keep the same
     * length and order.
     */
    private static final int[] ICONS = {R.mipmap.activity_steps, R.mipmap.activity_distance, R.mipmap.activity_calories,
            R.mipmap.activity_sport_time, R.mipmap.activity_sleep, R.mipmap.setting_watch_faces_widget_heart_rate};
    private static final int[] NAMES = {R.string.s_steps_capital, R.string.s_distance_capital, R.string.s_calories_capital,
            R.string.s_activity_min_capital, R.string.s_activity_sleep, R.string.s_heart_rate_capital};

    /**
     * Replaced on each move, never changed in place; the adapter always reads the current array.
     */
    private String[] order;
    private OnChangeItemPositionListener onChangeItemPositionListener;
    private OnExitEditListener onExitEditListener;

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // ItemTouchHelper enables long-press drag by default, which is what lets a long press pick
        // up a row.
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
        final GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onExitEditListener != null) {
                    onExitEditListener.exitEdit();
                }
                return true;
            }
        });
        // Only watches: a gesture that turns into a drag or a scroll is no tap.
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                tapDetector.onTouchEvent(e);
                return false;
            }
        });
    }

    /**
     * Builds the rows.
     *
     * @param order item ids, top first; it is what {@link #getOrder()} returns until a row moves
     */
    public void init(Context context, String[] order) {
        // Kept as given, not copied, so getOrder returns the caller's own array until the first
        // move.
        this.order = order;
        setAdapter(new DragAdapter(context));
    }

    /**
     * @return the ids in their current order, top first; null before {@link #init}. Each move
     * makes a new array.
     */
    public String[] getOrder() {
        return order;
    }

    public void setOnChangeItemPositionListener(OnChangeItemPositionListener onChangeItemPositionListener) {
        this.onChangeItemPositionListener = onChangeItemPositionListener;
    }

    public void setOnExitEditListener(OnExitEditListener onExitEditListener) {
        this.onExitEditListener = onExitEditListener;
    }

    /** Moves the row at from to position to and reports the new order. */
    private void moveItem(int from, int to) {
        // Works on a copy, so an array already handed out is never changed. Moving from 0 to 2 in
        // [1, 2, 3] removes 1 to give [2, 3], then inserts it at 2 to give [2, 3, 1].
        List<String> list = new ArrayList<>(Arrays.asList(order));
        list.add(to, list.remove(from));
        order = list.toArray(new String[0]);
        // Bound rows stay valid, because each row's id moves with it.
        getAdapter().notifyItemMoved(from, to);
        // ItemTouchHelper calls onMove once per neighbour passed, so dragging a row across three
        // others reports three orders.
        if (onChangeItemPositionListener != null) {
            onChangeItemPositionListener.changeItem(order);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Rows move up and down; nothing is swiped away.
     */
    private class DragCallback extends ItemTouchHelper.SimpleCallback {

        DragCallback() {
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
            // NO_POSITION marks a holder whose position is pending after a change; refusing the
            // move then keeps order and the adapter in step.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from == NO_POSITION || to == NO_POSITION) {
                return false;
            }
            moveItem(from, to);
            return true;
        }

        /**
         * No swipe directions are enabled, so this callback has nothing to handle.
         */
        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
        }
    }

    /**
     * One row per id: the item's icon and name.
     */
    private class DragAdapter extends Adapter<DragViewHolder> {

        private final Context context;

        DragAdapter(Context context) {
            this.context = context;
        }

        @Override
        public DragViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built from the context given to init, not the parent's.
            return new DragViewHolder(context);
        }

        @Override
        public void onBindViewHolder(DragViewHolder holder, int position) {
            String id = order[position];
            int item = IDS.indexOf(id);
            // Resource 0 leaves the icon empty for an id not found in IDS.
            holder.icon.setImageResource(item < 0 ? 0 : ICONS[item]);
            // An id of no known item keeps its place and shows itself.
            holder.name.setText(item < 0 ? id : context.getString(NAMES[item]));
        }

        @Override
        public int getItemCount() {
            return order.length;
        }
    }

    private class DragViewHolder extends ViewHolder {

        final ImageView icon;
        final TextView name;

        DragViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            // These are RecyclerView's LayoutParams, since the row's parent is the list. Each row
            // has a fixed height of 64 dp.
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(64)));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setBackgroundColor(Color.WHITE);
            icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            // Width 0 with weight 1 lets the name take all the width the icon leaves.
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            nameParams.leftMargin = dp(16);
            row.addView(name, nameParams);
        }
    }

    /**
     * Told after each step of a move.
     */
    public interface OnChangeItemPositionListener {
        /**
         * @param order all ids in their new order, top first
         */
        void changeItem(String[] order);
    }

    /**
     * Told when a tap ends edit mode.
     */
    public interface OnExitEditListener {
        /**
         * Called from the GestureDetector on the UI thread; the list itself does not leave edit
         * mode.
         */
        void exitEdit();
    }
}

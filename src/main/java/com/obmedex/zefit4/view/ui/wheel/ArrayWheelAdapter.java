/*
 * Keeps a context and an item array and builds one row view per index on request, using
 * getItemText for the row's words. The two setters decide how rows are built and where the text
 * goes, so they should be called before the first row is made. Rows passed back in as convertView
 * keep whatever layout they were built with.
 */
package com.obmedex.zefit4.view.ui.wheel;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Turns an array into the rows of a WheelView. Each row is the layout given by setItemResource
 * (a centred TextView when none is given), with the item's toString() written into the TextView
 * given by setItemTextResource (or into the row itself when the row is a TextView).
 */
public class ArrayWheelAdapter<T> {

    private final Context context;
    /**
     * Held by reference, so later changes to the caller's array show up in rows built afterwards.
     */
    private final T[] items;
    /**
     * Layout of one row; 0 means a TextView made in code.
     */
    private int itemResourceId;
    /**
     * Id of the TextView inside the row layout; 0 means the row itself is the TextView.
     */
    private int itemTextResourceId;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public int getItemsCount() {
        // A null array counts as zero rows, which also makes getItemText return "" for every
        // index.
        return items == null ? 0 : items.length;
    }

    /**
     * The text of one row; "" for a null item or an index outside the array.
     */
    public CharSequence getItemText(int index) {
        // For items {"a", null}, index 0 gives "a", index 1 gives "", and index 2 or -1 also gives
        // "".
        if (index < 0 || index >= getItemsCount() || items[index] == null) {
            return "";
        }
        return items[index].toString();
    }

    /**
     * The row view of one item. convertView, when given, is a row made earlier by this adapter and
     * is reused; parent only supplies the layout parameters of a new row.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            if (itemResourceId != 0) {
                view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
            } else {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                view = textView;
            }
        }
        TextView textView = null;
        if (itemTextResourceId != 0) {
            // If the row has no view with this id, findViewById gives null and the row is returned
            // without text.
            textView = view.findViewById(itemTextResourceId);
        } else if (view instanceof TextView) {
            textView = (TextView) view;
        }
        // A row that is neither a TextView nor holds the text id is still returned, but its text
        // is not updated, so a reused row keeps its old text.
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }
}

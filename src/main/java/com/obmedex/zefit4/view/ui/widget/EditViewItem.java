/*
 * Wraps one EditText in a horizontal row that starts locked: the field cannot take focus and the
 * row intercepts every touch, so taps reach the row's own listeners. editTextIntoEdit unlocks it,
 * after which touches reach the field normally; nothing in the row locks it again. Hint and
 * password mode are read by name from the app namespace, so only the two-argument constructor
 * applies them.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input row: one EditText, labelled by its hint (app:editHint, a string resource) and hidden as
 * a password with app:isPassword. The text cannot be edited until the screen calls
 * editTextIntoEdit, usually from the row's click listener: until then a tap on the text is a
 * tap on the row.
 */
public class EditViewItem extends LinearLayout
{
    private EditText et_edit_view_item;
    /**
     * False until editTextIntoEdit; while false the row takes every touch.
     */
    private boolean  editing;

    public EditViewItem(Context context)
    {
        super(context);
        initView(context);
    }

    public EditViewItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
        initAttrs(attrs);
    }

    private void initView(Context context)
    {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp of side padding and a 56 dp minimum height, converted with the display density and
        // truncated.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight((int) (56 * getResources().getDisplayMetrics().density));

        et_edit_view_item = new EditText(context);
        et_edit_view_item.setSingleLine(true);
        et_edit_view_item.setInputType(InputType.TYPE_CLASS_TEXT);
        // Not focusable by touch or by key navigation, so editing cannot start before
        // editTextIntoEdit.
        et_edit_view_item.setFocusable(false);
        et_edit_view_item.setFocusableInTouchMode(false);
        addView(et_edit_view_item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void initAttrs(AttributeSet attrs)
    {
        // -1 means the hint attribute is absent, and the field then shows no hint.
        int editHint = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "editHint", -1);
        boolean isPassword = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "isPassword", false);
        if (editHint != -1)
        {
            et_edit_view_item.setHint(editHint);
        }
        if (isPassword)
        {
            // Replaces the plain text type set in initView, so the characters are hidden.
            et_edit_view_item.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Makes the text editable, moves the cursor to its end, focuses it and shows the keyboard.
     */
    public void editTextIntoEdit()
    {
        editing = true;
        et_edit_view_item.setFocusable(true);
        et_edit_view_item.setFocusableInTouchMode(true);
        // Focus is requested only after both focusable flags are set, since requestFocus refuses a
        // view that cannot take focus.
        et_edit_view_item.requestFocus();
        // Puts the caret after the last character, so typing continues the existing text.
        et_edit_view_item.setSelection(et_edit_view_item.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.showSoftInput(et_edit_view_item, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // While locked, returning true takes the whole gesture for the row; once editing, the
        // default decides.
        return !editing || super.onInterceptTouchEvent(ev);
    }

    public String getEditText()
    {
        return et_edit_view_item.getText().toString();
    }

    public void setEditText(String text)
    {
        et_edit_view_item.setText(text);
    }
}

/*
 * Compound list row that inflates custom_listview_item into itself and exposes setters for an
 * icon, a left text (optionally with top and bottom lines), a right text, a next arrow, a delete
 * icon and a toggle switch. Any part that is not requested is hidden with GONE, so the row
 * collapses around the visible ones. The left and right texts share one width budget. Each text
 * setter reads the other view's current text and shrinks its own text in steps from 0.9 to 0.6 of
 * the layout's original size when its text is long. When the row is built from XML, res-auto
 * attributes drive these same setters in initAttrs.
 */
package com.obmedex.zefit4.view.ui.custom;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.UnitUtil;

/**
 * Listview Item - 用于显示左右文本内容
 */

public class ListViewItem extends RelativeLayout
{
    private static final String TAG = ListViewItem.class.getSimpleName();
    private ImageView iv_lv_icon;
    private ImageView iv_lv_next;
    private ImageView iv_lv_del;
    private TextView tv_lv_text_left;
    private TextView tv_lv_text_top;
    private TextView tv_lv_text_bottom;
    private TextView tv_lv_text_right;
    private ToggleButton tb_lv_switch;
    /**
     * Original text sizes in pixels, captured once after inflation, so every shrink is computed
     * from the layout size instead of compounding on a size that was already reduced.
     */
    private float leftTextSize;
    private float rightTextSize;


    public ListViewItem(Context context)
    {
        super(context);
        // Only the child views are set up here; without attributes, every part keeps the
        // visibility defined in the layout.
        initView(context);
    }

    public ListViewItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
        // initAttrs needs the child views, so it must run after initView.
        initAttrs(attrs);
    }

    /**
     * Tags the switch with idByTag so that a shared listener can tell rows apart, and returns the
     * switch; a negative value leaves the tag untouched and returns null.
     */
    public ToggleButton setToggleButtonIdByTag(int idByTag)
    {
        ToggleButton toggleButton = null;
        if (idByTag >= 0)
        {
            tb_lv_switch.setTag(idByTag);
            toggleButton = tb_lv_switch;
        }
        return toggleButton;
    }

    public ImageView getDelImageView()
    {
        return iv_lv_del;
    }

    public ToggleButton getSwitchToggleButton()
    {
        return tb_lv_switch;
    }

    /****
     * 初始化View
     * @param context
     */
    private void initView(Context context)
    {
        View.inflate(context, R.layout.custom_listview_item, this);
        iv_lv_del = findViewById(R.id.iv_lv_del);
        iv_lv_icon = findViewById(R.id.iv_lv_icon);
        tv_lv_text_left = findViewById(R.id.tv_lv_text_left);
        tv_lv_text_top = findViewById(R.id.tv_lv_text_top);
        tv_lv_text_bottom = findViewById(R.id.tv_lv_text_bottom);
        tv_lv_text_right = findViewById(R.id.tv_lv_text_right);
        iv_lv_next = findViewById(R.id.iv_lv_next);
        tb_lv_switch = findViewById(R.id.tb_lv_switch);
        leftTextSize = tv_lv_text_left.getTextSize();
        rightTextSize = tv_lv_text_right.getTextSize();
    }

    /***
     * 初始化获取到的属性
     * @param attrs
     */
    private void initAttrs(AttributeSet attrs)
    {
        // getAttributeResourceValue yields -1 when an attribute is absent, which the setters below
        // treat as hide or leave unchanged; textLeft and textRightColor are read as resource ids,
        // while the top, bottom and right texts are read as raw strings.
        int textLeft = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "textLeft", -1);
        String textTop = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "textTop");
        String textBottom = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "textBottom");
        String textRight = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "textRight");
        int textRightColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "textRightColor", -1);
        boolean isShowNext = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "isShowNext", false);
        boolean isShowSwitch = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "isShowSwitch", false);
        boolean switchChecked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "switchChecked", false);
        int iconSrc = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "iconSrc", -1);
        // The right text is set before the left so that setTextLeftView sizes against the final
        // right text; the right text in turn is sized against whatever left text the layout holds
        // at this point.
        setTextRightView(!TextUtils.isEmpty(textRight), textRight);
        setTextLeftView(textLeft != -1, textLeft);
        setTextTopView(!TextUtils.isEmpty(textTop), textTop);
        setTextBottomView(!TextUtils.isEmpty(textBottom), textBottom);
        setTextRightColor(textRightColor);
        setNextView(isShowNext);
        setSwitchViewAndChecked(isShowSwitch, switchChecked);
        setIconView(iconSrc);
    }

    private void setTextRightColor(int textRightColor)
    {
        // -1 keeps the layout's color; any other value is a color resource id resolved through
        // getResources().
        if (textRightColor != -1)
        {
            tv_lv_text_right.setTextColor(getResources().getColor(textRightColor));
        }
    }

    public void setIconView(int drawableResId)
    {
        // -1 hides the icon; any other id is applied as the background, not as the image source.
        if (drawableResId == -1)
        {
            iv_lv_icon.setVisibility(GONE);
        }
        else
        {
            iv_lv_icon.setVisibility(VISIBLE);
            iv_lv_icon.setBackgroundResource(drawableResId);
        }
    }

    public void setDelView(boolean isShow)
    {
        iv_lv_del.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Appends to the existing left text without running the size adjustment that setTextLeftView
     * performs.
     */
    public void appendTextLeftView(boolean isShow, Spanned text)
    {
        tv_lv_text_left.setVisibility(isShow ? VISIBLE : GONE);
        tv_lv_text_left.append(text);
    }

    public void setTextLeftView(boolean isShow, int stringResId)
    {
        // -1 hides the left text without clearing it; other ids are resolved to a string and then
        // sized by the String overload.
        if (stringResId == -1)
        {
            tv_lv_text_left.setVisibility(GONE);
        }
        else
        {
            setTextLeftView(isShow, getContext().getString(stringResId));
        }
    }

    public void setTextLeftView(boolean isShow, String textLeft)
    {
        tv_lv_text_left.setVisibility(isShow ? VISIBLE : GONE);
        // Null becomes an empty string.
        tv_lv_text_left.setText(TextUtils.isEmpty(textLeft) ? "" : textLeft);

        // more eases the limit on the left text when the right text is short: a visible right text
        // under 8 characters raises every length threshold by 8 minus its length, while a hidden
        // or longer right text leaves the thresholds at 26, 29, 32 and 35.
        int more = 0;
        if (tv_lv_text_right.getVisibility() == VISIBLE)
        {
            String rightText = tv_lv_text_right.getText().toString();
            if (rightText.length() < 8)
            {
                more = 8 - rightText.length();
            }
        }


        // Example: a right text of "75 kg" gives more = 3, so the thresholds become 29, 32, 35 and
        // 38; a 31-character left text passes only the 29 check and is set to 0.9 of the original
        // size. Text at or below the lowest threshold keeps its current size.
        if (tv_lv_text_left.getText().toString().length() > ( 35 + more))
        {
            tv_lv_text_left.setTextSize(UnitUtil.px2sp(leftTextSize) * 0.6f);
        }
        else if (tv_lv_text_left.getText().toString().length() > (32 + more))
        {
            tv_lv_text_left.setTextSize(UnitUtil.px2sp(leftTextSize) * 0.7f);
        }
        else if (tv_lv_text_left.getText().toString().length() > (29 + more))
        {
            tv_lv_text_left.setTextSize(UnitUtil.px2sp(leftTextSize) * 0.8f);
        }
        else if (tv_lv_text_left.getText().toString().length() > (26 + more))
        {
            tv_lv_text_left.setTextSize(UnitUtil.px2sp(leftTextSize) * 0.9f);
        }
    }

    public String getTextLeftString()
    {
        // Returns an empty string rather than null when the left view has no text.
        return TextUtils.isEmpty(tv_lv_text_left.getText().toString()) ? "" : tv_lv_text_left.getText().toString();
    }


    public void setTextTopView(boolean isShow, String textTop)
    {
        tv_lv_text_top.setVisibility(isShow ? VISIBLE : GONE);
        tv_lv_text_top.setText(TextUtils.isEmpty(textTop) ? "" : textTop);
    }

    public void setTextBottomView(boolean isShow, String textBottom)
    {
        tv_lv_text_bottom.setVisibility(isShow ? VISIBLE : GONE);
        // The bottom line is fixed at 12.5 sp on every call, overriding any size set in the
        // layout.
        tv_lv_text_bottom.setTextSize(12.5f);
        tv_lv_text_bottom.setText(TextUtils.isEmpty(textBottom) ? "" : textBottom);
    }

    public void setTextRightView(boolean isShow, String textRight)
    {
        textRight = TextUtils.isEmpty(textRight) ? "" : textRight;
        tv_lv_text_right.setVisibility(isShow ? VISIBLE : GONE);
        tv_lv_text_right.setText(textRight);

        String leftText = "";

        // A hidden left text counts as empty, which gives the right text the full allowance.
        if (tv_lv_text_left.getVisibility() == VISIBLE)
        {
            leftText = tv_lv_text_left.getText().toString();
        }

        int rightLength = TextUtils.isEmpty(textRight) ? 0 : textRight.length();
        int leftThreshold = 26;
        int more = 0;
        // more is 26 minus the visible left text length, or 0 when the left text has 26 or more
        // characters.
        if (leftText.length() < leftThreshold)
        {
            more = leftThreshold - leftText.length();
        }

        // Example: a left text of "Weight" (6 characters) gives more = 20, so the thresholds are
        // 28, 30, 32 and 35; a 29-character right text passes only the 28 check and is scaled to
        // 0.9. With the left text hidden, more is 26, and the right text needs more than 34
        // characters to shrink at all.
        if (rightLength > (15 + more))
        {
            tv_lv_text_right.setTextSize(UnitUtil.px2sp(rightTextSize) * 0.6f);
        }
        else if (rightLength > (12 + more))
        {
            tv_lv_text_right.setTextSize(UnitUtil.px2sp(rightTextSize) * 0.7f);
        }
        else if (rightLength > (10 + more))
        {
            tv_lv_text_right.setTextSize(UnitUtil.px2sp(rightTextSize) * 0.8f);
        }
        else if (rightLength > (8 + more))
        {
            tv_lv_text_right.setTextSize(UnitUtil.px2sp(rightTextSize) * 0.9f);
        }
    }

    public void setNextView(boolean isShow)
    {
        iv_lv_next.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setSwitchViewAndChecked(boolean isShow, boolean switchChecked)
    {
        tb_lv_switch.setVisibility(isShow ? VISIBLE : GONE);
        // setChecked runs even when the switch is hidden, so its state is always set; a
        // checked-change listener that is already attached fires if the state changes.
        tb_lv_switch.setChecked(switchChecked);
    }

    public boolean getSwitchChecked()
    {
        return tb_lv_switch.isChecked();
    }

}

/*
 * Lets the user choose a body weight on a dial in kilograms or pounds, and writes the weight and
 * unit into the shared UserInfo. The weight field always holds kilograms. Pounds are only worked
 * out for display, and dial values in pound mode are turned back to kilograms. The unit buttons,
 * the dial listener and Next all read and write the shared weight and unit fields. Where Next and
 * back lead depends on whether UIManager's last screen was MyProfileUI.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.utils.HeightWeightUtil;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.widget.WeightDialView;

public class SetProfileWeightUI extends BaseUI {

    @BindView(R.id.tv_profile_weight_value)
    TextView tv_profile_weight_value;
    @BindView(R.id.tv_profile_weight_unit)
    TextView tv_profile_weight_unit;
    @BindView(R.id.wd_profile_weight_select)
    WeightDialView wd_profile_weight_select;
    @BindView(R.id.tv_profile_unit_kg)
    TextView tv_profile_unit_kg;
    @BindView(R.id.tv_profile_unit_lbs)
    TextView tv_profile_unit_lbs;
    @BindView(R.id.tv_profile_weight_next)
    TextView tv_profile_weight_next;
    private String TAG = SetProfileWeightUI.class.getSimpleName();
    private UserInfo userInfo;
    /**
     * Always kilograms, whatever unit is shown.
     */
    private float weight;
    /**
     * 0 means kilograms; any other value is treated as pounds.
     */
    private int unit;

    public SetProfileWeightUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SET_PROFILE_WEIGHT";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_set_profile_weight, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");
            if (userInfo != null) {
                // A non-empty isRegister makes the title read as the My Profile heading.
                if (!TextUtils.isEmpty(userInfo.isRegister)) {
                    TitleManager.INSTANCE.getTopText().setText(R.string.s_my_profile_capital);
                    TitleManager.INSTANCE.setTopTextSize();
                }
                // Copies are edited here, and they reach userInfo only on Next or on back when not
                // returning to MyProfileUI.
                weight = userInfo.weight;
                unit = userInfo.unit;
                if (unit == 0) {
                    tv_profile_weight_value.setText((int) weight + "");
                    tv_profile_weight_unit.setText(context.getString(R.string.s_kg));

                } else {
                    // The pound figure is rounded by floatToInt, while the kilogram figure in the
                    // other branch is truncated by the int cast.
                    float weightInch = HeightWeightUtil.INSTANCE.weightMetricToInch(weight, true);
                    tv_profile_weight_value.setText(floatToInt(weightInch) + "");
                    tv_profile_weight_unit.setText(context.getString(R.string.s_lbs));
                }
                wd_profile_weight_select.setWeightValue(weight, unit);
                setUnitTextColor();
                // The button reads OK when editing from the My Profile screen and Next during
                // setup, which matches where the Next click goes.
                if (UIManager.INSTANCE.lastUI.equals("MyProfileUI")) {
                    tv_profile_weight_next.setText(context.getString(R.string.s_ok_capital));
                } else {
                    tv_profile_weight_next.setText(context.getString(R.string.s_next_capital));
                }
            }
        }
    }

    /**
     * 四舍五入取整
     *
     * @param number
     * @return
     */
    int floatToInt(float number) {
        // Rounds half away from zero by shifting ±0.5 and truncating: 154.5 gives (1545+5)/10 =
        // 155, 154.4 gives 154, -2.5 gives -3, and 0 stays 0.
        int num = 0;
        if (number > 0) {
            num = (int) ((number * 10 + 5) / 10);
        } else if (number < 0) {
            num = (int) ((number * 10 - 5) / 10);
        }
        return num;
    }

    @Override
    public void setOnClickListener() {
        tv_profile_unit_kg.setOnClickListener(this);
        tv_profile_unit_lbs.setOnClickListener(this);
        tv_profile_weight_next.setOnClickListener(this);
        // The dial reports values in the unit currently shown, so this listener turns them into
        // kilograms before storing.
        wd_profile_weight_select.setOnWeightChangeListener(new WeightDialView.OnWeightChangeListener() {
            @Override
            public void weightChange(float w) {
                LogUtil.i(TAG, "weightChange  weight = " + w);
                if (unit == 0) {
                    weight = w;
                    tv_profile_weight_value.setText((int) weight + "");
                    tv_profile_weight_unit.setText(context.getString(R.string.s_kg));
                } else {
                    // In pound mode the dial value w is shown truncated, and only its kilogram
                    // equivalent is kept in weight.
                    weight = HeightWeightUtil.INSTANCE.weightInchToMetric(w, true);
                    LogUtil.i(TAG, "weight = " + w);
                    LogUtil.i(TAG, "weightInch = " + w);
                    LogUtil.i(TAG, "weightInch = " + (int) w);
                    tv_profile_weight_value.setText((int) w + "");
                    tv_profile_weight_unit.setText(context.getString(R.string.s_lbs));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_profile_unit_kg:
                // Switching to kilograms needs no conversion, because weight is already metric.
                // The dial is told the new unit so its scale matches the label.
                unit = 0;
                LogUtil.i(TAG, "weight = " + weight);
                tv_profile_weight_value.setText((int) weight + "");

                tv_profile_weight_unit.setText(context.getString(R.string.s_kg));
                setUnitTextColor();
                wd_profile_weight_select.setUnit(unit);
                break;
            case R.id.tv_profile_unit_lbs:
                unit = 1;
                // Switching to pounds leaves weight unchanged and converts only for the label, so
                // toggling back and forth loses no precision.
                float weightInch = HeightWeightUtil.INSTANCE.weightMetricToInch(weight, true);
                LogUtil.i(TAG, "weight = " + weight);
                LogUtil.i(TAG, "weightInch = " + weightInch);
                tv_profile_weight_value.setText(floatToInt(weightInch) + "");
                tv_profile_weight_unit.setText(context.getString(R.string.s_lbs));
                setUnitTextColor();
                wd_profile_weight_select.setUnit(unit);
                break;
            case R.id.tv_profile_weight_next:
                // The unit is stored along with the weight so the next screen and MyProfileUI know
                // which unit to show.
                userInfo.weight = weight;
                userInfo.unit = unit;
                initBundle();
                if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
                    UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
                } else {
                    UIManager.INSTANCE.changeUI(SetProfileHeightUI.class, bundle, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the button for the active unit and dims the other one, based only on the unit
     * field.
     */
    private void setUnitTextColor() {
        if (unit == 0) {
            tv_profile_unit_kg.setTextColor(context.getResources().getColor(R.color.color_bottom_text_select_bg));
            tv_profile_unit_lbs.setTextColor(context.getResources().getColor(R.color.color_text_color_un_select));
        } else {
            tv_profile_unit_kg.setTextColor(context.getResources().getColor(R.color.color_text_color_un_select));
            tv_profile_unit_lbs.setTextColor(context.getResources().getColor(R.color.color_bottom_text_select_bg));
        }
    }

    @Override
    public void goBack() {
        // When going back to MyProfileUI the chosen weight is not written into userInfo. During
        // setup it is kept, so returning to this screen later shows it.
        if (!UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            userInfo.weight = weight;
            userInfo.unit = unit;
        }
        initBundle();
        // During setup, back leads to the birth screen; from the profile screen it returns there.
        if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
        } else {
            UIManager.INSTANCE.changeUI(SetProfileBirthUI.class, bundle, false);
        }
    }

    /**
     * Reuses the incoming bundle and replaces its USER_INFO entry with the current object.
     */
    private void initBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        LogUtil.i(TAG, "体重 " + userInfo.toString());
        bundle.putSerializable("USER_INFO", userInfo);
    }
}

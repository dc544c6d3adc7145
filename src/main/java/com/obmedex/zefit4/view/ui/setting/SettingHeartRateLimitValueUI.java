/*
 * Lets the user set either the lower or the upper heart-rate limit by pressing and holding plus
 * and minus buttons. The bundle from SettingHeartRateUI supplies a type (4 edits the bean's min, 5
 * its max) and a HeartRateSettingBean. setBundle must run before initData, which derives the
 * allowed range from them. A press on either button starts a repeating runnable that steps the
 * value, clamps it with checkValueLimit and redraws the number. Saving writes the value into the
 * bean and returns it in the bundle, while going back returns the bundle without that change.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

/**
 * 心率上下限选择
 */

public class SettingHeartRateLimitValueUI extends BaseUI implements View.OnTouchListener {
    private final String TAG = SettingHeartRateLimitValueUI.class.getSimpleName();

    @BindView(R.id.iv_heart_rate_limit_add)
    ImageView iv_heart_rate_limit_add;

    @BindView(R.id.iv_heart_rate_limit_value)
    TextView iv_heart_rate_limit_value;

    @BindView(R.id.iv_heart_rate_limit_reduce)
    ImageView iv_heart_rate_limit_reduce;

    /**
     * Set only from the bundle; any value other than 4 or 5 leaves the range unset in initData.
     */
    private int type;
    private int value;
    private SettingHeartRateUI.HeartRateSettingBean heartRateSettingBean;

    /**
     * Direction for addRunnable, set on each ACTION_DOWN: true steps up, false steps down.
     */
    private boolean isAdd;

    /**
     * Inclusive bounds set in initData. One end comes from the other limit, offset by one, so the
     * lower limit stays below the upper one.
     */
    private int maxValue;

    private int minValue;

    /**
     * Set once the value has been clamped to a bound; they stop the repeat and keep the toast from
     * showing again until the value moves back inside the range.
     */
    boolean isMaxValue = false;

    boolean isMinValue = false;

    public SettingHeartRateLimitValueUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        // Any type other than 4 yields the upper-limit id.
        return type == 4 ? "HEART_RATE_LOW_LIMIT" : "HEART_RATE_HIGH_LIMIT";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_heart_rate_limit_value, null);

        ButterKnife.bind(this, middle);
    }

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
        // Without a bundle, type and the bean keep their previous values.
        if (bundle != null) {
            type = bundle.getInt("setting_value_type");
            heartRateSettingBean = (SettingHeartRateUI.HeartRateSettingBean) bundle.getSerializable("set_value");
        }
    }

    @Override
    public void initData() {
        // Example: with min 60 and max 150, type 4 starts at 60 within 40..149, and type 5 starts
        // at 150 within 61..220.
        if (type == 4) {
            value = heartRateSettingBean.min;
            minValue = 40;
            maxValue = heartRateSettingBean.max - 1;
        } else if (type == 5) {
            value = heartRateSettingBean.max;
            minValue = heartRateSettingBean.min + 1;
            maxValue = 220;
        }

        iv_heart_rate_limit_value.setText(value + "");
        // handler is inherited, and both onTouch and addRunnable post to this instance, which is
        // created anew each time the data is set up.
        handler = new Handler();
        // Clearing the flags lets a reopened screen repeat again even if it last stopped at a
        // bound.
        isMaxValue = false;
        isMinValue = false;
    }

    @Override
    public void setOnClickListener() {
        iv_heart_rate_limit_add.setOnTouchListener(this);
        iv_heart_rate_limit_reduce.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both buttons share addRunnable, and isAdd picks the direction. DOWN posts it at once, so
        // even a short tap moves one step, and UP or CANCEL removes it. Returning true keeps the
        // following UP event coming to this listener.
        switch (v.getId()) {
            case R.id.iv_heart_rate_limit_add:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isAdd = true;
                    handler.post(addRunnable);
                    LogUtil.i(TAG, "handler.post(addRunnable)");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(addRunnable);
                }
                break;
            case R.id.iv_heart_rate_limit_reduce:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isAdd = false;
                    handler.post(addRunnable);
                    LogUtil.i(TAG, "handler.post(addRunnable)");
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(addRunnable);
                }
                break;
        }
        return true;
    }

    // Repeats every 100 ms while a button is held down, until a limit is reached
    private Runnable addRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdd) {
                value++;
            } else {
                value--;
            }

            // The clamp comes after the step, so with maxValue 149 a value of 149 goes to 150 and
            // is pulled back to 149.
            checkValueLimit();

            LogUtil.i(TAG, "value = " + value);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iv_heart_rate_limit_value.setText(value + "");
                }
            });
            // At a limit checkValueLimit has set its flag, and the repeat stops there.
            if (!isMaxValue && !isMinValue) {
                handler.postDelayed(addRunnable, 100);
            }
        }
    };

    private void checkValueLimit() {
        if (type == 4) {
            LogUtil.i(TAG, "type == 4");
            // Because the checks use >= and <=, landing exactly on a bound also counts as hitting
            // it and ends the repeat at that value.
            if (value >= maxValue) {
                if (!isMaxValue) {
                    Toast.makeText(context, context.getString(R.string.s_heart_rate_min_must_less_max), Toast.LENGTH_SHORT).show();
                }
                // Drops any pending repeat; together with the flag check in run this ends the hold
                // at the bound.
                handler.removeCallbacks(addRunnable);
                value = maxValue;
                isMaxValue = true;
            }

            else if (value <= minValue) {
                if (!isMinValue) {
                    Toast.makeText(context, context.getString(R.string.s_heart_rate_min), Toast.LENGTH_SHORT).show();
                }
                handler.removeCallbacks(addRunnable);
                value = minValue;
                isMinValue = true;
            }

            else {
                // Back inside the range, both flags clear so that the next bound reached shows its
                // toast again.
                isMaxValue = false;
                isMinValue = false;
            }
        }

        if (type == 5) {
            LogUtil.i(TAG, "type == 5");
            // For the upper limit the fixed bound is the top (220), and the bottom is the lower
            // limit plus one, so the two messages swap places.
            if (value >= maxValue) {
                if (!isMaxValue) {
                    Toast.makeText(context, context.getString(R.string.s_heart_rate_max), Toast.LENGTH_SHORT).show();
                }
                handler.removeCallbacks(addRunnable);
                value = maxValue;
                isMaxValue = true;
            }

            else if (value <= minValue) {
                if (!isMinValue) {
                    Toast.makeText(context, context.getString(R.string.s_heart_rate_min_must_less_max), Toast.LENGTH_SHORT).show();
                }
                handler.removeCallbacks(addRunnable);
                value = minValue;
                isMinValue = true;
            }

            else {
                isMaxValue = false;
                isMinValue = false;
            }
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingHeartRateUI.class, bundle, false);
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        if (type == 4) {
            // The value enters the bean only here; goBack leaves the bean as it was.
            heartRateSettingBean.min = value;
        }

        if (type == 5) {
            heartRateSettingBean.max = value;
        }
        // Writes into the bundle received through setBundle, so that bundle must be non-null here.
        bundle.putSerializable("set_value", heartRateSettingBean);
        UIManager.INSTANCE.changeUI(SettingHeartRateUI.class, bundle, false);
    }
}

/*
 * Lets the user pick a city from a scrolling wheel, optionally narrowed by a case-insensitive
 * search, and sends that city's UTC offset to the connected device. initData loads the city and
 * offset lists from PublicVar, fills the wheel, selects the stored city, then asks the device for
 * its time zone. The reply comes back through onBluetoothSuccess, which selects the stored city
 * again. cityCountryArray and cityCountryIndex are shared state: the search, cancel and
 * wheel-scroll handlers change them, and goSave reads them to build the SET_TIME_ZONE command.
 * That command's result closes the loading dialog and either returns to the advanced settings
 * screen or shows a failure toast.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.wheel.ArrayWheelAdapter;
import com.obmedex.zefit4.view.ui.wheel.OnWheelScrollListener;
import com.obmedex.zefit4.view.ui.wheel.WheelView;

public class SettingAdvancedSettingTimeZoneUI extends BaseUI {

    private String TAG = SettingAdvancedSettingTimeZoneUI.class.getSimpleName();

    @BindView(R.id.wv_setting_advanced_settings_timezone_all)
    WheelView wv_setting_advanced_settings_timezone_all;
    @BindView(R.id.iv_setting_advanced_settings_find)
    ImageView iv_setting_advanced_settings_find;
    @BindView(R.id.tv_setting_advanced_settings_cancel)
    TextView tv_setting_advanced_settings_cancel;
    @BindView(R.id.et_setting_advanced_settings_words)
    EditText et_setting_advanced_settings_words;

    /**
     * Index into cityCountryArray, which may be the filtered list; goSave maps it to the full
     * PublicVar list for the offset.
     */
    private int cityCountryIndex;// 选择的城市的索引
    private String[] cityCountryArray;// 城市的字符串数组

    public SettingAdvancedSettingTimeZoneUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_ADVANCED_SETTING_TIME_ZONE";
    }

    @Override
    public void init() {
        // The layout is inflated without a parent and kept in middle; binding must happen here
        // because initData and setOnClickListener both use the bound views.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_timezone, null);
        ButterKnife.bind(this, middle);
    }

    /**
     * 更新wheelView
     */
    private void updateWheelView() {
        // Rebuilds the adapter from whatever cityCountryArray holds now and always jumps to the
        // first row, so each caller that swaps the array also resets cityCountryIndex to 0 to
        // match.
        ArrayWheelAdapter<String> timezoneAdapter = new ArrayWheelAdapter<String>(context, cityCountryArray);
        timezoneAdapter.setItemResource(R.layout.custom_wheel_text_item_left);
        timezoneAdapter.setItemTextResource(R.id.tv_wheel_text);
        wv_setting_advanced_settings_timezone_all.setViewAdapter(timezoneAdapter);
        wv_setting_advanced_settings_timezone_all.setVisibleItems(9);
        wv_setting_advanced_settings_timezone_all.setCurrentItem(0);
    }

    @Override
    public void initData() {
        // initTimeZone must run before the arrays are read, and updateWheelView must come before
        // refreshView because refreshView moves the wheel to the stored city.
        PublicVar.INSTANCE.initTimeZone();
        cityCountryArray = PublicVar.INSTANCE.cityCountryArray;
        updateWheelView();
        refreshView();// 刷新界面
        // The reply is asynchronous; a GET_TIME_ZONE success runs refreshView again.
        pvBluetoothCall.getTimeZone(pvBluetoothCallback);
    }


    @Override
    public void setOnClickListener() {
        iv_setting_advanced_settings_find.setOnClickListener(this);
        tv_setting_advanced_settings_cancel.setOnClickListener(this);
        wv_setting_advanced_settings_timezone_all.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Only a finished scroll updates the selection, so after a search or cancel the
                // first row counts as chosen until the user scrolls.
                cityCountryIndex = wheel.getCurrentItem();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_advanced_settings_find:
                String word = et_setting_advanced_settings_words.getText().toString().trim();
                // A query that is blank after trimming leaves the current list and selection
                // untouched.
                if (!TextUtils.isEmpty(word)) {
                    String s = "";
                    for (String city : PublicVar.INSTANCE.cityCountryArray) {
                        // Both sides are lowercased, so "par" matches "Paris"; matches are joined
                        // with "&" and split back, keeping the full list's order.
                        if (city.toLowerCase().contains(word.toLowerCase())) {// 不区分大小写的查找
                            s += city + "&";
                        }
                    }
                    cityCountryArray = s.split("&");
                    cityCountryIndex = 0;
                    updateWheelView();
                }
                break;
            case R.id.tv_setting_advanced_settings_cancel:
                // Restores the full list, clears the search box and goes back to the first row.
                cityCountryArray = PublicVar.INSTANCE.cityCountryArray;
                cityCountryIndex = 0;
                et_setting_advanced_settings_words.setText("");
                updateWheelView();
                break;
            default:
                break;
        }
    }


    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Nothing is sent while the device is disconnected; only a toast is shown.
        if(!pvBluetoothCall.isConnect()){
            Toast.makeText(context,context.getString(R.string.s_public_ble_disconnected),Toast.LENGTH_SHORT).show();
        }else {
            // The index must fall inside the list currently shown, which may be shorter than the
            // full one after a search.
            if (cityCountryIndex >= 0 && cityCountryIndex < cityCountryArray.length) {
                LogUtil.i(TAG, "index : " + cityCountryIndex);
                String cityCountry = cityCountryArray[cityCountryIndex];
                // timezoneArray is parallel to the full PublicVar list, so the chosen name is
                // looked up there to find its offset. The index into the shown list is kept for
                // another save after a failed one.
                int timezoneIndex = cityCountryIndex;
                for (int index = 0; index < PublicVar.INSTANCE.cityCountryArray.length; index++) {
                    if (cityCountry.equals(PublicVar.INSTANCE.cityCountryArray[index])) {
                        timezoneIndex = index;
                        break;
                    }
                }
                String timezone = PublicVar.INSTANCE.timezoneArray[timezoneIndex];
                // The offset is read as sign, two hour digits, a separator and two minute digits:
                // "+05:30" gives gmt 1, hour 5 and min 30, while a leading "-" gives gmt 0.
                int gmt = timezone.substring(0, 1).equals("-") ? 0 : 1;
                int hour = Integer.parseInt(timezone.substring(1, 3));
                int min = Integer.parseInt(timezone.substring(4, 6));
                LogUtil.i(TAG, "---cityCountry : " + cityCountry + " timezone : " + timezone);
                // Closed in onBluetoothSuccess or onBluetoothFail for SET_TIME_ZONE.
                DialogUtil.showLoadingDialog(context, false);
                LogUtil.i(TAG,"之前的hour : " + hour);
                // The hour sent is whatever FormatUtil.checkSummerTime returns for this city and
                // sign.
                hour = FormatUtil.checkSummerTime(cityCountry, hour, gmt);
                LogUtil.i(TAG,"之后的hour : " + hour);
                // The city name is sent along with the offset; the result arrives in
                // onBluetoothSuccess or onBluetoothFail.
                pvBluetoothCall.setTimeZone(pvBluetoothCallback, gmt, hour, min, cityCountry);
            } else {
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class, false);
    }


    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // GET_TIME_ZONE opened no dialog, so it only reselects the stored city.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_TIME_ZONE) {
            refreshView();
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_ZONE) {
            DialogUtil.closeDialog();
            Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
            goBack();
        }
    }


    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // A failed GET_TIME_ZONE is ignored, leaving the wheel on its earlier selection.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_ZONE) {
            DialogUtil.closeDialog();
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
        }
    }


    private void refreshView() {
        // Takes the first entry in the current list that contains the stored name, saves that full
        // entry back and selects it; with no match, cityCountryIndex keeps its old value and the
        // wheel moves there.
        String cityCountry = pvSpCall.getCityCountry();
        for (int index = 0; index < cityCountryArray.length; index++) {
            if (cityCountryArray[index].contains(cityCountry)) {
                pvSpCall.setCityCountry(cityCountryArray[index]);// 保存匹配到的完整城市名
                cityCountryIndex = index;
                break;
            }
        }
        wv_setting_advanced_settings_timezone_all.setCurrentItem(cityCountryIndex);
    }
}

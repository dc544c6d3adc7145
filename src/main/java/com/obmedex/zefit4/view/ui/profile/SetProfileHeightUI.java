/*
 * Lets the user pick a height on a ruler in centimetres or feet and inches. It then either returns
 * the height to MyProfileUI or, in the setup flow, registers the account and runs a chain of
 * server calls. height is kept in centimetres; unit only decides how it is shown and which ruler
 * callback is honoured. A REGISTER success starts setUserInfo, whose success starts setUserDetail,
 * which is followed by the photo upload; each step is started from the callback of the one before.
 * The paths that reach SettingConnectBindUnbindUI close the loading dialog and call initParameter
 * first, while a failed REGISTER stays here with an error dialog.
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

import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.logic.NetBackground;
import cn.appscomm.presenter.logic.NetOTA;
import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.Countrys;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.HeightWeightUtil;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;
import com.obmedex.zefit4.view.ui.widget.HeightRulerView;

import java.io.File;

public class SetProfileHeightUI extends BaseUI {
    private final String TAG = SetProfileHeightUI.class.getSimpleName();
    @BindView(R.id.tv_profile_height_value)
    TextView tv_profile_height_value;
    @BindView(R.id.tv_profile_height_unit)
    TextView tv_profile_height_unit;
    @BindView(R.id.hr_profile_height_select)
    HeightRulerView hr_profile_height_select;
    @BindView(R.id.tv_profile_unit_cm)
    TextView tv_profile_unit_cm;
    @BindView(R.id.tv_profile_unit_fit_in)
    TextView tv_profile_unit_fit_in;
    @BindView(R.id.tv_profile_height_next)
    TextView tv_profile_height_next;

    /**
     * Held in centimetres whatever unit is shown. The ft/in callback converts back and truncates
     * to whole centimetres.
     */
    private float height;
    /**
     * 0 means centimetres and any other value is treated as feet and inches. The ft/in tap sets 1.
     */
    private int unit;

    private UserInfo userInfo;

    public SetProfileHeightUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SET_PROFILE_HEIGHT";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_set_profile_height, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.isRegister)) {
                    TitleManager.INSTANCE.getTopText().setText(R.string.s_my_profile_capital);
                    TitleManager.INSTANCE.setTopTextSize();
                }
                height = userInfo.height;
                // Stored heights under 90 cm, including an unset 0, start the ruler at 90.
                if (height < 90) {
                    height = 90;
                }
                unit = userInfo.unit;

                LogUtil.i(TAG, "getHeight() height = " + height);
                if (unit == 0) {
                    tv_profile_height_value.setText(String.valueOf((int) height));
                    tv_profile_height_unit.setText(context.getString(R.string.s_cm));
                } else {
                    // The result is parsed as "feet.inches". For example, "5.9" gives 5 feet and 9
                    // inches and is shown as "5,9".
                    String heightInch = HeightWeightUtil.INSTANCE.heightMetricToInch(height);
                    LogUtil.i(TAG, "heightInch = " + heightInch);
                    try {
                        int inchFoot = Integer.parseInt(heightInch.split("\\.")[0]);
                        int inchInch = Integer.parseInt(heightInch.split("\\.")[1]);

                        // A foot count of 0 is shown as 3. If the string has no second part, or a
                        // part is not a number, the exception is caught and both labels keep their
                        // previous text.
                        tv_profile_height_value.setText((inchFoot == 0 ? 3 : inchFoot) + "," + inchInch);
                        tv_profile_height_unit.setText(context.getString(R.string.s_ft_in));
                    } catch (Exception e) {
                        LogUtil.i(TAG, "heightInch 长度小与2");

                    }
                }
                setUnitTextColor();
                // The ruler gets whole centimetres along with the unit, so its scale matches the
                // labels set above.
                hr_profile_height_select.setHeightValue((int) height, unit);

                // The literal "MyProfileUI" equals MyProfileUI.class.getSimpleName(), which the
                // other checks use.
                if (UIManager.INSTANCE.lastUI.equals("MyProfileUI")) {
                    tv_profile_height_next.setText(context.getString(R.string.s_ok_capital));
                } else {
                    tv_profile_height_next.setText(context.getString(R.string.s_next_capital));
                }
            }
        }
    }

    @Override
    public void setOnClickListener() {
        tv_profile_unit_cm.setOnClickListener(this);
        tv_profile_unit_fit_in.setOnClickListener(this);
        tv_profile_height_next.setOnClickListener(this);

        // The ruler reports through two callbacks. Each acts only when unit matches its own
        // system, so only the matching one updates height and the labels.
        hr_profile_height_select.setOnHeightChangeListener(new HeightRulerView.OnHeightChangeListener() {
            @Override
            public void heightChange(float cmHeight) {
                if (unit == 0) {
                    height = cmHeight;
                    LogUtil.i(TAG, "回调height = " + height);
                    tv_profile_height_value.setText(String.valueOf((int) cmHeight));
                    tv_profile_height_unit.setText(context.getString(R.string.s_cm));
                }
            }

            @Override
            public void heightChange(int inchFoot, int inchInch) {
                if (unit != 0) {
                    //单位转换
                    height = (int) HeightWeightUtil.INSTANCE.heightInchToMetric(inchFoot + "." + inchInch);
                    LogUtil.i(TAG, "回调height = " + height + ",inchFoot=" + inchFoot
                            + ",inchInch=" + inchInch);
                    tv_profile_height_value.setText(inchFoot + "," + inchInch);
                    tv_profile_height_unit.setText(context.getString(R.string.s_ft_in));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_profile_unit_cm:
                unit = 0;
                // Switching to cm needs no conversion, because height is already in centimetres.
                tv_profile_height_value.setText(String.valueOf((int) height));
                tv_profile_height_unit.setText(context.getString(R.string.s_cm));
                setUnitTextColor();
                hr_profile_height_select.setUnit(unit);
                break;
            case R.id.tv_profile_unit_fit_in:
                unit = 1;
                //单位转换
                String heightInch = HeightWeightUtil.INSTANCE.heightMetricToInch(height);
                LogUtil.i(TAG, "heightInch = " + heightInch);
                try {
                    int inchFoot = Integer.parseInt(heightInch.split("\\.")[0]);
                    int inchInch = Integer.parseInt(heightInch.split("\\.")[1]);

                    tv_profile_height_value.setText((inchFoot == 0 ? 3 : inchFoot) + "," + inchInch);
                    tv_profile_height_unit.setText(context.getString(R.string.s_ft_in));
                } catch (Exception e) {
                    LogUtil.i(TAG, "heightInch 长度小与2");
                }
                setUnitTextColor();
                hr_profile_height_select.setUnit(unit);
                break;
            case R.id.tv_profile_height_next:
                // Unit and height reach userInfo only here or on Back in the setup flow. From
                // MyProfileUI, Back leaves them unchanged.
                userInfo.unit = unit;
                userInfo.height = height;
                initBundle();

                if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
                    UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
                } else {
                    // In the setup flow, Next registers instead of opening another screen, and
                    // navigation waits for the server callbacks.
                    doRegister();
                }
                break;
            default:
                break;
        }
    }

    private void setUnitTextColor() {
        if (unit == 0) {
            tv_profile_unit_cm.setTextColor(context.getResources().getColor(R.color.color_bottom_text_select_bg));
            tv_profile_unit_fit_in.setTextColor(context.getResources().getColor(R.color.color_text_color_un_select));
        } else {
            tv_profile_unit_cm.setTextColor(context.getResources().getColor(R.color.color_text_color_un_select));
            tv_profile_unit_fit_in.setTextColor(context.getResources().getColor(R.color.color_bottom_text_select_bg));

        }
    }

    @Override
    public void goBack() {
        // Only the setup flow keeps the edited values when going back; returning to MyProfileUI
        // drops them.
        if (!UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            userInfo.unit = unit;
            userInfo.height = height;
        }
        initBundle();
        if (UIManager.INSTANCE.lastUI.equals("MyProfileUI")) {
            UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
        } else {
            // In the setup flow, Back goes to the weight screen.
            UIManager.INSTANCE.changeUI(SetProfileWeightUI.class, bundle, false);
        }
    }

    private void initBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        LogUtil.i(TAG, "身高userInfo " + userInfo.toString());
        bundle.putSerializable("USER_INFO", userInfo);
    }

    private void doRegister() {
        // The dialog stays up across the chain of calls until a later callback closes it.
        DialogUtil.showLoadingDialog(context, true);
        // A third-party login skips the server register call and goes straight into the REGISTER
        // success branch, with no result objects.
        if (userInfo.isThirdPartyLogin) {
            onServerSuccess(PVServerCallback.RequestType.REGISTER, null);
        } else {
            pvServerCall.register(userInfo.email, userInfo.password, pvServerCallback);
        }
    }

    /**
     * The requestType selects the step that just finished. Each success case starts the next
     * server call with the same pvServerCallback, so the chain runs one call at a time.
     */
    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] objects) {
        switch (requestType) {
            case REGISTER:
                LogUtil.i(TAG, "注册成功");
                /*设置用户属性*/
                pvSpCall.setName(userInfo.name);
                pvSpCall.setFirstName(userInfo.firstName);
                pvSpCall.setLastName(userInfo.lastName);
                pvSpCall.setGender(userInfo.gender);
                pvSpCall.setBirthdayYear(userInfo.birthdayYear);
                pvSpCall.setBirthdayMonth(userInfo.birthdayMonth);
                pvSpCall.setBirthdayDay(userInfo.birthdayDay);
                pvSpCall.setHeight(userInfo.height);
                pvSpCall.setWeight(userInfo.weight);
                pvSpCall.setUnit(userInfo.unit);
                pvSpCall.setCountry(userInfo.country);
                pvSpCall.setIsSupportHeartRate(false);
                // The avatar index is saved under a key that includes the account id, so each
                // account keeps its own value.
                pvSpCall.setSPValue("select_avatar_index_" + pvSpCall.getAccountID(), userInfo.iconNum);

                /*设置单位时间格式*/
                String unitDateTimeFormat = getUnitDateTimeFormat();
                if (!TextUtils.isEmpty(unitDateTimeFormat)) {
                    // The format is applied only when it has exactly three comma-separated fields.
                    // Field 1 is the date layout and field 2 is the clock; for example,
                    // "x,DD-MM-YYYY,24H" gives dateFormat 2 and timeFormat 1.
                    if (unitDateTimeFormat.split(",").length == 3) {
                        String[] unitDateTimeFormatArray = unitDateTimeFormat.split(",");
                        // A date layout other than the three listed leaves dateFormat at 0.
                        int dateFormat = 0;
                        switch (unitDateTimeFormatArray[1]) {
                            case "DD-MM-YYYY":
                                dateFormat = 2;
                                break;
                            case "YYYY-MM-DD":
                                dateFormat = 1;
                                break;
                            case "MM-DD-YYYY":
                                dateFormat = 3;
                                break;
                            default:
                                break;
                        }

                        // Any value other than exactly "24H", including "24h", gives 2.
                        int timeFormat = (unitDateTimeFormatArray[2].equals("24H") ? 1 : 2); // 时间格式 1:24 2:12

                        pvSpCall.setDateFormat(dateFormat);
                        pvSpCall.setTimeFormat(timeFormat);
                    }
                }


                /*修改用户所有信息*/
                String birthday = userInfo.birthdayYear + "-" + userInfo.birthdayMonth + "-" + userInfo.birthdayDay;
                // Success returns as SET_USER_INFO, which continues the chain; a failure falls
                // into the default branch of onServerFail.
                pvServerCall.setUserInfo(userInfo.name, userInfo.gender, birthday, userInfo.height, userInfo.weight, userInfo.unit, userInfo.country, "", pvServerCallback);
                // 温度单位是根据USA和非USA进行判断的
                if (TextUtils.isEmpty(userInfo.isRegister)) {
                    pvSpCall.setTemperatureUnit(!userInfo.country.toString().equals("US"));
                }
                break;

            case SET_USER_INFO:
                LogUtil.i(TAG, "设置个人信息成功");
                // The time zone is always sent as the fixed string "UTC". Success continues at
                // SET_USER_DETAIL.
                pvServerCall.setUserDetail(pvServerCallback, userInfo.firstName, userInfo.lastName, "UTC", userInfo.locale);
                break;
            case SET_USER_DETAIL:
                LogUtil.i(TAG, "设置个人详情成功");
                /*修改头像*/
                uploadImg();
                break;
            case UPLOAD_IMAGE:
                LogUtil.i(TAG, "上传图片成功");
                try {
                    DialogUtil.closeDialog();
                    initParameter();
                    // The temporary photo is copied into app storage as <accountID>.jpg. The
                    // dialog close and initParameter run before the copy, so a failed copy is only
                    // printed and still leads on to the device screen.
                    String bipMapPath = GlobalApplication.getContext().getFilesDir() + "/" + pvSpCall.getAccountID() + ".jpg";
                    ImageUtil.copyFile(PublicConstant.PATH_TEMP_PHOTO, bipMapPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /*连接或绑定设备界面*/
                UIManager.INSTANCE.changeUI(SettingConnectBindUnbindUI.class, false);
                UIManager.INSTANCE.deleteUI(SetProfileNameUI.class);
                UIManager.INSTANCE.deleteUI(SetProfileImgUI.class);

                break;
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode) {
        // The dialog is closed on every failure, including the detail failure that goes on to
        // upload the photo.
        DialogUtil.closeDialog();
        switch (requestType) {
            case REGISTER:
                LogUtil.i(TAG, "注册失败");
                // A 409 from register shows the account-exists message and any other code shows a
                // generic failure. The user stays on this screen and can press Next again.
                DialogUtil.showTipDialog(context, errorCode == 409 ? R.string.s_account_has_exist : R.string.s_failed);
                break;

            case SET_USER_DETAIL:
                LogUtil.i(TAG, "设置个人详情失败...");
                // A failed detail update does not stop setup, and the photo upload still runs.
                uploadImg();
                break;
            // Any other failed step drops the rest of the chain and goes straight to the device
            // screen. The account exists by then, so heart rate and the background work are set
            // up as at the end of the chain.
            default:
                initParameter();
                UIManager.INSTANCE.changeUI(SettingConnectBindUnbindUI.class, false);
                UIManager.INSTANCE.deleteUI(SetProfileNameUI.class);
                UIManager.INSTANCE.deleteUI(SetProfileImgUI.class);
                break;
        }
    }

    /**
     * Runs once setup ends after REGISTER, whether the later steps succeed or fail. It turns
     * heart rate back on after REGISTER set it off, and starts OTA and background network work.
     */
    private void initParameter() {
        //设置能连接心跳
        pvSpCall.setIsSupportHeartRate(true);
        NetOTA.INSTANCE.setUpdateType(AppUtil.getUpdateType());
        NetOTA.INSTANCE.init();
        NetBackground.INSTANCE.init();
    }

    /**
     * 上传图片到服务器
     */
    private void uploadImg() {
        File file = new File(PublicConstant.PATH_TEMP_PHOTO);
        // Without a temporary photo there is nothing to upload. Setup then finishes here the same
        // way a successful upload does, only without the copy.
        if (file.exists()) {
            pvServerCall.uploadImage(PublicConstant.PATH_TEMP_PHOTO, pvServerCallback);
        } else {
            DialogUtil.closeDialog();
            initParameter();
            UIManager.INSTANCE.changeUI(SettingConnectBindUnbindUI.class, false);
            UIManager.INSTANCE.deleteUI(SetProfileNameUI.class);
            UIManager.INSTANCE.deleteUI(SetProfileImgUI.class);
        }
    }

    private String getUnitDateTimeFormat() {
        // 30 is the fallback index used when userInfo.country is not found in countryABs. Both
        // Countrys arrays are read with the same index, so their entries must line up.
        int currentCountry = 30;
        for (int i = 0; i < Countrys.countryABs.length; i++) {
            if (Countrys.countryABs[i].equals(userInfo.country)) {
                currentCountry = i;
                break;
            }
        }

        return Countrys.unitDateTimeFormatArray[currentCountry];
    }
}

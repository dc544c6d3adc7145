/*
 * Shows and edits the user's profile: user name, first and last name, email, gender, birthday,
 * weight, height, country and avatar. initData builds the working UserInfo either from stored
 * preferences (pvSpCall) or from the UserInfo a sub-screen returned in the bundle. Each row tap
 * stores that UserInfo in the bundle and caches the typed names before switching to the
 * sub-screen, so edits survive the round trip. goSave checks the names, sends unit and body data
 * over Bluetooth, then starts a server chain: SET_USER_INFO success triggers setUserDetail, and
 * SET_USER_DETAIL success returns to SettingUI. grantedPermissionType decides what
 * grantedWriteStorgeDetail does once write-storage permission is granted: show the avatar, or copy
 * the uploaded temp photo into app storage.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.utils.HeightWeightUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.setting.SettingUI;
import com.obmedex.zefit4.view.ui.widget.ChangeEmailView;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;
import com.obmedex.zefit4.view.ui.widget.EditViewItem;

import java.io.File;
import java.util.Calendar;

public class MyProfileUI extends BaseUI {
    private static final String TAG = MyProfileUI.class.getSimpleName();

    /**
     * Bitmap currently shown in the avatar view; showPhoto recycles it before decoding a new one,
     * so only one decoded copy is held here at a time.
     */
    private Bitmap picBitmap;
    private static final int[] AVATARS = {R.mipmap.avatar01, R.mipmap.avatar02, R.mipmap.avatar03, R.mipmap.avatar04, R.mipmap.avatar05, R.mipmap.avatar06, R.mipmap.avatar07, R.mipmap.avatar08, R.mipmap.avatar09, R.mipmap.avatar10, R.mipmap.avatar11, R.mipmap.avatar12};
    @BindView(R.id.civ_profile_name_change_avatar)
    CircleImageView civ_profile_name_change_avatar;
    @BindView(R.id.et_profile_name_user_name)
    EditText et_profile_name_user_name;
    @BindView(R.id.ev_my_profile_first_name)
    EditViewItem ev_my_profile_first_name;
    @BindView(R.id.ev_my_profile_last_name)
    EditViewItem ev_my_profile_last_name;
    @BindView(R.id.clv_my_profile_email)
    ListViewItem clv_my_profile_email;
    @BindView(R.id.clv_my_profile_password)
    ListViewItem clv_my_profile_password;
    @BindView(R.id.clv_my_profile_gender)
    ListViewItem clv_my_profile_gender;
    @BindView(R.id.clv_my_profile_birth)
    ListViewItem clv_my_profile_birth;
    @BindView(R.id.clv_my_profile_weight)
    ListViewItem clv_my_profile_weight;
    @BindView(R.id.clv_my_profile_height)
    ListViewItem clv_my_profile_height;
    @BindView(R.id.clv_my_profile_country)
    ListViewItem clv_my_profile_country;
    /**
     * Holds the trimmed user name, first name and last name at indexes 0, 1 and 2.
     * setEditTextCashe fills it before leaving for a sub-screen, initData refills it from
     * preferences when arriving from SettingUI, and initNameView reads it back.
     */
    private String[] cashEdit = new String[3];
    /**
     * Working copy of the profile being edited. It travels to and from the Set* screens under the
     * bundle key USER_INFO and reaches preferences only after the server accepts it.
     */
    private UserInfo userInfo;

    public MyProfileUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "MY_PROFILE";
    }

    @Override
    public void init() {
        // The @BindView fields stay null until ButterKnife.bind runs on the inflated layout, so
        // any view access depends on this having run first.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_my_profile, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {

        // With no bundle this is a fresh entry built from preferences; otherwise the UserInfo a
        // sub-screen edited and handed back is restored.
        if (bundle == null) {
            userInfo = new UserInfo(pvSpCall.getGender(), pvSpCall.getBirthdayYear(), pvSpCall.getBirthdayMonth(), pvSpCall.getBirthdayDay(), pvSpCall.getWeight(), pvSpCall.getHeight(), pvSpCall.getUnit(), pvSpCall.getCountry(), "unRegiser");
        } else {
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");
        }

        // The name cache is reset to stored values only when coming from SettingUI. Returning from
        // a Set* screen keeps the values setEditTextCashe saved, so unsaved typed names are not
        // lost.
        if (UIManager.INSTANCE.lastUI.equals(SettingUI.class.getSimpleName())) {
            cashEdit[0] = pvSpCall.getName();
            cashEdit[1] = pvSpCall.getFirstName();
            cashEdit[2] = pvSpCall.getLastName();
        }

        // Type 0 makes grantedWriteStorgeDetail load the avatar once the permission is granted.
        grantedPermissionType = 0;
        openPermissionWriteStorge();//权限更改头像

        PublicVar.INSTANCE.initCountry();
        initNameView();
        clv_my_profile_email.setTextRightView(true, pvSpCall.getEmail());
        // Gender 0 shows male; any other value shows female.
        clv_my_profile_gender.setTextRightView(true, userInfo.gender == 0 ? context.getString(R.string.s_male) : context.getString(R.string.s_female));
        clv_my_profile_birth.setTextRightView(true, FormatUtil.getFormatBirthDay(userInfo.birthdayDay, userInfo.birthdayMonth, userInfo.birthdayYear));
        initWeightView();
        initHeightView();
        initCountryView();

    }

    /**
     * On first entry (no bundle), this shows the account's saved photo, the file named after the
     * account ID with .jpg in the app files directory. On re-entry it prefers the temp photo and
     * falls back to the saved one when that file is absent.
     */
    private void setAvatarIcon() {
        File file = new File(PublicConstant.PATH_TEMP_PHOTO);
        if (bundle == null) {//第一次推入MyProfileUI , 从sp 中取得值进行展示头像
            if (file.exists()) {
                LogUtil.e(TAG, ">>>>>>>>000");
            }
            LogUtil.e(TAG, ">>>>>>>>ddd");
            showPhoto(new File(GlobalApplication.getContext().getFilesDir(), pvSpCall.getAccountID() + ".jpg"));

        } else {//从新进入
            if (file.exists()) {
                LogUtil.e(TAG, ">>>>>>>>aaa");
                showPhoto(new File(PublicConstant.PATH_TEMP_PHOTO));

                } else {
                LogUtil.e(TAG, ">>>>>>>>bbb");
                showPhoto(new File(GlobalApplication.getContext().getFilesDir(), pvSpCall.getAccountID() + ".jpg"));
            }
        }
    }


    /**
     * init first and last name
     */
    private void initNameView() {
        // Each field shows its cached value unless that value is empty, in which case it shows the
        // stored preference. Clearing a field and then opening a sub-screen therefore brings back
        // the stored name on return.
        et_profile_name_user_name.setText(TextUtils.isEmpty(cashEdit[0]) ? pvSpCall.getName() : cashEdit[0]);
        ev_my_profile_first_name.setEditText(TextUtils.isEmpty(cashEdit[1]) ? pvSpCall.getFirstName() : cashEdit[1]);
        ev_my_profile_last_name.setEditText(TextUtils.isEmpty(cashEdit[2]) ? pvSpCall.getLastName() : cashEdit[2]);
    }

    private void initCountryView() {
        LogUtil.i(TAG, "country : " + userInfo.country);
        // Index 30 is the fallback when the stored country code matches no entry in countryABs.
        // The display name is read from arrCountry at whichever index the linear search stops on,
        // which is the first match.
        int currentCountry = 30;
        for (int i = 0; i < PublicVar.INSTANCE.countryABs.length; i++) {
            if (PublicVar.INSTANCE.countryABs[i].equals(userInfo.country)) {
                currentCountry = i;
                break;
            }
        }
        clv_my_profile_country.setTextRightView(true, PublicVar.INSTANCE.arrCountry[currentCountry]);
    }

    private void initWeightView() {
        LogUtil.e(TAG, "138---userInfo.weight:" + userInfo.weight);
        // Unit 1 shows pounds, rounded by floatToInt. Any other unit shows kilograms truncated by
        // the int cast, e.g. 70.9 shows as 70.
        if (userInfo.unit == 1) {
            float weightInch = HeightWeightUtil.INSTANCE.weightMetricToInch(userInfo.weight, true);
            clv_my_profile_weight.setTextRightView(true, floatToInt(weightInch) + context.getString(R.string.s_lbs));
        } else {
            clv_my_profile_weight.setTextRightView(true, (int) userInfo.weight + context.getString(R.string.s_kg));
        }
    }

    /**
     * Rounds half away from zero by adding or subtracting five tenths and truncating toward zero.
     * For example, 154.3 gives (1543+5)/10 = 154.8, which becomes 154; 154.5 gives 155; -2.5 gives
     * (-25-5)/10 = -3; zero returns 0.
     */
    private int floatToInt(float input) {
        int result = 0;
        if (input > 0) {
            result = (int) ((input * 10 + 5) / 10);
        } else if (input < 0) {
            result = (int) ((input * 10 - 5) / 10);
        }
        return result;
    }

    private void initHeightView() {
        // For unit 1, the height is truncated to whole centimetres and converted to a string that
        // is split on the dot into feet and inches, e.g. "5.9" shows as 5'9" plus the unit label.
        // A feet value of 0 is displayed as 3. A string with no dot, or a non-numeric part, lands
        // in the catch and leaves the height row unchanged.
        if (userInfo.unit == 1) {
            String heightInch = HeightWeightUtil.INSTANCE.heightMetricToInch((int) userInfo.height);
            LogUtil.i(TAG, "height = " + userInfo.height);
            LogUtil.i(TAG, "heightInch = " + heightInch);
            try {
                int heightInchInt = Integer.parseInt(heightInch.split("\\.")[0]);
                int heightInchDec = Integer.parseInt(heightInch.split("\\.")[1]);
                clv_my_profile_height.setTextRightView(true, (heightInchInt == 0 ? 3 : heightInchInt) + "'" + heightInchDec + "\" " + context.getString(R.string.s_ft_in));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            clv_my_profile_height.setTextRightView(true, (int) userInfo.height + context.getString(R.string.s_cm));
        }
    }

    @Override
    public void setOnClickListener() {
        // Every row routes to onClick in this class; the user name EditText gets no click listener
        // and is typed into directly.
        civ_profile_name_change_avatar.setOnClickListener(this);
        ev_my_profile_first_name.setOnClickListener(this);
        ev_my_profile_last_name.setOnClickListener(this);
        clv_my_profile_email.setOnClickListener(this);
        clv_my_profile_password.setOnClickListener(this);
        clv_my_profile_gender.setOnClickListener(this);
        clv_my_profile_birth.setOnClickListener(this);
        clv_my_profile_weight.setOnClickListener(this);
        clv_my_profile_height.setOnClickListener(this);
        clv_my_profile_country.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The bundle is created on first use and refreshed with the current UserInfo on every
        // click. Whichever sub-screen opens therefore edits this same object and hands it back,
        // and the name cache is saved for the same reason.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("USER_INFO", userInfo);
        setEditTextCashe();
        switch (v.getId()) {
            case R.id.clv_my_profile_country:
                LogUtil.i(TAG, "country go to");
                UIManager.INSTANCE.deleteUI(SetProfileCountryUI.class);
                UIManager.INSTANCE.changeUI(SetProfileCountryUI.class, bundle, false);
                break;
            case R.id.civ_profile_name_change_avatar://change profile icon
                UIManager.INSTANCE.changeUI(SetProfileImgUI.class, bundle, false);
                break;

            case R.id.ev_my_profile_first_name://setProfileFirstName
                // First and last name switch to in-place editing on this screen instead of opening
                // a sub-screen.
                ev_my_profile_first_name.editTextIntoEdit();
                break;

            case R.id.ev_my_profile_last_name://setProfileLastName
                ev_my_profile_last_name.editTextIntoEdit();
                break;

            case R.id.clv_my_profile_email://change email

                // The email change starts only when an email is stored, and it first asks for the
                // current password through showDialog.
                if (!TextUtils.isEmpty(pvSpCall.getEmail())) {
                    showDialog();
                }
                break;
            case R.id.clv_my_profile_password://change password
                // Password reset is opened without the bundle.
                UIManager.INSTANCE.changeUI(ResetPasswordUI.class, false);
                break;
            case R.id.clv_my_profile_gender:
                UIManager.INSTANCE.changeUI(SetProfileGenderUI.class, bundle, false);
                break;
            case R.id.clv_my_profile_birth:
                UIManager.INSTANCE.changeUI(SetProfileBirthUI.class, bundle, false);
                break;
            case R.id.clv_my_profile_weight:
                UIManager.INSTANCE.changeUI(SetProfileWeightUI.class, bundle, false);
                break;
            case R.id.clv_my_profile_height:
                UIManager.INSTANCE.changeUI(SetProfileHeightUI.class, bundle, false);
                break;


        }
    }

    /**
     * Snapshots the three name fields, trimmed, so initNameView can restore them when the screen
     * is rebuilt after a sub-screen.
     */
    public void setEditTextCashe() {
        cashEdit[0] = et_profile_name_user_name.getText().toString().trim();
        cashEdit[1] = ev_my_profile_first_name.getEditText().trim();
        cashEdit[2] = ev_my_profile_last_name.getEditText().trim();
    }

    @Override
    public void goBack() {
        // Clearing userInfo and bundle discards unsaved edits, so the next initData rebuilds
        // everything from preferences.
        userInfo = null;
        bundle = null;
        closeInputMethod();
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }

    @Override
    public void goSave(final TextView saveTextView, TextView editTextView) {
        // Age is only the difference of years, ignoring month and day, so a user whose birthday
        // has not yet come this year is counted one year older.
        int age = Calendar.getInstance().get(Calendar.YEAR) - userInfo.birthdayYear;
        // Unit and body data go to the device before the name checks, so they are sent even when a
        // check below fails and nothing reaches the server.
        pvBluetoothCall.setUnit(pvBluetoothCallback, userInfo.unit);
        pvBluetoothCall.setUserInfo(pvBluetoothCallback, userInfo.gender, age, userInfo.height, userInfo.weight);
        closeInputMethod();
        String userName = et_profile_name_user_name.getText().toString().trim();
        String firstName = ev_my_profile_first_name.getEditText().trim();
        String lastName = ev_my_profile_last_name.getEditText().trim();
        // Only the first failing check is toasted, in this order: empty user, first and last name,
        // then each over 32 bytes. getBytes uses the default charset, UTF-8 on Android, so a CJK
        // character takes 3 bytes and 11 such characters (33 bytes) already exceed the limit.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(context, R.string.s_user_name_null, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(firstName)) {
            Toast.makeText(context, R.string.s_enter_your_first_user_name, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(lastName)) {
            Toast.makeText(context, R.string.s_enter_your_last_user_name, Toast.LENGTH_SHORT).show();
        } else if (userName.getBytes().length > 32) {
            Toast.makeText(context, R.string.s_setting_my_profile_username_length_tip, Toast.LENGTH_SHORT).show();
        } else if (firstName.getBytes().length > 32) {
            Toast.makeText(context, R.string.s_setting_my_profile_username_length_tip, Toast.LENGTH_SHORT).show();
        } else if (lastName.getBytes().length > 32) {
            Toast.makeText(context, R.string.s_setting_my_profile_username_length_tip, Toast.LENGTH_SHORT).show();
        } else {
            userInfo.name = userName;
            userInfo.firstName = firstName;
            userInfo.lastName = lastName;
            // The loading dialog stays open across both server round trips. It is closed in
            // onServerSuccess on SET_USER_DETAIL or in onServerFail.
            DialogUtil.showLoadingDialog(context, true);
            // Month and day are not zero-padded: month 3 and day 7 give "<year>-3-7".
            String birthday = userInfo.birthdayYear + "-" + userInfo.birthdayMonth + "-" + userInfo.birthdayDay;
            pvServerCall.setUserInfo(userName, userInfo.gender, birthday, userInfo.height, userInfo.weight, userInfo.unit, userInfo.country, "", pvServerCallback);
            //如果图片文件路径存在直接上传
            if (new File(PublicConstant.PATH_TEMP_PHOTO).exists()) {
                LogUtil.e(TAG, "-------uploadImage");
                pvServerCall.uploadImage(PublicConstant.PATH_TEMP_PHOTO, pvServerCallback);
            }
        }

    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] objects) {
        // Handles replies to the requests this screen sends: LOGIN from the email dialog, the
        // SET_USER_INFO then SET_USER_DETAIL chain from goSave, and UPLOAD_IMAGE.
        switch (requestType) {
            case LOGIN:
                LogUtil.i(TAG, "验证成功");
                DialogUtil.closeDialog();
                closeInputMethod();
                UIManager.INSTANCE.changeUI(ChangeEmailUI.class, false);
                break;
            case SET_USER_INFO:
                LogUtil.i(TAG, "设置个人信息成功 " + userInfo.firstName + " " + userInfo.lastName);
                // Preferences are written from userInfo only after the server accepted it. The
                // three names are then written again from the current field text.
                pvSpCall.setName(userInfo.name);
                pvSpCall.setGender(userInfo.gender);
                pvSpCall.setBirthdayYear(userInfo.birthdayYear);
                pvSpCall.setBirthdayMonth(userInfo.birthdayMonth);
                pvSpCall.setBirthdayDay(userInfo.birthdayDay);
                pvSpCall.setHeight(userInfo.height);
                pvSpCall.setWeight(userInfo.weight);
                pvSpCall.setUnit(userInfo.unit);
                pvSpCall.setCountry(userInfo.country);
                pvSpCall.setName(et_profile_name_user_name.getText().toString().trim());
                pvSpCall.setFirstName(ev_my_profile_first_name.getEditText().trim());
                pvSpCall.setLastName(ev_my_profile_last_name.getEditText().trim());
                LogUtil.i(TAG, "userInfo.firstName = " + userInfo.firstName + ",userInfo.lastName=" + userInfo.lastName + ",userInfo.locale = " + userInfo.locale);
                // This is the second request of the save chain; first and last names are sent here
                // rather than in setUserInfo, with the time zone fixed to "UTC".
                pvServerCall.setUserDetail(pvServerCallback, userInfo.firstName, userInfo.lastName, "UTC", userInfo.locale);
                break;
            case SET_USER_DETAIL:
                LogUtil.i(TAG, "设置个人详情信息成功");
                // This ends the save chain: it stores the names, closes the loading dialog and
                // returns to SettingUI.
                pvSpCall.setFirstName(userInfo.firstName);
                pvSpCall.setLastName(userInfo.lastName);
                DialogUtil.closeDialog();
                Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
                UIManager.INSTANCE.changeUI(SettingUI.class);
                break;
            case UPLOAD_IMAGE: //上传图片成功
                LogUtil.i(TAG, "上传图片成功");

                //将以为取出的对象复制成一份图片存在本地
                grantedPermissionType = 1;
                openPermissionWriteStorge();
                break;
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode) {
        LogUtil.i(TAG, "设置个人信息失败====================");
        closeInputMethod();
        DialogUtil.closeDialog();
        switch (errorCode) {
            case 403:
            case 422:
                DialogUtil.showOkColorDialog(context, context.getString(R.string.s_password_is_incorerct), context.getString(R.string.s_ok_capital), null);
                break;
            default:
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void grantedWriteStorgeDetail() {
        // Runs the step chosen by grantedPermissionType, which each caller sets right before
        // openPermissionWriteStorge.
        switch (grantedPermissionType) {
            case 0:
                setAvatarIcon();
                LogUtil.e(TAG, "=========================2");
                break;
            case 1://拷贝本地存储调用
                String bipMapPath = GlobalApplication.getContext().getFilesDir() + "/" + pvSpCall.getAccountID() + ".jpg";
                ImageUtil.copyFile(PublicConstant.PATH_TEMP_PHOTO, bipMapPath);
                break;
        }
    }

    private void closeInputMethod() {
        // Uses the user name field's window token; the first and last name editors share the same
        // window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_profile_name_user_name.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * 展示图片
     */
    private void showPhoto(File file) {
        // A missing file shows the add_avatar placeholder. Otherwise, the previous bitmap is
        // recycled and the file is loaded through ImageUtil.LoadOrZoomOutImg into the avatar view.
        if (!file.exists()) {
            LogUtil.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>3333");
            //如果图片文件路径不存在使用默认头像
            civ_profile_name_change_avatar.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.add_avatar));
        } else {
            if (picBitmap != null && !picBitmap.isRecycled()) {
                picBitmap.recycle();
            }
            picBitmap = ImageUtil.LoadOrZoomOutImg(file.getAbsolutePath());
            civ_profile_name_change_avatar.setImageBitmap(picBitmap);
        }
    }

    public void showDialog() {
        // Asks for the current password before an email change. An empty entry toasts and reopens
        // the dialog. Otherwise the screen logs in with the stored email and that password, and
        // LOGIN success opens ChangeEmailUI.
        final ChangeEmailView changeEmailView = new ChangeEmailView(context, null, null, null);
        DialogUtil.showCustomGrayDialog(context, context.getString(R.string.s_change_email),
                changeEmailView,
                context.getString(R.string.s_ok_capital),
                context.getString(R.string.s_cancel), false, new DialogUtil.DialogOkCallBack() {
                    @Override
                    public void onClickOK() {
                        if (TextUtils.isEmpty(changeEmailView.getText())) {
                            Toast.makeText(context, R.string.s_password_null, Toast.LENGTH_SHORT).show();
                            showDialog();
                        } else {
                            closeInputMethod();
                            DialogUtil.showLoadingDialog(context, true);
                            pvServerCall.login(pvSpCall.getEmail(), changeEmailView.getText(), pvServerCallback);
                        }
                    }
                }, new DialogUtil.DialogCancelCallBack() {
                    @Override
                    public void onClickCancel() {
                    }
                });
    }
}

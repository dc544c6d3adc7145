/*
 * Lets the user choose a profile picture, either one of twelve built-in avatars or a photo from
 * the camera or album, and shows it in the round preview view. The chosen picture is kept as an
 * image file at PublicConstant.PATH_TEMP_PHOTO, and the screen then moves on with the user info
 * put back in the bundle. The field grantedPermissionType is set before each permission call and
 * read back in onPermissionsGranted and grantedWriteStorgeDetail. That value picks one of four
 * actions: launch the camera, open the album, write the chosen avatar, or preview the account's
 * saved picture. iconNum is 0 when no built-in avatar is chosen, or 1 to 12 for the chosen one.
 * The OK button and the type-3 save path write that avatar only when it is in range. A photo
 * accepted in onActivityResult is written to the same temp path by showPhoto and sets iconNum back
 * to 0.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.permission.PermissionUtil;
import com.obmedex.zefit4.view.manager.BottomManager;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.widget.AvatarChooseItemView;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SetProfileImgUI extends BaseUI {

    private static final String TAG = SetProfileImgUI.class.getSimpleName();

    /**
     * Twelve resource ids, read as AVATARS[iconNum - 1]: iconNum 3 gives AVATARS[2], avatar03, so
     * this order must match the order of avatarChooseItemViewList.
     */
    private static final int[] AVATARS = {R.mipmap.avatar01, R.mipmap.avatar02, R.mipmap.avatar03, R.mipmap.avatar04,
            R.mipmap.avatar05, R.mipmap.avatar06, R.mipmap.avatar07, R.mipmap.avatar08,
            R.mipmap.avatar09, R.mipmap.avatar10, R.mipmap.avatar11, R.mipmap.avatar12};
    /*选择图片请求代号*/
    private static final int REQUEST_CODE_IMAGE = 1000;
    @BindView(R.id.civ_profile_avatar_custom)
    CircleImageView civ_profile_avatar_custom;

    @BindView(R.id.ac_profile_avatar_01)
    AvatarChooseItemView ac_profile_avatar_01;
    @BindView(R.id.ac_profile_avatar_02)
    AvatarChooseItemView ac_profile_avatar_02;
    @BindView(R.id.ac_profile_avatar_03)
    AvatarChooseItemView ac_profile_avatar_03;
    @BindView(R.id.ac_profile_avatar_04)
    AvatarChooseItemView ac_profile_avatar_04;
    @BindView(R.id.ac_profile_avatar_05)
    AvatarChooseItemView ac_profile_avatar_05;
    @BindView(R.id.ac_profile_avatar_06)
    AvatarChooseItemView ac_profile_avatar_06;
    @BindView(R.id.ac_profile_avatar_07)
    AvatarChooseItemView ac_profile_avatar_07;
    @BindView(R.id.ac_profile_avatar_08)
    AvatarChooseItemView ac_profile_avatar_08;
    @BindView(R.id.ac_profile_avatar_09)
    AvatarChooseItemView ac_profile_avatar_09;
    @BindView(R.id.ac_profile_avatar_10)
    AvatarChooseItemView ac_profile_avatar_10;
    @BindView(R.id.ac_profile_avatar_11)
    AvatarChooseItemView ac_profile_avatar_11;
    @BindView(R.id.ac_profile_avatar_12)
    AvatarChooseItemView ac_profile_avatar_12;
    @BindView(R.id.tv_profile_avatar_ok)
    TextView tv_profile_avatar_ok;

    /**
     * Holds items 01 to 12 in order, so get(n - 1) is the item for iconNum n.
     */
    private List<AvatarChooseItemView> avatarChooseItemViewList; //用来修改UI 选择项
    /**
     * Recycled before each replacement in both showPhoto overloads, so only one decoded preview is
     * held at a time.
     */
    private Bitmap picBitmap; //当前预览的头像图片
    /**
     * Built on the first tap of the preview and reused afterwards.
     */
    private AlertDialog dialog = null;
    /**
     * Set when the camera is launched and cleared when the album is opened, so a later album
     * result is not mistaken for a camera one.
     */
    private Uri photoUri; //从相机中拿到的图片URL
    private UserInfo userInfo;
    private int iconNum; //保存头像iconbutton编号

    public SetProfileImgUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SET_PROFILE_AVATAR";
    }

    @Override
    public void init() {
        // The layout has to be inflated before bind, because the @BindView fields are looked up
        // inside this view.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_set_profile_avatar, null);
        ButterKnife.bind(this, middle);

        // The list is reused across init calls and cleared first, so a repeated init does not add
        // the twelve items twice.
        if (null == avatarChooseItemViewList) {
            avatarChooseItemViewList = new ArrayList<>();
        }
        avatarChooseItemViewList.clear();
        avatarChooseItemViewList.add(ac_profile_avatar_01);
        avatarChooseItemViewList.add(ac_profile_avatar_02);
        avatarChooseItemViewList.add(ac_profile_avatar_03);
        avatarChooseItemViewList.add(ac_profile_avatar_04);
        avatarChooseItemViewList.add(ac_profile_avatar_05);
        avatarChooseItemViewList.add(ac_profile_avatar_06);
        avatarChooseItemViewList.add(ac_profile_avatar_07);
        avatarChooseItemViewList.add(ac_profile_avatar_08);
        avatarChooseItemViewList.add(ac_profile_avatar_09);
        avatarChooseItemViewList.add(ac_profile_avatar_10);
        avatarChooseItemViewList.add(ac_profile_avatar_11);
        avatarChooseItemViewList.add(ac_profile_avatar_12);
    }

    @Override
    public void initData() {
        // With no bundle or no USER_INFO entry, nothing below runs: no title change and no
        // permission call.
        if (null != bundle) {
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");

            if (null != userInfo) {
                if (!TextUtils.isEmpty(userInfo.isRegister))   //从myprofile进来的
                {
                    TitleManager.INSTANCE.getTopText().setText(R.string.s_my_profile_capital);
                    TitleManager.INSTANCE.setTopTextSize();
                    // In this mode the title bar's save button replaces the OK button, so goSave
                    // becomes the saving path; the old choice is reset so nothing is preselected.
                    TitleManager.INSTANCE.setSaveButton(true);
                    tv_profile_avatar_ok.setVisibility(View.GONE);
                    BottomManager.INSTANCE.setProfileImgUIBottom();
                    iconNum = 0;
                    clearChoose();
                } else  //从注册进来
                {
                    tv_profile_avatar_ok.setVisibility(View.VISIBLE);
                }
                /*有权限访问内存卡才显示图片*/
                grantedPermissionType = 4;
                openPermissionWriteStorge();
            }
        }
    }

    @Override
    public void setOnClickListener() {
        civ_profile_avatar_custom.setOnClickListener(this);
        tv_profile_avatar_ok.setOnClickListener(this);

        for (AvatarChooseItemView avatarChooseItemView : avatarChooseItemViewList) {
            avatarChooseItemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A tapped avatar only sets iconNum here; the highlight and preview are updated after the
        // switch.
        switch (v.getId()) {
            //1-12头像的编号
            case R.id.ac_profile_avatar_01:
                iconNum = 1;
                break;
            case R.id.ac_profile_avatar_02:
                iconNum = 2;
                break;
            case R.id.ac_profile_avatar_03:
                iconNum = 3;
                break;
            case R.id.ac_profile_avatar_04:
                iconNum = 4;
                break;
            case R.id.ac_profile_avatar_05:
                iconNum = 5;
                break;
            case R.id.ac_profile_avatar_06:
                iconNum = 6;
                break;
            case R.id.ac_profile_avatar_07:
                iconNum = 7;
                break;
            case R.id.ac_profile_avatar_08:
                iconNum = 8;
                break;
            case R.id.ac_profile_avatar_09:
                iconNum = 9;
                break;
            case R.id.ac_profile_avatar_10:
                iconNum = 10;
                break;
            case R.id.ac_profile_avatar_11:
                iconNum = 11;
                break;
            case R.id.ac_profile_avatar_12:
                iconNum = 12;
                break;
            case R.id.civ_profile_avatar_custom:
                // The camera or album dialog opens only when both permission checks return true.
                if (PermissionUtil.INSTANCE.checkRequestCamera((Activity) context) && PermissionUtil.INSTANCE.checkRequestSDCard((Activity) context)) {
                    proImg();
                }
                break;
            case R.id.tv_profile_avatar_ok:
                //保存当前选中的avatar，用tv_profile_avatar_ok按钮
                if (1 <= iconNum && iconNum <= AVATARS.length) {
                    Bitmap bitmap = BitmapFactory.decodeResource(GlobalApplication.getContext().getResources(), AVATARS[iconNum - 1]);//得到资源图片
                    ImageUtil.saveBitmap(bitmap, PublicConstant.PATH_TEMP_PHOTO);//保存到相应路径
                    if (null != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();         //回收图片所占的内存空间
                    }
                }
                if (null == bundle) {
                    bundle = new Bundle();
                }
                LogUtil.i(TAG, "userInfo : " + userInfo.toString());
                bundle.putSerializable("USER_INFO", userInfo);
                // The same choice of destination appears in goBack and goSave: if the last screen
                // was MyProfileUI the user returns there, otherwise the flow goes on to
                // SetProfileNameUI.
                if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
                    UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
                } else {
                    UIManager.INSTANCE.changeUI(SetProfileNameUI.class, bundle, false);
                }
                break;
        }
        LogUtil.i(TAG, "iconNum=" + iconNum);
        // This runs after every tap, including OK and the preview, so the highlight and preview
        // are reapplied for whatever iconNum holds; 12 equals AVATARS.length.
        if (1 <= iconNum && iconNum <= 12) {
            setAvatarChooseNum(iconNum);
            setAvatarSelectedCoin(iconNum);
        }
    }

    @Override
    public void goBack() {
        //如果当前有保存的avatar图片删除此图片
        File file = new File(PublicConstant.PATH_TEMP_PHOTO);
        if (file.exists()) {
            // Deleting the temp file means a picture chosen and then abandoned is not picked up by
            // the next screen.
            file.delete();
        }
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putSerializable("USER_INFO", userInfo);
        //清除头像选择
        iconNum = 0;
        clearChoose();
        if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
        } else {
            UIManager.INSTANCE.changeUI(SetProfileNameUI.class, bundle, false);
        }
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Type 3 makes the storage grant handler write the chosen avatar to the temp path;
        // navigation starts right after the permission call, within this same method.
        grantedPermissionType = 3;
        openPermissionWriteStorge();
        if (null == bundle) {
            bundle = new Bundle();
        }
        LogUtil.i(TAG, "userInfo : " + userInfo.toString());
        bundle.putSerializable("USER_INFO", userInfo);
        if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
        } else {
            UIManager.INSTANCE.changeUI(SetProfileNameUI.class, bundle, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and a cancelled camera or album, change nothing.
        if (REQUEST_CODE_IMAGE == requestCode && Activity.RESULT_OK == resultCode) {
            LogUtil.i(TAG, "data : " + (null != data) + " photoUri : " + (null != photoUri));
            //拍照时使用photoUri，从相册选择时使用data中的Uri
            // A photo shown replaces any built-in choice. Highlights are cleared and iconNum is
            // set to 0, so OK will not overwrite the temp file with an avatar. A photo that could
            // not be read leaves the choice as it was.
            if (showPhoto(null != photoUri ? photoUri : data.getData())) {
                setAvatarChooseNum(0);
                //清除头像选择
                iconNum = 0;
            }
        }
    }

    private void proImg() {
        if (dialog == null) {
            // Item 0 is the camera and item 1 the album; each sets grantedPermissionType so the
            // grant handler knows which one to launch.
            dialog = new AlertDialog.Builder(context).setItems(new String[]{context.getResources().getString(R.string.s_camera_capital), context.getResources().getString(R.string.s_setting_my_profile_album)}, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0: {
                            grantedPermissionType = 1;
                            openPermissionCamera();
                        }
                        break;
                        case 1: {
                            grantedPermissionType = 2;
                            openPermissionWriteStorge();
                        }
                        break;
                    }
                }
            }).create();
        }
        // Keeps repeated taps from showing the same dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The branch is chosen by grantedPermissionType, not by requestCode; types 2, 3 and 4 all
        // go to the storage handler, which switches on the type again.
        switch (grantedPermissionType) {
            case 1: //相机
            {
                grantedCameraDetail();
                break;
            }
            case 2:
            case 3:
            case 4: //允许读取磁盘
            {
                grantedWriteStorgeDetail();
            }
            break;
        }
    }

    @Override
    public void grantedCameraDetail() {
        LogUtil.e(TAG, "--------------grantedCameraDetail");
        Intent takePhotoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        photoUri = Uri.fromFile(new File(PublicConstant.PATH_TEMP_PHOTO));
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        ((Activity) context).startActivityForResult(takePhotoIntent, REQUEST_CODE_IMAGE);
    }

    @Override
    public void grantedWriteStorgeDetail() {
        switch (grantedPermissionType) {
            case 2: //打开相册
            {
                LogUtil.e(TAG, "--------------grantedWriteStorgeDetail--------222");
                // Clearing photoUri makes onActivityResult use the uri returned in the result
                // intent.
                photoUri = null;//从相册取照片
                Intent intent = null;
                // If building the intent with the external image store fails, the internal store
                // is tried; if that fails as well, no picker is launched.
                try {
                    intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                } catch (Exception e) {
                    try {
                        intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                    } catch (Exception e2) {
                        intent = null;
                    }
                }
                if (null != intent) {
                    intent.setType("image/*");
                    ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE);
                }
            }
            break;
            case 3: //保存选中的头像
            {
                LogUtil.e(TAG, "--------------grantedWriteStorgeDetail-------333");
                try {
                    // Writes the same avatar file as the OK button; Errors such as running out of
                    // memory while decoding are caught too, so a failed write does not crash the
                    // save.
                    if (1 <= iconNum && iconNum <= AVATARS.length) {
                        Bitmap bitmap = BitmapFactory.decodeResource(GlobalApplication.getContext().getResources(), AVATARS[iconNum - 1]);//得到资源图片
                        ImageUtil.saveBitmap(bitmap, PublicConstant.PATH_TEMP_PHOTO);//保存到相应路径
                        if (null != bitmap && !bitmap.isRecycled()) {
                            bitmap.recycle();         //回收图片所占的内存空间
                            System.gc();              //提醒系统及时回收
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
            }
            break;
            case 4://打开设置头像ui，需要预览图片
            {
                LogUtil.e(TAG, "-------------aaa-4444");
                // Previews the file named after the account id plus ".jpg" in the app's files
                // directory; if that file does not exist, showPhoto(String) shows the add_avatar
                // placeholder.
                showPhoto(new File(GlobalApplication.getContext().getFilesDir(), pvSpCall.getAccountID() + ".jpg").getAbsolutePath());
            }
            break;
        }
    }

    /*取消当前选中的头像*/
    private void clearChoose() {
        // Only removes the highlights; iconNum and the preview image are left unchanged.
        for (AvatarChooseItemView avatarChooseItemView : avatarChooseItemViewList) {
            avatarChooseItemView.setStatus(false);
        }
    }

    /**
     * 设置avatar当前选中状态
     *
     * @param avatarNum 选中的头像编号，其他的取消选中
     */
    private void setAvatarChooseNum(int avatarNum) {
        // Every item is unhighlighted first, so passing 0 or any number outside 1 to 12 leaves
        // none selected.
        for (AvatarChooseItemView avatarChooseItemView : avatarChooseItemViewList) {
            avatarChooseItemView.setStatus(false);
        }
        if (0 < avatarNum && avatarNum <= 12) {
            avatarChooseItemViewList.get(avatarNum - 1).setStatus(true);
        }
    }

    /*设置当前点击选中的头像*/
    private void setAvatarSelectedCoin(int avatarNum) {
        // Any number outside 1 to 12 shows the add_avatar placeholder.
        if (0 < avatarNum && avatarNum <= 12) {
            civ_profile_avatar_custom.setImageResource(AVATARS[avatarNum - 1]);
        } else {
            civ_profile_avatar_custom.setImageResource(R.mipmap.add_avatar);
        }
    }

    /**
     * Shows the picked photo and keeps it at the temp path. False, after the failure tip, when
     * there is no photo or it cannot be read.
     */
    private boolean showPhoto(Uri picUri) {
        if (picUri != null) {
            try {
                // The previous preview is recycled before any decoding starts, so a failure below
                // leaves the view without a valid bitmap.
                if (picBitmap != null)
                    picBitmap.recycle();
                String path = "";
                String temppath = picUri.toString();
                if (temppath.startsWith("content://")) {
                    Cursor cursor = ((Activity) context).managedQuery(picUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        path = cursor.getString(column_index);
                    }
                } else if (temppath.startsWith("file://"))
                    path = temppath.substring(7);
                LogUtil.i(TAG, "选择图片成功,初始路径:" + path);
                // A picture from anywhere else is copied into the temp path; one already there, as
                // from the camera, only gets its EXIF date set to the current time in format 1.
                if (!path.equals(PublicConstant.PATH_TEMP_PHOTO)) {
                    LogUtil.i(TAG, "照片不在路径(" + PublicConstant.PATH_TEMP_PHOTO + ")下,现在复制过去...!!!");
                    ImageUtil.copyFile(path, PublicConstant.PATH_TEMP_PHOTO);
                    path = PublicConstant.PATH_TEMP_PHOTO;
                } else {
                    try {
                        ExifInterface exifInterface = new ExifInterface(path);
                        exifInterface.setAttribute(ExifInterface.TAG_DATETIME, TimeUtil.timeStampToString(System.currentTimeMillis(), 1));
                        exifInterface.saveAttributes();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The temp file is overwritten with the loaded, possibly downscaled, bitmap, so
                // the saved file matches what is shown; showPhoto(path) then reloads it from that
                // file for the view.
                picBitmap = ImageUtil.LoadOrZoomOutImg(path);
                ImageUtil.saveBitmap(picBitmap, PublicConstant.PATH_TEMP_PHOTO);
                showPhoto(path);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // The preview was recycled above, so the photo still chosen is shown again.
                if (iconNum == 0) {
                    showPhoto(PublicConstant.PATH_TEMP_PHOTO);
                }
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Decodes the file at path into the preview, or shows the add_avatar placeholder when the file
     * does not exist.
     */
    private void showPhoto(String path) {
        File tempFile = new File(path);
        if (tempFile.exists() == false) {
            civ_profile_avatar_custom.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.add_avatar));
        } else {
            if (picBitmap != null)
                picBitmap.recycle();
            picBitmap = ImageUtil.LoadOrZoomOutImg(path);
            civ_profile_avatar_custom.setImageBitmap(picBitmap);
            LogUtil.i(TAG, "图片路径:" + path);
        }
    }
}

/*
 * Gets a photo for a watch face from the camera or the gallery, crops it to a square and saves it
 * as two BMP files. Both sources start an activity with REQUEST_CODE_IMAGE. photoUri tells the two
 * apart: it is set for the camera and cleared for the gallery. onActivityResult turns the image
 * into a file path and sends it to the system crop activity. When the crop comes back with
 * CROP_REQUEST_CODE, it writes a 180×180 image merged with a background and a 240×240 image.
 * goBack then passes the path of the large image to SettingWatchFacesAddChgUI.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

import java.io.File;

public class SettingWatchFacesAddChgPhotoUI extends BaseUI
{
    private String                TAG                  = SettingWatchFacesAddChgPhotoUI.class.getSimpleName();
    /**
     * Request code shared by the camera and gallery requests. onActivityResult separates them by
     * checking photoUri.
     */
    private final static int      REQUEST_CODE_IMAGE   = 2000;
    /**
     * Request code for the crop activity's result.
     */
    private final static int      CROP_REQUEST_CODE    = 3000;
    @BindView(R.id.ll_setting_watch_face_take_photo)
    LinearLayout                  ll_setting_watch_face_take_photo;
    @BindView(R.id.ll_setting_watch_face_album)
    LinearLayout                  ll_setting_watch_face_album;
    /**
     * Non-null only after the camera row is tapped. The camera writes its image to this file
     * because EXTRA_OUTPUT is set, so the result intent is not used in that case.
     */
    private Uri                   photoUri;

    public SettingWatchFacesAddChgPhotoUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_WATCH_FACES_ADD_CHG_PHOTO";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_faces_add_chg_photo, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void setOnClickListener() {
        // Both rows use this UI as the listener, and onClick tells them apart by view id.
        ll_setting_watch_face_take_photo.setOnClickListener(this);
        ll_setting_watch_face_album.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_watch_face_take_photo:
                // 拍照获取图片
                Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A fixed temporary file, so each new capture overwrites the last one.
                photoUri = Uri.fromFile(new File(PublicConstant.PATH_TEMP_PHOTO));
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                ((Activity) context).startActivityForResult(getImageByCamera, REQUEST_CODE_IMAGE);
                break;
            case R.id.ll_setting_watch_face_album:
                // Cleared so that onActivityResult takes the picked image's URI from the result
                // intent, not an old camera file.
                photoUri = null;
                Intent intent;
                // Falls back to the internal images URI if building the external one throws. If
                // both throw, nothing is started and the click does nothing.
                try {
                    intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                } catch (Exception e) {
                    try {
                        intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                    } catch (Exception e2) {
                        intent = null;
                    }
                }
                if (intent != null) {
                    // Restricts the chooser to images. The result comes back under the same code
                    // as a camera capture.
                    intent.setType("image/*");
                    ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE);
                }
                break;
        }
    }

    @Override
    public void goBack() {
        // Creates a bundle if none was passed in, so the path can always be attached.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Passes the large-image path even if the user leaves without choosing a photo. The next
        // screen gets the path whether or not a new file was written.
        bundle.putString("watchFacePhoto", PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
        UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgUI.class, bundle, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            Uri picUri = null;
            LogUtil.i(TAG, "data : " + (data != null) + " photoUri : " + (photoUri != null));
            // For a camera capture, the image is read from the chosen output file. For a gallery
            // pick, it comes from the result intent's data URI.
            if (photoUri != null) {
                picUri = photoUri;
            } else {
                picUri = data.getData();
            }
            String path = getPhotoPath(picUri);
            // getPhotoPath returns null on failure and "" for URI schemes it does not handle.
            // TextUtils.isEmpty treats both as failure and shows a toast.
            if (!TextUtils.isEmpty(path)) {
                // The path is wrapped as a file URI before it is handed to the crop activity.
                Uri uri = Uri.fromFile(new File(path));
                startPhotoZoom(uri);
            } else {
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CROP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            LogUtil.i(TAG, "裁剪完毕...");
            // A crop result arrives either as a Bitmap under "data" (because return-data is set)
            // or as a URI with no extras. Each form is handled below.
            Bundle extras = data.getExtras();
            if (extras != null && extras.getParcelable("data") != null) {
                Bitmap photo = extras.getParcelable("data");
                // The cropped image is scaled to 180×180 and merged with a 180×180 background
                // resource to make the small file.
                Bitmap bitmap_bg = ImageUtil.getBitmap(R.mipmap.setting_watch_face_merge_bg, 180, 180);
                Bitmap bitmap_circile = ImageUtil.getBitmap(photo, 180, 180);
                // If scaling fails, nothing is saved and the screen stays open with a failure
                // toast.
                if (bitmap_circile == null) {
                    Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                ImageUtil.saveToBMP(ImageUtil.mergeBitmap(bitmap_circile, bitmap_bg), PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP);
                // The same crop is scaled again to 240×240 and saved as the large file that goBack
                // will pass on.
                photo = ImageUtil.getBitmap(photo, 240, 240);
                ImageUtil.saveToBMP(photo, PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
                // Leaves only after both files are written, so the next screen reads fresh images.
                goBack();
            } else if (extras == null && data.getData() != null) {
                // The returned URI is resolved to a path and decoded from disk. After that, the
                // same small and large files are written as in the Bitmap case.
                Bitmap photo = BitmapFactory.decodeFile(getPhotoPath(data.getData()));
                Bitmap bitmap_bg = ImageUtil.getBitmap(R.mipmap.setting_watch_face_merge_bg, 180, 180);
                Bitmap bitmap_circile = ImageUtil.getBitmap(photo, 180, 180);
                if (bitmap_circile == null) {
                    Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                ImageUtil.saveToBMP(ImageUtil.mergeBitmap(bitmap_circile, bitmap_bg), PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP);
                photo = ImageUtil.getBitmap(photo, 240, 240);
                ImageUtil.saveToBMP(photo, PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
                goBack();
            } else {
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String getPhotoPath(Uri picUri) {
        try {
            if (picUri != null) {
                String path = "";
                String temppath = picUri.toString();
                LogUtil.i(TAG, "临时路径 : " + temppath);
                if (temppath.startsWith("content://")) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // managedQuery ties the cursor to the Activity, and this method does not close
                    // it.
                    Cursor cursor = ((Activity) context).managedQuery(picUri, proj, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        path = cursor.getString(column_index);
                    }
                } else if (temppath.startsWith("file://")) {
                    path = temppath.substring(7);
                }
                LogUtil.i(TAG, "path : " + path);
                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void startPhotoZoom(Uri uri) {
        // Starts the system crop activity on the image with a 1:1 aspect ratio, 240×240 output and
        // a circle crop. Because return-data is true, the result can carry the Bitmap in its
        // extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 240);
        intent.putExtra("outputY", 240);
        intent.putExtra("return-data", true);
        intent.putExtra("circleCrop", true);
        // Only logs the name of a format. No output format is set on the intent.
        LogUtil.i(TAG, "---outputFormat : " + Bitmap.CompressFormat.JPEG.toString());
        ((Activity) context).startActivityForResult(intent, CROP_REQUEST_CODE);
    }

}

/*
 * Shows a live preview from the front camera, takes a photo when the button is tapped or a remote
 * take-photo request arrives, and saves the JPEG once write-storage permission is granted.
 * initData registers the remote trigger and builds a main-looper handler. That handler reruns
 * preview and autofocus every three seconds and also handles the message sent when a save
 * finishes. initData then opens the camera and requests camera permission. The fields
 * takePhotoStatus and safeToTakePicture block a second shot until the picture callback and a later
 * focus tick reset them. grantedPermissionType records which permission request is pending, so
 * onPermissionsGranted knows whether to start the camera (0) or write the photo (1).
 */
package com.obmedex.zefit4.view.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import cn.appscomm.presenter.interfaces.IRemoteTakePhotoControl;
import cn.appscomm.presenter.remotecontrol.RemoteControlManager;
import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.camera.CameraPreview;
import com.obmedex.zefit4.camera.Utils;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class SettingCameraFrontUI extends BaseUI implements Camera.PictureCallback, Camera.ShutterCallback {
    private static final String TAG = SettingCameraFrontUI.class.getSimpleName();
    /**
     * Message codes for the handler, plus the focus interval of 3 * 1000 = 3000 ms between
     * autofocus ticks.
     */
    private final int FLAG_AUTO_FOCUS = 1001;
    private final int TAKE_PHOTO_FINISH = 1002;
    private final int FOCUS_DURATION = 3 * 1000;

    private Camera mCamera;
    private CameraPreview cgsv_setting_camera_frame;
    /**
     * takePicture clears this right after calling Camera.takePicture, and onPictureTaken sets it
     * again; while it is false, the focus tick leaves the camera alone.
     */
    private boolean safeToTakePicture = true;
    private int cameraPosition = 0;
    private ImageButton ib_setting_camera_view_photo, ib_setting_camera_take_photo, ib_setting_camera_change_camera;
    /**
     * takePhoto sets this after every attempt, and the focus tick clears it only when no capture
     * is pending, so a second shot waits at least one focus interval after the loop restarts.
     */
    private boolean takePhotoStatus = false;

    /**
     * Cleared when one brand's image picker is opened; the next take-photo tap then only brings
     * back the preview and sets this back to true instead of shooting.
     */
    private boolean isCurTakePhoto = true;
    private static final int REQUEST_CODE_IMAGE = 1000;

    private Bitmap rightBitmap;

    /**
     * Holds the JPEG bytes from onPictureTaken until write permission is granted and
     * grantedWriteStorgeDetail writes them.
     */
    private byte[] data = null;

    public SettingCameraFrontUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CAMERA_FRONT";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_camera, null);
        cgsv_setting_camera_frame = (CameraPreview) findViewById(R.id.cgsv_setting_camera_frame);
        ib_setting_camera_view_photo = (ImageButton) findViewById(R.id.ib_setting_camera_view_photo);
        ib_setting_camera_take_photo = (ImageButton) findViewById(R.id.ib_setting_camera_take_photo);
        ib_setting_camera_change_camera = (ImageButton) findViewById(R.id.ib_setting_camera_change_camera);
        iv_show = (ImageView) findViewById(R.id.iv_show);
    }

    @Override
    public void initData() {
        // Published through PublicVar while this UI is active; goBack, the camera switch and the
        // one-model finish path set it back to null.
        PublicVar.INSTANCE.settingCameraFrontUI = this;
        // The remote trigger goes through takePhoto, so it is blocked by the same takePhotoStatus
        // check as the button.
        RemoteControlManager.INSTANCE.registerRemoteTakePhoto(new IRemoteTakePhotoControl() {
            @Override
            public void startTakePhoto() {
                takePhoto();
            }

            @Override
            public void endTakePhoto() {

            }
        });
        // initData runs again on every onResume, so the null check keeps a single handler and the
        // focus messages already queued on it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Focus tick: restarts preview and autofocus with no callback and ignores any
                    // exception. It always schedules the next tick, so the loop runs until
                    // stopFocus removes it.
                    if (msg.what == FLAG_AUTO_FOCUS) {
                        if (mCamera != null && safeToTakePicture) {
                            try {
                                mCamera.startPreview();
                                mCamera.autoFocus(null);
                            } catch (Exception exp) {
                            }
                            // Opens the take-photo gate again only while no capture is in flight.
                            takePhotoStatus = false;
                        }
                        handler.sendEmptyMessageDelayed(FLAG_AUTO_FOCUS, FOCUS_DURATION);
                    } else if (msg.what == TAKE_PHOTO_FINISH) {
                        // Finish path, reached after grantedWriteStorgeDetail has saved and
                        // rotated the photo.
                        String model = android.os.Build.MODEL;
                        String carrier = android.os.Build.MANUFACTURER;
                        LogUtil.i(TAG, "model=" + model + "/carrier=" + carrier);
                        // For one specific manufacturer and model, this UI is deleted and shown
                        // again instead of being restarted in place. Other models from that
                        // manufacturer get neither step, only the toast.
                        if ("Xiaomi".toLowerCase().equals(carrier.toLowerCase())) {
                            if ("MI 5s".toLowerCase().equals(model.toLowerCase())) {
                                PublicVar.INSTANCE.settingCameraFrontUI = null;
                                UIManager.INSTANCE.deleteUI(SettingCameraFrontUI.class);
                                takePhotoStatus = false;
                                UIManager.INSTANCE.changeUI(SettingCameraFrontUI.class, false);
                            }
                        } else {
                            // Reopens the front camera and restarts the focus loop. Setting type 0
                            // makes the next permission grant call startCamera.
                            startCamera();
                            changeCameraToFront();
                            grantedPermissionType = 0;
                            openPermissionCamera();
                        }
                        Toast.makeText(context, R.string.s_setting_camera_tip, Toast.LENGTH_SHORT).show();
                        LogUtil.i("test-test", "处理完毕,可以拍照..");
                    }
                }
            };
        }

        // When the hardware check fails, only a toast is shown and no camera or focus loop is
        // started.
        if (!Utils.checkCameraHardware(context)) {
            Toast.makeText(context, "No Camera", Toast.LENGTH_SHORT).show();
        } else {
            startCamera();
            changeCameraToFront();
            grantedPermissionType = 0;
            openPermissionCamera();
        }
    }

    @Override
    public void setOnClickListener() {
        ib_setting_camera_view_photo.setOnClickListener(this);
        ib_setting_camera_take_photo.setOnClickListener(this);
        ib_setting_camera_change_camera.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_setting_camera_change_camera:
                // The shared reference is cleared before switching to the back-camera UI, then
                // this UI is deleted.
                PublicVar.INSTANCE.settingCameraFrontUI = null;
                UIManager.INSTANCE.changeUI(SettingCameraBackUI.class, false);
                UIManager.INSTANCE.deleteUI(SettingCameraFrontUI.class);
                break;
            case R.id.ib_setting_camera_take_photo:
                LogUtil.i(TAG, "点击拍照...");
                // A take-photo tap first replaces any picked image in iv_show with the live
                // preview.
                cgsv_setting_camera_frame.setVisibility(View.VISIBLE);
                iv_show.setVisibility(View.GONE);
                if (isCurTakePhoto) {
                    takePhoto();
                } else {
                    isCurTakePhoto = true;
                }
                break;
            case R.id.ib_setting_camera_view_photo:
                // Releases the camera and stops the focus loop before leaving for the gallery; the
                // failure branches call onResume to reopen it right away.
                onPause();
                LogUtil.i(TAG, "151-model:" + android.os.Build.BRAND);
                // For one brand, a pick intent with request code 1000 is used; its result only
                // restarts the camera in onActivityResult. The external image URI is tried first,
                // then the internal one.
                if (android.os.Build.BRAND.equalsIgnoreCase("lge")) {
                    Intent intent = null;
                    try {
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    } catch (Exception e) {
                        try {
                            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            onResume();
                        }
                    }
                    if (intent != null) {
                        intent.setType("image/*");
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE);
                    }
                } else if (android.os.Build.BRAND.equalsIgnoreCase("oneplus")) {
                    // For another brand, a document picker with request code 5001 is used, and its
                    // result is shown in iv_show by queryShowImage.
                    isCurTakePhoto = false;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    ((Activity) context).startActivityForResult(intent, 5001);
                } else {
                    // All other brands open the gallery with ACTION_VIEW and expect no result,
                    // trying the internal URI before the external one.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.INTERNAL_CONTENT_URI));
                    } catch (Exception e) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                        } catch (Exception ee) {
                            LogUtil.i(TAG, "打开图库失败...");
                            onResume();
                        }
                    }

                }
                break;
        }
    }

    private ImageView iv_show;

    /**
     * Takes the text after the last colon as a media ID: for example, "/document/image:42" gives
     * "42". It then looks up that ID in external images and decodes the file in its DATA column
     * into iv_show. Without a colon the ID stays null. Exceptions are ignored, and the cursor is
     * always closed in finally.
     */
    private void queryShowImage(String data) {
        Cursor cursor = null;
        try {
            String _path = MediaStore.Images.Media.DATA;
            String _album = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
            String id = null;
            int idx = data.lastIndexOf(":");
            if (idx != -1) {
                id = data.substring(idx + 1);
            }
            LogUtil.e(TAG, "id:" + id);
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.Media._ID + "=?", new String[]{id}, null);
            // When no row matches, neither view changes.
            if (cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndex(_path));
                String album = cursor.getString(cursor.getColumnIndex(_album));
                LogUtil.e(TAG, "path:" + path + "," + album);
                File f = new File(path);
                if (f.exists()) {
                    Bitmap b = BitmapFactory.decodeFile(path);
                    iv_show.setImageBitmap(b);
                    cgsv_setting_camera_frame.setVisibility(View.GONE);
                    iv_show.setVisibility(View.VISIBLE);
                } else {
                    // If the stored path no longer exists, the preview is made visible again and
                    // iv_show keeps its previous state.
                    cgsv_setting_camera_frame.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception error) {
                }
            }
        }
    }


    @Override
    public void goBack() {
        PublicVar.INSTANCE.settingCameraFrontUI = null;
        UIManager.INSTANCE.changeUI(SettingUI.class, true);
        UIManager.INSTANCE.deleteUI(SettingCameraFrontUI.class);
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG, "onResume...");
        // Reruns initData: registers the remote trigger again, reopens the camera, restarts the
        // focus loop and requests camera permission again.
        initData();
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "onDestroy...");
        // The camera is released before the base class tears down the UI.
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        onResume();
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "onPause...");
        // Stops the focus loop before releasing the camera. The loop stays stopped until
        // startCamera runs again.
        stopFocus();
        releaseCamera();
    }

    @Override
    public void onStop() {
        LogUtil.i(TAG, "onStop...");
        onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_IMAGE) {
            LogUtil.i(TAG, "重启相机...");
            // After the pick intent with code 1000 returns, for any result code, the camera is
            // reopened.
            onResume();
        } else if (requestCode == 5001) {
            // picker was cancelled, nothing to show
            if (data == null || data.getData() == null) {
                return;
            }
            Uri uri = data.getData();
            // The URI path is passed as is, and queryShowImage takes the part after its last colon
            // as the media ID.
            String img_url = uri.getPath();
            LogUtil.i(TAG, "本机图片路径:" + img_url);
            queryShowImage(img_url);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // With non-empty data, a take-photo response is sent over Bluetooth and the bytes go on to
        // the save path. In both branches the capture gate is opened again.
        if (data != null && data.length > 0) {
            pvBluetoothCall.sendTakePhotoResponse();
            safeToTakePicture = true;
            handleAndSaveBitmap(data);
        } else {
            safeToTakePicture = true;
        }
    }


    @Override
    public void onShutter() {

    }

    public void takePhoto() {
        LogUtil.i(TAG, "takePhotoStatus : " + takePhotoStatus);
        // Only one capture at a time: takePhotoStatus stays true until a focus tick clears it.
        if (!takePhotoStatus) {
            LogUtil.i("test-test", "可以拍照..");
            // Stops the focus loop so the tick cannot restart the preview while a capture is in
            // progress.
            stopFocus();
            try {
                takePicture(mShutterCallback, null, this);
            } catch (Exception e) {
                LogUtil.i(TAG, "异常了..................");
                // No picture callback follows, so the focus loop starts again to reopen the gate.
                startFocus();
            }
            // Set even when takePicture did nothing because the camera was null or a capture was
            // pending.
            takePhotoStatus = true;
        } else {
            LogUtil.i("test-test", "还不可以拍照..");
        }
    }

    /**
     * Passed to takePicture as the shutter callback; it does nothing.
     */
    private Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {

        }
    };

    /**
     * Switches to the first front-facing camera and starts its preview. If the device has none,
     * the current camera is kept; if it cannot be opened, no camera is left open.
     */
    private void changeCameraToFront() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The current camera is released before the front one is opened, so only one
                // instance is held.
                releaseCamera();
                try {
                    mCamera = Camera.open(camIdx);
                    mCamera.setPreviewDisplay(cgsv_setting_camera_frame.getLouisSurfaceHolder());
                    cgsv_setting_camera_frame.setCamera(mCamera);
                } catch (Exception e) {
                    // Camera.open throws a RuntimeException while another client holds the camera.
                    e.printStackTrace();
                }
                if (mCamera != null) {
                    // Display orientation is set before the preview starts.
                    AppUtil.setCameraDisplayOrientation((Activity) context, camIdx, mCamera);
                    mCamera.startPreview();
                }
                break;
            }
        }

    }

    /**
     * Opens the default camera if none is held, attaches it to the preview view and starts the
     * focus loop. changeCameraToFront then swaps in the front camera when the device has one.
     */
    private void startCamera() {
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cgsv_setting_camera_frame.setCamera(mCamera);
        startFocus();
        changeCameraToFront();
    }

    /**
     * Removes any pending tick first, so only one tick is ever queued. The first new tick fires
     * after FOCUS_DURATION.
     */
    private void startFocus() {
        LogUtil.i(TAG, "自动对焦");
        stopFocus();
        handler.sendEmptyMessageDelayed(FLAG_AUTO_FOCUS, FOCUS_DURATION);
    }

    private void stopFocus() {
        LogUtil.i(TAG, "关闭自动对焦");
        handler.removeMessages(FLAG_AUTO_FOCUS);
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview view is detached from the camera before the camera is released.
            cgsv_setting_camera_frame.setCamera(null);
            mCamera.release();
            mCamera = null;
        }
    }

    private void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        // A capture starts only when a camera is open and no earlier capture is pending. If
        // Camera.takePicture throws, the flag stays true and takePhoto's catch restarts the focus
        // loop.
        if (mCamera != null && safeToTakePicture) {
            mCamera.takePicture(shutter, raw, jpeg);
            safeToTakePicture = false;
        }
    }

    private synchronized void handleAndSaveBitmap(byte[] datas) {
        // Writing happens in grantedWriteStorgeDetail after the permission grant. Type 1 routes
        // that grant there.
        data = datas;
        grantedPermissionType = 1;
        openPermissionWriteStorge();
    }

    //权限开通后
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any other grantedPermissionType value is ignored.
        switch (grantedPermissionType) {
            case 0://camera
                grantedCameraDetail();
                break;
            case 1://writeStorge
                grantedWriteStorgeDetail();
                break;
        }
    }

    @Override
    public void grantedCameraDetail() {
        startCamera();
    }

    @Override
    public void grantedWriteStorgeDetail() {
        // Saves the bytes through AppUtil.saveImageFile and rotates the file by 270 degrees, or by
        // 90 for two listed models of one manufacturer. It then posts TAKE_PHOTO_FINISH to the
        // main-looper handler, which restarts the camera on the main thread.
        if (data != null) {
            String filePath = AppUtil.saveImageFile(context, data);
            int degree = 270;
            String model = android.os.Build.MODEL;
            String carrier = android.os.Build.MANUFACTURER;
            LogUtil.i(TAG, "model=" + model + "/carrier=" + carrier);
            if ("Huawei".toLowerCase().equals(carrier.toLowerCase())) {
                if ("Nexus 6P".toLowerCase().equals(model.toLowerCase()) || "ATH-TL00H".toLowerCase().equals(model.toLowerCase())) {
                    LogUtil.i(TAG, "设置角度");
                    degree = 90;
                }
            }
            ImageUtil.rotatoin(degree, filePath, context);
            LogUtil.i(TAG, "照片路径:" + filePath);
            Message message = handler.obtainMessage();
            message.what = TAKE_PHOTO_FINISH;
            message.sendToTarget();
        }
    }

    private String filePath = null;

    /**
     * Writes the bitmap as a quality-100 JPEG named from the current timestamp into the
     * DCIM/Camera folder under FILE_PHOTO if it exists, otherwise directly into FILE_PHOTO. It
     * returns null if writing failed, but the media-scan broadcast is still sent for that path.
     */
    private String saveImageFile(Bitmap bmp) {
        filePath = null;
        File file = new File(PublicConstant.FILE_PHOTO.getAbsolutePath() + "/DCIM/Camera");
        String photoName = TimeUtil.timeStampToString(System.currentTimeMillis(), 19) + ".jpg";
        File photoFile;
        if (file.exists()) {
            photoFile = new File(file, photoName);
        } else {
            photoFile = new File(PublicConstant.FILE_PHOTO, photoName);
        }
        try {
            FileOutputStream fos = new FileOutputStream(photoFile);

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            filePath = photoFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + photoFile.getAbsolutePath())));
        LogUtil.i("test-test", "保存成功...");
        return filePath;
    }
}

/*
 * Runs the back-camera screen. It opens the camera once camera permission is granted, keeps a
 * 3-second focus tick running, takes a JPEG on a tap or a remote trigger, saves it after write
 * permission is granted, then reopens the camera. The shared int grantedPermissionType routes
 * onPermissionsGranted: 1 leads to grantedWriteStorgeDetail and any other value to
 * grantedCameraDetail, so it is set just before each permission request. Two flags gate shots:
 * safeToTakePicture is cleared when a capture is issued and set again in onPictureTaken, and
 * takePhotoStatus is set by takePhoto and cleared only by a focus tick. Lifecycle calls fold into
 * onResume and onPause.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class SettingCameraBackUI extends BaseUI implements  Camera.PictureCallback,Camera.ShutterCallback {

    private final static String TAG = SettingCameraBackUI.class.getSimpleName();
    /**
     * Request code for the pick branch of view-photo; onActivityResult only restarts the camera
     * when it sees this value.
     */
    private static final int REQUEST_CODE_IMAGE = 1000;
    @BindView(R.id.cgsv_setting_camera_frame)
    CameraPreview cgsv_setting_camera_frame;//显示预览图像
    @BindView(R.id.ib_setting_camera_view_photo)
    ImageButton ib_setting_camera_view_photo;
    @BindView(R.id.ib_setting_camera_change_camera)
    ImageButton ib_setting_camera_change_camera; //切换摄像头
    @BindView(R.id.ib_setting_camera_take_photo)
    ImageButton ib_setting_camera_take_photo;
    @BindView(R.id.iv_show)
    ImageView iv_show;

    private Camera mCamera;

    private Bitmap rightBitmap;

    /**
     * Message codes handled by the main-looper handler; FOCUS_DURATION is 3 * 1000 = 3000 ms
     * between focus ticks.
     */
    private final int FLAG_AUTO_FOCUS =1001;//自动对焦
    private final int TAKE_PHOTO_FINISH = 1002;
    private final int FOCUS_DURATION =3*1000;

    /**
     * Cleared in takePicture once a capture is issued and set again in both branches of
     * onPictureTaken, so a second capture cannot start while one is in flight.
     */
    private boolean safeToTakePicture = true;

    /**
     * Set true by each accepted pass of takePhoto, even when the capture threw; only a
     * FLAG_AUTO_FOCUS tick sets it false. After a shot, the next one therefore waits until the
     * camera is reopened and a tick fires.
     */
    private boolean takePhotoStatus=false;
    /**
     * False only after the picker opened by the second brand branch of view-photo; the next
     * take-photo tap then restores the preview and sets it true without shooting.
     */
    private boolean isCurTakePhoto = true;
    private String filePath = null;
    /**
     * Last JPEG bytes from onPictureTaken, held here until write permission is granted and
     * grantedWriteStorgeDetail saves them; a later picture replaces them.
     */
    private byte[] data = null;

    public SettingCameraBackUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CAMERA_BACK";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_camera, null);
        ButterKnife.bind(this, middle);
        LogUtil.i(TAG,"init...");
    }

    @Override
    public void initData() {
        LogUtil.i(TAG,"initData...");
        // Publishes this screen through PublicVar; goBack and the switch-camera tap set it back to
        // null before the screen is deleted.
        PublicVar.INSTANCE.settingCameraBackUI = this;
        initHandler();
        // Without camera hardware only a toast is shown. Otherwise a remote take-photo callback is
        // registered on each call, including calls coming through onResume and onStart, and its
        // start runs the same takePhoto gates as a tap.
        if(!Utils.checkCameraHardware(context)){
            Toast.makeText(context,"No Camera",Toast.LENGTH_SHORT).show();
        } else {
            //注册遥控拍照
            RemoteControlManager.INSTANCE.registerRemoteTakePhoto(new IRemoteTakePhotoControl() {
                @Override
                public void startTakePhoto() {
                    takePhoto();
                }
                @Override
                public void endTakePhoto() {

                }
            });
            LogUtil.i(TAG,"104-startCamera");
            // 0 makes the coming onPermissionsGranted call take the camera branch;
            // handleAndSaveBitmap sets 1 for the storage branch.
            grantedPermissionType=0;
            openPermissionCamera();
        }
    }

    /**
     * 初始化handler
     */
    private void initHandler(){
        // Built only when null, so repeated initData calls keep one handler bound to the main
        // looper, along with any messages already queued on it.
        if(handler==null){
            handler = new Handler(Looper.getMainLooper()){
                public void handleMessage(android.os.Message msg) {
                    // Focus tick: it reschedules itself 3000 ms later only while mCamera and its
                    // parameters are non-null, so the chain ends once releaseCamera has cleared
                    // mCamera or stopFocus removes the pending tick.
                    if(msg.what ==FLAG_AUTO_FOCUS ){
                        LogUtil.i(TAG,"自动对焦");
                        try {
                            if(mCamera!=null&&mCamera.getParameters()!=null){
                                // The preview restarts only when the camera reports a non-empty
                                // flash mode; the shot gate is released on every tick.
                                if(!TextUtils.isEmpty(mCamera.getParameters().getFlashMode())){
                                    try{
                                        LogUtil.i(TAG,"startPreview");
                                        mCamera.startPreview();
                                        mCamera.autoFocus(null);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                takePhotoStatus =false;
                                handler.sendEmptyMessageDelayed(FLAG_AUTO_FOCUS, FOCUS_DURATION);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if(msg.what == TAKE_PHOTO_FINISH){
                        grantedPermissionType=0;
                        openPermissionCamera();
                        Toast.makeText(context,R.string.s_setting_camera_tip,Toast.LENGTH_SHORT).show();
                        LogUtil.i("test-test","处理完毕,可以拍照..");
                    }
                }
            };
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
                // The shared reference is cleared first, then the front-camera screen is shown,
                // then this one is deleted, so PublicVar never points at a deleted screen.
                PublicVar.INSTANCE.settingCameraBackUI=null;
                UIManager.INSTANCE.changeUI(SettingCameraFrontUI.class,false);
                UIManager.INSTANCE.deleteUI(SettingCameraBackUI.class);
                break;
            case R.id.ib_setting_camera_take_photo:
                LogUtil.i(TAG,"点击拍照...");
                // A tap always brings back the live preview in place of a picked image.
                cgsv_setting_camera_frame.setVisibility(View.VISIBLE);
                iv_show.setVisibility(View.GONE);
                // When returning from the second brand's picker, this tap only restores the
                // preview and rearms isCurTakePhoto; the next tap shoots.
                if(isCurTakePhoto) {
                    takePhoto();
                }else {
                    isCurTakePhoto=true;
                }
                break;
            case R.id.ib_setting_camera_view_photo:
                // Stops the focus ticks and releases the camera before another app takes the
                // screen; onResume reopens it later.
                onPause();
                LogUtil.i(TAG,"151-model:"+Build.BRAND);
                // Brand checks pick the gallery intent. The first uses ACTION_PICK with request
                // code 1000, the second uses ACTION_GET_CONTENT with 5001 and shows the result on
                // this screen, and any other brand just views the image collection with no result
                // expected.
                if(Build.BRAND.equalsIgnoreCase("lge")) {
                    Intent intent = null;
                    try {
                        // ACTION_PICK on the external image collection, falling back to the
                        // internal one if building the intent throws.
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    }catch (Exception e){
                        try{
                            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                        } catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }
                    if(intent!=null){
                        intent.setType("image/*");
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE);
                    }
                } else if(Build.BRAND.equalsIgnoreCase("oneplus")) {
                    // Turned false so the first take-photo tap after return only restores the
                    // preview; request code 5001 is handed to queryShowImage in onActivityResult.
                    isCurTakePhoto =false;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    ((Activity) context).startActivityForResult(intent, 5001);
                }else{
                    try {
                        // Tries the internal collection first, then the external one; if both
                        // launches throw, onResume reopens the camera that onPause already
                        // released.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.INTERNAL_CONTENT_URI));
                    }catch (Exception e){
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                        }catch (Exception e1){
                            LogUtil.i(TAG,"打开图库失败...");
                            onResume();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a picked image by the id after the last ':' in the URI path and shows it in
     * iv_show. Example: "/document/image:42" gives id "42", the query matches _ID = 42 in the
     * external image table, and the DATA column supplies the file path to decode. Without a ':'
     * the id stays null, and any exception leaves the views as they were.
     */
    private void queryShowImage(String data){
        Cursor cursor = null;
        try {
            String _path = MediaStore.Images.Media.DATA;
            String _album = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;

            int idx = data.lastIndexOf(":");
            String id = null;
            if(idx!=-1){
                id = data.substring(idx+1);
            }
            LogUtil.e(TAG, "id:"+ id);
            //去系统读取数据
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Images.Media._ID + "=?",// SQL过滤语句
                    new String[]{id},
                    null);
            // Only the first row is read; if the file at the stored path is gone, the preview is
            // shown again instead.
            if (cursor.moveToFirst()) {
                String path = cursor.getString(cursor
                        .getColumnIndex(_path));
                String album = cursor.getString(cursor
                        .getColumnIndex(_album));
                LogUtil.e(TAG, "path:" + path + "," + album);
                File f = new File(path);
                if(f.exists()){
                    Bitmap b = BitmapFactory.decodeFile(path);
                    iv_show.setImageBitmap(b);
                    cgsv_setting_camera_frame.setVisibility(View.GONE);
                    iv_show.setVisibility(View.VISIBLE);
                }else {
                    cgsv_setting_camera_frame.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }finally {
            // Closing in finally covers the exception path too; errors from close are ignored.
            if(null!=cursor) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 打开指定文件夹
     */
    private void openAssignFolder(String path) {
        File file = new File(path);
        if (null == file || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "file/*");
        try {
            context.startActivity(intent);
            context.startActivity(Intent.createChooser(intent,"选择浏览工具"));
        } catch (ActivityNotFoundException e) {
            //cannot open folder
            e.printStackTrace();
            onResume();
        }
    }

    @Override
    public void goBack() {
        // Same order as the switch-camera tap: clear the shared reference, switch to SettingUI,
        // then delete this screen.
        PublicVar.INSTANCE.settingCameraBackUI=null;
        UIManager.INSTANCE.changeUI(SettingUI.class, true);
        UIManager.INSTANCE.deleteUI(SettingCameraBackUI.class);
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG,"onDestroy...");
        // The camera is released before the base teardown runs.
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG,"onResume...");
        // Resume reruns all of initData: the hardware check, the remote registration and a new
        // camera permission request with type 0.
        initData();
    }

    @Override
    public void onStart() {
        LogUtil.i(TAG,"onStart...");
        onResume();
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG,"onPause...");
        // Focus ticks are removed before the camera is released, so no pending tick restarts a
        // preview on it.
        stopFocus();
        releaseCamera();
    }

    @Override
    public void onStop() {
        LogUtil.i(TAG,"onStop...");
        onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG,"onActivityResult...");
        // 1000 comes back from the pick branch and only restarts the camera; 5001 needs a result
        // URI, whose path goes to queryShowImage; other codes are ignored.
        if (requestCode == REQUEST_CODE_IMAGE) {
            LogUtil.i(TAG,"重启相机...");
            onResume();
        }else if(requestCode == 5001 && data != null && data.getData() != null){
            Uri uri = data.getData();
            String img_url = uri.getPath();
            LogUtil.i(TAG,"本机图片路径:" + img_url);
            queryShowImage(img_url);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Both branches reopen safeToTakePicture; only a non-empty JPEG gets the response call and
        // the save.
        if (data != null && data.length > 0){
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

    /**
     * 开始拍照.
     */
    public void takePhoto() {
        LogUtil.i(TAG,"takePhotoStatus : " + takePhotoStatus);
        if (!takePhotoStatus) {
            LogUtil.i("test-test","可以拍照..");
            stopFocus();
            try {
                takePicture(mShutterCallback,null,/*onPictureTaken*/this);
            } catch (Exception e) {
                LogUtil.i(TAG,"异常了..................");
                // No picture callback follows, so the focus ticks start again to reopen the gate.
                startFocus();
            }
            // Set on every accepted pass; a later focus tick is what clears it.
            takePhotoStatus = true;
        } else {
            LogUtil.i("test-test","还不可以拍照..");
        }
    }

    private Camera.ShutterCallback mShutterCallback= new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    /**
     * 打开摄像头并开始自动对焦
     */
    private void startCamera() {
        // Camera.open() with no argument opens the first back-facing camera and returns null when
        // there is none, so setCamera may receive null. startFocus then queues the first tick.
        LogUtil.i(TAG,"startCamera...");
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG,"e = "+e.toString());
        }
        cgsv_setting_camera_frame.setCamera(mCamera);
        startFocus();//开始自动对焦
    }

    /**
     * 打开后置摄像头并开始预览，在startCamera之后调用
     */
    private void changeCameraToBack() {
        // Releases the camera opened in startCamera and opens the first camera whose facing is
        // CAMERA_FACING_BACK. If no camera matches, the earlier camera is kept; if that one cannot
        // be opened, no camera is left open.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();//得到摄像头的个数
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);//得到每一个摄像头的信息
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                //都应该先释放之前的摄像头
                releaseCamera();
                //打开后置摄像头
                try {
                    mCamera = Camera.open(i);
                    mCamera.setPreviewDisplay(cgsv_setting_camera_frame.getLouisSurfaceHolder());//通过surfaceview显示取景画面
                    cgsv_setting_camera_frame.setCamera(mCamera);
                } catch (Exception e) {
                    // Camera.open throws a RuntimeException while another client holds the camera.
                    e.printStackTrace();
                }
                // Runs even when setPreviewDisplay threw; skipped when the camera could not be opened.
                if (mCamera != null) mCamera.startPreview();//开始预览
                break;
            }
        }
    }

    /**
     * Removes any pending tick before queueing one, so at most one FLAG_AUTO_FOCUS message is
     * pending at a time.
     */
    private void startFocus() {
        LogUtil.i(TAG,"自动对焦");
        stopFocus();
        handler.sendEmptyMessageDelayed(FLAG_AUTO_FOCUS, FOCUS_DURATION);
    }

    private void stopFocus() {
        LogUtil.i(TAG,"关闭自动对焦");
        handler.removeMessages(FLAG_AUTO_FOCUS);
    }


    /**
     * 释放摄像头
     */
    private void releaseCamera() {
        // mCamera becomes null, so startCamera opens a fresh camera next time and repeated calls
        // do nothing.
        if (mCamera != null) {
            cgsv_setting_camera_frame.setCamera(null);//先解除取景器对摄像头的引用，再释放
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 拍照
     */
    private void takePicture(Camera.ShutterCallback shutter,
                             Camera.PictureCallback raw,
                             Camera.PictureCallback jpeg) {
        // Does nothing without a camera or while a capture is in flight. The third argument is the
        // JPEG callback, which here is this screen's onPictureTaken.
        if ((this.mCamera != null) && (this.safeToTakePicture)) {
            this.mCamera.takePicture(shutter, raw, jpeg);
            this.safeToTakePicture = false;
        }
    }

    /**
     * Stores the bytes for grantedWriteStorgeDetail and sets the routing value to 1 before asking
     * for write permission, so the grant leads to the save branch.
     */
    private synchronized void handleAndSaveBitmap(final byte[] data) {
        this.data = data;
        grantedPermissionType=1;
        LogUtil.i(TAG,"handleAndSaveBitmap.......");
        openPermissionWriteStorge();
    }


    private String saveImageFile(Bitmap bmp) {
        filePath = null;
        File file = new File(PublicConstant.FILE_PHOTO.getAbsolutePath()+"/DCIM/Camera");
        String photoName = TimeUtil.timeStampToString(System.currentTimeMillis(), 19) + ".jpg";
        File photoFile;
        if(file.exists()){
            photoFile = new File(file, photoName);
        }else{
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
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + photoFile.getAbsolutePath())));
        LogUtil.i("test-test","保存成功...");
        return filePath;
    }

    private String saveImageFile(byte[] data) {
        filePath = null;
        File file = new File(PublicConstant.FILE_PHOTO.getAbsolutePath()+"/DCIM/Camera");
        String photoName = TimeUtil.timeStampToString(System.currentTimeMillis(), 19) + ".jpg";
        File photoFile;
        if(file.exists()){
            photoFile = new File(file, photoName);
        }else{
            photoFile = new File(PublicConstant.FILE_PHOTO, photoName);
        }
        try {
            int hasWriteExternalPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                LogUtil.i(TAG,"没有读取内存的权限");
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,1);
            }
            FileOutputStream fos = new FileOutputStream(photoFile);
            fos.write(data, 0, data.length);
            fos.flush();
            fos.close();
            filePath = photoFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + photoFile.getAbsolutePath())));
        LogUtil.i("test-test","保存成功...");
        return filePath;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        // 1 was set by handleAndSaveBitmap; any other value, such as the 0 set before camera
        // requests, opens the camera.
        if(grantedPermissionType==1){
            grantedWriteStorgeDetail();
        } else {
            LogUtil.i(TAG, "拿到相机权限啦。。。。。");
            grantedCameraDetail();
        }
    }

    @Override
    public void grantedCameraDetail() {
        // startCamera opens the default camera and starts the ticks; changeCameraToBack then swaps
        // in the first back-facing camera by index and starts the preview.
        startCamera();
        changeCameraToBack();
    }

    @Override
    public void grantedWriteStorgeDetail() {
        // Does nothing until a picture has been taken. The bytes are saved through AppUtil, then
        // 90 and the returned path go to ImageUtil.rotatoin, and finally TAKE_PHOTO_FINISH is
        // posted so the handler reopens the camera on the main looper.
        if(data!=null) {
            String filePath = AppUtil.saveImageFile(context, data);
            ImageUtil.rotatoin(90, filePath, context);
            LogUtil.i(TAG, "照片路径:" + filePath);
            Message message = handler.obtainMessage();
            message.what = TAKE_PHOTO_FINISH;
            message.sendToTarget();
        }
    }
}

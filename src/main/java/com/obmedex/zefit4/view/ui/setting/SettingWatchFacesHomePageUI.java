/*
 * Manages up to ten locally stored custom watch face designs and a row of four previews of
 * recently synced faces, and pushes a chosen design to the connected watch. Slot i counts as
 * complete only when its big, small and merged bitmaps exist and a coordinate string is saved
 * under watch_face_xy plus i. Tapping a slot encodes its two bitmaps, computes a CRC and sends
 * getCustomizeWatchFace; the success callback then sends the coordinate layout, and depending on
 * the value the watch returned it either finishes or streams the image bytes through the OTA
 * channel. curSendIndex, number, bCRC and bTotalBin are fields because they must survive across
 * these asynchronous callbacks, and a successful send records a timestamped copy in one of four
 * watch_face_sync entries.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.ota.interfaces.IUpdateProgressCallBack;
import cn.appscomm.ota.util.OtaUtil;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;
import com.obmedex.zefit4.view.ui.custom.WatchFacesHomePageImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SettingWatchFacesHomePageUI extends BaseUI implements View.OnLongClickListener {

    private String TAG = SettingWatchFacesHomePageUI.class.getSimpleName();

    @BindView(R.id.wfhp_setting_watch_face_home_page_add)
    WatchFacesHomePageImage wfhp_setting_watch_face_home_page_add;
    private List<WatchFacesHomePageImage> watchFacesHomePageImageList;
    private List<CircleImageView> circleImageViewList;
    /**
     * Set to true by the OTA progress callbacks and cleared in updateResult; while it is true,
     * goBack ignores back navigation.
     */
    private boolean isUpdateImage = false;

    /**
     * Slot number from 1 to 10 of the face being sent. It must be set before getCustomizeWatchFace
     * is called, because setCustomizeWatchFace and updateSPSyncPic read it later.
     */
    private int curSendIndex = -1;//当前正在发送的
    /**
     * First value of the watch's reply to GET_CUSTOMIZE_WATCH_FACE. When it is zero, the SET
     * success ends the flow; otherwise the image is transferred and this value goes into byte 2 of
     * the OTA trailer.
     */
    private int number;
    /**
     * CRC of bTotalBin, sent with both commands and copied to the front of the OTA trailer.
     */
    private byte[] bCRC;
    /**
     * Big image bytes followed by small image bytes; the same array is streamed by updateImage.
     */
    private byte[] bTotalBin;

    public SettingWatchFacesHomePageUI(final Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_WATCH_FACES_HOME_PAGE";
    }

    @Override
    public void init() {
        // middle must be inflated and bound before the findViewById calls below can find the slot
        // views.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_faces_home_page, null);
        ButterKnife.bind(this, middle);
        watchFacesHomePageImageList = new ArrayList<>();
        // List index i - 1 holds slot i, matching the file suffixes 1 to 10 used in initData and
        // onClick, so the order of these adds matters.
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_01));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_02));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_03));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_04));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_05));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_06));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_07));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_08));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_09));
        watchFacesHomePageImageList.add((WatchFacesHomePageImage) findViewById(R.id.wfhp_setting_watch_face_home_page_10));

        circleImageViewList = new ArrayList<>();
        // The four previews map in order to the keys watch_face_sync1 to watch_face_sync4.
        circleImageViewList.add((CircleImageView) findViewById(R.id.iv_watch_faces_home_page_select_01));
        circleImageViewList.add((CircleImageView) findViewById(R.id.iv_watch_faces_home_page_select_02));
        circleImageViewList.add((CircleImageView) findViewById(R.id.iv_watch_faces_home_page_select_03));
        circleImageViewList.add((CircleImageView) findViewById(R.id.iv_watch_faces_home_page_select_04));
    }

    @Override
    public void initData() {
        // Every slot is hidden first, so a slot whose files were deleted since the last visit does
        // not stay visible.
        for (WatchFacesHomePageImage wfhpImage : watchFacesHomePageImageList) {
            wfhpImage.setVisibility(View.GONE);
        }
        // Removing "Temp.bmp" leaves a prefix to which the slot number and ".bmp" are appended;
        // for slot 3 this gives the prefix followed by "3.bmp". The merged path is already used as
        // a prefix as it stands.
        String prePathBigTemp = PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP.replace("Temp.bmp", "");
        String prePathSmallTemp = PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP.replace("Temp.bmp", "");
        String prePathMerge = PublicConstant.PATH_WATCH_FACE_MERGE;
        String preSPKeyXY = "watch_face_xy";
        for (int i = 1; i <= 10; i++) {
            File bigF = new File(prePathBigTemp + i + ".bmp");
            File smallF = new File(prePathSmallTemp + i + ".bmp");
            File mergeF = new File(prePathMerge + i + ".bmp");
            String spXY = (String) pvSpCall.getSPValue(preSPKeyXY + i, 1);
            LogUtil.i(TAG, "正在寻找..." + bigF.getAbsolutePath() + " " + smallF.getAbsolutePath() + " " + mergeF.getAbsolutePath() + " " + spXY);
            // All four pieces must be present; if any one is missing, the slot stays hidden even
            // though its other files remain on disk.
            if (bigF.exists() && smallF.exists() && mergeF.exists() && !TextUtils.isEmpty(spXY)) {
                watchFacesHomePageImageList.get(i - 1).setVisibility(View.VISIBLE);
                watchFacesHomePageImageList.get(i - 1).setDelVisibility(true);
                watchFacesHomePageImageList.get(i - 1).setImageBitmap(ImageUtil.getBitmap(mergeF.getAbsolutePath(), 240, 240));
            }
        }
        updateSendView();
    }

    @Override
    public void setOnClickListener() {
        wfhp_setting_watch_face_home_page_add.setOnClickListener(this);
        wfhp_setting_watch_face_home_page_add.setOnLongClickListener(this);

        for (CircleImageView circleImageView : circleImageViewList) {
            circleImageView.setOnClickListener(this);
            // A Boolean tag makes onClick's Integer check skip these previews, so tapping one does
            // nothing.
            circleImageView.setTag(false);
        }
        for (int i = 0; i < watchFacesHomePageImageList.size(); i++) {
            WatchFacesHomePageImage wfhp = watchFacesHomePageImageList.get(i);
            wfhp.setTag(i + 1);
            // Face tags 1 to 10 (the slots) mean send; delete badge tags 101 to 110 mean delete.
            // onClick subtracts 100 to get the slot.
            wfhp.setDelTag(i + 101);// 小于100 的为点击事件  大于100的为删除事件
            wfhp.setDelOnClickListener(this);
            wfhp.setOnClickListener(this);
            wfhp.setOnLongClickListener(this);

        }
    }

    @Override
    public void onClick(View v) {
        String prePathBigTemp = PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP.replace("Temp.bmp", "");
        String prePathSmallTemp = PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP.replace("Temp.bmp", "");
        String prePathMerge = PublicConstant.PATH_WATCH_FACE_MERGE;
        String preSPKeyXY = "watch_face_xy";
        switch (v.getId()) {
            case R.id.wfhp_setting_watch_face_home_page_add: {
                //新增一张
                LogUtil.i(TAG, "新增一张表盘");
                // The add screen opens only if at least one slot from 1 to 10 is incomplete; when
                // all ten are complete, a failure toast is shown instead.
                boolean allHasValue = true;
                //分别判断大表盘，小表盘，合并图片，sp保存坐标信息是否齐全
                for (int i = 1; i <= 10; i++) {
                    File bigF = new File(prePathBigTemp + i + ".bmp");
                    File smallF = new File(prePathSmallTemp + i + ".bmp");
                    File mergeF = new File(prePathMerge + i + ".bmp");
                    String spXY = (String) pvSpCall.getSPValue(preSPKeyXY + i, 1);
                    if (!bigF.exists() || !smallF.exists() || !mergeF.exists() || TextUtils.isEmpty(spXY)) {
                        allHasValue = false;
                        break;
                    }
                }
                if (allHasValue) {
                    Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
                } else {
                    UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgUI.class, false);
                }
            }
            break;
            default:
                // Only slot faces (tags 1 to 10) and delete badges (101 to 110) carry Integer
                // tags, so any other view falls through.
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    int index = (int) v.getTag();
                    if (index >= 100) {
                        index = index - 100;
                        LogUtil.i(TAG, "点击进行删除" + index);
                        // Deletion clears the view, the three bitmaps and the coordinate string,
                        // so initData and the add check both treat the slot as empty afterwards.
                        // The watch_face_sync entries are left unchanged.
                        watchFacesHomePageImageList.get(index - 1).setImageBitmap(null);
                        watchFacesHomePageImageList.get(index - 1).setVisibility(View.GONE);
                        new File(prePathBigTemp + index + ".bmp").delete();
                        new File(prePathSmallTemp + index + ".bmp").delete();
                        new File(prePathMerge + index + ".bmp").delete();
                        pvSpCall.setSPValue(preSPKeyXY + index, "");
                    } else {
                        LogUtil.i(TAG, "点击进行发送" + index);
                        if (!pvBluetoothCall.isConnect()) {
                            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The index is stored before the asynchronous command because the success
                        // callbacks read it instead of getting it as an argument.
                        curSendIndex = index;
                        Bitmap bitmapBig = ImageUtil.getBitmap(prePathBigTemp + curSendIndex + ".bmp", 240, 240);
                        Bitmap bitmapSmall = ImageUtil.getBitmap(prePathSmallTemp + curSendIndex + ".bmp", 240, 240);
                        if (bitmapBig == null || bitmapSmall == null) {
                            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both bitmaps are loaded at 240 by 240, but the small one is encoded with
                        // 180 by 180 as its size arguments.
                        byte[] bBigBin = ImageUtil.rgb888ToRGB555(bitmapBig, 240, 240, false, 5);
                        byte[] bSmallBin = ImageUtil.rgb888ToRGB555(bitmapSmall, 180, 180, false, 5);
                        bTotalBin = new byte[bBigBin.length + bSmallBin.length];
                        System.arraycopy(bBigBin, 0, bTotalBin, 0, bBigBin.length);
                        System.arraycopy(bSmallBin, 0, bTotalBin, bBigBin.length, bSmallBin.length);
                        // The CRC covers the whole concatenated array, big part first.
                        bCRC = OtaUtil.crc16(bTotalBin);
                        // The dialog stays open until onBluetoothFail, the SET success with number
                        // equal to zero, or the OTA updateResult closes it.
                        DialogUtil.showProgressDialog(context, context.getString(R.string.s_upload_photo_tip), false, false, false);
                        pvBluetoothCall.getCustomizeWatchFace(pvBluetoothCallback, bCRC);
                    }
                }

                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The loop only finds the matching slot. Returning true consumes the long press, so no
        // click follows it.
        for (int i = 0; i < watchFacesHomePageImageList.size(); i++) {
            WatchFacesHomePageImage wfhp = watchFacesHomePageImageList.get(i);
            if (v.getId() == wfhp.getId()) {
                break;
            }
        }
        return true;
    }

    @Override
    public void goBack() {
        if (!isUpdateImage) {
            UIManager.INSTANCE.changeUI(SettingWatchFacesUI.class, false);
        }
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // The flow has two steps: the GET reply triggers the SET command, and the SET reply either
        // ends the flow or starts the OTA transfer.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_CUSTOMIZE_WATCH_FACE) {
            setCustomizeWatchFace();
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_CUSTOMIZE_WATCH_FACE) {
            if (number == 0) {
                DialogUtil.closeDialog();
                Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
                updateSPSyncPic();
                updateSendView();
            } else {
                // The second value of the reply becomes the 4-byte target address for the
                // transfer.
                byte[] bAddress = FormatUtil.intToByteArray((int) bluetoothDataLongArray[1], 4);
                // Trailer layout: the CRC bytes start at index 0, byte 2 is then overwritten with
                // number, and bytes 3 to 7 hold the five bytes of "UFACE". For example, number 3
                // gives bEnd[2] = 3.
                byte[] bEnd = new byte[8];
                byte[] bUFace = null;
                try {
                    bUFace = "UFACE".getBytes("utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.arraycopy(bCRC, 0, bEnd, 0, bCRC.length);
                bEnd[2] = (byte) number;
                if (bUFace != null) {
                    if (bUFace.length == 5) {
                        System.arraycopy(bUFace, 0, bEnd, 3, 5);
                        // bTotalBin and bCRC must still hold the values from the send click, since
                        // the same CRC was announced to the watch.
                        pvOtaCall.updateImage(AppUtil.getDFUName(), bAddress, bTotalBin, bEnd, iUpdateProgressCallBack);
                    }
                }
            }

        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // A failure of either the GET or the SET command closes the progress dialog.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress and max calls only raise isUpdateImage; updateResult ends the transfer and, on
     * success, runs the same bookkeeping as the number-equals-zero path.
     */
    private IUpdateProgressCallBack iUpdateProgressCallBack = new IUpdateProgressCallBack() {

        @Override
        public void curUpdateProgress(int curPackage) {
            isUpdateImage = true;
        }

        @Override
        public void curUpdateMax(int totalPackage) {
            isUpdateImage = true;
        }

        @Override
        public void updateResult(boolean result) {
            LogUtil.i(TAG, "升级结果:" + result);
            DialogUtil.closeDialog();
            isUpdateImage = false;
            if (result) {
                Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
                updateSPSyncPic();
                updateSendView();
            } else {
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void setCustomizeWatchFace() {
        String preSPKeyXY = "watch_face_xy";
        // A comma-separated string with at least 18 fields: eight x,y pairs at indexes 0 to 15,
        // then two more integers.
        String values = (String) pvSpCall.getSPValue(preSPKeyXY + curSendIndex, 1);//获取表盘坐标的配置值
        if (values != null) {
            String[] valueArray = values.split(",");
            // number is taken from the GET reply here and is checked again in onBluetoothSuccess
            // once the SET reply arrives.
            number = (int) bluetoothDataLongArray[0];

            // The byte cast keeps only the low 8 bits. 200 becomes (byte) -56, which is still the
            // bit pattern 0xC8, while 300 wraps to 44.
            byte[] bHeartRate = new byte[]{(byte) Integer.parseInt(valueArray[0]), (byte) Integer.parseInt(valueArray[1])};// 心率显示坐标
            byte[] bStep = new byte[]{(byte) Integer.parseInt(valueArray[2]), (byte) Integer.parseInt(valueArray[3])};// 步数指针坐标
            byte[] bCalories = new byte[]{(byte) Integer.parseInt(valueArray[4]), (byte) Integer.parseInt(valueArray[5])};// 卡路里显示坐标
            byte[] bDistance = new byte[]{(byte) Integer.parseInt(valueArray[6]), (byte) Integer.parseInt(valueArray[7])};// 距离显示坐标
            byte[] bDate = new byte[]{(byte) Integer.parseInt(valueArray[8]), (byte) Integer.parseInt(valueArray[9])};// 日期坐标
            byte[] bWeather = new byte[]{(byte) Integer.parseInt(valueArray[10]), (byte) Integer.parseInt(valueArray[11])};// 天气显示坐标
            byte[] bBattery = new byte[]{(byte) Integer.parseInt(valueArray[12]), (byte) Integer.parseInt(valueArray[13])};// 电池显示坐标
            byte[] bSportTime = new byte[]{(byte) Integer.parseInt(valueArray[14]), (byte) Integer.parseInt(valueArray[15])};// 运动时间显示坐标
            LogUtil.i(TAG, "表盘---" + valueArray[16]);
            // The flag number != 0 is passed along. Field 16 is passed as an integer, and field 17
            // becomes a boolean that is true only when it equals 1.
            pvBluetoothCall.setCustomizeWatchFace(pvBluetoothCallback, number != 0, bCRC,
                    bHeartRate, bStep, bCalories,
                    bDistance, bDate, Integer.parseInt(valueArray[16]),
                    bWeather, Integer.parseInt(valueArray[17]) == 1, bBattery, bSportTime);
        }
    }

    private void updateSPSyncPic() {
        // The source is the merged bitmap of the sent slot. The new name carries the current time
        // in milliseconds, so each sync gets a distinct file.
        String oldPath = PublicConstant.PATH_WATCH_FACE_MERGE.replace("Temp.bmp", "") + curSendIndex + ".bmp";
        String newPath = PublicConstant.PATH_WATCH_FACE_SYNC + System.currentTimeMillis() + ".bmp";
        copyFile(oldPath, newPath);
        //查找同步的图片中sp保存的信息，
        List<String> spAllSyncPathList = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            String spSyncPath = (String) pvSpCall.getSPValue("watch_face_sync" + i, 1);
            if (TextUtils.isEmpty(spSyncPath)) {
                continue;
            }
            String pathSaveNew = spSyncPath.split("&")[0];
            if (TextUtils.isEmpty(pathSaveNew)) {
                continue;
            }
            if (new File(pathSaveNew).exists()) {
                //存在则添加
                spAllSyncPathList.add(spSyncPath);
            }
        }

        // All four entries hold live copies, so one of them must be reused: either the entry for
        // the same source or the oldest one.
        if (spAllSyncPathList.size() >= 4) {
            //说明存在4张
            LogUtil.i(TAG, "找出该path是否存在sp中，如果存在则直接更新path即可");
            for (int i = 1; i <= 4; i++) {
                String spSyncPath = (String) pvSpCall.getSPValue("watch_face_sync" + i, 1);
                if (!TextUtils.isEmpty(spSyncPath)) {
                    String pathSaveOld = spSyncPath.split("&")[1];
                    if (oldPath.equals(pathSaveOld)) {
                        //存在
                        pvSpCall.setSPValue("watch_face_sync" + i, newPath + "&" + oldPath);
                        return;
                    }
                }
            }
            //走到这说明不存在
            LogUtil.i(TAG, "该图片之前没有存在于sp,把最早的替换掉");
            // Every synced name shares the PATH_WATCH_FACE_SYNC prefix and ends in a millisecond
            // timestamp of the same digit count. Their string order is therefore chronological,
            // and index 0 is the oldest.
            Collections.sort(spAllSyncPathList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    String path1 = o1.split("&")[0];
                    String path2 = o2.split("&")[0];
                    return path1.compareTo(path2);
                }
            });
            String spTemp = spAllSyncPathList.get(0);
            for (int i = 1; i <= 4; i++) {
                String spSyncPath = (String) pvSpCall.getSPValue("watch_face_sync" + i, 1);
                // The key whose stored value equals the oldest entry is overwritten with the new
                // pair.
                if (spSyncPath.equals(spTemp)) {
                    pvSpCall.setSPValue("watch_face_sync" + i, newPath + "&" + oldPath);
                    return;
                }
            }


        } else {
            // Fewer than four entries are live. An entry for the same source is updated in place;
            // otherwise the first empty or stale key is reused.
            int index = -1;
            for (int i = 1; i <= 4; i++) {
                String key = "watch_face_sync" + i;
                String spSyncPath = (String) pvSpCall.getSPValue(key, 1);
                String pathSaveNew = "";
                if (!TextUtils.isEmpty(spSyncPath)) {
                    pathSaveNew = spSyncPath.split("&")[0];
                    String pathSaveOld = spSyncPath.split("&")[1];
                    LogUtil.i(TAG, "saveNewPath : " + pathSaveNew + " saveOldPath : " + pathSaveOld + " oldPath : " + oldPath);
                    if (pathSaveOld.equals(oldPath)) {
                        pvSpCall.setSPValue(key, newPath + "&" + oldPath);
                        return;
                    }
                }
                // 记录第一个为空或文件已不存在的位置
                if (TextUtils.isEmpty(pathSaveNew) || !new File(pathSaveNew).exists()) {
                    // Only the first free key is remembered, and the loop keeps going in case a
                    // later key matches oldPath.
                    if (index == -1) {
                        index = i;
                    }
                }
            }
            // With fewer than four live entries, at least one key fails the existence test, so
            // index has been set by this point.
            if (index != -1) {
                String key = "watch_face_sync" + index;
                pvSpCall.setSPValue(key, newPath + "&" + oldPath);
            }

        }

    }

    private void updateSendView() {
        // Each preview shows the synced copy of its key. A preview whose entry is empty or whose
        // file is gone keeps the image it already had.
        for (int i = 1; i <= 4; i++) {
            String key = "watch_face_sync" + i;
            String spSyncPath = (String) pvSpCall.getSPValue(key, 1);
            if (!TextUtils.isEmpty(spSyncPath)) {
                spSyncPath = spSyncPath.split("&")[0];
                boolean isExists = new File(spSyncPath).exists();
                if (isExists) {
                    circleImageViewList.get(i - 1).setImageBitmap(ImageUtil.getBitmap(spSyncPath, 240, 240));
                }
            }
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public void copyFile(String oldPath, String newPath) {
        // Copies in 1 KB chunks. A missing source is only logged, and exceptions are printed, so
        // updateSPSyncPic still writes the new path to SP either way.
        try {
            File oldFile = new File(oldPath);
            if (oldFile.exists()) {
                FileInputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                int byteread = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
                LogUtil.i(TAG, "复制文件成功");
            } else {
                LogUtil.i(TAG, "旧文件不存在");
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }

    }
}

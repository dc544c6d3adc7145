/*
 * Lets the user place up to four widget icons on a round watch-face preview, toggle a second hand
 * and a dial scale, and then send the result to a connected device. The bottom icon clicks call
 * proIcon, which puts each added icon in one of four preset slots. Touch events then drag a chosen
 * icon within the dial circle and store its new rectangle. A global-layout listener sets unitScale
 * and the touch offsets; slots, dragging and saved coordinates all depend on it. Saving reads the
 * device state, writes the widget layout and, if the device reports a non-zero count, uploads the
 * two background bitmaps over OTA.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.ota.interfaces.IUpdateProgressCallBack;
import cn.appscomm.ota.util.OtaUtil;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.sp.SPManager;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;
import com.obmedex.zefit4.view.ui.custom.WatchFacesImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拖动，添加图标的定义UI表现层
 */
public class SettingWatchFacesWidgetExUI extends BaseUI {
    // 基础变量
    private String TAG = SettingWatchFacesAddChgWidgetUI.class.getSimpleName(); // 日志打印TAG
    /**
     * Screen pixels per dial unit, set to the preview width divided by 240 on each layout pass;
     * for example, a 480 px wide preview gives 2. While it is 0, no slots exist and icons cannot
     * be added.
     */
    private float unitScale = 0f; // 单位倍数

    /**
     * Placed widgets, in the order they were added; proIcon caps it at four entries, and each
     * entry pairs one pooled view with its saved pixel rectangle.
     */
    private List<SelectIcon> selectIconList = new ArrayList<>(); // 存储控件以及图片资源ID的列表
    /**
     * The four preset slots in preview pixels, rebuilt by initViewPosition on each layout pass and
     * tried in list order: bottom, top, left, right.
     */
    private List<RectF> initPositionList = new ArrayList<>(); // 待选的控件位置列表
    /**
     * Pool of the four draggable views; a view set to GONE is free, and proIcon claims the first
     * free one it finds.
     */
    private List<WatchFacesImageView> imageViewList = new ArrayList<>(); // 图片控件列表

    // 表盘影响变量
    @BindView(R.id.iv_watch_faces_widget_heart_rate)
    ImageView iv_watch_faces_widget_heart_rate;
    /**
     * Each widget flag is flipped only after proIcon succeeds, so it is true exactly while that
     * widget's icon is in selectIconList.
     */
    private boolean heartRateFlag = false;

    @BindView(R.id.iv_watch_faces_widget_step)
    ImageView iv_watch_faces_widget_step;
    private boolean stepFlag = false;

    @BindView(R.id.iv_watch_faces_widget_calories)
    ImageView iv_watch_faces_widget_calories;
    private boolean caloriesFlag = false;

    @BindView(R.id.iv_watch_faces_widget_distance)
    ImageView iv_watch_faces_widget_distance;
    private boolean distanceFlag = false;

    @BindView(R.id.iv_watch_faces_widget_date)
    ImageView iv_watch_faces_widget_date;
    private boolean dateFlag = false;

    @BindView(R.id.iv_watch_faces_widget_dial)
    ImageView iv_watch_faces_widget_dial;
    /**
     * Set when the dial toggle is switched on; it does not use a slot and is cleared only by a
     * second click on the dial icon.
     */
    private boolean dialFlag = false;

    @BindView(R.id.iv_watch_faces_widget_weather)
    ImageView iv_watch_faces_widget_weather;
    private boolean weatherFlag = false;

    @BindView(R.id.iv_watch_faces_widget_second_hand)
    ImageView iv_watch_faces_widget_second_hand;
    /**
     * Sent to the device as-is; it only shows or hides the second-hand overlay and takes no slot.
     */
    private boolean secondHandFlag = false;

    @BindView(R.id.iv_watch_faces_widget_battery)
    ImageView iv_watch_faces_widget_battery;
    private boolean batteryFlag = false;

    @BindView(R.id.iv_watch_faces_widget_sport_time)
    ImageView iv_watch_faces_widget_sport_time;
    private boolean sportTimeFlag = false;

    // 图片控件
    @BindView(R.id.wiv_setting_watch_face_custom_icon_1)
    WatchFacesImageView wiv_setting_watch_face_custom_icon_1;

    @BindView(R.id.wiv_setting_watch_face_custom_icon_2)
    WatchFacesImageView wiv_setting_watch_face_custom_icon_2;

    @BindView(R.id.wiv_setting_watch_face_custom_icon_3)
    WatchFacesImageView wiv_setting_watch_face_custom_icon_3;

    @BindView(R.id.wiv_setting_watch_face_custom_icon_4)
    WatchFacesImageView wiv_setting_watch_face_custom_icon_4;

    /**
     * Set on ACTION_DOWN, moved on ACTION_MOVE and cleared on ACTION_UP.
     */
    private WatchFacesImageView selectImageView = null; // 当前选中的图片控件
    /**
     * Only true when ACTION_DOWN came after the layout listener gave positive offsets; ACTION_UP
     * stores a position only then.
     */
    private boolean isSave = false; // 是否保存控件位置
    /**
     * Offsets subtracted from touch coordinates to get positions inside the preview; offsetY also
     * adds the Y of the middle view, read from UIManager.
     */
    private float offsetX = 0f;
    private float offsetY = 0f;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener; // 布局监听

    @BindView(R.id.iv_watch_faces_widget_second_hand_img)
    ImageView iv_watch_faces_widget_second_hand_img;

    @BindView(R.id.iv_setting_watch_face_scale)
    ImageView iv_setting_watch_face_scale;

    // 自定义表盘背景
    @BindView(R.id.clv_setting_watch_face_custom_img)
    CircleImageView clv_setting_watch_face_custom_img;

    @BindView(R.id.rl_watch_face_widget_custom_img)
    RelativeLayout rl_watch_face_widget_custom_img;

    /**
     * Index into scaleArray chosen on the scale screen; -1 means no scale, and onBluetoothSuccess
     * sends it as index+1 or 0.
     */
    private int watchFaceScaleIndex = -1; // 表盘刻度的图片位置

    // 写数据变量
    private boolean isUpdateImage = false; // 是否更新图片
    /**
     * Big bitmap bytes followed by small bitmap bytes, built in goSave and uploaded after
     * SET_CUSTOMIZE_WATCH_FACE succeeds.
     */
    private byte[] bTotalBin; // 图片二机制数据
    /**
     * CRC16 of bTotalBin, sent in both Bluetooth commands and copied to the start of the 8-byte
     * upload trailer.
     */
    private byte[] bCRC; // 图片CRC
    /**
     * Count read from the GET reply; 0 ends the save without any upload, and otherwise it becomes
     * byte 2 of the upload trailer.
     */
    private int number; // 图片数量

    public SettingWatchFacesWidgetExUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        // Fixed ID that identifies this screen to the UI manager.
        return "SETTING_WATCH_FACES_ADD_CHG_WIDGET";
    }

    @Override
    public void init() {
        // Inflating and binding here must run before initData or setOnClickListener, since both
        // use the bound views.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_face_add_chg_widget, null);
        ButterKnife.bind(this, middle);
    }

    /**
     * Eight scale images; onBluetoothSuccess sends position i of this array as dial value i+1.
     */
    private int[] scaleArray = {
            R.mipmap.setting_watch_faces_widget_scale_1, R.mipmap.setting_watch_faces_widget_scale_2,
            R.mipmap.setting_watch_faces_widget_scale_3, R.mipmap.setting_watch_faces_widget_scale_4,
            R.mipmap.setting_watch_faces_widget_scale_5, R.mipmap.setting_watch_faces_widget_scale_6,
            R.mipmap.setting_watch_faces_widget_scale_7, R.mipmap.setting_watch_faces_widget_scale_8}; // 刻度图片资源

    /**
     * 初始化
     */
    @Override
    public void initData() {
        // When coming back from the scale screen, the icons, flags and slots already set are kept,
        // and only the chosen scale is applied.
        if (UIManager.INSTANCE.lastUI.equals(SettingWatchFacesAddChgScaleUI.class.getSimpleName())) {
            if (bundle != null) {
                // Reads the index passed back by the scale screen; SPManager.DEFAULT_INT_VALUE is
                // rejected by the check below.
                watchFaceScaleIndex = bundle.getInt("watchFaceScaleIndex");

                // A valid index shows the matching scale overlay and marks the dial icon as
                // selected, while dialFlag stays true from the click that opened the scale screen.
                if (watchFaceScaleIndex != SPManager.DEFAULT_INT_VALUE && watchFaceScaleIndex >= 0 && watchFaceScaleIndex <= scaleArray.length) {
                    iv_setting_watch_face_scale.setVisibility(View.VISIBLE);
                    iv_setting_watch_face_scale.setImageResource(scaleArray[watchFaceScaleIndex]);

                    // 表盘刻度的图片变成选中的样式
                    iv_watch_faces_widget_dial.setImageResource(R.mipmap.setting_watch_faces_widget_dial_select);
                }
            }
        } else {
            // Any other entry resets the screen: all lists, flags, the scale and the overlays go
            // back to the empty state.
            initPositionList.clear();
            imageViewList.clear();
            selectIconList.clear();

            // The flags have to be reset together with selectIconList, or a later click would try
            // to remove an icon that is no longer listed.
            sportTimeFlag = false;
            batteryFlag = false;
            secondHandFlag = false;
            weatherFlag = false;
            dialFlag = false;
            dateFlag = false;
            distanceFlag = false;
            caloriesFlag = false;
            stepFlag = false;
            heartRateFlag = false;
            watchFaceScaleIndex = -1;
            // Hides both overlays so the preview matches the cleared dialFlag and secondHandFlag.
            iv_watch_faces_widget_second_hand_img.setVisibility(View.GONE);
            iv_setting_watch_face_scale.setVisibility(View.GONE);

            // 底部图标
            iv_watch_faces_widget_heart_rate.setImageResource(R.mipmap.setting_watch_faces_widget_heart_rate_no_select);
            iv_watch_faces_widget_step.setImageResource(R.mipmap.setting_watch_faces_widget_step_no_select);
            iv_watch_faces_widget_calories.setImageResource(R.mipmap.setting_watch_faces_widget_calories_no_select);
            iv_watch_faces_widget_distance.setImageResource(R.mipmap.setting_watch_faces_widget_distance_no_select);
            iv_watch_faces_widget_date.setImageResource(R.mipmap.setting_watch_faces_widget_date_no_select);
            iv_watch_faces_widget_dial.setImageResource(R.mipmap.setting_watch_faces_widget_dial_no_select);
            iv_watch_faces_widget_weather.setImageResource(R.mipmap.setting_watch_faces_widget_weather_no_select);
            iv_watch_faces_widget_second_hand.setImageResource(R.mipmap.setting_watch_faces_widget_second_hand_no_select);
            iv_watch_faces_widget_battery.setImageResource(R.mipmap.setting_watch_faces_widget_battery_no_select);
            iv_watch_faces_widget_sport_time.setImageResource(R.mipmap.setting_watch_faces_widget_sport_time_no_select);

            // 设置表盘自定义背景
            if (new File(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP).exists())
                clv_setting_watch_face_custom_img.setImageBitmap(ImageUtil.getBitmapByImagePath(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP));

            // The listener runs on every layout pass, and each pass recomputes the scale, the
            // offsets and the four slots. The one an earlier entry added is removed first.
            rl_watch_face_widget_custom_img.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // The field holds the new listener so the next full reset can remove it.
            rl_watch_face_widget_custom_img.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Maps the preview width onto a 240-unit dial; for example, 480 px gives
                    // unitScale 2.
                    unitScale = rl_watch_face_widget_custom_img.getWidth() / 240f;
                    offsetX = rl_watch_face_widget_custom_img.getX();
                    // Adds the middle view's Y, so touch Y values measured from a higher origin
                    // land inside the preview.
                    offsetY = rl_watch_face_widget_custom_img.getY() + UIManager.INSTANCE.getMiddleViewY();

                    LogUtil.i(TAG, "初始化完成...x : " + offsetX + " y : " + rl_watch_face_widget_custom_img.getY() + " y1 : " + UIManager.INSTANCE.getMiddleViewY());

                    // Rebuilds the slots with the new scale; icons already placed keep their old
                    // pixel rectangles.
                    initViewPosition();
                }
            });
            // The pool is rebuilt in this fixed order, so the first icon added always claims
            // icon_1 while it is free.
            imageViewList.add(wiv_setting_watch_face_custom_icon_1);
            imageViewList.add(wiv_setting_watch_face_custom_icon_2);
            imageViewList.add(wiv_setting_watch_face_custom_icon_3);
            imageViewList.add(wiv_setting_watch_face_custom_icon_4);
            // GONE marks each pooled view as free for proIcon.
            for (WatchFacesImageView watchFacesImageView : imageViewList) {
                watchFacesImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnClickListener() {
        // Only the ten bottom icons get clicks; dragging goes through onTouchEvent.
        iv_watch_faces_widget_heart_rate.setOnClickListener(this);
        iv_watch_faces_widget_step.setOnClickListener(this);
        iv_watch_faces_widget_calories.setOnClickListener(this);
        iv_watch_faces_widget_distance.setOnClickListener(this);
        iv_watch_faces_widget_date.setOnClickListener(this);
        iv_watch_faces_widget_dial.setOnClickListener(this);
        iv_watch_faces_widget_weather.setOnClickListener(this);
        iv_watch_faces_widget_second_hand.setOnClickListener(this);
        iv_watch_faces_widget_battery.setOnClickListener(this);
        iv_watch_faces_widget_sport_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For each slotted widget, !flag asks proIcon to add when the widget is off and to remove
        // when it is on; the flag and icon change only on success, so a full dial leaves them as
        // they were.
        switch (v.getId()) {
            case R.id.iv_watch_faces_widget_battery:
                if (proIcon(!batteryFlag, R.mipmap.setting_watch_faces_widget_battery)) {
                    // Flips the flag only after proIcon returned true.
                    batteryFlag = batteryFlag ? false : true;
                    iv_watch_faces_widget_battery.setImageResource(batteryFlag ? R.mipmap.setting_watch_faces_widget_battery_select : R.mipmap.setting_watch_faces_widget_battery_no_select);
                }
                break;

            case R.id.iv_watch_faces_widget_dial:
                // Dial and second hand skip proIcon, so they never count toward the four-icon
                // limit.
                dialFlag = dialFlag ? false : true;

                if(dialFlag){
                    // Opens the scale screen; when it returns, initData takes the branch for the
                    // scale screen and applies the chosen index.
                    UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgScaleUI.class, false);
                } else {
                    // Turning the dial off drops the scale, so onBluetoothSuccess sends dial value
                    // 0.
                    watchFaceScaleIndex = -1;
                    iv_setting_watch_face_scale.setVisibility(View.GONE);
                    iv_watch_faces_widget_dial.setImageResource(R.mipmap.setting_watch_faces_widget_dial_no_select);
                }

                break;

            case R.id.iv_watch_faces_widget_heart_rate:
                if (proIcon(!heartRateFlag, R.mipmap.setting_watch_faces_widget_heart_rate)) {
                    heartRateFlag = heartRateFlag ? false : true;
                    iv_watch_faces_widget_heart_rate.setImageResource(heartRateFlag ? R.mipmap.setting_watch_faces_widget_heart_rate_select : R.mipmap.setting_watch_faces_widget_heart_rate_no_select);
                }

                break;

            case R.id.iv_watch_faces_widget_second_hand:
                // Flips the flag, then shows or hides the overlay to match.
                secondHandFlag = secondHandFlag ? false : true;

                iv_watch_faces_widget_second_hand_img.setVisibility(secondHandFlag ? View.VISIBLE : View.GONE);
                iv_watch_faces_widget_second_hand.setImageResource(secondHandFlag ? R.mipmap.setting_watch_faces_widget_second_hand_select : R.mipmap.setting_watch_faces_widget_second_hand_no_select);
                break;

            case R.id.iv_watch_faces_widget_step:
                if (proIcon(!stepFlag, R.mipmap.setting_watch_faces_widget_step)) {
                    stepFlag = stepFlag ? false : true;
                    iv_watch_faces_widget_step.setImageResource(stepFlag ? R.mipmap.setting_watch_faces_widget_step_select : R.mipmap.setting_watch_faces_widget_step_no_select);
                }

                break;

            case R.id.iv_watch_faces_widget_sport_time:
                if (proIcon(!sportTimeFlag, R.mipmap.setting_watch_faces_widget_sport_time)) {
                    sportTimeFlag = sportTimeFlag ? false : true;
                    iv_watch_faces_widget_sport_time.setImageResource(sportTimeFlag ? R.mipmap.setting_watch_faces_widget_sport_time_select : R.mipmap.setting_watch_faces_widget_sport_time_no_select);
                }
                break;

            case R.id.iv_watch_faces_widget_calories:
                if (proIcon(!caloriesFlag, R.mipmap.setting_watch_faces_widget_calories)) {
                    caloriesFlag = caloriesFlag ? false : true;
                    iv_watch_faces_widget_calories.setImageResource(caloriesFlag ? R.mipmap.setting_watch_faces_widget_calories_select : R.mipmap.setting_watch_faces_widget_calories_no_select);
                }

                break;

            case R.id.iv_watch_faces_widget_distance:
                if (proIcon(!distanceFlag, R.mipmap.setting_watch_faces_widget_distance)) {
                    distanceFlag = distanceFlag ? false : true;
                    iv_watch_faces_widget_distance.setImageResource(distanceFlag ? R.mipmap.setting_watch_faces_widget_distance_select : R.mipmap.setting_watch_faces_widget_distance_no_select);
                }
                break;

            case R.id.iv_watch_faces_widget_date:
                if (proIcon(!dateFlag, R.mipmap.setting_watch_faces_widget_date)) {
                    dateFlag = dateFlag ? false : true;
                    iv_watch_faces_widget_date.setImageResource(dateFlag ? R.mipmap.setting_watch_faces_widget_date_select : R.mipmap.setting_watch_faces_widget_date_no_select);
                }
                break;

            case R.id.iv_watch_faces_widget_weather:
                if (proIcon(!weatherFlag, R.mipmap.setting_watch_faces_widget_weather)) {
                    weatherFlag = weatherFlag ? false : true;
                    iv_watch_faces_widget_weather.setImageResource(weatherFlag ? R.mipmap.setting_watch_faces_widget_weather_select : R.mipmap.setting_watch_faces_widget_weather_no_select);
                }
                break;

            default:
                break;
        }
    }

    // 当前UI处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i(TAG, "按下...");

                // Both offsets stay 0 until the layout listener runs, so a touch before the first
                // layout selects nothing and saves nothing.
                if (offsetY > 0 && offsetX > 0) {
                    isSave = true;
                    // Converts the touch to preview coordinates before hit-testing the saved
                    // rectangles.
                    selectImageView = findSelectImageView(event.getX() - offsetX, event.getY() - offsetY);
                } else {
                    isSave = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                LogUtil.i(TAG, "释放...");
                // Stores the drop position only for a drag that began with isSave set and an icon
                // under the finger.
                if (isSave && selectImageView != null) {
                    // Centres the icon on the finger: the icon's top-left sits half its size up
                    // and left of the touch point.
                    float x = event.getX() - offsetX - selectImageView.getWidth() / 2f;
                    float y = event.getY() - offsetY - selectImageView.getHeight() / 2f;
                    // The drop position is checked against the dial circle again, so a release
                    // outside it keeps the old rectangle.
                    boolean flag = distanceBetweenPoints(x, y);

                    // 如果不超过表盘直接保存
                    if (flag) {
                        // May still refuse the position if it overlaps another icon; refreshView
                        // then puts the view back at its saved place.
                        refreshPosition(selectImageView, x, y);
                    }
                }

                // 按已保存的位置刷新所有图片控件
                refreshView();

                // Clearing the selection stops later MOVE events from dragging any icon until the
                // next ACTION_DOWN finds one.
                selectImageView = null;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves only the view; its saved rectangle changes on ACTION_UP, and only if
                // refreshPosition accepts the drop.
                if (selectImageView != null) {
                    float x = event.getX() - offsetX - selectImageView.getWidth() / 2f;
                    float y = event.getY() - offsetY - selectImageView.getHeight() / 2f;

                    // 如果距离不在当前的表盘内，则不操作
                    boolean flag = distanceBetweenPoints(x, y);

                    // 如果不超过表盘则移动控件
                    if (flag) {
                        // A move outside the circle is skipped, so the icon stays at its last
                        // accepted spot and does not follow the finger.
                        selectImageView.setX(x);
                        selectImageView.setY(y);
                    }
                }
                break;

            default:
                break;
        }
        // Always returns false, whatever the action.
        return false;
    }

    /**
     * 判断移动后的点离当前表盘的距离
     *
     * @return 是否在表盘半径之内
     */
    private boolean distanceBetweenPoints(float x, float y) {
        // 手指移动的点坐标(x,y)
        float distance = (float) Math.sqrt(Math.pow((120f - x / unitScale), 2) + Math.pow((120f - y / unitScale), 2));

        // Converts the icon's top-left corner from pixels to dial units and accepts it when it
        // lies within 120 units of the centre (120, 120). Example: the corner at units (20, 20)
        // gives sqrt(100²+100²) ≈ 141.4, which is rejected.
        return distance <= 120f;
    }

    /**
     * 退回
     */
    @Override
    public void goBack() {
        // 返回
        UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgUI.class, false);
    }

    // 保存
    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Nothing is read or built while the device is disconnected.
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
        } else {
            // 获取图片的二进制数据
            Bitmap bitmapBig = ImageUtil.getBitmapByImagePath(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
            Bitmap bitmapSmall = ImageUtil.getBitmapByImagePath(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP);

            if (bitmapBig != null && bitmapSmall != null) {
                // The big image is converted at 240×240 and the small one at 180×180; both paths
                // must load, or the save fails with a toast.
                byte[] bBigBin = ImageUtil.rgb888ToRGB555(bitmapBig, 240, 240, false, 5);
                byte[] bSmallBin = ImageUtil.rgb888ToRGB555(bitmapSmall, 180, 180, false, 5);

                // 合成两张图片，先大图后小图
                bTotalBin = new byte[bBigBin.length + bSmallBin.length];

                // Big image first, small image right after it; the CRC and the upload use this
                // combined order.
                System.arraycopy(bBigBin, 0, bTotalBin, 0, bBigBin.length);
                System.arraycopy(bSmallBin, 0, bTotalBin, bBigBin.length, bSmallBin.length);

                // 计算Crc
                bCRC = OtaUtil.crc16(bTotalBin);

                // 开始读取已有的自定义表盘的信息
                DialogUtil.showLoadingDialog(context, false);
                // Starts the save chain: its reply comes to onBluetoothSuccess as
                // GET_CUSTOMIZE_WATCH_FACE, and the loading dialog stays open until the chain ends
                // or fails.
                pvBluetoothCall.getCustomizeWatchFace(pvBluetoothCallback, bCRC);
            } else {
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 蓝牙返回成功
     */
    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // GET reply: reads the count, turns each placed icon into a coordinate pair and sends
        // SET_CUSTOMIZE_WATCH_FACE, whose reply comes back into this method.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_CUSTOMIZE_WATCH_FACE) {
            // 获取图片数量
            number = (int) bluetoothDataLongArray[0];

            // 循环列表，看看有没有需要保存在该表盘上的图片控件
            byte[] bHeartRate = null;
            byte[] bStep = null;
            byte[] bCalories = null;
            byte[] bDistance = null;
            byte[] bDate = null;
            byte[] bWeather = null;
            byte[] bBattery = null;
            byte[] bSportTime = null;

            // Widgets with no icon in the list stay null.
            for (SelectIcon selectIcon : selectIconList) {
                // 22为配置软件的Image的一半宽高
                int x = (int) (selectIcon.rectF.left / unitScale + 22f);
                // Example: with unitScale 2, a rectangle left of 196 gives 196/2 + 22 = 120.
                int y = (int) (selectIcon.rectF.top / unitScale + 22f);

                // Each widget gets its own two-byte array, so the pairs never share storage.
                byte[] bytes = new byte[2];

                // The byte cast keeps the low 8 bits, so a coordinate such as 183 is stored as a
                // negative signed byte that reads as 183 unsigned, as the masked Y in the log
                // shows.
                bytes[0] = (byte) x;
                bytes[1] = (byte) y;

                LogUtil.i(TAG, "000 x : " + bytes[0] + " y :  " + (bytes[1] & 0xff));
                LogUtil.i(TAG, "111 x : " + x + " y :  " + y);

                // Resource IDs tie each entry back to its widget; icons add only these eight IDs,
                // so the default case is not reached.
                switch (selectIcon.resID) {
                    case R.mipmap.setting_watch_faces_widget_heart_rate:
                        bHeartRate = bytes;
                        break;

                    case R.mipmap.setting_watch_faces_widget_step:
                        bStep = bytes;
                        break;

                    case R.mipmap.setting_watch_faces_widget_calories:
                        bCalories = bytes;
                        break;

                    case R.mipmap.setting_watch_faces_widget_distance:
                        bDistance = bytes;
                        break;

                    case R.mipmap.setting_watch_faces_widget_date:
                        bDate = bytes;
                        break;

                    case R.mipmap.setting_watch_faces_widget_weather:
                        bWeather = bytes;
                        break;

                    case R.mipmap.setting_watch_faces_widget_battery:
                        bBattery = bytes;
                        break;

                    case R.mipmap.setting_watch_faces_widget_sport_time:
                        bSportTime = bytes;
                        break;

                    default:
                        break;
                }
            }

            // 保存自定义表盘参数
            // The chosen index itself is kept, so a second save sends the same dial.
            int dial = watchFaceScaleIndex < 0 || watchFaceScaleIndex > scaleArray.length ? 0 : watchFaceScaleIndex + 1;
            // The second argument is false only when the reply count is 0; the SET reply then
            // branches on the same count.
            pvBluetoothCall.setCustomizeWatchFace(pvBluetoothCallback, number == 0 ? false : true, bCRC, bHeartRate, bStep, bCalories, bDistance, bDate,
                    dial, bWeather, secondHandFlag, bBattery, bSportTime);
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_CUSTOMIZE_WATCH_FACE) {
            // A zero count ends the save here, with no image upload.
            if (number == 0) {
                DialogUtil.closeDialog();
                Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
            } else {
                // 开始发送数据文件
                int address = (int) bluetoothDataLongArray[1];
                byte[] bAddress = FormatUtil.intToByteArray(address, 4);
                byte[] bEnd = new byte[8];
                byte[] bUFace = null;

                try {
                    bUFace = "UFACE".getBytes("utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Trailer layout: the CRC is copied to the start, then byte 2 is overwritten with
                // the count and bytes 3 to 7 take the five ASCII bytes of "UFACE".
                System.arraycopy(bCRC, 0, bEnd, 0, bCRC.length);
                bEnd[2] = (byte) number;

                // If encoding failed, no upload starts and the loading dialog stays open.
                if (bUFace != null && bUFace.length == 5) {
                    // Upload progress and the final result arrive in iUpdateProgressCallBack.
                    System.arraycopy(bUFace, 0, bEnd, 3, 5);

                    // 写入
                    pvOtaCall.updateImage(AppUtil.getDFUName(), bAddress, bTotalBin, bEnd, iUpdateProgressCallBack);
                }
            }
        }
    }

    // 蓝牙返回失败
    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Any failed step in the save chain closes the dialog and shows one failure toast.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * 新增或删除图标
     *
     * @param flag true为新增，false为删除
     */
    private boolean proIcon(boolean flag, int resID) {
        // The add path returns false when it places nothing; the remove path always reaches the
        // final return true.
        boolean result = false;

        if (flag) {
            // 图标的数量已达4个时不再新增
            if (selectIconList.size() >= 4) {
                // Refuses a fifth icon, so the caller leaves that widget's flag off.
                LogUtil.i(TAG, "失败:新增的图片已大于4");
                return result;
            }

            // 先找出可用的位置
            for (int i = 0; i < initPositionList.size(); i++) {
                // Slots are tried in list order, so the first icon goes to the bottom slot if it
                // is free.
                RectF rectF = initPositionList.get(i);
                // Starts as true so that any overlap stops the loop; with an empty list the loop
                // never runs, which the size() == 0 check below allows for.
                boolean isMixed = true;

                // 顺序遍历已有控件的位置是否有交叉的地方
                for (SelectIcon selectIcon : selectIconList) {
                    // Stops at the first overlapping icon; the slot is free only if no placed icon
                    // touches it.
                    isMixed = checkIsMixed(selectIcon.rectF, rectF);

                    if (isMixed)
                        break;
                }

                // 如果新增的位置与已有的图标都不冲突，则执行下一步
                if (!isMixed || selectIconList.size() == 0) {
                    // 遍历imageView，找到可用的图片控件
                    for (WatchFacesImageView watchFacesImageView : imageViewList) {
                        // Claims the first free pooled view; since there are four views and at
                        // most four icons, one is free whenever the count is below four.
                        if (watchFacesImageView.getVisibility() == View.GONE) {
                            watchFacesImageView.setVisibility(View.VISIBLE);
                            watchFacesImageView.setImageResource(resID);
                            watchFacesImageView.setX(rectF.left);
                            watchFacesImageView.setY(rectF.top);
                            // SelectIcon copies the rectangle, so a later drag changes that icon
                            // without moving the preset slot.
                            selectIconList.add(new SelectIcon(resID, watchFacesImageView, rectF));
                            // If no slot is free, or there are none yet because layout has not
                            // run, the loop ends and false is returned.
                            return true;
                        }
                    }
                }
            }
            // No slot was free (or none laid out yet): nothing was added.
            return result;
        } else {
            // 遍历集合找到需要删除的控件并删除
            for (SelectIcon selectIcon : selectIconList) {
                // Removes the first entry with this resource ID; the break is needed because
                // changing the list while iterating over it would throw.
                if (selectIcon.resID == resID) {
                    selectIcon.imageView.setVisibility(View.GONE);
                    // The freed view is already GONE, so the next add can reuse it.
                    selectIconList.remove(selectIcon);
                    break;
                }
            }
        }


        // Removal reports success even when no matching entry was found.
        return true;
    }

    /**
     * 判断两个图片控件是否重叠
     */
    private boolean checkIsMixed(RectF one, RectF two) {
        // Rectangles that only touch count as overlapping: with one.right equal to two.left, none
        // of these tests returns false.
        if (one.right < two.left) {
            return false; // a的右边比b的左边还靠左
        }

        if (one.left > two.right) {
            return false; // a的左边比b的右边还靠右
        }

        if (one.bottom < two.top) {
            return false; // a的底边比b的顶边还靠上
        }

        if (one.top > two.bottom) {
            return false; // a的顶边比b的底边还靠下
        }

        // Example: the left slot's right edge 79 is left of the bottom slot's left edge 98, so
        // those two slots never overlap.
        return true;
    }

    /**
     * 重新刷新图片控件的位置
     */
    private void refreshPosition(WatchFacesImageView watchFacesImage, float x, float y) {
        SelectIcon checkSelectIcon = null;
        // The saved rectangle is always 44 units square, whatever size the view is drawn at; with
        // unitScale 2 that is 88 px.
        RectF newRectF = new RectF(x, y, (x + 44f * unitScale), (y + 44f * unitScale));

        // Finds the dragged icon's entry and checks the new rectangle against every other icon.
        for (SelectIcon selectIcon : selectIconList) {
            // 根据图片控件获取到对应的选择的图标
            if (selectIcon.imageView == watchFacesImage) {
                checkSelectIcon = selectIcon;
            } else {
                // 如果新的位置有遮挡，则退出本次保存
                if (checkIsMixed(newRectF, selectIcon.rectF)) {
                    // Quits without saving; the ACTION_UP handler then calls refreshView, which
                    // moves the view back to its saved spot.
                    LogUtil.i(TAG, "将要保存的位置与现有的重叠了，刷新图片并退出不保存...!");
                    return;
                }
            }
        }

        // Updates the rectangle in place, so later hit tests and the saved coordinates use the new
        // position.
        if (checkSelectIcon != null) {
            checkSelectIcon.rectF.set(newRectF);
            LogUtil.i(TAG, "释放后保存:" + checkSelectIcon.rectF.toString());
        }
    }

    /**
     * One placed widget: its resource ID, the pooled view showing it and its saved rectangle in
     * preview pixels.
     */
    private class SelectIcon {
        private RectF rectF;
        private int resID;
        private WatchFacesImageView imageView;

        SelectIcon(int resID, WatchFacesImageView imageView, RectF rectF) {
            this.resID = resID;
            this.imageView = imageView;
            // Copies the given rectangle, so changes to this one never alter the slot it was taken
            // from.
            this.rectF = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
        }
    }

    /**
     * 刷新图片控件的位置
     */
    private void refreshView() {
        // Sets every placed view to its saved rectangle, undoing a drag that was not stored.
        for (SelectIcon selectIcon : selectIconList) {
            selectIcon.imageView.setX(selectIcon.rectF.left);
            selectIcon.imageView.setY(selectIcon.rectF.top);
        }
    }

    /**
     * 找出触摸点下的图片控件
     */
    private WatchFacesImageView findSelectImageView(float x, float y) {
        // 水平方向扩大的范围(px)
        float horizontal = 30f;

        // 垂直方向扩大的范围(px)
        float vertical = 30f;

        // The first icon in list order whose rectangle, widened by 30 px on each side, holds the
        // point wins.
        for (SelectIcon selectIcon : selectIconList) {
            RectF rectF = selectIcon.rectF;

            // All edges are inclusive, so a point exactly 30 px outside an edge still selects the
            // icon.
            if (rectF.left - horizontal <= x && x <= rectF.right + horizontal && rectF.top - vertical <= y && y <= rectF.bottom + vertical) {
                return selectIcon.imageView;
            }
        }

        return null;
    }

    /**
     * 初始化控件位置
     */
    private void initViewPosition() {
        // Skipped while unitScale is 0, so no slot exists before the preview has a width.
        if (unitScale > 0) {
            // Cleared first so repeated layout passes keep exactly four slots.
            initPositionList.clear(); // 先清空集合

            // 正下方
            initPositionList.add(new RectF(98f * unitScale, 161f * unitScale, 142f * unitScale, 205f * unitScale));

            // 正上方
            initPositionList.add(new RectF(98f * unitScale, 35f * unitScale, 142f * unitScale, 79f * unitScale));

            // 左侧
            initPositionList.add(new RectF(35f * unitScale, 98f * unitScale, 79f * unitScale, 142f * unitScale));

            // 右侧
            initPositionList.add(new RectF(161f * unitScale, 98f * unitScale, 205f * unitScale, 142f * unitScale));
        }
    }

    // 升级监听
    private IUpdateProgressCallBack iUpdateProgressCallBack = new IUpdateProgressCallBack() {
        @Override
        public void curUpdateProgress(int curPackage) {
            // Both progress callbacks only mark an upload as in progress.
            isUpdateImage = true;
        }

        @Override
        public void curUpdateMax(int totalPackage) {
            isUpdateImage = true;
        }

        @Override
        public void updateResult(boolean result) {
            LogUtil.i(TAG, "升级结果:" + result);
            // Closes the loading dialog opened in goSave and shows one toast for the final result.
            DialogUtil.closeDialog();
            isUpdateImage = false;

            if (result)
                Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
        }
    };
}

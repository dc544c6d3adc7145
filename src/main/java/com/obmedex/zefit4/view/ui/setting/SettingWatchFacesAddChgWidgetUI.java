/*
 * Builds a custom watch face on a 240-unit square board: the user places up to four widget icons
 * into fixed slots, can add a dial scale and a second hand, then saves the layout into one of ten
 * numbered slots or sends it to the watch. initData either resets the board or, when the scale
 * picker returns with a bundle, applies the picked scale. A global layout listener then measures
 * the board and sets unitScale, the touch offsets and the four slot rectangles that proIcon, the
 * touch handlers and the save code all share. Icons live in selectIconList, whose pixel rectangles
 * are the source of truth: views snap back to them after every drag. Saving writes an 18-number
 * preference string and a merged bitmap; the Bluetooth path queries the watch, sends icon
 * positions and, when the query gave a nonzero count, streams the images with an update call.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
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
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Fields such as bundle, context, middle, the pv* call objects and bluetoothDataLongArray are not
 * declared here; they come from BaseUI.
 */
public class SettingWatchFacesAddChgWidgetUI extends BaseUI {

    private String TAG = SettingWatchFacesAddChgWidgetUI.class.getSimpleName();

    /**
     * bCRC, bTotalBin and number are filled by setCustomizeWatchFace and read in
     * onBluetoothSuccess once the set command succeeds, so on this instance the query success has
     * to come first or bCRC is null there.
     */
    private byte[] bCRC;
    private byte[] bTotalBin;
    private int number;

    @BindView(R.id.clv_setting_watch_face_custom_img)
    CircleImageView clv_setting_watch_face_custom_img;
    @BindView(R.id.iv_watch_faces_widget_heart_rate)
    ImageView iv_watch_faces_widget_heart_rate;
    @BindView(R.id.iv_watch_faces_widget_step)
    ImageView iv_watch_faces_widget_step;
    @BindView(R.id.iv_watch_faces_widget_calories)
    ImageView iv_watch_faces_widget_calories;
    @BindView(R.id.iv_watch_faces_widget_distance)
    ImageView iv_watch_faces_widget_distance;
    @BindView(R.id.iv_watch_faces_widget_date)
    ImageView iv_watch_faces_widget_date;
    @BindView(R.id.iv_watch_faces_widget_dial)
    ImageView iv_watch_faces_widget_dial;
    @BindView(R.id.iv_watch_faces_widget_weather)
    ImageView iv_watch_faces_widget_weather;
    @BindView(R.id.iv_watch_faces_widget_second_hand)
    ImageView iv_watch_faces_widget_second_hand;
    @BindView(R.id.iv_watch_faces_widget_second_hand_img)
    ImageView iv_watch_faces_widget_second_hand_img;
    @BindView(R.id.iv_watch_faces_widget_battery)
    ImageView iv_watch_faces_widget_battery;
    @BindView(R.id.iv_watch_faces_widget_sport_time)
    ImageView iv_watch_faces_widget_sport_time;
    @BindView(R.id.wiv_setting_watch_face_custom_icon_1)
    WatchFacesImageView wiv_setting_watch_face_custom_icon_1;
    @BindView(R.id.wiv_setting_watch_face_custom_icon_2)
    WatchFacesImageView wiv_setting_watch_face_custom_icon_2;
    @BindView(R.id.wiv_setting_watch_face_custom_icon_3)
    WatchFacesImageView wiv_setting_watch_face_custom_icon_3;
    @BindView(R.id.wiv_setting_watch_face_custom_icon_4)
    WatchFacesImageView wiv_setting_watch_face_custom_icon_4;
    @BindView(R.id.iv_setting_watch_face_custom_del)
    ImageView iv_setting_watch_face_custom_del;
    @BindView(R.id.rl_watch_face_widget_custom_img)
    RelativeLayout rl_watch_face_widget_custom_img;
    @BindView(R.id.iv_setting_watch_face_scale)
    ImageView iv_setting_watch_face_scale;

    /**
     * Pixels per board unit, and 0 until the layout listener runs; every board value in this class
     * (slot corners, icon centers, the radius 120) is multiplied or divided by it.
     */
    private float unitScale = 0;//缩放尺度（手机尺寸和画板的比例）

    /**
     * Holds at most four entries, because proIcon refuses a fifth. The order is the order icons
     * were added, which decides which icon fills merge layers 0-3 on save and which one wins the
     * hit test in findSelectImageView.
     */
    private List<SelectIcon> selectIconList = new ArrayList<>();  //选中的小图片集合

    /**
     * Four slot rectangles in pixels, filled by initViewPosition; proIcon puts a new icon on the
     * first one that no selected icon sits on exactly.
     */
    private List<RectF> initPositionList = new ArrayList<>();  //所有icon的初始位置

    /**
     * The four icon views; a view is free for proIcon when it is GONE.
     */
    private List<WatchFacesImageView> imageViewList = new ArrayList<>();  //所有的可以移动的imageView图片控件

    //是否选中心率
    private boolean heartRateFlag = false;
    //是否选中步数
    private boolean stepFlag = false;
    //是否选中卡路里
    private boolean caloriesFlag = false;
    //是否选中距离
    private boolean distanceFlag = false;
    //是否选中日期
    private boolean dateFlag = false;
    //是否选中表盘
    private boolean dialFlag = false;
    //是否选中天气
    private boolean weatherFlag = false;
    //是否选中秒针
    private boolean secondHandFlag = false;
    //是否选中电池
    private boolean batteryFlag = false;
    //是否选中运动时间
    private boolean sportTimeFlag = false;

    private WatchFacesImageView selectImageView = null;  //当前的点击的imageview
    /**
     * Set on ACTION_DOWN only when the offsets are known; ACTION_UP commits a drop only while it
     * is true.
     */
    private boolean isSave = false;   //当前这一次move事件内是否可以滑动view

    /**
     * Board origin subtracted from touch coordinates; both stay 0 until the layout listener runs,
     * which keeps ACTION_DOWN from selecting anything.
     */
    private float offsetX = 0;
    private float offsetY = 0;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Index into scaleArray; it is stored and sent as the index plus one, with 255 in storage and
     * -1 on the wire meaning no dial.
     */
    private int watchFaceScaleIndex = -1;  //当前选中的刻度类型
    /**
     * True while the update callbacks report progress; goBack does nothing then.
     */
    private boolean isUpdateImage = false; //是否已开始升级UI

    //所有刻度图片
    private int[] scaleArray = {R.mipmap.setting_watch_faces_widget_scale_1,
            R.mipmap.setting_watch_faces_widget_scale_2, R.mipmap.setting_watch_faces_widget_scale_3,
            R.mipmap.setting_watch_faces_widget_scale_4, R.mipmap.setting_watch_faces_widget_scale_5,
            R.mipmap.setting_watch_faces_widget_scale_6, R.mipmap.setting_watch_faces_widget_scale_7,
            R.mipmap.setting_watch_faces_widget_scale_8};

    public SettingWatchFacesAddChgWidgetUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_WATCH_FACES_ADD_CHG_WIDGET";
    }

    @Override
    public void init() {
        // Inflates the layout into the inherited middle container and binds the @BindView fields;
        // every view field is null until this has run.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_face_add_chg_widget, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // There are two entry paths. A return from the scale picker with a bundle keeps the icons
        // already placed and only applies the picked scale; any other entry, including the delete
        // button (which nulls bundle first), resets the whole board.
        if (UIManager.INSTANCE.lastUI.equals(SettingWatchFacesAddChgScaleUI.class.getSimpleName()) && bundle != null) {
            //从刻度界面返回过来
            watchFaceScaleIndex = bundle.getInt("watchFaceScaleIndex");
            // An index rejected here (Back with no scale picked) leaves the scale hidden and the dial off.
            if (watchFaceScaleIndex == SPManager.DEFAULT_INT_VALUE || watchFaceScaleIndex < 0 || watchFaceScaleIndex > scaleArray.length) {
                //未选中刻度
                dialFlag = false;
            } else {
                // With a usable index the picked scale image is shown and the dial button marked
                // selected; dialFlag itself is left as it was.
                iv_setting_watch_face_scale.setVisibility(View.VISIBLE);
                iv_setting_watch_face_scale.setImageResource(scaleArray[watchFaceScaleIndex]);
                iv_watch_faces_widget_dial.setImageResource(R.mipmap.setting_watch_faces_widget_dial_select);
            }
            // The delete button follows the flags, so it is refreshed after the dial state may
            // have changed.
            checkIsShowDel();
        } else {
            //默认初始化
            initPositionList.clear();
            imageViewList.clear();
            selectIconList.clear();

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

            // Every toggle button goes back to its unselected image so that buttons and the
            // cleared flags agree.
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
            iv_watch_faces_widget_second_hand_img.setVisibility(View.GONE);
            iv_setting_watch_face_custom_del.setVisibility(View.GONE);
            iv_setting_watch_face_scale.setVisibility(View.GONE);

            // The working background is the big temp photo; if that file is absent, whatever
            // bitmap the image view already had stays on it.
            if (new File(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP).exists()) {
                clv_setting_watch_face_custom_img.setImageBitmap(ImageUtil.getBitmapByImagePath(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP));
            }
            // The listener an earlier entry added is removed first, so one runs on each layout pass.
            rl_watch_face_widget_custom_img.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // The listener runs on every layout pass of the view tree, not just once.
            rl_watch_face_widget_custom_img.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Example: a board 720 px wide gives unitScale 3.0, so the bottom slot's left
                    // edge at 93 units lands at 279 px.
                    unitScale = (float) rl_watch_face_widget_custom_img.getWidth() / 240;
                    offsetX = rl_watch_face_widget_custom_img.getX();
                    // The middle view's y from UIManager is added so that offsetY, like offsetX,
                    // can be subtracted straight from the touch coordinates onTouchEvent receives.
                    offsetY = rl_watch_face_widget_custom_img.getY() + UIManager.INSTANCE.getMiddleViewY();
                    LogUtil.i(TAG, "初始化完成...x : " + offsetX + " y : " + rl_watch_face_widget_custom_img.getY() + " y1 : " + UIManager.INSTANCE.getMiddleViewY() + " unitScale : " + unitScale);
                    // The slots are rebuilt with the current scale on each pass; icons already
                    // placed keep their old pixel rectangles.
                    initViewPosition();
                }
            });

            // Order matters only in that proIcon takes the first GONE view in this list.
            imageViewList.add(wiv_setting_watch_face_custom_icon_1);
            imageViewList.add(wiv_setting_watch_face_custom_icon_2);
            imageViewList.add(wiv_setting_watch_face_custom_icon_3);
            imageViewList.add(wiv_setting_watch_face_custom_icon_4);

            // All four start hidden, which is what proIcon reads as free.
            for (WatchFacesImageView imageView : imageViewList) {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    //修改表盘初始化数据
    private void initChgData() {
        // Restores a saved face from the slot index in the bundle by loading its big image and
        // replaying its stored number string. initPositionList must already hold the four slots
        // and unitScale must be above 0, because slot rectangles are taken by position and stored
        // coordinates are scaled.
        if (bundle != null) {
            int index = bundle.getInt("watchFaceSavePicIndex", -1);
            LogUtil.i(TAG, "index : " + index);
            if (index != -1) {
                // Slot files use the temp path with "Temp.bmp" replaced by the index plus ".bmp",
                // the same names saveBackgroundXY writes.
                String bigPath = PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP.replace("Temp.bmp", "") + index + ".bmp";
                String smallPath = PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP.replace("Temp.bmp", "") + index + ".bmp";
                String mergePath = PublicConstant.PATH_WATCH_FACE_MERGE + index + ".bmp";

                int width = 240;
                int height = 240;

                //获取原图
                clv_setting_watch_face_custom_img.setImageBitmap(ImageUtil.getBitmap(bigPath, width, height));
                //获取保存的位置
                String pointStr = (String) pvSpCall.getSPValue("watch_face_xy" + index, 1);
                // The preference key watch_face_xy plus the index holds the comma-separated values
                // written by saveBackgroundXY; with no value the board is left as it is.
                if (pointStr != null) {
                    String[] pointArray = pointStr.split(",");
                    //重新初始化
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

                    int xy_index = 0;
                    // Nine pairs: pairs 0-7 are the widgets in the saved order, and pair 8 holds
                    // the dial in x and the second hand in y. A value of 255 in x marks the item
                    // as not set.
                    for (int i = 0; i < 9; i++) {
                        boolean isSetIcon = false;  //默认这个index没有设置小图标
                        int x = Integer.parseInt(pointArray[i * 2]);
                        int y = Integer.parseInt(pointArray[i * 2 + 1]);

                        if (x != 255) {
                            isSetIcon = true;
                        }
                        int icon_id = -1;
                        switch (i) {
                            case 0:
                                heartRateFlag = isSetIcon;
                                iv_watch_faces_widget_heart_rate.setImageResource(heartRateFlag ? R.mipmap.setting_watch_faces_widget_heart_rate_select : R.mipmap.setting_watch_faces_widget_heart_rate_no_select);
                                icon_id = R.mipmap.setting_watch_faces_widget_heart_rate;
                                break;
                            case 1:
                                stepFlag = isSetIcon;
                                iv_watch_faces_widget_step.setImageResource(stepFlag ? R.mipmap.setting_watch_faces_widget_step_select : R.mipmap.setting_watch_faces_widget_step_no_select);
                                icon_id = R.mipmap.setting_watch_faces_widget_step;
                                break;
                            case 2:
                                caloriesFlag = isSetIcon;
                                iv_watch_faces_widget_calories.setImageResource(caloriesFlag ? R.mipmap.setting_watch_faces_widget_calories_select : R.mipmap.setting_watch_faces_widget_calories_no_select);
                                icon_id = R.mipmap.setting_watch_faces_widget_calories;
                                break;
                            case 3:
                                distanceFlag = isSetIcon;
                                iv_watch_faces_widget_distance.setImageResource(distanceFlag ? R.mipmap.setting_watch_faces_widget_distance_select : R.mipmap.setting_watch_faces_widget_distance_no_select);
                                icon_id = R.mipmap.setting_watch_faces_widget_distance;
                                break;
                            case 4:
                                dateFlag = isSetIcon;
                                iv_watch_faces_widget_date.setImageResource(dateFlag ? R.mipmap.setting_watch_faces_widget_date_select : R.mipmap.setting_watch_faces_widget_date_no_select);
                                icon_id = R.mipmap.setting_watch_faces_widget_date;
                                break;
                            case 5:
                                weatherFlag = isSetIcon;
                                iv_watch_faces_widget_weather.setImageResource(weatherFlag ? R.mipmap.setting_watch_faces_widget_weather_select : R.mipmap.setting_watch_faces_widget_weather_no_select);
                                icon_id = R.mipmap.setting_watch_faces_widget_weather;
                                break;
                            case 6:
                                batteryFlag = isSetIcon;
                                iv_watch_faces_widget_battery.setImageResource(batteryFlag ? R.mipmap.setting_watch_faces_widget_battery_select : R.mipmap.setting_watch_faces_widget_battery_no_select);
                                icon_id = R.mipmap.setting_watch_faces_widget_battery;
                                break;
                            case 7:
                                sportTimeFlag = isSetIcon;
                                iv_watch_faces_widget_sport_time.setImageResource(sportTimeFlag ? R.mipmap.setting_watch_faces_widget_sport_time_select : R.mipmap.setting_watch_faces_widget_sport_time_no_select);
                                icon_id = R.mipmap.setting_watch_faces_widget_sport_time;
                                break;
                            case 8:
                                // The x of the ninth pair is the dial entry.
                                dialFlag = x != 255;
                                //表盘
                                if (dialFlag) {
                                    // Stored as the scale index plus one (saveBackgroundXY).
                                    watchFaceScaleIndex = x - 1;
                                    iv_setting_watch_face_scale.setVisibility(View.VISIBLE);
                                    iv_setting_watch_face_scale.setImageResource(scaleArray[watchFaceScaleIndex]);
                                    iv_watch_faces_widget_dial.setImageResource(R.mipmap.setting_watch_faces_widget_dial_select);
                                }
                                //指针
                                secondHandFlag = y != 255;
                                iv_watch_faces_widget_second_hand_img.setVisibility(secondHandFlag ? View.VISIBLE : View.GONE);
                                iv_watch_faces_widget_second_hand.setImageResource(secondHandFlag ? R.mipmap.setting_watch_faces_widget_second_hand_select : R.mipmap.setting_watch_faces_widget_second_hand_no_select);
                                break;
                        }
                        // Only widgets with both values set get a view, and xy_index hands out
                        // views and slot rectangles in order. Example: stored center (120,171)
                        // becomes top-left (93,144), which is the bottom slot.
                        if (i < 8 && x != 255 && y != 255) {//小图片，保存的是中心点，减去小图宽度的一半得到左上角坐标
                            LogUtil.i(TAG, "x : " + x + " y : " + y);
                            WatchFacesImageView imageView = imageViewList.get(xy_index);
                            // The slot rectangle itself is overwritten, so the slot list then
                            // holds the restored positions that proIcon later compares against.
                            RectF rectF = initPositionList.get(xy_index);
                            x = x - 27;
                            y = y - 27;
                            rectF.left = (float) x * unitScale;
                            rectF.top = (float) y * unitScale;
                            rectF.right = (float) (x + 54) * unitScale;
                            rectF.bottom = (float) (y + 54) * unitScale;
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(icon_id);
                            imageView.setX(rectF.left);
                            imageView.setY(rectF.top);
                            selectIconList.add(new SelectIcon(icon_id, imageView, rectF));
                            xy_index++;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setOnClickListener() {
        // Only the ten toggle buttons and the delete button take clicks; dragging comes through
        // onTouchEvent instead.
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

        iv_setting_watch_face_custom_del.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each widget toggle asks proIcon for the new state first and flips its flag and image
        // only if that returns true, so a fifth widget leaves everything unchanged.
        switch (v.getId()) {
            case R.id.iv_watch_faces_widget_heart_rate:
                if (proIcon(!heartRateFlag, R.mipmap.setting_watch_faces_widget_heart_rate)) {
                    heartRateFlag = !heartRateFlag;
                    iv_watch_faces_widget_heart_rate.setImageResource(heartRateFlag ? R.mipmap.setting_watch_faces_widget_heart_rate_select : R.mipmap.setting_watch_faces_widget_heart_rate_no_select);
                }
                break;
            case R.id.iv_watch_faces_widget_step:
                if (proIcon(!stepFlag, R.mipmap.setting_watch_faces_widget_step)) {
                    stepFlag = !stepFlag;
                    iv_watch_faces_widget_step.setImageResource(stepFlag ? R.mipmap.setting_watch_faces_widget_step_select : R.mipmap.setting_watch_faces_widget_step_no_select);
                }
                break;
            case R.id.iv_watch_faces_widget_calories:
                if (proIcon(!caloriesFlag, R.mipmap.setting_watch_faces_widget_calories)) {
                    caloriesFlag = !caloriesFlag;
                    iv_watch_faces_widget_calories.setImageResource(caloriesFlag ? R.mipmap.setting_watch_faces_widget_calories_select : R.mipmap.setting_watch_faces_widget_calories_no_select);
                }
                break;
            case R.id.iv_watch_faces_widget_distance:
                if (proIcon(!distanceFlag, R.mipmap.setting_watch_faces_widget_distance)) {
                    distanceFlag = !distanceFlag;
                    iv_watch_faces_widget_distance.setImageResource(distanceFlag ? R.mipmap.setting_watch_faces_widget_distance_select : R.mipmap.setting_watch_faces_widget_distance_no_select);
                }
                break;
            case R.id.iv_watch_faces_widget_date:
                if (proIcon(!dateFlag, R.mipmap.setting_watch_faces_widget_date)) {
                    dateFlag = !dateFlag;
                    iv_watch_faces_widget_date.setImageResource(dateFlag ? R.mipmap.setting_watch_faces_widget_date_select : R.mipmap.setting_watch_faces_widget_date_no_select);
                }
                break;
            case R.id.iv_watch_faces_widget_dial:
                // The dial takes no slot. Turning it on only opens the scale picker; the dial
                // image becomes selected when initData handles the return with a usable index.
                dialFlag = !dialFlag;
                if (dialFlag) {
                    UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgScaleUI.class, false);
                } else {
                    iv_setting_watch_face_scale.setVisibility(View.GONE);
                    iv_watch_faces_widget_dial.setImageResource(R.mipmap.setting_watch_faces_widget_dial_no_select);
                }
                break;
            case R.id.iv_watch_faces_widget_weather:
                if (proIcon(!weatherFlag, R.mipmap.setting_watch_faces_widget_weather)) {
                    weatherFlag = !weatherFlag;
                    iv_watch_faces_widget_weather.setImageResource(weatherFlag ? R.mipmap.setting_watch_faces_widget_weather_select : R.mipmap.setting_watch_faces_widget_weather_no_select);
                }
                break;
            case R.id.iv_watch_faces_widget_second_hand:
                // The second hand is not a slot icon either: it only shows the overlay view and is
                // saved as its own flag.
                secondHandFlag = !secondHandFlag;
                iv_watch_faces_widget_second_hand_img.setVisibility(secondHandFlag ? View.VISIBLE : View.GONE);
                iv_watch_faces_widget_second_hand.setImageResource(secondHandFlag ? R.mipmap.setting_watch_faces_widget_second_hand_select : R.mipmap.setting_watch_faces_widget_second_hand_no_select);
                break;
            case R.id.iv_watch_faces_widget_battery:
                if (proIcon(!batteryFlag, R.mipmap.setting_watch_faces_widget_battery)) {
                    batteryFlag = !batteryFlag;
                    iv_watch_faces_widget_battery.setImageResource(batteryFlag ? R.mipmap.setting_watch_faces_widget_battery_select : R.mipmap.setting_watch_faces_widget_battery_no_select);
                }
                break;
            case R.id.iv_watch_faces_widget_sport_time:
                if (proIcon(!sportTimeFlag, R.mipmap.setting_watch_faces_widget_sport_time)) {
                    sportTimeFlag = !sportTimeFlag;
                    iv_watch_faces_widget_sport_time.setImageResource(sportTimeFlag ? R.mipmap.setting_watch_faces_widget_sport_time_select : R.mipmap.setting_watch_faces_widget_sport_time_no_select);
                }
                break;

            case R.id.iv_setting_watch_face_custom_del:
                LogUtil.i(TAG, "清空...");
                // Nulling bundle sends initData down the reset branch; return skips checkIsShowDel
                // because the reset has already hidden the button.
                bundle = null;
                initData();
                return;
        }
        // Keeps delete visible while any flag is on.
        checkIsShowDel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Positions below are the touch point minus the board offsets, in pixels. For MOVE and UP,
        // x and y are the icon's top-left corner, with the finger at its center.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.i(TAG, "按下...");
                // Dragging starts only after the layout listener has set both offsets to positive
                // values.
                if (offsetY > 0 && offsetX > 0) {
                    isSave = true;
                    selectImageView = findSelectImageView(event.getX() - offsetX, event.getY() - offsetY);
                } else {
                    isSave = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // MOVE shifts the view anywhere inside the circle but changes no SelectIcon; the
                // stored rectangle changes only on a drop.
                if (selectImageView != null) {
                    float x = event.getX() - offsetX - selectImageView.getWidth() / 2.0F;
                    float y = event.getY() - offsetY - selectImageView.getHeight() / 2.0F;
                    if (distanceBetweenPoints(x, y)) {  //允许滑动
                        selectImageView.setX(x);
                        selectImageView.setY(y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A drop changes positions only when it swaps with an overlapped icon
                // (refreshPosition). refreshView then puts every view back on its rectangle, so an
                // icon dropped on empty space returns to its slot.
                if (isSave && selectImageView != null) {
                    float x = event.getX() - offsetX - selectImageView.getWidth() / 2.0F;
                    float y = event.getY() - offsetY - selectImageView.getHeight() / 2.0F;
                    if (distanceBetweenPoints(x, y)) {  //允许滑动
                        refreshPosition(selectImageView, x, y);
                    }
                }
                refreshView();
                selectImageView = null;
                break;
        }
        // Returning false reports the event as not consumed.
        return false;
    }

    /**
     * Converts the top-left corner to board units and tests it against a circle of radius 120
     * around the board center (120,120). Example: corner (0,0) gives about 169.7 and is refused,
     * while (120,0) gives exactly 120 and is allowed. With unitScale 0 the division gives infinity
     * or NaN, and the test fails.
     */
    private boolean distanceBetweenPoints(float x, float y) {
        float dis = (float) Math.sqrt(Math.pow((120 - x / unitScale), 2) + Math.pow((120 - y / unitScale), 2));
        return dis <= 120;
    }

    @Override
    public void goBack() {
        // Back is ignored while an image update is running.
        if (!isUpdateImage)
            UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgUI.class, false);
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Save stores the face on the phone and moves on; it does not contact the watch.
        saveBackgroundXY();
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // The flow has two steps: the query result triggers setCustomizeWatchFace, and that
        // command's success either finishes, when number is 0, or starts the image update.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_CUSTOMIZE_WATCH_FACE) {
            //查询成功，开始下发
            setCustomizeWatchFace();
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_CUSTOMIZE_WATCH_FACE) {
            // number was read in setCustomizeWatchFace; when it is 0 no images are streamed,
            // matching the false flag sent there.
            if (number == 0) {
                DialogUtil.closeDialog();
                Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
            } else {
                //设置成功，开始升级
                byte[] bAddress = FormatUtil.intToByteArray((int) bluetoothDataLongArray[1], 4);
                // Trailer layout: bytes 0-1 hold the CRC, byte 2 holds number, and bytes 3-7 hold
                // the ASCII tag UFACE. Example: with number 1 this gives c0, c1, 1, U, F, A, C, E.
                byte[] bEnd = new byte[8];
                byte[] bUFace = null;
                try {
                    bUFace = "UFACE".getBytes("utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.arraycopy(bCRC, 0, bEnd, 0, bCRC.length);
                bEnd[2] = (byte) number;
                // The update starts only if encoding gave the five tag bytes.
                if (bUFace != null && bUFace.length == 5) {
                    System.arraycopy(bUFace, 0, bEnd, 3, bUFace.length);
                    pvOtaCall.updateImage(AppUtil.getDFUName(), bAddress, bTotalBin, bEnd, iUpdateProgressCallBack);
                }
            }
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Any failed command, query or set, ends the flow with the dialog closed and a failure
        // toast.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

    private void setCustomizeWatchFace() {
        // The first value of the inherited bluetoothDataLongArray. Whether it is nonzero decides
        // the flag sent to the watch and whether onBluetoothSuccess later starts the update.
        number = (int) bluetoothDataLongArray[0];
        // The images and their CRC, for this command and the update that follows: the big 240x240
        // and the small 180x180 temp image in RGB555, big first, as the other face screens send them.
        byte[] bBigBin = ImageUtil.rgb888ToRGB555(ImageUtil.getBitmapByImagePath(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP), 240, 240, false, 5);
        byte[] bSmallBin = ImageUtil.rgb888ToRGB555(ImageUtil.getBitmapByImagePath(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP), 180, 180, false, 5);
        // The big image comes first and the small one right after it. The CRC covers the whole
        // block and is reused in the update trailer.
        bTotalBin = new byte[bBigBin.length + bSmallBin.length];
        System.arraycopy(bBigBin, 0, bTotalBin, 0, bBigBin.length);
        System.arraycopy(bSmallBin, 0, bTotalBin, bBigBin.length, bSmallBin.length);
        bCRC = OtaUtil.crc16(bTotalBin);
        byte[] bHeartRate = null;
        byte[] bStep = null;
        byte[] bCalories = null;
        byte[] bDistance = null;
        byte[] bDate = null;
        byte[] bWeather = null;
        byte[] bBattery = null;
        byte[] bSportTime = null;
        // Each position goes out as the icon center in board units, one byte each. Example: the
        // bottom slot, left 93*unitScale and top 144*unitScale, gives (120,171); 171 is held as
        // byte -85, which is why the log masks with 0xFF.
        for (SelectIcon selectIcon : selectIconList) {
            int x = (int) (selectIcon.rectF.left / unitScale + 27);
            int y = (int) (selectIcon.rectF.top / unitScale + 27);
            byte[] bytes = new byte[]{(byte) x, (byte) y};
            LogUtil.i(TAG, "000 x : " + bytes[0] + " y :  " + (bytes[1] & 0xFF));
            LogUtil.i(TAG, "111 x : " + x + " y :  " + y);
            // Widgets that are not selected keep a null array; the dial and second hand are passed
            // as separate arguments.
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
            }
        }

        // An out-of-range index falls back to 0 before sending; the dial goes out as index plus
        // one, or -1 when it is off.
        watchFaceScaleIndex = (watchFaceScaleIndex >= 0 && watchFaceScaleIndex <= scaleArray.length) ? watchFaceScaleIndex : 0;
        // number != 0 becomes the boolean flag. The CRC sent here is the same one the update
        // trailer uses later.
        pvBluetoothCall.setCustomizeWatchFace(pvBluetoothCallback, number != 0, bCRC, bHeartRate, bStep, bCalories, bDistance, bDate, dialFlag ? watchFaceScaleIndex + 1 : -1, bWeather, secondHandFlag, bBattery, bSportTime);

    }

    /**
     * Progress calls mark an update as running, which blocks goBack; the result clears that state,
     * closes the dialog and shows a toast.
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
            } else {
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }
        }
    };

    //处理选中图片
    private boolean proIcon(boolean flag, int resID) {
        // flag is the wanted new state. Turning off removes the first icon with that resource,
        // hides its view and returns true. Turning on returns true only when both a free slot and
        // a hidden view were found.
        if (!flag) {
            //标志为false时，找到原来存在该类型小图标，去掉
            for (SelectIcon selectIcon : selectIconList) {
                if (selectIcon.resID == resID) {
                    selectIcon.imageView.setVisibility(View.GONE);
                    // The break right after the removal means the for-each iterator is not used
                    // again.
                    selectIconList.remove(selectIcon);
                    break;
                }
            }
        } else {
            //标志为true时，检测目前小图标是否超过3个。
            if (selectIconList.size() >= 4) {
                LogUtil.i(TAG, "失败:新增的图片已大于4");
                return false;
            } else {
                // A slot is free when no selected icon's rectangle equals it exactly. With an
                // empty list isMixed stays true, but the size check lets the first slot through.
                // Example: icons on slots 0 and 2 make the new one land on slot 1.
                for (int i = 0; i < initPositionList.size(); i++) {  //所有有效的位置
                    RectF rectF = initPositionList.get(i);
                    boolean isMixed = true;  //大图有可能出现的位置已经有小图标？
                    for (SelectIcon selectIcon : selectIconList) {
                        isMixed = checkIsSame(selectIcon.rectF, rectF);
                        LogUtil.i(TAG, "---isMixed : " + isMixed);
                        if (isMixed) {
                            break;
                        }
                    }
                    if (isMixed && selectIconList.size() != 0) {
                        continue;
                    } else {
                        for (WatchFacesImageView imageView : imageViewList) {
                            if (imageView.getVisibility() == View.GONE) {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageResource(resID);
                                imageView.setX(rectF.left);
                                imageView.setY(rectF.top);
                                selectIconList.add(new SelectIcon(resID, imageView, rectF));
                                return true;
                            }
                        }
                    }
                }
                // No slot was free (or none laid out yet): nothing was added.
                return false;
            }
        }
        return true;
    }

    //是否显示delete
    private void checkIsShowDel() {
        if (heartRateFlag || stepFlag || caloriesFlag || distanceFlag || dateFlag || dialFlag || weatherFlag || secondHandFlag || batteryFlag || sportTimeFlag) {
            iv_setting_watch_face_custom_del.setVisibility(View.VISIBLE);
        } else {
            iv_setting_watch_face_custom_del.setVisibility(View.GONE);
        }
    }

    //释放后的位置
    private void refreshPosition(WatchFacesImageView watchFacesImage, float x, float y) {
        // Handles a drop. It builds a 54-unit square at the drop point and looks for the first
        // other icon it overlaps. On a hit the two icons trade rectangles, the dragged one taking
        // the other's; with no hit nothing changes and refreshView sends the icon back.
        SelectIcon activitySelectIcon = null;
        SelectIcon staticSelectIcon = null;

        // The drop rectangle is in pixels; x and y are the icon's top-left corner from
        // onTouchEvent.
        RectF newRectF = new RectF(x, y, x + 54 * unitScale, y + 54 * unitScale);
        boolean flag = false;
        for (SelectIcon selectIcon : selectIconList) {
            if (selectIcon.imageView == watchFacesImage) {
                activitySelectIcon = selectIcon;
            } else {
                // Only the first overlap found in list order counts; later icons are not checked.
                if (!flag) {
                    flag = checkIsMixed(newRectF, selectIcon.rectF);
                    if (flag) {
                        //表示重合了，重新刷新图片的位置
                        newRectF.set(selectIcon.rectF.left, selectIcon.rectF.top, selectIcon.rectF.right, selectIcon.rectF.bottom);
                        staticSelectIcon = selectIcon;
                        LogUtil.i(TAG, "将要保存的位置与现有的重叠了，刷新图片并退出不保存...!");
                    }
                }
            }
        }
        if (activitySelectIcon != null) {
            if (flag) {//有重合
                //交换位置
                staticSelectIcon.setRectF(activitySelectIcon.rectF);
                activitySelectIcon.setRectF(newRectF);
                LogUtil.i(TAG, "释放后保存:" + activitySelectIcon.rectF.toString());
            }
        }
    }

    //刷新view
    private void refreshView() {
        // Snaps every view to its stored rectangle. It runs on every ACTION_UP, so a drag that
        // ends without a swap is undone.
        for (SelectIcon selectIcon : selectIconList) {
            selectIcon.imageView.setX(selectIcon.rectF.left);
            selectIcon.imageView.setY(selectIcon.rectF.top);
        }
    }

    //找到正在活动的图片控件
    private WatchFacesImageView findSelectImageView(float x, float y) {
        // The hit test adds a 30-pixel margin around each rectangle and checks icons in list
        // order, so where margins overlap the icon added earlier is picked.
        for (SelectIcon selectIcon : selectIconList) {
            RectF rectF = selectIcon.rectF;
            if (rectF.left - 30 <= x && x <= rectF.right + 30 && rectF.top - 30 <= y && y <= rectF.bottom + 30) {
                return selectIcon.imageView;
            }
        }
        return null;
    }

    //获取初始化的坐标
    private void initViewPosition() {
        // Skipped while the width is still 0. Four 54-unit squares, ordered bottom, top, left,
        // right, with centers (120,171), (120,69), (69,120) and (171,120) on the 240 board. This
        // order is the order in which proIcon fills free slots.
        if (unitScale > 0) {
            initPositionList.clear();
            initPositionList.add(new RectF(93 * unitScale, 144 * unitScale, 147 * unitScale, 198 * unitScale));
            initPositionList.add(new RectF(93 * unitScale, 42 * unitScale, 147 * unitScale, 96 * unitScale));
            initPositionList.add(new RectF(42 * unitScale, 93 * unitScale, 96 * unitScale, 147 * unitScale));
            initPositionList.add(new RectF(144 * unitScale, 93 * unitScale, 198 * unitScale, 147 * unitScale));
        }
    }

    //判断两个矩形是否有交集
    private boolean checkIsMixed(RectF rect1, RectF rect2) {
        // The loop only logs the slots.
        for (RectF rectF : initPositionList) {
            LogUtil.i(TAG, "所有的:" + rectF.toString());
        }
        LogUtil.i(TAG, "---活动的: " + rect1.toString() + " 静止的 : " + rect2.toString());
        // Edges compare inclusively, so rectangles that only touch still count as overlapping.
        if (rect1.right < rect2.left) return false; // a在b左面
        if (rect1.left > rect2.right) return false; // a在b右面
        if (rect1.bottom < rect2.top) return false; // a在b上面
        if (rect1.top > rect2.bottom) return false; // a在b下面
        return true;

    }

    //判断两个矩形是否相同
    private boolean checkIsSame(RectF rect1, RectF rect2) {
        // Equality is judged by string form, so all four coordinates must print the same;
        // rectangles copied into SelectIcon still match their slot.
        return rect1.toString().equals(rect2.toString());
    }

    /**
     * Pairs a widget resource with the view showing it and its current rectangle in pixels; saving
     * and sending map resID to positions.
     */
    private class SelectIcon {
        private int resID;

        private WatchFacesImageView imageView;  //未变化之前的控件

        private RectF rectF;  //实时改变的坐标

        SelectIcon(int resID, WatchFacesImageView watchFacesImageView, RectF rectF) {
            this.resID = resID;
            this.imageView = watchFacesImageView;
            // The rectangle is copied, so later changes to a slot or to another icon's rectangle
            // do not move this one.
            this.rectF = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
        }

        void setRectF(RectF rectF) {
            this.rectF = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
        }
    }

    //记录位置
    private void saveBackgroundXY() {
        // The slot file prefixes are the temp paths with "Temp.bmp" removed, so slot i uses the
        // prefix followed by i and .bmp, the same names initChgData reads.
        String bigPath = PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP.replace("Temp.bmp", "");
        String smallPath = PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP.replace("Temp.bmp", "");
        String mergePath = PublicConstant.PATH_WATCH_FACE_MERGE;  //合并路径

        String key = "watch_face_xy";
        LogUtil.i(TAG, "bigPath : " + bigPath + " smallPath : " + smallPath);
        LogUtil.i(TAG, " " + new File(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP).exists());
        // This local flag shadows the touch field of the same name.
        boolean isSave = false;
        // Slots 1 to 10 are checked in turn, and the first one missing any of its three files or
        // its preference string is taken. If all ten are complete, nothing is written and a
        // failure toast shows.
        for (int i = 1; i <= 10; i++) {
            File bigFile = new File(bigPath + i + ".bmp");
            File smallFile = new File(smallPath + i + ".bmp");
            File mergeFile = new File(mergePath + i + ".bmp");

            String value = (String) pvSpCall.getSPValue(key + i, 1);
            if (!bigFile.exists() || !smallFile.exists() || !mergeFile.exists() || TextUtils.isEmpty(value)) {
                //将临时图片重命名为当前序号的图片
                final File bigTempFile = new File(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
                // The renames move the working images into the slot; the background below is read
                // back from the slot path.
                bigTempFile.renameTo(bigFile);
                final File smallTempFile = new File(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP);
                smallTempFile.renameTo(smallFile);

                //默认全部为255（未设置）
                int[] pointArray = new int[18];
                for (int j = 0; j < pointArray.length; j++) {
                    pointArray[j] = 255;
                }

                pointArray[16] = dialFlag ? watchFaceScaleIndex + 1 : 255;
                pointArray[17] = secondHandFlag ? 1 : 255;

                LogUtil.i(TAG, "最终保存的:" + bigFile.getAbsolutePath() + " 是否存在" + bigFile.exists());
                Bitmap background = ImageUtil.getBitmap(bigFile.getAbsolutePath(), 240, 240);
                // Merge layers: 0-3 are the widget icons at 54x54 in selection order, 4 and 5 are
                // the pointer and second-hand images, and 6 is the scale; unused layers are null.
                Bitmap[] bitmapArray = new Bitmap[7];
                bitmapArray[0] = null;
                bitmapArray[1] = null;
                bitmapArray[2] = null;
                bitmapArray[3] = null;
                bitmapArray[4] = secondHandFlag ? ImageUtil.getBitmap(R.mipmap.setting_watch_face_widget_pointer, 240, 240) : null;
                bitmapArray[5] = secondHandFlag ? ImageUtil.getBitmap(R.mipmap.setting_watch_faces_widget_second_hand, 240, 240) : null;
                bitmapArray[6] = dialFlag ? ImageUtil.getBitmap(scaleArray[watchFaceScaleIndex], 240, 240) : null;

                // Top-left corners in board units for layers 0-3, as x,y pairs.
                float[] xyArray = new float[8];

                int bit_index = 0;
                for (SelectIcon selectIcon : selectIconList) {
                    // The stored value is the icon center, left/unitScale + 27, the same rule the
                    // Bluetooth send uses.
                    int x = (int) (selectIcon.rectF.left / unitScale + 27);
                    int y = (int) (selectIcon.rectF.top / unitScale + 27);

                    if (bit_index <= 3) {
                        xyArray[bit_index * 2] = ((int) (selectIcon.rectF.left / unitScale));
                        xyArray[bit_index * 2 + 1] = ((int) (selectIcon.rectF.top / unitScale));
                        bitmapArray[bit_index] = ImageUtil.getBitmap(selectIcon.resID, 54, 54);
                        bit_index++;
                    }
                    switch (selectIcon.resID) {
                        case R.mipmap.setting_watch_faces_widget_heart_rate:
                            pointArray[0] = x;
                            pointArray[1] = y;
                            break;
                        case R.mipmap.setting_watch_faces_widget_step:
                            pointArray[2] = x;
                            pointArray[3] = y;
                            break;
                        case R.mipmap.setting_watch_faces_widget_calories:
                            pointArray[4] = x;
                            pointArray[5] = y;
                            break;
                        case R.mipmap.setting_watch_faces_widget_distance:
                            pointArray[6] = x;
                            pointArray[7] = y;
                            break;
                        case R.mipmap.setting_watch_faces_widget_date:
                            pointArray[8] = x;
                            pointArray[9] = y;
                            break;
                        case R.mipmap.setting_watch_faces_widget_weather:
                            pointArray[10] = x;
                            pointArray[11] = y;
                            break;
                        case R.mipmap.setting_watch_faces_widget_battery:
                            pointArray[12] = x;
                            pointArray[13] = y;
                            break;
                        case R.mipmap.setting_watch_faces_widget_sport_time:
                            pointArray[14] = x;
                            pointArray[15] = y;
                            break;
                    }
                }
                // Example: heart rate on the bottom slot with no dial or second hand gives 120,171
                // followed by sixteen 255 values, comma-separated with no spaces, which
                // initChgData splits and parses.
                String pointStr = Arrays.toString(pointArray).replace("[", "").replace("]", "").replace(" ", "");
                LogUtil.i(TAG, "pointArray : " + pointStr + " xyArray ： " + Arrays.toString(xyArray));
                // Once the preference string, the merged image and the two renamed files all
                // exist, this slot counts as used on the next save.
                pvSpCall.setSPValue(key + i, pointStr);
                Bitmap bitmap = ImageUtil.mergeWatchFace(background, bitmapArray, xyArray);
                ImageUtil.saveBitmap(bitmap, mergeFile.getAbsolutePath());
                isSave = true;
                break;
            }
        }
        // Only a slot that was actually written leads on to the watch face home page.
        if (!isSave) {
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
        } else {
            UIManager.INSTANCE.changeUI(SettingWatchFacesHomePageUI.class, false);
        }
    }
}

/*
 * Shows a settings screen of watch-face thumbnails, split into a vertical tab of 17 and a
 * horizontal tab of 14, keeps one thumbnail highlighted, and sends the chosen face to a connected
 * device over Bluetooth. init inflates the layout and builds a 31-entry thumbnail list, and the
 * position of each entry is the slot index used everywhere else. initData hides some slots for one
 * device type, draws the stored settings through updateShow and, when connected, asks the device
 * for its current setting. A thumbnail click highlights its slot at once and calls sendData, which
 * sends the stored display settings plus the new screen format and style while a loading dialog is
 * shown. The Bluetooth callbacks close that dialog and redraw from the stored settings through
 * updateShow.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.WatchFacesImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses context, middle, pvSpCall, pvBluetoothCall and findViewById from BaseUI.
 */
public class SettingWatchFacesUI extends BaseUI {
    /**
     * The eight bound views are the two tab headers (label, underline and clickable container) and
     * the two thumbnail containers. ButterKnife.bind fills them in init, and they are null before
     * that.
     */
    @BindView(R.id.tv_setting_WF_vertical_text)
    TextView tv_setting_WF_vertical_text;
    @BindView(R.id.tv_setting_WF_vertical_line)
    TextView tv_setting_WF_vertical_line;
    @BindView(R.id.ll_setting_WF_vertical)
    LinearLayout ll_setting_WF_vertical;
    @BindView(R.id.tv_setting_WF_horizontal_text)
    TextView tv_setting_WF_horizontal_text;
    @BindView(R.id.tv_setting_WF_horizontal_line)
    TextView tv_setting_WF_horizontal_line;
    @BindView(R.id.ll_setting_WF_horizontal)
    LinearLayout ll_setting_WF_horizontal;
    @BindView(R.id.ll_setting_WF_vertical_iconShow)
    LinearLayout ll_setting_WF_vertical_iconShow;
    @BindView(R.id.ll_setting_WF_horizontal_iconShow)
    LinearLayout ll_setting_WF_horizontal_iconShow;

    /**
     * 界面View集合
     */
    private List<WatchFacesImage> watchFacesImages;

    // 界面图片资源
    private int[] image12th = {
            R.mipmap.setting_watch_face_vertical_12th_01, R.mipmap.setting_watch_face_vertical_12th_02,
            R.mipmap.setting_watch_face_vertical_12th_03, R.mipmap.setting_watch_face_vertical_12th_04,
            R.mipmap.setting_watch_face_vertical_12th_05, R.mipmap.setting_watch_face_vertical_12th_06,
            R.mipmap.setting_watch_face_vertical_12th_07, R.mipmap.setting_watch_face_vertical_12th_08,
            R.mipmap.setting_watch_face_vertical_12th_09, R.mipmap.setting_watch_face_vertical_12th_10,
            R.mipmap.setting_watch_face_vertical_12th_11, R.mipmap.setting_watch_face_vertical_12th_12,
            R.mipmap.setting_watch_face_vertical_12th_13, R.mipmap.setting_watch_face_vertical_12th_14,
            R.mipmap.setting_watch_face_vertical_12th_15, R.mipmap.setting_watch_face_vertical_12th_16,
            R.mipmap.setting_watch_face_vertical_12th_17,
            R.mipmap.setting_watch_face_horizontal_12th_01, R.mipmap.setting_watch_face_horizontal_12th_02,
            R.mipmap.setting_watch_face_horizontal_12th_03, R.mipmap.setting_watch_face_horizontal_12th_04,
            R.mipmap.setting_watch_face_horizontal_12th_05, R.mipmap.setting_watch_face_horizontal_12th_06,
            R.mipmap.setting_watch_face_horizontal_12th_07, R.mipmap.setting_watch_face_horizontal_12th_08,
            R.mipmap.setting_watch_face_horizontal_12th_09, R.mipmap.setting_watch_face_horizontal_12th_10,
            R.mipmap.setting_watch_face_horizontal_12th_11, R.mipmap.setting_watch_face_horizontal_12th_12,
            R.mipmap.setting_watch_face_horizontal_12th_13, R.mipmap.setting_watch_face_horizontal_12th_14,
    };
    /**
     * Parallel to image12th. Each array holds 31 drawables, 17 vertical then 14 horizontal,
     * matching watchFacesImages index for index, so updateShow can use one loop index for both.
     * Adding a thumbnail needs an entry at the same position in both arrays.
     */
    private int[] image24th = {
            R.mipmap.setting_watch_face_vertical_24th_01, R.mipmap.setting_watch_face_vertical_24th_02,
            R.mipmap.setting_watch_face_vertical_24th_03, R.mipmap.setting_watch_face_vertical_24th_04,
            R.mipmap.setting_watch_face_vertical_24th_05, R.mipmap.setting_watch_face_vertical_24th_06,
            R.mipmap.setting_watch_face_vertical_24th_07, R.mipmap.setting_watch_face_vertical_24th_08,
            R.mipmap.setting_watch_face_vertical_24th_09, R.mipmap.setting_watch_face_vertical_24th_10,
            R.mipmap.setting_watch_face_vertical_24th_11, R.mipmap.setting_watch_face_vertical_24th_12,
            R.mipmap.setting_watch_face_vertical_24th_13, R.mipmap.setting_watch_face_vertical_24th_14,
            R.mipmap.setting_watch_face_vertical_24th_15, R.mipmap.setting_watch_face_vertical_24th_16,
            R.mipmap.setting_watch_face_vertical_24th_17,
            R.mipmap.setting_watch_face_horizontal_24th_01, R.mipmap.setting_watch_face_horizontal_24th_02,
            R.mipmap.setting_watch_face_horizontal_24th_03, R.mipmap.setting_watch_face_horizontal_24th_04,
            R.mipmap.setting_watch_face_horizontal_24th_05, R.mipmap.setting_watch_face_horizontal_24th_06,
            R.mipmap.setting_watch_face_horizontal_24th_07, R.mipmap.setting_watch_face_horizontal_24th_08,
            R.mipmap.setting_watch_face_horizontal_24th_09, R.mipmap.setting_watch_face_horizontal_24th_10,
            R.mipmap.setting_watch_face_horizontal_24th_11, R.mipmap.setting_watch_face_horizontal_24th_12,
            R.mipmap.setting_watch_face_horizontal_24th_13, R.mipmap.setting_watch_face_horizontal_24th_14,
    };

    public SettingWatchFacesUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_WATCH_FACES";
    }

    /**
     * initData and setOnClickListener both read watchFacesImages, so they need this method to have
     * run first.
     */
    @Override
    public void init() {
        // Inflates with no parent. The result becomes the screen's middle view and the source that
        // ButterKnife searches for the @BindView fields.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_faces, null);
        // Must follow inflation because the binder looks its eight views up in middle. The
        // thumbnails carry no annotation and are collected by hand below.
        ButterKnife.bind(this, middle);

        // Insertion order defines the slot index: vertical faces 1-17 become slots 0-16 and
        // horizontal faces 1-14 become slots 17-30. onClick, updateShow, initData and both image
        // arrays assume exactly this order.
        watchFacesImages = new ArrayList<>();
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon1));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon2));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon3));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon4));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon5));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon6));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon7));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon8));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon9));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon10));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon11));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon12));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon13));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon14));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon15));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon16));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_vertical_icon17));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon1));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon2));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon3));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon4));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon5));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon6));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon7));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon8));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon9));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon10));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon11));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon12));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon13));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_WF_horizontal_icon14));
    }

    @Override
    public void initData() {
        // zefit4
        if (AppUtil.getDeviceType().equals("ZeFit4")) {
            // For ZeFit4, hides 11 slots: vertical faces 3, 8, 10, 12, 14 and 15 (slots 2, 7, 9,
            // 11, 13, 14) and horizontal faces 3, 7, 9, 11 and 12 (slots 19, 23, 25, 27, 28). GONE
            // views take no space and get no clicks, but updateShow still sets their images.
            watchFacesImages.get(2).setVisibility(View.GONE);
            watchFacesImages.get(7).setVisibility(View.GONE);
            watchFacesImages.get(9).setVisibility(View.GONE);
            watchFacesImages.get(11).setVisibility(View.GONE);
            watchFacesImages.get(13).setVisibility(View.GONE);
            watchFacesImages.get(14).setVisibility(View.GONE);
            watchFacesImages.get(19).setVisibility(View.GONE);
            watchFacesImages.get(23).setVisibility(View.GONE);
            watchFacesImages.get(25).setVisibility(View.GONE);
            watchFacesImages.get(27).setVisibility(View.GONE);
            watchFacesImages.get(28).setVisibility(View.GONE);

        }

        // Draws from stored settings first so the screen is filled even while disconnected. When
        // connected, the GET_TIME_SURFACE_SETTING result is handled in onBluetoothSuccess, which
        // redraws again.
        updateShow();
        if (pvBluetoothCall.isConnect()) {
            pvBluetoothCall.getTimeSurfaceSetting(pvBluetoothCallback);
        }
    }

    @Override
    public void setOnClickListener() {
        ll_setting_WF_vertical.setOnClickListener(this);
        ll_setting_WF_horizontal.setOnClickListener(this);
        // The containers are registered as well, so taps on their own area also reach onClick.
        ll_setting_WF_vertical_iconShow.setOnClickListener(this);
        ll_setting_WF_horizontal_iconShow.setOnClickListener(this);
        // Every thumbnail routes its clicks to onClick, which tells them apart by view id.
        for (WatchFacesImage watchFacesImage : watchFacesImages) {
            watchFacesImage.setOnClickListener(this);
        }
    }

    /*************************
     * 竖版表盘
     ************************/
    private void setVerticalView() {
        // Marks the vertical tab as active: its header gets the selected colour and a visible
        // underline, and only the vertical thumbnail container is shown. The highlighted slot is
        // left as it is.
        tv_setting_WF_vertical_text.setTextColor(context.getResources().getColor(R.color.color_watchfaces_text_select));
        tv_setting_WF_horizontal_text.setTextColor(context.getResources().getColor(R.color.color_watchfaces_text_no_select));
        tv_setting_WF_vertical_line.setVisibility(View.VISIBLE);
        tv_setting_WF_horizontal_line.setVisibility(View.INVISIBLE);
        ll_setting_WF_vertical_iconShow.setVisibility(View.VISIBLE);
        // The other container is GONE and drops out of layout, while the other underline is only
        // INVISIBLE and keeps its space in the header.
        ll_setting_WF_horizontal_iconShow.setVisibility(View.GONE);
    }

    /*************************
     * 横版表盘
     ************************/
    private void setHorizontalView() {
        // Mirror of setVerticalView, making the horizontal header and container the active ones.
        tv_setting_WF_vertical_text.setTextColor(context.getResources().getColor(R.color.color_watchfaces_text_no_select));
        tv_setting_WF_horizontal_text.setTextColor(context.getResources().getColor(R.color.color_watchfaces_text_select));
        tv_setting_WF_vertical_line.setVisibility(View.INVISIBLE);
        tv_setting_WF_horizontal_line.setVisibility(View.VISIBLE);
        ll_setting_WF_vertical_iconShow.setVisibility(View.GONE);
        ll_setting_WF_horizontal_iconShow.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Tab headers switch only the local view and need no connection.
        if (v.getId() == R.id.ll_setting_WF_vertical) {     // 竖版表盘
            setVerticalView();
        } else if (v.getId() == R.id.ll_setting_WF_horizontal) {    // 横版表盘
            setHorizontalView();
        } else {
            // Any other click needs a connection; otherwise a toast is shown and nothing is sent.
            // The two thumbnail containers also reach this branch, and when connected no case
            // matches their ids, so their click does nothing.
            if (!pvBluetoothCall.isConnect()) {
                Toast.makeText(context, context.getString(R.string.s_public_ble_disconnected), Toast.LENGTH_SHORT).show();
            } else {
                // Each thumbnail case highlights its slot before sending, so the highlight moves
                // at once, before any device reply. Vertical face N uses slot N-1 and sends screen
                // format 1 with style N.
                switch (v.getId()) {
                    case R.id.wfi_setting_WF_vertical_icon1:    // 表盘1
                        setView(0);
                        sendData(1, 1);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon2:    // 表盘2
                        setView(1);
                        sendData(1, 2);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon3:    // 表盘3
                        setView(2);
                        sendData(1, 3);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon4:    // 表盘4
                        setView(3);
                        sendData(1, 4);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon5:    // 表盘5
                        setView(4);
                        sendData(1, 5);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon6:    // 表盘6
                        setView(5);
                        sendData(1, 6);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon7:    // 表盘7
                        setView(6);
                        sendData(1, 7);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon8:    // 表盘8
                        setView(7);
                        sendData(1, 8);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon9:    // 表盘9
                        setView(8);
                        sendData(1, 9);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon10:    // 表盘10
                        setView(9);
                        sendData(1, 10);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon11:    // 表盘11
                        setView(10);
                        sendData(1, 11);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon12:    // 表盘12
                        setView(11);
                        sendData(1, 12);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon13:    // 表盘13
                        setView(12);
                        sendData(1, 13);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon14:    // 表盘14
                        setView(13);
                        sendData(1, 14);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon15:    // 表盘15
                        setView(14);
                        sendData(1, 15);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon16:    // 表盘16
                        setView(15);
                        sendData(1, 16);
                        break;
                    case R.id.wfi_setting_WF_vertical_icon17:    // 表盘17
                        setView(16);
                        sendData(1, 17);
                        break;
                    // Horizontal faces send screen format 0. Faces 1-5 send styles 1-5, but faces
                    // 6-14 send styles 9-17, so this screen never sends styles 6-8. updateShow
                    // applies the inverse mapping.
                    case R.id.wfi_setting_WF_horizontal_icon1:    // 表盘1
                        setView(17);
                        sendData(0, 1);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon2:    // 表盘2
                        setView(18);
                        sendData(0, 2);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon3:    // 表盘3
                        setView(19);
                        sendData(0, 3);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon4:    // 表盘4
                        setView(20);
                        sendData(0, 4);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon5:    // 表盘5
                        setView(21);
                        sendData(0, 5);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon6:    // 表盘6
                        setView(22);
                        // From here on, the style is the face number plus 3; for example, face 6
                        // (slot 22) sends style 9.
                        sendData(0, 9);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon7:    // 表盘7
                        setView(23);
                        sendData(0, 10);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon8:    // 表盘8
                        setView(24);
                        sendData(0, 11);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon9:    // 表盘9
                        setView(25);
                        sendData(0, 12);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon10:    // 表盘10
                        setView(26);
                        sendData(0, 13);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon11:    // 表盘11
                        setView(27);
                        sendData(0, 14);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon12:    // 表盘12
                        setView(28);
                        sendData(0, 15);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon13:    // 表盘13
                        setView(29);
                        sendData(0, 16);
                        break;
                    case R.id.wfi_setting_WF_horizontal_icon14:    // 表盘14
                        setView(30);
                        sendData(0, 17);
                        break;
                }
            }
        }
    }

    @Override
    public void goBack() {
        // Back navigation always leads to SettingUI.
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }

    /** The title bar's Edit: the custom faces. */
    @Override
    public void goEdit(TextView saveView, TextView editView) {
        // Ignores both title-bar views and only switches screens.
        UIManager.INSTANCE.changeUI(SettingWatchFacesHomePageUI.class);
    }

    /*************************
     * 界面处理方法区
     ************************/
    private int screenFormat;
    /**
     * screenFormat and backgroundStyle hold the last values read in updateShow or sent in
     * sendData. For screenFormat, 1 is vertical and 0 is horizontal.
     */
    private int backgroundStyle;
    private int timeFormat;                     // 时间格式
    /**
     * dateFormat, batteryShow, lunarFormat, sportDataShow and usernameFormat are refreshed from
     * pvSpCall in sendData and passed on unchanged. timeFormat is also read in updateShow to pick
     * the thumbnail image set.
     */
    private int dateFormat;                     // 日期格式
    private int batteryShow;                    // 电量是否显示
    private int lunarFormat;                    // 农历是否显示
    private int sportDataShow;
    private int usernameFormat;
    /**
     * Slot last passed to setView, in the range 0-30.
     */
    private int currentIndex;                      // 当前选中表盘

    private String TAG = SettingWatchFacesUI.class.getSimpleName();

    /*************************
     * 更新界面显示
     ************************/
    private void updateShow() {
        // Redraws only from values kept behind pvSpCall. The Bluetooth callbacks call this method
        // after a reply rather than passing it the reply data.
        screenFormat = pvSpCall.getScreenFormat();
        LogUtil.i(TAG, "screenFormat = " + screenFormat);
        // 设置横竖屏视图
        if (screenFormat == 0) {
            // 0 shows the horizontal tab; any other value, including 1, shows the vertical tab.
            setHorizontalView();
        } else {
            setVerticalView();
        }
        // Vertical styles 1-17 map to slots 0-16; for example, style 5 goes to slot 4. A style
        // outside that range leaves the previous highlight in place.
        backgroundStyle = pvSpCall.getBackgroundStyle();
        // 设置表盘
        if (screenFormat == 1) {
            if (backgroundStyle >= 1 && backgroundStyle <= 17) {
                setView(backgroundStyle - 1);
            }
        } else {
            //横屏
            if (backgroundStyle >= 1 && backgroundStyle <= 5) {
                // Horizontal styles 1-5 map to slots 17-21; for example, style 3 goes to slot 19.
                // Styles 6-8 match no slot.
                setView(backgroundStyle + 17 - 1);
            } else if (backgroundStyle >= 9 && backgroundStyle <= 17) {
                // Styles 9-17 map to slots 22-30, for example 17 → 30. Other styles leave the
                // highlight unchanged.
                setView(backgroundStyle + 14 - 1);
            }
        }
        // timeFormat 2 selects the image12th set and 1 selects the image24th set. Any other value
        // keeps the images already shown. The loop runs over the list size, so both arrays must
        // hold at least 31 entries.
        timeFormat = pvSpCall.getTimeFormat();
        // 更新表盘图片
        if (timeFormat == 2) {
            for (int i = 0; i < watchFacesImages.size(); i++) {
                watchFacesImages.get(i).setImage(image12th[i]);
            }
        } else if (timeFormat == 1) {
            for (int i = 0; i < watchFacesImages.size(); i++) {
                watchFacesImages.get(i).setImage(image24th[i]);
            }
        }
    }

    // 设置选中View
    private void setView(int index) {
        // Returns without change for an index below 0 or above 36; every caller here passes 0-30.
        // Clearing all slots before checking one leaves exactly one thumbnail checked, even a slot
        // that initData hid.
        if (index > 36 ||
                index < 0)
            return;
        currentIndex = index;
        cleanView();
        watchFacesImages.get(currentIndex).setChecked(true);
    }

    // 清空选中View
    private void cleanView() {
        for (WatchFacesImage watchFacesImage : watchFacesImages) {
            watchFacesImage.setChecked(false);
        }
    }

    /*************************
     * 显示Dialog并发送表盘设置
     ************************/
    private void sendData(int screenFormat, int backgroundStyle) {
        // The loading dialog opened here is closed only in onBluetoothSuccess for
        // SET_TIME_SURFACE_SETTING or in onBluetoothFail.
        DialogUtil.showLoadingDialog(context, false);
        // The other display settings are re-read from pvSpCall so the command sends them unchanged
        // alongside the new face.
        dateFormat = pvSpCall.getDateFormat();
        timeFormat = pvSpCall.getTimeFormat();
        batteryShow = pvSpCall.getBatteryShow();
        lunarFormat = pvSpCall.getLunarFormat();
        // The parameters shadow the fields, hence the this. prefix. The fields take the new values
        // before sending, and the call below passes the parameters.
        this.screenFormat = screenFormat;
        this.backgroundStyle = backgroundStyle;
        sportDataShow = pvSpCall.getSportDataShow();
        usernameFormat = pvSpCall.getUsernameFormat();
        // The argument order is fixed: date, time, battery, lunar, screen format, style, sport
        // data, username. The outcome is handled in onBluetoothSuccess or onBluetoothFail.
        pvBluetoothCall.setTimeSurfaceSetting(pvBluetoothCallback, dateFormat, timeFormat, batteryShow, lunarFormat, screenFormat, backgroundStyle, sportDataShow, usernameFormat);
    }

    /*************************
     * 蓝牙回调
     ************************/
    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING) {
            // The GET from initData opens no dialog, so only a redraw is needed.
            updateShow();
        }
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING) {
            // Closes the dialog from sendData before redrawing from stored settings.
            DialogUtil.closeDialog();
            updateShow();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Runs for any failed command, including the GET from initData, for which no dialog was
        // opened. The highlight that onClick set stays as it is.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

}

/*
 * Shows eight watch-face scale images and lets the user select exactly one. When leaving, it
 * stores the chosen index in the bundle and in shared preferences, then opens
 * SettingWatchFacesAddChgWidgetUI. The views are found in init. initData clears the selection each
 * time the screen is shown. Each click finds the index of the tapped view, and setView checks only
 * that view.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.WatchFacesImage;

import java.util.ArrayList;
import java.util.List;

public class SettingWatchFacesAddChgScaleUI extends BaseUI
{
    private List<WatchFacesImage> watchFacesImageList;//watchfaces数组
    /**
     * -1 means nothing has been chosen. goBack passes -1 on if the user leaves without tapping.
     */
    private int                   curIndex = -1;//当前索引

    public SettingWatchFacesAddChgScaleUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_WATCH_FACES_ADD_CHG_SCALE";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_faces_add_chg_scale, null);
        // The order of these calls sets the saved index: scale_00 is 0 and scale_07 is 7.
        watchFacesImageList = new ArrayList<>();
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_scale_00));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_scale_01));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_scale_02));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_scale_03));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_scale_04));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_scale_05));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_scale_06));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_scale_07));
    }

    @Override
    public void initData() {
        // Resets the index and unchecks every image whenever the screen is shown again, so an
        // earlier choice is not carried over.
        curIndex = -1;
        if (watchFacesImageList != null && watchFacesImageList.size() > 0) {
            for (WatchFacesImage watchFaceImage : watchFacesImageList) {
                watchFaceImage.setChecked(false);
            }
        }
    }

    @Override
    public void setOnClickListener() {
        if (watchFacesImageList != null && watchFacesImageList.size() > 0) {
            for (WatchFacesImage watchFacesImage : watchFacesImageList) {
                // Each image reports its clicks to onClick here. It is also unchecked so the
                // screen starts with no selection.
                watchFacesImage.setOnClickListener(this);
                watchFacesImage.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped view's position by matching ids. If no id matches, curIndex keeps its
        // previous value.
        for (int i = 0; i < watchFacesImageList.size(); i++) {
            WatchFacesImage watchFaceImage = watchFacesImageList.get(i);
            if (watchFaceImage.getId() == v.getId()) {
                curIndex = i;
                break;
            }
        }
        setView();
    }

    @Override
    public void goBack() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The index is written to the bundle for the next screen and saved under
        // "watch_face_scale_index" through pvSpCall, so it lasts beyond this bundle.
        bundle.putInt("watchFaceScaleIndex", curIndex);
        LogUtil.i("test", "---curIndex : " + curIndex);
        pvSpCall.setSPValue("watch_face_scale_index", curIndex);
        UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgWidgetUI.class, bundle, false);
    }

    private void setView() {
        // Unchecks everything first and then checks only curIndex, so at most one image is ever
        // shown as selected.
        for (WatchFacesImage watchFaceImage : watchFacesImageList) {
            watchFaceImage.setChecked(false);
        }
        watchFacesImageList.get(curIndex).setChecked(true);
    }
}

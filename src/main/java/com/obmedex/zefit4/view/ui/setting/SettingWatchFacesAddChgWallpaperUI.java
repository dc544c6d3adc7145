/*
 * Lets the user pick one of ten wallpaper thumbnails for a custom watch face. init collects the
 * thumbnails in index order and initData highlights the stored selection. Clicks only move the
 * highlight in memory. goBack stores the choice under "watch_face_wallpaper_index" and returns to
 * SettingWatchFacesAddChgUI with a bundle, so that screen re-renders the wallpaper.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.appscomm.sp.SPManager;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.WatchFacesImage;

import java.util.ArrayList;
import java.util.List;

public class SettingWatchFacesAddChgWallpaperUI extends BaseUI
{
    private String TAG = SettingWatchFacesAddChgWallpaperUI.class.getSimpleName();

    /**
     * Selected thumbnail position, 0 to 9, matching the order of wallpaperArray in
     * SettingWatchFacesAddChgUI.
     */
    private int curIndex = -1;
    private List<WatchFacesImage> watchFacesImageList;

    public SettingWatchFacesAddChgWallpaperUI(Context context)
    {
        super(context);
    }

    @Override
    public String getID()
    {
        return "SETTING_WATCH_FACES_ADD_CHG_WALLPAPER";
    }

    @Override
    public void init()
    {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_faces_add_chg_wallpaper, null);
        // List order defines the index: position 0 is wallpaper_00 and position 9 is wallpaper_09.
        watchFacesImageList  = new ArrayList<WatchFacesImage>();
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_00));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_01));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_02));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_03));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_04));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_05));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_06));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_07));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_08));
        watchFacesImageList.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_wallpaper_09));
    }

    @Override
    public void initData()
    {
        curIndex = (int) pvSpCall.getSPValue("watch_face_wallpaper_index", 2);
        // A stored value equal to SPManager.DEFAULT_INT_VALUE selects the first thumbnail.
        curIndex = (curIndex == SPManager.DEFAULT_INT_VALUE ? 0 : curIndex);
        setView();
    }

    @Override
    public void setOnClickListener()
    {
        if(watchFacesImageList != null && watchFacesImageList.size() > 0)
        {
            for (WatchFacesImage watchFacesImage : watchFacesImageList)
            {
                watchFacesImage.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        WatchFacesImage watchFaceImage;
        // The clicked view is matched by ID to find its position; for example tapping wallpaper_04
        // sets curIndex to 4. A view not in the list leaves curIndex as it was.
        for (int i = 0; i < watchFacesImageList.size(); i++)
        {
            watchFaceImage = watchFacesImageList.get(i);
            if(watchFaceImage.getId() == v.getId())
            {
                curIndex = i;
                break;
            }
        }
        setView();
    }

    @Override
    public void goBack()
    {
        // The selection is stored only here, so leaving by back both saves it and navigates; an
        // existing bundle is reused with the index added.
        if (bundle == null)
        {
            bundle = new Bundle();
        }
        bundle.putInt("watchFaceWallpaper", curIndex);
        pvSpCall.setSPValue("watch_face_wallpaper_index", curIndex);
        // Passing a non-null bundle is what sends SettingWatchFacesAddChgUI into its wallpaper
        // branch rather than its no-bundle branch.
        UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgUI.class, bundle, false);
    }

    private void setView()
    {
        // Every thumbnail is cleared before the current one is checked, so exactly one stays
        // highlighted.
        for (WatchFacesImage image : watchFacesImageList)
        {
            image.setChecked(false);
        }
        watchFacesImageList.get(curIndex).setChecked(true);

    }
}

/*
 * Edits a custom watch face: the preview comes from a temporary large bitmap file, from the
 * wallpaper index stored under "watch_face_wallpaper_index", or from a photo path handed over in
 * the bundle. Buttons open the wallpaper picker, the photo screen and the widget screen, and Save
 * or back returns to the watch face home page. The wallpaper picker stores its index and returns
 * here with a bundle. initData then renders that wallpaper and writes it as 240x240 and 180x180
 * BMPs to the two temporary paths.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.sp.SPManager;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

import java.io.File;

public class SettingWatchFacesAddChgUI extends BaseUI
{
    private String TAG = SettingWatchFacesAddChgUI.class.getSimpleName();

    @BindView(R.id.setting_watch_face_custom_photo)
    ImageView setting_watch_face_custom_photo;

    @BindView(R.id.setting_watch_face_custom_widget)
    ImageView setting_watch_face_custom_widget;

    @BindView(R.id.tv_setting_watch_faces_save)
    TextView tv_setting_watch_faces_save;

    @BindView(R.id.clv_setting_watch_face_custom_img)
    ImageView clv_setting_watch_face_custom_img;

    @BindView(R.id.iv_setting_watch_face_custom_wallpaper)
    ImageView iv_setting_watch_face_custom_wallpaper;

    /**
     * Wallpaper drawables in the same order as the ten thumbnails of
     * SettingWatchFacesAddChgWallpaperUI, so a stored index selects the same picture on both
     * screens.
     */
    private int [] wallpaperArray = {
            R.mipmap.setting_watch_face_wallpaper_00,
            R.mipmap.setting_watch_face_wallpaper_01,
            R.mipmap.setting_watch_face_wallpaper_02,
            R.mipmap.setting_watch_face_wallpaper_03,
            R.mipmap.setting_watch_face_wallpaper_04,
            R.mipmap.setting_watch_face_wallpaper_05,
            R.mipmap.setting_watch_face_wallpaper_06,
            R.mipmap.setting_watch_face_wallpaper_07,
            R.mipmap.setting_watch_face_wallpaper_08,
            R.mipmap.setting_watch_face_wallpaper_09
    };

    public SettingWatchFacesAddChgUI(Context context)
    {
        super(context);
    }

    @Override
    public String getID()
    {
        return "SETTING_WATCH_FACES_ADD_CHG";
    }

    @Override
    public void init()
    {
        // The inflated layout becomes middle and ButterKnife fills the @BindView fields from it,
        // so init must run before initData or setOnClickListener touch those views.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_faces_add_chg, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData()
    {
        // With no bundle, a large temp file left by an earlier edit takes priority; only when it
        // is absent does the preview fall back to the stored wallpaper index.
        if (bundle == null)
        {
            File bigImg = new File(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
            if (bigImg != null && bigImg.exists())
            {
                clv_setting_watch_face_custom_img.setImageBitmap(ImageUtil.getBitmapByImagePath(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP));
            }
            else
            {
                int position = (int) pvSpCall.getSPValue("watch_face_wallpaper_index", 2);
                // A stored value equal to SPManager.DEFAULT_INT_VALUE is replaced with 0, so the
                // first wallpaper is shown.
                if (position == SPManager.DEFAULT_INT_VALUE)
                {
                    position = 0;
                }
                clv_setting_watch_face_custom_img.setImageResource(wallpaperArray[position]);
            }
        }
        else if (UIManager.INSTANCE.lastUI.equals(SettingWatchFacesAddChgWallpaperUI.class.getSimpleName()))
        {
            // This branch runs when returning from the wallpaper picker, which is detected by the
            // last screen's simple class name; the picker stored its selection under this key just
            // before switching here.
            int position = (int) pvSpCall.getSPValue("watch_face_wallpaper_index", 2);
            // Range check against the ten entries; for example index 3 renders
            // setting_watch_face_wallpaper_03 and overwrites both temp files, replacing any photo
            // saved there earlier.
            if (position != SPManager.DEFAULT_INT_VALUE && position < wallpaperArray.length && position >= 0)
            {
                int resourceId = wallpaperArray[position];
                clv_setting_watch_face_custom_img.setImageResource(resourceId);
                // Two sizes are produced from the same drawable: 240x240 for the large temp file
                // and 180x180 for the small one.
                Bitmap bigImg = ImageUtil.getBitmap(resourceId, 240, 240);
                Bitmap SmallImg = ImageUtil.getBitmap(resourceId, 180, 180);
                ImageUtil.saveToBMP(bigImg, PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
                ImageUtil.saveToBMP(SmallImg, PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP);
            }
        }
        else
        {
            // Any other bundle is taken to carry a photo path; an empty or missing path leaves the
            // preview unchanged.
            String watchFacePhotoPath = bundle.getString("watchFacePhoto");
            if(!TextUtils.isEmpty(watchFacePhotoPath))
            {
                // The photo is loaded at 240x240, the same size as the large temp bitmap.
                clv_setting_watch_face_custom_img.setImageBitmap(ImageUtil.loadImg(watchFacePhotoPath, 240,240));
            }
        }
    }

    @Override
    public void setOnClickListener()
    {
        setting_watch_face_custom_photo.setOnClickListener(this);
        setting_watch_face_custom_widget.setOnClickListener(this);
        iv_setting_watch_face_custom_wallpaper.setOnClickListener(this);
        tv_setting_watch_faces_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_setting_watch_face_custom_wallpaper:
                // The picker stores its choice and returns with a bundle, which routes initData
                // into the wallpaper branch.
                UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgWallpaperUI.class, false);
                break;
            case R.id.setting_watch_face_custom_photo:
                UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgPhotoUI.class, false);
                break;
            case R.id.setting_watch_face_custom_widget:
                // Before the widget screen opens, the temporary bitmaps are ensured: if no large
                // file exists yet, both sizes are generated from the stored wallpaper (index 0
                // when nothing usable is stored), as in the wallpaper branch of initData.
                File bigFile = new File(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
                if(bigFile == null || !bigFile.exists())
                {
                    int position = (int) pvSpCall.getSPValue("watch_face_wallpaper_index", 2);
                    if (position == SPManager.DEFAULT_INT_VALUE)
                    {
                        position = 0;
                    }

                    int resourceId = wallpaperArray[position];
                    Bitmap bigImg = ImageUtil.getBitmap(resourceId, 240, 240);
                    Bitmap SmallImg = ImageUtil.getBitmap(resourceId, 180, 180);
                    ImageUtil.saveToBMP(bigImg, PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP);
                    ImageUtil.saveToBMP(SmallImg, PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP);
                }
                UIManager.INSTANCE.changeUI(SettingWatchFacesAddChgWidgetUI.class, false);
                break;
            case R.id.tv_setting_watch_faces_save:
                // The same as the title bar's Save.
                goSave(tv_setting_watch_faces_save, null);
                break;
        }
    }

    @Override
    public void goBack()
    {
        UIManager.INSTANCE.changeUI(SettingWatchFacesHomePageUI.class, false);
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView)
    {
        // Saving does nothing beyond leaving the screen; the preview and temp files were already
        // written while editing.
        goBack();
    }
}

/*
 * Shows 24 preset watch faces and applies the tapped one to the connected device over Bluetooth.
 * setView redraws the checked state from the background style stored by pvSpCall, clamped to 0 to
 * 23. A tap checks its face at once, shows a loading dialog and sends the style. Both Bluetooth
 * callbacks close the dialog and redraw from storage. Success of the set command shows a toast and
 * returns to SettingWatchFacesUI; failure shows a toast and stays on the screen. Without a
 * connection, taps only show a disconnected message.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.WatchFacesImage;

import java.util.ArrayList;
import java.util.List;

public class SettingWatchFacesDefaultUI extends BaseUI
{
    private String      TAG = SettingWatchFacesDefaultUI.class.getSimpleName();
    /**
     * Index of the tapped face, sent as the style to the device; setView overwrites it with the
     * stored value.
     */
    private int         backgroundStyle;
    /**
     * Face thumbnails in index order, positions 0 to 23; the position is the style value sent to
     * the device.
     */
    private List<WatchFacesImage> watchFacesImages;

    public SettingWatchFacesDefaultUI(Context context)
    {
        super(context);
    }

    @Override
    public String getID()
    {
        return "SETTING_WATCH_FACES_STABLE";
    }

    @Override
    public void init()
    {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_watch_faces_default, null);
        watchFacesImages = new ArrayList<WatchFacesImage>();
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_00));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_01));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_02));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_03));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_04));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_05));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_06));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_07));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_08));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_09));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_10));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_11));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_12));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_13));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_14));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_15));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_16));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_17));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_18));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_19));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_20));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_21));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_22));
        watchFacesImages.add((WatchFacesImage) findViewById(R.id.wfi_setting_watch_face_23));

    }

    @Override
    public void setOnClickListener()
    {
        for (WatchFacesImage watchFacesImage : watchFacesImages)
        {
            watchFacesImage.setOnClickListener(this);
        }
    }

    @Override
    public void initData()
    {
        // The current setting is requested from the device only when connected; setView runs
        // regardless to show the stored value at once, and onBluetoothSuccess redraws again once
        // the request completes.
        if(pvBluetoothCall.isConnect())
        {
            pvBluetoothCall.getTimeSurfaceSetting(pvBluetoothCallback);
        }
        setView();
    }

    @Override
    public void onClick(View v)
    {
        // Without a connection nothing is sent and the checked state is left unchanged.
        if(!pvBluetoothCall.isConnect())
        {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
        }
        else
        {
            WatchFacesImage watchFaceImage;
            // One pass checks the tapped face, unchecks the rest and sends the command for the
            // match; for example tapping wfi_setting_watch_face_07 sends style 7.
            for (int i = 0; i < watchFacesImages.size(); i++)
            {
                watchFaceImage = watchFacesImages.get(i);
                if(watchFaceImage.getId() == v.getId())
                {
                    // The loading dialog stays until one of the Bluetooth callbacks closes it.
                    DialogUtil.showLoadingDialog(context, false);
                    backgroundStyle = i;
                    // The style goes in the sixth argument, with 255 in every other numeric
                    // argument.
                    pvBluetoothCall.setTimeSurfaceSetting(pvBluetoothCallback, 255, 255, 255, 255, 255, backgroundStyle,255,255);
                    watchFaceImage.setChecked(true);
                }
                else
                {
                    watchFaceImage.setChecked(false);
                }
            }
        }
    }

    @Override
    public void goBack()
    {
        UIManager.INSTANCE.changeUI(SettingWatchFacesUI.class, false);
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType commandType)
    {
        DialogUtil.closeDialog();
        // The redraw from storage runs for every successful command, including the initial get.
        setView();
        if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING)
        {
            // Only the set command reports to the user and leaves the screen; the get reply from
            // initData just refreshes the checks.
            Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
            goBack();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType commandType)
    {
        DialogUtil.closeDialog();
        // Rereading the stored style replaces the check made in onClick, so the grid returns to
        // the face last stored.
        backgroundStyle = pvSpCall.getBackgroundStyle();
        setView();
        if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING)
        {
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
        }
    }
    private void setView()
    {
        backgroundStyle = pvSpCall.getBackgroundStyle();
        // Values outside 0 to 23, the index range of the 24 thumbnails, show the first face; for
        // example a stored 30 checks face 0.
        backgroundStyle = ((backgroundStyle >= 0 && backgroundStyle <= 23) ? backgroundStyle : 0);

        for (int i = 0; i < watchFacesImages.size(); i++)
        {
            // Exactly one face is checked: the one whose position equals the clamped style.
            watchFacesImages.get(i).setChecked(backgroundStyle == i);
        }
    }
}

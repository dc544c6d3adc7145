/*
 * Runs the device search step of pairing. On entry it clears the found-device list and the
 * selection, picks the image and searching text for the chosen model, and starts a Bluetooth scan.
 * Each scan result is moved to the UI thread, filtered by model name and appended to
 * bluetoothDevices, which MyAdapter reads directly. The first match replaces the searching panel
 * with the list, and a scan that ends with nothing shows the failure panel. Tapping a row sets
 * lastPosition. Next uses it to bundle the device's mac and name, start a connection and open the
 * pair screen.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.bluetoothscan.interfaces.IBluetoothScanResultCallBack;
import cn.appscomm.presenter.logic.NetBackground;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

import java.util.ArrayList;
import java.util.List;

public class SettingConnectFindDeviceUI extends BaseUI {

    private String TAG = SettingConnectFindDeviceUI.class.getSimpleName();
    @BindView(R.id.iv_setting_connect_find_device_img)
    ImageView iv_setting_connect_find_device_img;
    @BindView(R.id.ll_setting_connect_find_device_tip)
    LinearLayout ll_setting_connect_find_device_tip; //搜索中
    @BindView(R.id.tv_setting_connect_find_device_text_tip)
    TextView tv_setting_connect_find_device_text_tip;
    @BindView(R.id.tv_setting_connect_find_device_try_again)
    TextView tv_setting_connect_find_device_try_again;
    @BindView(R.id.ll_setting_connect_find_device_fail)
    LinearLayout ll_setting_connect_find_device_fail; //失败
    @BindView(R.id.tv_setting_connect_find_device_cancel)
    TextView tv_setting_connect_find_device_cancel;
    @BindView(R.id.tv_setting_connect_find_device_next)
    TextView tv_setting_connect_find_device_next;
    @BindView(R.id.lv_setting_connect_find_device_item)
    ListView lv_setting_connect_find_device_item;
    @BindView(R.id.ll_setting_connect_find_device_search)
    LinearLayout ll_setting_connect_find_device_search; //搜索列表
    /**
     * Filled on the UI thread by the scan callback and read by MyAdapter by row position.
     * initData, onPause and Cancel empty it.
     */
    private List<BluetoothDevice> bluetoothDevices; //获取到的设备
    private MyAdapter myAdapter; //适配器
    /**
     * Index of the tapped row, or -1 when no row is chosen. Next does nothing while it is -1, and
     * getView uses it to decide which row shows the mark.
     */
    private int lastPosition = -1; //上一个选中设备索引
    /**
     * Mark image of the last tapped row, kept so that a new tap can hide the old mark. onPause
     * resets it to null.
     */
    private ImageView lastImageView;

    public SettingConnectFindDeviceUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CONNECT_FIND_DEVICE";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_connect_find_device, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        NetBackground.INSTANCE.setIsAllowConnect(false);
        // The list and adapter are created once and reused when the screen is shown again.
        // Clearing the list drops devices found on an earlier visit.
        if (bluetoothDevices == null) {
            bluetoothDevices = new ArrayList<>();
        }
        bluetoothDevices.clear();
        if (myAdapter == null) {
            myAdapter = new MyAdapter();
        }
        LogUtil.i(TAG, "count : " + myAdapter.getCount() + " size : " + lv_setting_connect_find_device_item.getCount());
        lv_setting_connect_find_device_item.setVisibility(View.VISIBLE);
        lv_setting_connect_find_device_item.setAdapter(myAdapter);

        // The tapped row's mark is shown and the previous row's mark is hidden, then the position
        // is stored for Next. Tapping the same row again only shows its mark again.
        lv_setting_connect_find_device_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView curImageView = view.findViewById(R.id.iv_list_device_select);
                if (lastImageView != curImageView) {
                    curImageView.setVisibility(View.VISIBLE);
                    if (lastImageView != null) {
                        lastImageView.setVisibility(View.INVISIBLE);
                    }
                    lastImageView = curImageView;
                    // Asks the list to redraw, so that recycled rows take their mark from
                    // lastPosition in getView.
                    myAdapter.notifyDataSetChanged();
                }
                curImageView.setVisibility(View.VISIBLE);
                lastPosition = position;
            }
        });

        // Any type other than these two leaves the layout's own image and text in place.
        switch (AppUtil.selectDeviceType) {
            case "ZeFit4 HR":
                //ZEFIT4HR
                iv_setting_connect_find_device_img.setImageResource(R.mipmap.zefit4_hr_img);
                tv_setting_connect_find_device_text_tip.setText(context.getString(R.string.s_searching_for_your_zefit4hr));
                break;

            case "ZeFit4":
                //ZEFIT4
                iv_setting_connect_find_device_img.setImageResource(R.mipmap.zefit4_img);
                tv_setting_connect_find_device_text_tip.setText(context.getString(R.string.s_searching_for_your_zefit4));
                break;
        }

        startScan();
    }

    @Override
    public void setOnClickListener() {
        tv_setting_connect_find_device_try_again.setOnClickListener(this);
        tv_setting_connect_find_device_cancel.setOnClickListener(this);
        tv_setting_connect_find_device_next.setOnClickListener(this);
    }

    /**
     * Every button first has to pass a Bluetooth status check; if the check fails, the tap is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        //权限申请在前一个页面处理
        if (!DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            return;
        }

        // Any button makes the list visible again, which undoes the hide that Cancel applies.
        lv_setting_connect_find_device_item.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.tv_setting_connect_find_device_try_again:
                // Here onPause only clears the list and the selection before the new scan starts.
                onPause();
                startScan();
                break;
            case R.id.tv_setting_connect_find_device_cancel:
                onPause();
                setView(false, false, true);
                lv_setting_connect_find_device_item.setVisibility(View.GONE);
                pvBluetoothScanCall.stopScan();
                bluetoothDevices.clear();
                break;
            case R.id.tv_setting_connect_find_device_next:
                // With no results or no tapped row, Next is ignored and the scan keeps running.
                if (bluetoothDevices == null || bluetoothDevices.size() == 0 || lastPosition == -1) {
                    return;
                }
                pvBluetoothScanCall.stopScan();
                // The device is read by lastPosition from the same list the rows were built from,
                // so the list must not change between the tap and Next.
                BluetoothDevice bluetoothDevice = bluetoothDevices.get(lastPosition);
                LogUtil.i(TAG, "选择了设备(deviceName : " + bluetoothDevice.getName() + " mac : " + bluetoothDevice.getAddress() + ")");
                // A new bundle replaces the screen's bundle field and carries the keys mac and
                // name to SettingConnectPairUI. The connection is started before the screen
                // changes.
                bundle = new Bundle();
                bundle.putString("mac", bluetoothDevice.getAddress());
                bundle.putString("name", bluetoothDevice.getName());
                LogUtil.i(TAG, "---selectDeviceType : " + AppUtil.selectDeviceType);
                pvBluetoothCall.connect(bluetoothDevice.getAddress());
                UIManager.INSTANCE.changeUI(SettingConnectPairUI.class, bundle, false);
                break;
        }
    }

    @Override
    public void goBack() {
        pvBluetoothScanCall.stopScan();
        UIManager.INSTANCE.changeUI(SettingConnectLightDeviceTipUI.class, false);
    }

    @Override
    public void onPause() {
        // Clears the results and the selection and hides the last mark. It does not stop a running
        // scan.
        bluetoothDevices.clear();
        lastPosition = -1;
        if (lastImageView != null) {
            lastImageView.setVisibility(View.INVISIBLE);
        }
        lastImageView = null;
    }

    private static class ViewHolder {
        private TextView tv_list_device;
    }

    /**
     * Count and items come straight from bluetoothDevices, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bluetoothDevices.size();
        }

        @Override
        public Object getItem(int position) {
            return bluetoothDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row is inflated and tagged with a holder; a recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.custom_setting_connect_find_device_list, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_list_device = convertView.findViewById(R.id.tv_list_device);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (bluetoothDevices != null && bluetoothDevices.size() > 0) {
                viewHolder.tv_list_device.setText(bluetoothDevices.get(position).getName());
            }
            // A recycled row shows the mark only if it now holds the chosen device.
            convertView.findViewById(R.id.iv_list_device_select).setVisibility(position == lastPosition ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }

    /**
     * Each call in this file turns on exactly one of the searching, list and failure panels. Each
     * flag maps to VISIBLE or GONE.
     */
    private void setView(boolean isShowTip, boolean isShowSearch, boolean isShowFail) {
        ll_setting_connect_find_device_tip.setVisibility(isShowTip ? View.VISIBLE : View.GONE);
        ll_setting_connect_find_device_search.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
        ll_setting_connect_find_device_fail.setVisibility(isShowFail ? View.VISIBLE : View.GONE);
    }

    private void startScan() {
        setView(true, false, false);
        // Each result is posted to the UI thread before it touches the list or the views. The cast
        // requires context to be an Activity.
        pvBluetoothScanCall.startScan(new IBluetoothScanResultCallBack() {
            @Override
            public void onLeScan(final BluetoothDevice device, int rssi) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String scanDeviceName = device.getName();
                        String scanDeviceMac = device.getAddress();
                        // Devices without a name or an address are skipped, because the filter
                        // needs the name and Next needs both.
                        if (TextUtils.isEmpty(scanDeviceName) || TextUtils.isEmpty(scanDeviceMac)) {
                            return;
                        }
                        LogUtil.e(TAG, "绑定：目标类型(" + AppUtil.selectDeviceType + ") 扫描到的(" + scanDeviceName + ") ");
                        // Only names that contain the chosen type followed by # pass. With type
                        // ZeFit4, ZeFit4#A1 passes, but ZeFit4 HR#A1 does not, because its 4 is
                        // followed by a space.
                        if (scanDeviceName.contains(AppUtil.selectDeviceType + "#")) {
                            LogUtil.w(TAG, "找到一个目标类型:" + scanDeviceName);
                        } else {
                            return;
                        }
                        // contains relies on BluetoothDevice equality, so repeated reports of a
                        // device already in the list are dropped. The first accepted device
                        // switches the view to the list panel.
                        if (!bluetoothDevices.contains(device)) {
                            setView(false, true, false);
                            bluetoothDevices.add(device);
                            myAdapter.notifyDataSetChanged();

                        }
                    }
                });

            }

            @Override
            public void onStopScan(boolean stopped) {
                // Failure is shown only when the scan ends with an empty list; otherwise the
                // devices found stay on screen.
                if (bluetoothDevices == null || bluetoothDevices.size() == 0) {
                    setView(false, false, true);
                }
            }
        });
    }
}

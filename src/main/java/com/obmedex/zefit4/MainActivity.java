/*
 * Single host activity. On creation it binds the title, content and bottom managers to itself,
 * starts the GlobalTask service and decides whether to open the notification-permission page.
 * After that it forwards lifecycle events, activity results, touches, the back key and permission
 * results to whichever UI UIManager holds as current, falling back to default handling when none
 * is set. Permission results pass through EasyPermissions, which calls back onPermissionsGranted
 * or onPermissionsDenied here.
 */
package com.obmedex.zefit4;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.permission.PermissionUtil;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.view.manager.BottomManager;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private final static String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    /**
     * The managers are bound to this activity before the service is started and before the
     * permission check, which may open another page.
     */
    private void init() {
        TitleManager.INSTANCE.init(this);
        UIManager.INSTANCE.init(this);
        BottomManager.INSTANCE.init(this);
        startService(new Intent(this, GlobalTask.class));

        checkNotificationPermission();
    }

    private void checkNotificationPermission(){
        String zeFit4Version = (String) PSP.INSTANCE.getSPValue("ZeFit4VersionMainActivity", 1);
        LogUtil.i(TAG, "zeFit4Version : " + zeFit4Version + "  currentVersion : 1.4.9");
        // Versions compare as plain strings, character by character. A missing value or a stored
        // "1.4.8" is below "1.4.9" and takes the first branch, while "1.4.9" itself takes the
        // second.
        if (TextUtils.isEmpty(zeFit4Version) || zeFit4Version.compareTo("1.4.9") < 0) {
            // 第一次初始化，先判断用户是否授权通知
            LogUtil.i(TAG, "第一次安装授权");
            // The version is saved before the page opens, so the next launch takes the checking
            // branch even if the user leaves that page without granting anything.
            PSP.INSTANCE.setSPValue("ZeFit4VersionMainActivity", "1.4.9");
            DeviceUtil.gotoNotificationPermissionPage(this);
        } else {
            LogUtil.i(TAG, "非第一次，检查通知权限");
            DeviceUtil.checkNotificationPermission(this);
        }
    }

    @Override
    protected void onStart() {
        LogUtil.i(TAG, "MainActivity 执行 onStart()");
        // Managers are told about the start before the framework's own onStart runs; onStop below
        // keeps the same order.
        UIManager.INSTANCE.notifyOnStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        LogUtil.i(TAG, "MainActivity 执行 onResume()");
        super.onResume();
    }

    @Override
    protected void onPause() {
        LogUtil.i(TAG, "MainActivity 执行 onPause()");
        super.onPause();
    }

    @Override
    protected void onStop() {
        LogUtil.i(TAG, "MainActivity 执行 onStop()");
        UIManager.INSTANCE.notifyOnStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (UIManager.INSTANCE.currentUI != null) {
            UIManager.INSTANCE.currentUI.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The current UI's answer replaces the activity's own touch handling entirely; super is
        // used only when no UI is set.
        return UIManager.INSTANCE.currentUI != null ? UIManager.INSTANCE.currentUI.onTouchEvent(event) : super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        AppUtil.onlyMainActivityExit();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = true;
        // With a current UI, back goes to its goBack and false is returned without calling super,
        // so the activity's default back handling in onKeyDown is skipped. Other keys, or back
        // with no UI, go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && UIManager.INSTANCE.currentUI != null) {
            UIManager.INSTANCE.currentUI.goBack();
            consume = false;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results into granted and denied lists and calls the two
        // callbacks below on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (UIManager.INSTANCE.currentUI != null) {
            UIManager.INSTANCE.currentUI.onPermissionsGranted(requestCode, perms);
            // A grant of all permissions that holds the forwarding's is told under its own code too.
            if (requestCode == PermissionUtil.REQUEST_CODE_ALL && perms.containsAll(Arrays.asList(PermissionUtil.PERMISSION_MESSAGE_PUSH))) {
                UIManager.INSTANCE.currentUI.onPermissionsGranted(PermissionUtil.REQUEST_CODE_MESSAGE_PUSH, Arrays.asList(PermissionUtil.PERMISSION_MESSAGE_PUSH));
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (UIManager.INSTANCE.currentUI != null) {
            UIManager.INSTANCE.currentUI.onPermissionsDenied(requestCode, perms);
        }
    }

}

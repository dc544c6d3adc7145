/*
 * Bridges each screen to the SDK presenters and the Activity: watch and cloud answers arrive
 * through the two callback fields, are moved onto the main thread by runOnMain, and end in the
 * overridable onBluetooth and onServer hooks. A single loading dialog is kept in loadingDialog,
 * opened by showLoadingAddTimeOut and closed by its own timeout or by the next cloud answer,
 * whichever comes first. Permission requests go through openPermission, which either runs the
 * granted hook at once or hands the request to EasyPermissions, whose result MainActivity sends
 * back to onPermissionsGranted.
 */
package com.obmedex.zefit4.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.appscomm.presenter.implement.PBluetooth;
import cn.appscomm.presenter.implement.PBluetoothScan;
import cn.appscomm.presenter.implement.PDB;
import cn.appscomm.presenter.implement.POta;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.interfaces.PVBluetoothCall;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.interfaces.PVBluetoothScanCall;
import cn.appscomm.presenter.interfaces.PVDBCall;
import cn.appscomm.presenter.interfaces.PVOtaCall;
import cn.appscomm.presenter.interfaces.PVSPCall;
import cn.appscomm.presenter.interfaces.PVServerCall;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.util.ImageUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.permission.PermissionUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen. UIManager builds one instance per screen class with the Activity as
 * context, calls {@link #init()} (which must inflate {@link #middle}) and
 * {@link #setOnClickListener()} once, then on every show {@link #setBundle} and
 * {@link #onResume()}, which by default runs {@link #initData()}; {@link #onPause()} when another screen is shown, {@link #onDestroy()}
 * when the screen is deleted. MainActivity passes its onStart/onStop, activity results, touch
 * events, permission results and the Back key ({@link #goBack()}); the title and tab bars pass
 * their buttons (goSave, goShare, addReminder ...). Every hook has an empty default.
 * <p>
 * The SDK presenters are at hand as fields. Watch commands take {@link #pvBluetoothCallback} and
 * cloud requests {@link #pvServerCallback}; their answers come back, on the main thread, as
 * {@link #onBluetoothSuccess}/{@link #onBluetoothFail} and
 * {@link #onServerSuccess}/{@link #onServerFail}.
 */
public abstract class BaseUI implements View.OnClickListener {

    /** How long the loading of {@link #showLoadingAddTimeOut()} stays at most. */
    private static final int LOADING_TIME_OUT = 10 * 1000;
    /** Where {@link #goShare()} writes the picture of the screen. */
    private static final String PATH_SHARE = PublicConstant.PATH_OBMEDEX + "share.jpg";

    /** The Activity. */
    protected Context context;
    /** The screen's root view, inflated by {@link #init()}; UIManager shows it. */
    protected ViewGroup middle;
    /** The arguments of the last show (null for none), set by {@link #setBundle}. */
    protected Bundle bundle;
    /** Null until a screen creates one. */
    protected Handler handler;

    /**
     * Each field holds the presenter's enum instance, so every screen talks to the same presenter
     * object; being protected and not final, a screen may assign another implementation of the
     * interface.
     */
    protected PVSPCall pvSpCall = PSP.INSTANCE;
    protected PVDBCall pvDbCall = PDB.INSTANCE;
    protected PVBluetoothCall pvBluetoothCall = PBluetooth.INSTANCE;
    protected PVServerCall pvServerCall = PServer.INSTANCE;
    protected PVOtaCall pvOtaCall = POta.INSTANCE;
    protected PVBluetoothScanCall pvBluetoothScanCall = PBluetoothScan.INSTANCE;

    /** Set by a screen before an openPermissionX call, read back in its own grant handlers. */
    protected int grantedPermissionType;
    /** The int payload of the last watch reply that had one (GET_CUSTOMIZE_COUNT_CRC: count, crcs). */
    protected int[] bluetoothDataIntArray;
    /** The long payload of the last watch reply that had one (watch-face replies: count, address). */
    protected long[] bluetoothDataLongArray;

    /**
     * Bound to the main looper, so posts from any thread run on the main thread; it carries the
     * callbacks and the loading timeout.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one dialog; null when none is shown.
     */
    private ProgressDialog loadingDialog;

    /**
     * Passed to every watch command: stores the reply's int[] / long[] payload in
     * {@link #bluetoothDataIntArray} / {@link #bluetoothDataLongArray}, then calls
     * {@link #onBluetoothSuccess} or {@link #onBluetoothFail} on the main thread.
     */
    protected PVBluetoothCallback pvBluetoothCallback = new PVBluetoothCallback() {
        // The reply's objects are read on the main thread as well, so the payload arrays are only
        // written there.
        @Override
        public void onSuccess(final Object[] objects, final BluetoothCommandType bluetoothCommandType) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // A reply without payload leaves both arrays as they were; they are only
                    // overwritten here, never cleared.
                    if (objects != null) {
                        for (Object object : objects) {
                            // When a reply carries several int[] (or long[]) elements, the last
                            // one wins.
                            if (object instanceof int[]) {
                                bluetoothDataIntArray = (int[]) object;
                            } else if (object instanceof long[]) {
                                bluetoothDataLongArray = (long[]) object;
                            }
                        }
                    }
                    // Runs after the arrays are stored, so the hook reads this reply's payload.
                    onBluetoothSuccess(bluetoothCommandType);
                }
            });
        }

        @Override
        public void onFail(final BluetoothCommandType bluetoothCommandType) {
            // A failed command leaves the payload arrays from the last success in place.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    onBluetoothFail(bluetoothCommandType);
                }
            });
        }
    };

    /**
     * Passed to every cloud request: closes the loading of {@link #showLoadingAddTimeOut()}, then
     * calls {@link #onServerSuccess} or {@link #onServerFail} on the main thread.
     */
    protected PVServerCallback pvServerCallback = new PVServerCallback() {
        @Override
        public void onSuccess(final RequestType requestType, final Object[] params) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // The loading closes before the hook, so a hook that opens a new loading keeps
                    // it; this closes only the dialog of showLoadingAddTimeOut.
                    closeLoading();
                    onServerSuccess(requestType, params);
                }
            });
        }

        @Override
        public void onFail(final RequestType requestType, final int errorID) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // A failing request also closes the loading before the hook, the same as a
                    // success.
                    closeLoading();
                    onServerFail(requestType, errorID);
                }
            });
        }
    };

    /**
     * One shared instance, so removeCallbacks in closeLoading cancels exactly the timeout that
     * showLoadingAddTimeOut posted.
     */
    private final Runnable closeLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            closeLoading();
        }
    };

    /**
     * UIManager passes the Activity; openPermission casts the context to Activity, so another kind
     * of Context fails there.
     */
    public BaseUI(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- every screen defines these

    /** The screen's id (see ID), posted on EventBus on every show for the title and tab bars. */
    public abstract String getID();

    /** Inflates {@link #middle} (and binds its views); runs once, on the first show. */
    public abstract void init();

    /** Sets the listeners of the views of {@link #middle}; runs once, after {@link #init()}. */
    public abstract void setOnClickListener();

    /** Back key and the title bar's back arrow. */
    public abstract void goBack();

    // ---------------------------------------------------------------- lifecycle

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Fills the screen; runs on every show, after {@link #setBundle}, from {@link #onResume()}. */
    public void initData() {
    }

    /** Runs on every show; a screen that overrides it calls {@link #initData()} itself. */
    public void onResume() {
        initData();
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Touch events of the Activity; false when not consumed. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Listeners set in setOnClickListener with this arrive here; the default ignores every click.
     */
    @Override
    public void onClick(View view) {
    }

    // ---------------------------------------------------------------- title and tab bar buttons

    public void goWebsite() {
    }

    public void goDate() {
    }

    public void goMore() {
    }

    public void goNext() {
    }

    public void goLogo() {
    }

    public void goSave(TextView saveView, TextView editView) {
    }

    public void goEdit(TextView saveView, TextView editView) {
    }

    /** The tab bar's add button. */
    public void addReminder() {
    }

    /**
     * Shares a picture of the screen: draws {@link #middle} into {@code share.jpg} in the app's
     * folder and offers it to the phone's share targets.
     */
    public void goShare() {
        // Before layout the size is 0, and createBitmap throws for a width or height of 0, so
        // nothing is shared then.
        if (middle == null || middle.getWidth() <= 0 || middle.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(middle.getWidth(), middle.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes under the view, so transparent parts of the screen come out white in
        // the picture.
        canvas.drawColor(Color.WHITE);
        middle.draw(canvas);
        // Every share uses the same path.
        ImageUtil.saveBitmap(bitmap, PATH_SHARE);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PATH_SHARE)));
        // The chooser lets the user pick the target app, titled with s_share.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.s_share)));
    }

    // ---------------------------------------------------------------- watch and cloud answers

    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
    }

    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
    }

    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] objects) {
    }

    public void onServerFail(PVServerCallback.RequestType requestType, int errorID) {
    }

    // ---------------------------------------------------------------- permissions

    /**
     * Asks for every runtime permission the app uses, request code
     * {@link PermissionUtil#REQUEST_CODE_ALL} (34316). When all are held already,
     * {@link #grantedAllDetail()} runs at once. When the forwarding's permissions are held, or once
     * the user grants them (MainActivity), the screen is told so under
     * {@link PermissionUtil#REQUEST_CODE_MESSAGE_PUSH} (34319), on which the dashboard (re)starts
     * the forwarding of calls, SMS and calendar to the watch.
     */
    public void openPermissionAll() {
        // All permissions are checked or asked for first; when they were all held,
        // grantedAllDetail has already run before the push check below.
        openPermission(PermissionUtil.REQUEST_CODE_ALL, PermissionUtil.PERMISSION_ALL);
        // Checked even while the request for all is still open, so the push is reported at once
        // when only its own permissions are held.
        if (EasyPermissions.hasPermissions(context, PermissionUtil.PERMISSION_MESSAGE_PUSH)) {
            // The default granted() has no case for REQUEST_CODE_MESSAGE_PUSH, so this reaches a
            // screen only through its own override of onPermissionsGranted.
            onPermissionsGranted(PermissionUtil.REQUEST_CODE_MESSAGE_PUSH, Arrays.asList(PermissionUtil.PERMISSION_MESSAGE_PUSH));
        }
    }

    /** Camera permission: {@link #grantedCameraDetail()} at once when held, else asks for it. */
    public void openPermissionCamera() {
        openPermission(PermissionUtil.REQUEST_CODE_CAMERA, PermissionUtil.PERMISSION_CAMERA);
    }

    /** Storage permission: {@link #grantedWriteStorgeDetail()} at once when held, else asks for it. */
    public void openPermissionWriteStorge() {
        openPermission(PermissionUtil.REQUEST_CODE_WRITE_STORAGE, PermissionUtil.PERMISSION_WRITE_STORAGE);
    }

    private void openPermission(int requestCode, String... perms) {
        // Held: the granted hook runs synchronously, inside the caller. Not held: EasyPermissions
        // shows the system request and the answer comes later through MainActivity.
        if (EasyPermissions.hasPermissions(context, perms)) {
            granted(requestCode);
        } else {
            EasyPermissions.requestPermissions((Activity) context, requestCode, perms);
        }
    }

    /** The granted hook of a request code of PermissionUtil. */
    private void granted(int requestCode) {
        // Codes not listed, REQUEST_CODE_MESSAGE_PUSH among them, do nothing.
        switch (requestCode) {
            case PermissionUtil.REQUEST_CODE_ALL:
                grantedAllDetail();
                break;
            case PermissionUtil.REQUEST_CODE_CAMERA:
                grantedCameraDetail();
                break;
            case PermissionUtil.REQUEST_CODE_WRITE_STORAGE:
                grantedWriteStorgeDetail();
                break;
            // No openPermission method here asks for location; this case is reached only through
            // onPermissionsGranted with that code.
            case PermissionUtil.REQUEST_CODE_LOCATION:
                grantedLocationDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Permissions granted in answer to a request (through MainActivity). By default: the granted
     * hook of the request code (all, camera, storage or location).
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // An override that still wants the per-code hooks must call super.
        granted(requestCode);
    }

    /**
     * Denials do nothing by default; the screen's override decides what to show.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    public void grantedAllDetail() {
    }

    /**
     * Called either at once from openPermissionCamera when the permission is held, or later from
     * onPermissionsGranted.
     */
    public void grantedCameraDetail() {
    }

    /**
     * Same two paths as the camera hook, for the storage request.
     */
    public void grantedWriteStorgeDetail() {
    }

    public void grantedLocationDetail() {
    }

    // ---------------------------------------------------------------- helpers

    public Context getContext() {
        return context;
    }

    /** The screen's root view, for UIManager. */
    public ViewGroup getMiddle() {
        // Null until init has run.
        return middle;
    }

    /** A view of the screen. */
    protected View findViewById(int id) {
        // Searches only the screen's root view; before init, middle is null and this throws
        // NullPointerException.
        return middle.findViewById(id);
    }

    /**
     * Shows a loading dialog that closes itself after {@value #LOADING_TIME_OUT} ms at most (the
     * wait for a location fix), or earlier when a cloud answer comes to {@link #pvServerCallback}.
     */
    public void showLoadingAddTimeOut() {
        // Closing first means a second call replaces the dialog and restarts the timeout instead
        // of stacking two dialogs.
        closeLoading();
        loadingDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        loadingDialog.setMessage(context.getString(R.string.s_loading));
        loadingDialog.show();
        mainHandler.postDelayed(closeLoadingRunnable, LOADING_TIME_OUT);
    }

    private void closeLoading() {
        // The pending timeout is removed first, so an old timeout can never close a dialog opened
        // later.
        mainHandler.removeCallbacks(closeLoadingRunnable);
        if (loadingDialog != null) {
            // Dismissed only when still showing; the field is cleared either way, so a repeated
            // call does nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /** Runs at once on the main thread, else posts to it. */
    private void runOnMain(Runnable runnable) {
        // On the main thread the hook runs inside the presenter's call, before that call returns;
        // from any other thread it is queued behind what is already posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}

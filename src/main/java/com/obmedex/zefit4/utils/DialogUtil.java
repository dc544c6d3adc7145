/*
 * Shows and closes the app's modal dialogs through static helpers that keep one progress dialog
 * and one custom dialog in static slots. Every show method first calls closeDialog, so opening a
 * dialog dismisses a tracked one that is showing. Custom dialogs are built with
 * CustomDialog.Builder, and their buttons dismiss before running an optional callback. The
 * progress-dialog overloads chain down to one method that can also cancel a login request when
 * back is pressed on the login screen. showDoubleExitSystem keeps a separate back-press counter
 * that a timer thread resets.
 */
package com.obmedex.zefit4.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.LoginUI;

import java.util.Timer;
import java.util.TimerTask;

public class DialogUtil {
    private static final boolean isShow = true;

    private static String TAG = DialogUtil.class.getSimpleName();
    /**
     * Slots for the tracked dialogs; closeDialog clears a slot only when its dialog was showing,
     * so a dialog dismissed by its own button stays referenced until the next assignment.
     */
    private static ProgressDialog dialog;
    private static CustomDialog customDialog;
    private static CustomDialog.Builder customDialogBuilder;
    private static AlertDialog alertDialog;

    /**
     * Counts back presses for showDoubleExitSystem; volatile because the timer thread resets it
     * while the UI thread increments it.
     */
    private static volatile int keyBackClickCount;

    /**
     * @param isCanceledOnTouchOutside 设置外部取消
     * @param isCancelSearch          设置是否需要取消用户登录请求
     */
    public static void showProgressDialog(Context context, String message, boolean isCanceledOnTouchOutside, boolean isCancel, boolean isCancelSearch) {

        // Dismisses any tracked custom or progress dialog so the new one replaces it.
        closeDialog();
        dialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setTitle(AppUtil.getDeviceType());// 设置标题/
        dialog.setMessage(message);
        // With isCancel false neither back nor an outside touch closes the dialog, and
        // isCanceledOnTouchOutside is ignored; with true, back cancels and outside touches follow
        // the flag.
        if (isCancel == false) {
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        }

        if (isCancelSearch == true) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The screen check compares classes exactly, so only a current UI of class
                    // LoginUI itself, not a subclass, sends the cancel.
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_BACK:
                            //如果是登录界面
                            // Sent once, on the key's release, which is when back cancels the dialog.
                            if (event.getAction() == KeyEvent.ACTION_UP && UIManager.INSTANCE.currentUI.getClass() == LoginUI.class) {

                                //发送取消命令
                                LogUtil.i(TAG, "取消登录请求");
                                PServer.INSTANCE.cancelRequest(false);
                            }

                            break;
                        default:
                            break;

                    }
                    // Returning false lets the dialog's own back handling run as well, so a
                    // cancelable dialog still closes after the request is cancelled.
                    return false;
                }
            });
        }
        dialog.show();
    }

    /**
     * Fills isCancel with true, so dialogs from this overload always close on back.
     */
    public static void showProgressDialog(Context context, String message, boolean isCanceledOnTouchOutside, boolean isCancelSearch) {
        showProgressDialog(context, message, isCanceledOnTouchOutside, true, isCancelSearch);
    }

    /**
     * Outside touches never dismiss dialogs opened through this overload or the ones that delegate
     * to it.
     */
    public static void showProgressDialog(Context context, String message, boolean isCancelUILogin) {
        showProgressDialog(context, message, false, isCancelUILogin);
    }

    /**
     * Resolves the message with the caller's context before delegating.
     */
    public static void showProgressDialog(Context context, int messageID, boolean isCancelUILogin) {

        showProgressDialog(context, context.getString(messageID), isCancelUILogin);

    }

    public static void showLoadingDialog(Context context, boolean isCancelUILogin) {
        showProgressDialog(context, R.string.s_loading, isCancelUILogin);
    }

    public static void closeDialog() {
        // Any exception from dismissing is logged and swallowed, so callers of the show methods
        // never see it.
        try {

            // Checks both slots; each is dismissed and nulled only while its dialog is showing.
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
                customDialog = null;
            }

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "关闭对话框异常");
            e.printStackTrace();
        }
    }

    /**
     * 灰色的对话框
     */
    public static void showCustomGrayDialog(Context context, String title, View contentView, String positiveButtonString, String negativeButtonString, boolean isCancel, final DialogOkCallBack dialogOkCallBack, final DialogCancelCallBack dialogCancelCallBack) {
        // Unlike the other custom dialogs, cancelability comes from isCancel and is applied on the
        // builder and again on the built dialog.
        closeDialog();
        customDialogBuilder = new CustomDialog.Builder(context);
        // Passes color code 2 to the builder; showOkColorDialog uses 3, showChooseColorDialog uses
        // 1, and showChooseGrayDialog sets none.
        customDialog = customDialogBuilder
                .setTitle(title)
                .setContentView(contentView)
                .setPositiveButton(positiveButtonString,
                        new DialogInterface.OnClickListener() {

                            // Each button listener dismisses first and then runs the callback if
                            // one was given; a null callback only dismisses.
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (null != dialogOkCallBack) {
                                    dialogOkCallBack.onClickOK();
                                }

                            }
                        })
                .setNegativeButton(negativeButtonString,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                if (null != dialogCancelCallBack) {
                                    dialogCancelCallBack.onClickCancel();
                                }

                            }
                        })
                .setColor(2)
                .setCancelable(isCancel)
                .create();
        customDialog.setCancelable(isCancel);
        customDialog.show();
    }


    /**
     * 蓝黑模式
     */
    public static void showOkColorDialog(Context context, String title, String buttonString, final DialogOkCallBack dialogOkCallBack) {
        //会删除上一个对话框
        closeDialog();
        customDialogBuilder = new CustomDialog.Builder(context);
        // Single-button dialog; with setCancelable(false) below, the back key cannot close it, so
        // the button or another closeDialog call must.
        customDialog = customDialogBuilder
                .setTitle(title)
                .setPositiveButton(buttonString,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (null != dialogOkCallBack) {
                                    dialogOkCallBack.onClickOK();
                                }

                            }
                        })
                .setColor(3)
                .create();
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 灰黑模式
     */
    public static void showChooseGrayDialog(Context context, String title, String positiveString, String negativeString, final DialogOkCallBack dialogOkCallBack, final DialogCancelCallBack dialogCancelCallBack) {
        //会删除上一个对话框
        closeDialog();
        customDialogBuilder = new CustomDialog.Builder(context);
        customDialog = customDialogBuilder
                .setTitle(title)
                .setPositiveButton(positiveString,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (null != dialogOkCallBack) {
                                    dialogOkCallBack.onClickOK();
                                }

                            }
                        })
                .setNegativeButton(negativeString,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                if (null != dialogCancelCallBack) {
                                    dialogCancelCallBack.onClickCancel();
                                }

                            }
                        })
                .create();
        // The back key cannot close this two-button dialog, so the user must pick a button.
        customDialog.setCancelable(false);
        customDialog.show();
    }

    //灰色模式
    public static void showYesNoGrayDialog(Context context, int title, final DialogOkCallBack dialogOkCallBack) {
        // Title and button labels come from the application context rather than the passed one,
        // and the cancel callback is null, so No only dismisses.
        showChooseGrayDialog(context, GlobalApplication.getContext().getString(title), GlobalApplication.getContext().getString(R.string.s_yes_capital), GlobalApplication.getContext().getString(R.string.s_no_capital), dialogOkCallBack, null);
    }

    //蓝色版
    public static void showChooseColorDialog(Context context, String title, String positiveString, String negativeString, final DialogOkCallBack dialogOkCallBack, final DialogCancelCallBack dialogCancelCallBack) {
        //会删除上一个对话框
        closeDialog();
        customDialogBuilder = new CustomDialog.Builder(context);
        customDialog = customDialogBuilder
                .setTitle(title)
                .setPositiveButton(positiveString,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (null != dialogOkCallBack) {
                                    dialogOkCallBack.onClickOK();
                                }

                            }
                        })
                .setNegativeButton(negativeString,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                if (null != dialogCancelCallBack) {
                                    dialogCancelCallBack.onClickCancel();
                                }

                            }
                        })
                .setColor(1)
                .create();
        customDialog.setCancelable(false);
        customDialog.show();
    }

    public static void showYesNoColorDialog(Context context, int title, final DialogOkCallBack dialogOkCallBack) {
        // Same wiring as showYesNoGrayDialog but through showChooseColorDialog; the String
        // overload below skips the title lookup.
        showChooseColorDialog(context, GlobalApplication.getContext().getString(title), GlobalApplication.getContext().getString(R.string.s_yes_capital), GlobalApplication.getContext().getString(R.string.s_no_capital), dialogOkCallBack, null);
    }

    public static void showYesNoColorDialog(Context context, String title, final DialogOkCallBack dialogOkCallBack) {
        showChooseColorDialog(context, title, GlobalApplication.getContext().getString(R.string.s_yes_capital), GlobalApplication.getContext().getString(R.string.s_no_capital), dialogOkCallBack, null);
    }


    public static void showYesDialog(Context context, int title, final DialogOkCallBack dialogOkCallBack) {
        closeDialog();
        customDialogBuilder = new CustomDialog.Builder(context);
        // Builds its single Yes button directly instead of delegating, with the title looked up
        // from the application context.
        customDialog = customDialogBuilder
                .setTitle(GlobalApplication.getContext().getString(title))
                .setPositiveButton(GlobalApplication.getContext().getString(R.string.s_yes_capital),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (null != dialogOkCallBack) {
                                    dialogOkCallBack.onClickOK();
                                }
                            }
                        })
                .create();
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * 提示对话框
     */
    public static void showTipDialog(Context context, int title) {
        // Passes a null callback, so Yes only dismisses.
        showYesDialog(context, title, null);
    }

    public static void showDoubleExitSystem(Context context) {
        // Post-increment switches on the count before this press: 0 for a first press, 1 for a
        // second press before the reset. Trace: a press at 0 s shows the toast and sets the count
        // to 1; another at 1.5 s finishes the activity and sets it to 2; at 2 s the timer sets it
        // back to 0. A second press at 2.5 s would instead be treated as a first press again.
        switch (keyBackClickCount++) {
            case 0:
                Toast.makeText(context, context.getString(R.string.s_public_press_again_exit), Toast.LENGTH_SHORT).show();
                // Each first press starts a new Timer. Its task runs on the timer's own thread,
                // not the UI thread, and ends that thread once it has run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        keyBackClickCount = 0;    //在2秒之间金没有第二次点击的话，重置当前的值
                        timer.cancel();
                    }
                }, 2000);
                break;
            // The context must be an Activity here, since this case casts it before finishing.
            case 1:
                ((Activity) context).finish();
                break;
            // Presses after the second one and before the timer reset do nothing.
            default:
                break;
        }
    }


    /**
     * Run by a positive button after its dialog is dismissed.
     */
    public interface DialogOkCallBack {
        public void onClickOK();
    }

    /**
     * Run by a negative button after its dialog is dismissed.
     */
    public interface DialogCancelCallBack {
        public void onClickCancel();
    }

    public interface EditDialogCallBack {
        public void onClickOK(String editContent);
    }
}

/*
 * Walks the user through setting a watch's hands over Bluetooth in three steps: hour, then minute,
 * then a sync of the phone's date, time and zone offset. The page starts locked, and the start
 * button sends an unlock move; only after that command succeeds do swipes on the AutomaticTimeView
 * and the reduce and increase buttons send move commands for the current step. The next and back
 * actions change curStep through doBackNext, and updateView redraws the page for each step.
 * Command results arrive in onBluetoothSuccess and onBluetoothFail, and a successful date-time
 * command leaves the page through exitUI.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.widget.AutomaticTimeView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class SettingAdvanceSettingAutomaticTimeUI extends BaseUI {
  private String TAG = SettingAdvanceSettingAutomaticTimeUI.class.getSimpleName();

  @BindView(R.id.ll_setting_advanced_settings_automatic_reduce_increase)
  LinearLayout ll_setting_advanced_settings_automatic_reduce_increase;
  @BindView(R.id.iv_setting_advanced_settings_automatic_reduce)
  ImageView iv_setting_advanced_settings_automatic_reduce;
  @BindView(R.id.iv_setting_advanced_settings_automatic_increase)
  ImageView iv_setting_advanced_settings_automatic_increase;
  @BindView(R.id.atv_setting_advanced_settings_automatic_rotate)
  AutomaticTimeView atv_setting_advanced_settings_automatic_rotate;
  @BindView(R.id.tv_setting_advanced_settings_automatic_start)
  TextView tv_setting_advanced_settings_automatic_start;
  @BindView(R.id.tv_setting_advanced_settings_automatic_next)
  TextView tv_setting_advanced_settings_automatic_next;
  @BindView(R.id.tv_setting_advanced_settings_automatic_tip)
  TextView tv_setting_advanced_settings_automatic_tip;

  /**
   * These are the step codes for curStep; the wizard runs STEP_HOUR, STEP_MINUTE, STEP_SYNC, which
   * is not their numeric order.
   */
  private final int STEP_MINUTE = 0;
  private final int STEP_HOUR = 1;
  private final int STEP_SYNC = 2;
  private int curStep;
  /**
   * Holds the direction of the last continuous move sent: 0 for none, 1 for clockwise, 2 for
   * counterclockwise. It blocks a second command in the same direction until stop resets it.
   */
  private int curRotate = 0;
  /**
   * These count consecutive rotate events in one direction; each event resets the other counter,
   * so a move needs ten events in a row one way.
   */
  private int clockwiseCount = 0;
  private int counterClockwiseCount = 0;
  /**
   * While this is true, exitUI refuses to leave; it starts equal to isBindProcess and is cleared
   * only by a successful SET_DATE_TIME.
   */
  private boolean isMustSetTime = false;
  private boolean isBindProcess = false;

  public SettingAdvanceSettingAutomaticTimeUI(Context context) {
    super(context);
  }

  @Override
  public String getID() {
    return "SETTING_ADVANCED_SETTING_AUTOMATIC_TIME";
  }

  @Override
  public void init() {
    middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_automatic_time, null);
    ButterKnife.bind(this, middle);
  }

  @Override
  public void initData() {
    if (bundle != null) {
      isBindProcess = bundle.getBoolean("isBindProcess", false);
    }
    // The page starts locked, with the start button shown and next hidden until the unlock command
    // succeeds.
    tv_setting_advanced_settings_automatic_start.setVisibility(View.VISIBLE);
    tv_setting_advanced_settings_automatic_next.setVisibility(View.GONE);
    isMustSetTime = isBindProcess;
    curStep = STEP_HOUR;
    updateView();
    atv_setting_advanced_settings_automatic_rotate.setIsOnDraw(true);
    atv_setting_advanced_settings_automatic_rotate.setRotateCallBack(new AutomaticTimeView.RotateCallBack() {
      @Override
      public void clockwise() {
        // Rotation is ignored while the page is still locked.
        if (tv_setting_advanced_settings_automatic_start.getVisibility() == View.VISIBLE)
          return;
        clockwiseCount++;
        counterClockwiseCount = 0;
        // On the tenth clockwise event in a row, with checkContainPageCommand false and curRotate
        // not yet 1, one continuous move is sent with curStep == STEP_MINUTE as the hand flag. In
        // STEP_SYNC no command goes out, but curRotate and the counter still change.
        if (!pvBluetoothCall.checkContainPageCommand() && curRotate != 1 && clockwiseCount >= 10) {
          curRotate = 1;
          clockwiseCount = 0;
          if (curStep != STEP_SYNC)
            pvBluetoothCall.watchMoveKeep(pvBluetoothCallback, curStep == STEP_MINUTE, true, 1);
        }
      }

      @Override
      public void counterClockwise() {
        if (tv_setting_advanced_settings_automatic_start.getVisibility() == View.VISIBLE)
          return;
        counterClockwiseCount++;
        clockwiseCount = 0;
        // Mirrors the clockwise rule, using curRotate 2 and false as the direction argument.
        if (!pvBluetoothCall.checkContainPageCommand() && curRotate != 2 & counterClockwiseCount >= 10) {
          curRotate = 2;
          counterClockwiseCount = 0;
          if (curStep != STEP_SYNC)
            pvBluetoothCall.watchMoveKeep(pvBluetoothCallback, curStep == STEP_MINUTE, false, 1);
        }
      }

      @Override
      public void stop() {
        if (tv_setting_advanced_settings_automatic_start.getVisibility() == View.VISIBLE) {
          DialogUtil.showTipDialog(context, R.string.s_please_unlock_first);
          return;
        }
        // Resetting curRotate to 0 lets the next run of ten events start a move again; mode 0 is
        // sent even in STEP_SYNC.
        curRotate = 0;
        clockwiseCount = 0;
        counterClockwiseCount = 0;
        pvBluetoothCall.watchMoveKeep(pvBluetoothCallback, true, true, 0);
        LogUtil.i(TAG, "停止");
      }
    });
  }

  @Override
  public void setOnClickListener() {
    iv_setting_advanced_settings_automatic_reduce.setOnClickListener(this);
    iv_setting_advanced_settings_automatic_increase.setOnClickListener(this);
    tv_setting_advanced_settings_automatic_next.setOnClickListener(this);
    tv_setting_advanced_settings_automatic_start.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Every button needs a live connection; without one, a toast is the only result.
    if (!pvBluetoothCall.isConnect()) {
      Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
      return;
    }
    switch (v.getId()) {
      case R.id.iv_setting_advanced_settings_automatic_reduce:
        LogUtil.i(TAG, "微调 减少");
        if (tv_setting_advanced_settings_automatic_start.getVisibility() == View.VISIBLE) {
          DialogUtil.showTipDialog(context, R.string.s_please_unlock_first);
          return;
        }
        // Sends a single step with the same hand flag as rotation, direction false and mode 2; it
        // is skipped without notice while checkContainPageCommand is true.
        if (!pvBluetoothCall.checkContainPageCommand())
          pvBluetoothCall.watchMoveOne(pvBluetoothCallback, curStep == STEP_MINUTE, false, 2);
        break;
      case R.id.iv_setting_advanced_settings_automatic_increase:
        LogUtil.i(TAG, "微调 增加");
        if (tv_setting_advanced_settings_automatic_start.getVisibility() == View.VISIBLE) {
          DialogUtil.showTipDialog(context, R.string.s_please_unlock_first);
          return;
        }
        if (!pvBluetoothCall.checkContainPageCommand())
          pvBluetoothCall.watchMoveOne(pvBluetoothCallback, curStep == STEP_MINUTE, true, 2);
        break;
      case R.id.tv_setting_advanced_settings_automatic_start:
        LogUtil.i(TAG, "解锁");
        // The loading dialog stays up until a WATCH_MOVE_UNLOCK success or failure closes it;
        // speed 3 is set before the move, and onPause sets it back to 1.
        DialogUtil.showLoadingDialog(context, false);
        pvBluetoothCall.setTranSpeed(pvBluetoothCallback, 3);
        pvBluetoothCall.watchMoveKeep(pvBluetoothCallback, true, true, 2);
        break;
      case R.id.tv_setting_advanced_settings_automatic_next:
        LogUtil.i(TAG, "下一步");
        if (curStep == STEP_SYNC) {
          LogUtil.i(TAG, "时间同步");
          DialogUtil.showLoadingDialog(context, false);
          TimeZone tz = TimeZone.getDefault();
          // The zone's standard offset as "+hh:mm" / "-hh:mm", whatever name the zone has.
          int offsetMinutes = tz.getRawOffset() / 60000;
          // For example, a raw offset of 19800000 ms gives 330 minutes and "+05:30", and -12600000
          // ms gives -210 minutes and "-03:30"; the hour field always has two digits, so the fixed
          // substring positions below hold.
          String timezone = String.format(Locale.US, "%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
          // These fallbacks of sign 1, 8 hours and 0 minutes remain only if the parsing below
          // throws.
          int lSymbol = 1;
          int lHourTime = 8;
          int lMinTime = 0;
          try {
            // From "+05:30" this yields symbol 1 (0 for "-"), hour 5 from characters 1 and 2, and
            // minutes 30 from characters 4 and 5.
            lSymbol = timezone.substring(0, 1).equals("-") ? 0 : 1;
            lHourTime = Integer.parseInt(timezone.substring(1, 3));
            lMinTime = Integer.parseInt(timezone.substring(4, 6));
          } catch (Exception e) {
            e.printStackTrace();
          }
          Calendar now = Calendar.getInstance();
          // Calendar months are 0-based, hence the +1; the result arrives as SET_DATE_TIME, and
          // its success closes the page through exitUI.
          pvBluetoothCall.setDateTime(pvBluetoothCallback, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), 0, 1, lSymbol, lHourTime, lMinTime);
        } else {
          doBackNext(true);
        }
        break;
    }
  }

  @Override
  public void onPause() {
    // Leaving the page sends move mode 3 and restores transfer speed 1, which the start button had
    // raised to 3.
    pvBluetoothCall.watchMoveKeep(pvBluetoothCallback, true, true, 3);
    pvBluetoothCall.setTranSpeed(pvBluetoothCallback, 1);
  }

  @Override
  public void goBack() {
    // On the first step, back means leaving; doBackNext(false) still runs but leaves STEP_HOUR
    // unchanged, so the page stays as it is if exitUI refuses.
    if (curStep == STEP_HOUR)
      exitUI();
    doBackNext(false);
  }

  @Override
  public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
    if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.WATCH_MOVE_UNLOCK) {
      DialogUtil.closeDialog();
      // A successful unlock swaps start for next, which enables rotation and the fine-tune
      // buttons.
      tv_setting_advanced_settings_automatic_start.setVisibility(View.GONE);
      tv_setting_advanced_settings_automatic_next.setVisibility(View.VISIBLE);
    } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_DATE_TIME) {
      // The flag is cleared before exitUI, so a bind process can now leave.
      isMustSetTime = false;
      exitUI();
      DialogUtil.closeDialog();
    }
  }

  @Override
  public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
    if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.WATCH_MOVE_UNLOCK
        || bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_DATE_TIME) {
      DialogUtil.closeDialog();
      Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }
    // A failed unlock leaves the page locked, with start shown again.
    if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.WATCH_MOVE_UNLOCK) {
      tv_setting_advanced_settings_automatic_start.setVisibility(View.VISIBLE);
      tv_setting_advanced_settings_automatic_next.setVisibility(View.GONE);
    }
  }

  /**
   * Goes to SettingAllSetUI during a bind process, recording the current time as the last sync,
   * and to SettingAdvancedSettingUI otherwise; while isMustSetTime holds it shows a toast and
   * stays.
   */
  private void exitUI() {
    if (isMustSetTime) {
      Toast.makeText(context, "Must finish sync time", Toast.LENGTH_SHORT).show();
      return;
    }
    if (isBindProcess) {
      pvSpCall.setLastSyncTime(System.currentTimeMillis());
      UIManager.INSTANCE.changeUI(SettingAllSetUI.class, false);
    } else
      UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class, false);
  }

  /**
   * Moves curStep one step. Next goes from HOUR to MINUTE to SYNC and stays at SYNC; back goes
   * from SYNC to MINUTE to HOUR and stays at HOUR. Next at SYNC is handled in onClick and never
   * reaches this method.
   */
  private void doBackNext(boolean isNext) {
    switch (curStep) {
      case STEP_MINUTE:
        curStep = isNext ? STEP_SYNC : STEP_HOUR;
        break;
      case STEP_HOUR:
        curStep = isNext ? STEP_MINUTE : STEP_HOUR;
        break;
      case STEP_SYNC:
        curStep = isNext ? STEP_SYNC : STEP_MINUTE;
        break;
    }
    updateView();
  }

  /**
   * HOUR and MINUTE turn drawing on and show the fine-tune buttons, each step with its own
   * background and tip. SYNC turns drawing off and makes the buttons INVISIBLE, so their space
   * stays in the layout.
   */
  private void updateView() {
    switch (curStep) {
      case STEP_HOUR:
        atv_setting_advanced_settings_automatic_rotate.setIsOnDraw(true);
        ll_setting_advanced_settings_automatic_reduce_increase.setVisibility(View.VISIBLE);
        atv_setting_advanced_settings_automatic_rotate.setBackgroundResource(R.mipmap.setting_advanced_settings_automatic_hour_background);
        tv_setting_advanced_settings_automatic_tip.setText(R.string.s_auto_time_hour_tip);
        break;
      case STEP_MINUTE:
        atv_setting_advanced_settings_automatic_rotate.setIsOnDraw(true);
        ll_setting_advanced_settings_automatic_reduce_increase.setVisibility(View.VISIBLE);
        atv_setting_advanced_settings_automatic_rotate.setBackgroundResource(R.mipmap.setting_advanced_settings_automatic_min_background);
        tv_setting_advanced_settings_automatic_tip.setText(R.string.s_auto_time_min_tip);
        break;
      case STEP_SYNC:
        atv_setting_advanced_settings_automatic_rotate.setIsOnDraw(false);
        ll_setting_advanced_settings_automatic_reduce_increase.setVisibility(View.INVISIBLE);
        atv_setting_advanced_settings_automatic_rotate.setBackgroundResource(R.mipmap.setting_advanced_settings_automatic_sync_background);
        tv_setting_advanced_settings_automatic_tip.setText(R.string.s_auto_time_sync_tip);
        break;
    }
  }
}

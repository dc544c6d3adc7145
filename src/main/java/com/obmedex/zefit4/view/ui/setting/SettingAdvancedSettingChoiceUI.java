/*
 * Subclasses pass a layout, a preference key, the save mode, a get and set command pair and the
 * row ids. init turns the ids into rows, initData shows the stored code and then asks the watch,
 * and taps or Save send through the subclass hooks. Bluetooth answers are matched against the two
 * command types, so a subclass's hooks must use those same commands. pvSpCall is only read here,
 * and each get answer rereads it.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

/**
 * An advanced watch setting chosen among rows, the chosen row checked, as on the time-format
 * screen. Row i stands for code i, which the watch keeps and pvSpCall stores under the screen's
 * key. The stored code is shown first, and the watch is asked for its own when connected.
 * Without Save in the title bar a tap sends its code at once; with it, a tap only checks the row,
 * and Save sends the checked code and goes back.
 */
public abstract class SettingAdvancedSettingChoiceUI extends BaseUI {
    private final int                  layoutId;
    private final String               key;
    private final boolean              withSave;
    private final BluetoothCommandType getType;
    private final BluetoothCommandType setType;
    private final int[]                rowIds;
    /**
     * Built in init from rowIds, in the same order.
     */
    private CheckedTextView[] rows;
    /**
     * The code now checked; in save mode, the one Save sends.
     */
    private int               code;

    SettingAdvancedSettingChoiceUI(Context context, int layoutId, String key, boolean withSave,
                                   BluetoothCommandType getType, BluetoothCommandType setType, int... rowIds) {
        super(context);
        this.layoutId = layoutId;
        this.key = key;
        this.withSave = withSave;
        this.getType = getType;
        this.setType = setType;
        this.rowIds = rowIds;
    }

    /** Asks the watch for its code (answered with getType). */
    abstract void getFromWatch();

    /** Sends the code to the watch (answered with setType). */
    abstract void sendToWatch(int code);

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, layoutId, null);
        // Rows are looked up under middle, the inflated layout, so init must run before initData
        // and setOnClickListener use them.
        rows = new CheckedTextView[rowIds.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (CheckedTextView) middle.findViewById(rowIds[i]);
        }
    }

    @Override
    public void initData() {
        setViewFromSp();
        // The watch is asked only when connected; otherwise the stored code stays on screen.
        if (pvBluetoothCall.isConnect()) {
            getFromWatch();
        }
    }

    /** A code with no row (none stored yet) checks none. */
    private void setViewFromSp() {
        setView((int) pvSpCall.getSPValue(key, 2));
    }

    private void setView(int code) {
        this.code = code;
        for (int i = 0; i < rows.length; i++) {
            // With code 1 on two rows only the second is checked.
            rows[i].setChecked(i == code);
        }
    }

    @Override
    public void setOnClickListener() {
        for (CheckedTextView row : rows) {
            row.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped row's index by identity. v is expected to be one of rows, the only
        // views given this listener here.
        int chosen = 0;
        while (rows[chosen] != v) {
            chosen++;
        }
        if (withSave) {
            // Save mode only moves the check and remembers the code; nothing is sent.
            setView(chosen);
            return;
        }
        // Checked before sending, so a tap while disconnected leaves the rows as they were.
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }
        sendToWatch(chosen);
        DialogUtil.showLoadingDialog(context, false);
        // The row is checked before the answer arrives; onBluetoothFail puts the stored code back
        // if the send fails.
        setView(chosen);
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Same disconnected check as a tap, so Save then neither sends nor goes back.
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtil.showLoadingDialog(context, false);
        // Sends the last row checked, or the stored code if none was tapped.
        sendToWatch(code);
    }

    @Override
    public void onBluetoothSuccess(BluetoothCommandType bluetoothCommandType) {
        // Command types other than the two given are ignored.
        if (bluetoothCommandType == setType) {
            DialogUtil.closeDialog();
            Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
            if (withSave) {
                // Only save mode leaves; after a tap the screen stays open for another change.
                goBack();
            }
        } else if (bluetoothCommandType == getType) {
            // The answer itself is not read here; the rows follow the stored code after it.
            setViewFromSp();
        }
    }

    @Override
    public void onBluetoothFail(BluetoothCommandType bluetoothCommandType) {
        // A tap's failure checks the stored code again; after Save the user's choice stays.
        if (bluetoothCommandType == setType) {
            DialogUtil.closeDialog();
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            if (!withSave) {
                setViewFromSp();
            }
        }
    }

    @Override
    public void goBack() {
        // Back and a successful Save both return to the advanced settings list.
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
    }
}

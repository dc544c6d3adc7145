/*
 * Lets the user view, add, change and delete up to ten preset reply texts kept on a connected
 * watch, with a local copy in shared-preference slots. Each reply is keyed in a TreeMap by the
 * CRC16 of its text. answerList is rebuilt from the map's values after every change, and
 * updateView uses it to fill the ten fixed rows. On entry, initData loads the cached slots and
 * asks the watch for its count and CRCs; onBluetoothSuccess then matches the cache against those
 * CRCs and fetches any text it lacks. Add, change and delete record operationCRC and
 * operationContent before sending, and the matching success callback applies them to the map and
 * saves the slots.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.CRCUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 预设回复界面类
 */
public class SettingPresetAnswersUI extends BaseUI {

    private String TAG = SettingPresetAnswersUI.class.getSimpleName();
    @BindView(R.id.lv_setting_preset_answers)
    ListView lv_setting_preset_answers;

    /**
     * Reply texts in the map's key order, which is ascending CRC, not the order they were added;
     * entry i is shown in row i.
     */
    private List<String> answerList = new ArrayList<>();
    /**
     * The ten row views in layout order; the index in this list is the row index used by the tags,
     * updateView and the delete command.
     */
    private List<ListViewItem> listViewItems;

    /**
     * True while delete icons are shown; an item tap then opens the change popup, and addReminder
     * refuses to add.
     */
    private boolean isEditStatus = false;
    /**
     * Current add/change popup; each of its buttons dismisses it and sets this back to null.
     */
    private PopupWindow mPopWindow;

    /**
     * Replies keyed by CRCUtil.stringToCRC16 of their text, so two texts with the same CRC share
     * one entry; the sorted keys set the display order.
     */
    private Map<Integer, String> customizeReplyMap = new TreeMap<>();


    /**
     * Preference keys are this prefix plus a slot number; slots 1 to 10 hold texts, and
     * saveSPCustomizeReply also clears slot 0.
     */
    private String keyHead = "customize_reply";


    // 修改 新增  需要用到的变量
    private int operationCRC = -1;
    /**
     * Text of the add or change in flight, read when the watch confirms it; operationCRC holds the
     * CRC of the text being deleted, replaced or added.
     */
    private String operationContent = "";

    public SettingPresetAnswersUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_PRESET_ANSWERS";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_preset_answers, null);
        // updateView and onClick index this list up to 9, so all ten rows must be collected here.
        listViewItems = new ArrayList<>();
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item1));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item2));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item3));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item4));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item5));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item6));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item7));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item8));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item9));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_preset_answers_item10));
    }

    @Override
    public void initData() {

        // Each entry to the screen starts outside edit mode.
        isEditStatus = false;

        //从缓存中获取数据
        getSPCustomizeReply();

        // The count and CRCs come back in onBluetoothSuccess as GET_CUSTOMIZE_COUNT_CRC; until
        // then updateView shows the cached texts.
        pvBluetoothCall.getCustomizeCountCRC(pvBluetoothCallback);
        updateView();

        // Closed by the success handler for the count, or by onBluetoothFail.
        DialogUtil.showProgressDialog(context, GlobalApplication.getContext().getString(R.string.s_loading), false, false, false);
    }

    @Override
    public void setOnClickListener() {
        for (int i = 0; i < listViewItems.size(); i++) {
            ListViewItem listViewItem = listViewItems.get(i);
            listViewItem.setOnClickListener(this);
            listViewItem.getDelImageView().setOnClickListener(this);
            // Row tags are 0 to 9 and delete-icon tags 100 to 109, so onClick tells the two apart
            // from the tag alone.
            listViewItem.setTag(i);
            listViewItem.getDelImageView().setTag(i + 100);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            boolean isDelOnClick = false;
            boolean isItemOnClick = false;
            int tag = (int) v.getTag();

            if (tag >= 100)
                isDelOnClick = true;
            else
                isItemOnClick = true;

            // Both tag ranges reduce to the row index: a delete tap with tag 103 gives 103 % 10 =
            // 3, the fourth row.
            int selectIndex = tag % 10;
            ListViewItem listViewItem = listViewItems.get(selectIndex);

            //编辑状态下，并且是修改
            if (isEditStatus && isItemOnClick) {
                // Outside edit mode an item tap does nothing.
                showPopupWindow(false, listViewItem.getTextLeftString());
            } else if (isDelOnClick) {   //删除事件
                String content = listViewItem.getTextLeftString();
                // The watch identifies the reply by this CRC; the same CRC is removed from the map
                // once SET_CUSTOMIZE_REPLY_DEL succeeds.
                operationCRC = CRCUtil.stringToCRC16(content);
                DialogUtil.showLoadingDialog(context, false);
                LogUtil.i(TAG, "删除预设回复:" + content + " CRC:" + operationCRC + " 索引:" + selectIndex);
                // 2 is the value this class passes for a delete, together with the row index.
                pvBluetoothCall.setCustomizeReply(pvBluetoothCallback, 2, selectIndex, operationCRC, content);
            }
        }
    }

    @Override
    public void goEdit(TextView saveTextView, TextView editTextView) {
        // With no replies, edit mode is not entered and the buttons stay as they are.
        if (answerList.size() == 0)
            return;
        isEditStatus = true;
        saveTextView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.GONE);
        for (ListViewItem listViewItem : listViewItems) {
            listViewItem.setDelView(true);
        }
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Only leaves edit mode; nothing is sent or saved here, since each change was sent when it
        // was made.
        isEditStatus = false;
        saveTextView.setVisibility(View.GONE);
        editTextView.setVisibility(View.VISIBLE);
        for (ListViewItem listViewItem : listViewItems) {
            listViewItem.setDelView(false);
        }
    }

    @Override
    public void goBack() {
        // Writes the map to the slots before leaving; with an empty map the slots are left as they
        // are.
        saveSPCustomizeReply();
        UIManager.INSTANCE.changeUI(SettingUI.class, false);
    }

    @Override
    public void addReminder() {
        if (!isEditStatus) {
            // The cap of ten matches the ten rows and the ten preference slots.
            if (answerList.size() >= 10) {
                Toast.makeText(context, R.string.s_no_more_than_10_preset_answers, Toast.LENGTH_SHORT).show();
            } else {
                showPopupWindow(true, "");
            }
        }
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        //获取条数
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_CUSTOMIZE_COUNT_CRC) {
            // Element 0 of the reply is the count; elements 1 onward are the CRCs of the texts on
            // the watch.
            DialogUtil.closeDialog();
            LogUtil.i(TAG, "bluetoothDataIntArray : " + (bluetoothDataIntArray != null));
            if (bluetoothDataIntArray != null && bluetoothDataIntArray.length > 0) {
                int count = bluetoothDataIntArray[0];
                LogUtil.i(TAG, "条数:" + count);
                // The watch holds none, so the slots, map and list are all emptied and every row
                // is hidden.
                if (count == 0) {
                    delAllSPCustomizeReply();
                    customizeReplyMap.clear();
                    answerList.clear();
                } else {
                    // 本地SP 没有数据
                    if (customizeReplyMap.size() == 0) {
                        LogUtil.i(TAG, "本地的sp没有...");
                        DialogUtil.showLoadingDialog(context, false);
                        // With no CRC list, the call asks the watch for count texts; they arrive
                        // as GET_CUSTOMIZE_REPLY.
                        pvBluetoothCall.getCustomizeReply(pvBluetoothCallback, 0, null, count);
                    } else {
                        // Keeps only cached entries whose CRC the watch still reports and collects
                        // the watch CRCs with no cached text. Example: cache {A, B}, watch CRCs
                        // {B, C}: newMap holds B, and C is fetched.
                        Map<Integer, String> newMap = new TreeMap<>();
                        List<Integer> needGetCRCList = new ArrayList<>();
                        //通过设备的CRC 对比本地
                        for (int i = 1; i < bluetoothDataIntArray.length; i++) {
                            int deviceCRC = bluetoothDataIntArray[i];
                            LogUtil.i(TAG, "设备的CRC : " + deviceCRC);
                            //本地数据有  直接用
                            if (customizeReplyMap.containsKey(deviceCRC)) {
                                LogUtil.i(TAG, "本地找到对应的的CRC : " + deviceCRC + " 内容:" + customizeReplyMap.get(deviceCRC));
                                newMap.put(deviceCRC, customizeReplyMap.get(deviceCRC));
                            } else {
                                LogUtil.i(TAG, "本地没有找到对应的的CRC : " + deviceCRC);
                                needGetCRCList.add(deviceCRC);
                            }
                        }
                        // 对比后的新图
                        customizeReplyMap = newMap;
                        answerList = new ArrayList<>(customizeReplyMap.values());

                        if (needGetCRCList.size() > 0) {
                            LogUtil.i(TAG, "需要........." + needGetCRCList.size());
                            int[] crcArray = new int[needGetCRCList.size()];
                            for (int j = 0; j < crcArray.length; j++) {
                                crcArray[j] = needGetCRCList.get(j);
                            }
                            DialogUtil.showLoadingDialog(context, false);
                            // Passes only the CRCs that had no cached text.
                            pvBluetoothCall.getCustomizeReply(pvBluetoothCallback, 1, crcArray, needGetCRCList.size());
                        }
                    }
                }
                updateView();
            }
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_CUSTOMIZE_REPLY) {     //当从设备获取文本信息的时候  需要处理一下
            DialogUtil.closeDialog();
            // The map is rebuilt from the preference slots rather than from the response, so the
            // rows show whatever the slots hold after the fetch.
            getSPCustomizeReply();
            updateView();
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_CUSTOMIZE_REPLY_DEL) {
            LogUtil.i(TAG, "删除成功");
            DialogUtil.closeDialog();
            // Applied only if the deleted CRC is still in the map; otherwise the list and slots
            // are left unchanged.
            if (customizeReplyMap.containsKey(operationCRC)) {
                customizeReplyMap.remove(operationCRC);
                answerList = new ArrayList<>(customizeReplyMap.values());
                // saveSPCustomizeReply leaves the slots alone when no reply is left.
                if (customizeReplyMap.size() == 0) {
                    delAllSPCustomizeReply();
                }
                saveSPCustomizeReply();
                updateView();
            }
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_CUSTOMIZE_REPLY_CHG) {
            LogUtil.i(TAG, "修改成功 : " + operationCRC + " " + operationContent);
            DialogUtil.closeDialog();
            // The entry moves from the old text's CRC to the new text's, as the watch keys it.
            if (customizeReplyMap.containsKey(operationCRC)) {
                customizeReplyMap.remove(operationCRC);
                customizeReplyMap.put(CRCUtil.stringToCRC16(operationContent), operationContent);
                answerList = new ArrayList<>(customizeReplyMap.values());
                saveSPCustomizeReply();
                updateView();
            }
        } else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_CUSTOMIZE_REPLY_ADD) {
            LogUtil.i(TAG, "新增成功 : " + operationCRC + " " + operationContent);
            DialogUtil.closeDialog();
            // If the new text's CRC is already a key, the map is left unchanged.
            if (!customizeReplyMap.containsKey(operationCRC)) {
                customizeReplyMap.put(operationCRC, operationContent);
                answerList = new ArrayList<>(customizeReplyMap.values());
                saveSPCustomizeReply();
                updateView();
            }
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
        // Any failed command, including a failed edit, closes the screen through goBack, which
        // also saves the map.
        goBack();
    }

    /**
     * isAdd true means add with an empty field; false means change, prefilled with oldText.
     */
    private void showPopupWindow(final boolean isAdd, final String oldText) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_setting_preset_answers, null);
        final EditText et = (EditText) contentView.findViewById(R.id.et_custom_setting_preset_answers_text);
        et.setText(isAdd ? "" : oldText);
        // A focusable popup sized to its content and centred over this screen's middle view.
        mPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.showAtLocation(middle, Gravity.CENTER, 0, 0);

        contentView.findViewById(R.id.tv_custom_setting_preset_answers_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeInputMethod(et);
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        });
        contentView.findViewById(R.id.tv_custom_setting_preset_answers_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeInputMethod(et);
                String newText = et.getText().toString();

                // Empty text just closes the popup; text over 60 characters keeps it open with a
                // toast so it can be shortened.
                if (!TextUtils.isEmpty(newText)) {
                    if (newText.length() > 60) {
                        Toast.makeText(context, R.string.s_preset_answers_content_is_too_long, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The rows are redrawn as they stand; the new text appears once the watch
                    // confirms it.
                    if (addChgText(isAdd, oldText, newText)) {
                        updateView();
                    }
                }
                // Also reached when addChgText reports a duplicate, so the popup closes after that
                // toast.
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        });
    }

    /**
     * 添加、修改
     *
     * @param isAdd
     * @param oldText
     * @param newText
     */
    private boolean addChgText(boolean isAdd, String oldText, String newText) {

        // Returns true when the text is unchanged or a request was sent, and false on a duplicate.
        // The unchanged check runs inside the loop, so it only applies when the list has an entry.
        for (String saveText : answerList) {
            if (oldText.equals(newText)) {      //内容没有修改
                return true;
            }
            if (saveText.equals(newText)) {
                Toast.makeText(context, R.string.s_repeat_preset_answers, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        operationContent = newText;
        DialogUtil.showLoadingDialog(context, false);
        if (!isAdd) {
            // A change sends the old text's CRC with the new text and index 0.
            operationCRC = CRCUtil.stringToCRC16(oldText);
            LogUtil.i(TAG, "修改预设回复:" + oldText + " CRC : " + operationCRC);
            pvBluetoothCall.setCustomizeReply(pvBluetoothCallback, 1, 0, operationCRC, newText);
        } else {          //是新增
            operationCRC = CRCUtil.stringToCRC16(newText);
            // An add is given slot size + 1: with 3 replies stored, the new one goes to index 4.
            pvBluetoothCall.setCustomizeReply(pvBluetoothCallback, 0, customizeReplyMap.size() + 1, operationCRC, newText);
        }

        return true;
    }

    //关闭输入框
    private void closeInputMethod(EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    private void saveSPCustomizeReply() {
        // An empty map writes nothing, so callers that empty it clear the slots with
        // delAllSPCustomizeReply first.
        if (customizeReplyMap.size() > 0) {
            //清空
            for (int i = 0; i <= 10; i++) {
                String value = (String) pvSpCall.getSPValue(keyHead + i, 1);
                if (!TextUtils.isEmpty(value))
                    pvSpCall.delSPValue(keyHead + i);
            }

            //缓存起来
            int i = 1;
            for (Map.Entry<Integer, String> entry : customizeReplyMap.entrySet()) {
                String value = entry.getValue();
                pvSpCall.setSPValue(keyHead + i, value);
                i++;
            }
        }
    }

    /**
     * 从缓存中读取文本
     */
    private void getSPCustomizeReply() {
        // Clearing first makes the map mirror the slots; texts repeated across slots collapse to
        // one entry through their shared CRC.
        customizeReplyMap.clear();
        String content;
        for (int i = 1; i <= 10; i++) {
            content = (String) pvSpCall.getSPValue(keyHead + i, 1);
            if (!TextUtils.isEmpty(content)) {
                int crc = CRCUtil.stringToCRC16(content);
                LogUtil.i(TAG, "sp中的crc : " + crc + " content : " + content);
                customizeReplyMap.put(crc, content);
            }

        }
        LogUtil.i(TAG, "本地有预设回复:" + customizeReplyMap.size() + "条!!!");
        answerList = new ArrayList<>(customizeReplyMap.values());
    }

    private void delAllSPCustomizeReply() {
        for (int i = 1; i <= 10; i++) {
            pvSpCall.delSPValue(keyHead + i);
        }
    }

    private void updateView() {
        // Rows past the list length are hidden and blanked. Visible rows show their delete icon
        // only in edit mode, and only the first ten entries are shown.
        for (int i = 0; i < 10; i++) {
            //有数据
            if (i < answerList.size()) {
                listViewItems.get(i).setVisibility(View.VISIBLE);
                listViewItems.get(i).setTextLeftView(true, answerList.get(i));
                listViewItems.get(i).setDelView(isEditStatus);
            } else {
                listViewItems.get(i).setVisibility(View.GONE);
                listViewItems.get(i).setTextLeftView(true, "");
                listViewItems.get(i).setDelView(false);
            }
        }
    }
}

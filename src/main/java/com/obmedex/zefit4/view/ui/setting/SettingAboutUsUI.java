/*
 * Shows the about-us screen, where a link opens a learn-more website chosen by the app language
 * and a tap on the image copies the app's database file into the app's files folder as zefit4.db.
 * BaseUI drives the screen: init inflates the layout and finds both views, setOnClickListener
 * routes both taps to onClick, and goBack returns to SettingUI.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 关于我们
 */

public class SettingAboutUsUI extends BaseUI {

    private final String TAG = SettingAboutUsUI.class.getSimpleName();
    private TextView tv_setting_about_us_next;
    private ImageView iv_about;

    public SettingAboutUsUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_ABOUT_US";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_about_us, null);
        tv_setting_about_us_next = (TextView) findViewById(R.id.tv_setting_about_us_next);
        iv_about = (ImageView) findViewById(R.id.iv_about);
    }

    @Override
    public void setOnClickListener() {
        tv_setting_about_us_next.setOnClickListener(this);
        iv_about.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_about_us_next:
                // Only "fr" gets the French page; "en" and every other language code fall through
                // to the English site.
                switch (PublicVar.INSTANCE.getLanguage()) {
                    case "fr":
                        OtherUtil.goToWebsite(context, OtherUtil.LEARN_MORE_WEBSITE_FR);
                        break;
                    case "en":
                    default:
                        OtherUtil.goToWebsite(context, OtherUtil.LEARN_MORE_WEBSITE_EN);
                        break;
                }
                break;
            case R.id.iv_about: {
                LogUtil.e(TAG, "准备进入拷贝数据库文件");
                try {
                    String DB_NAME = "appscomm.db";
                    String DB_PAK = "com.obmedex.zefit4";
                    // The copy runs only when external storage reports MEDIA_MOUNTED, even though
                    // the source and the target both lie under internal app folders; in any other
                    // state the tap does nothing.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // The database path is built by hand from the data directory, the package
                        // name and the file name, giving
                        // <data>/data/com.obmedex.zefit4/databases/appscomm.db.
                        File dbFile = new File(Environment.getDataDirectory() + "/data/" + DB_PAK + "/databases/" + DB_NAME);
                        // The copy stays in the app's private files folder, out of other apps' reach.
                        File out = context.getFilesDir();
                        // This break leaves the whole switch, so a missing files folder ends the
                        // tap without copying.
                        if (out == null) {
                            break;
                        }
                        String path = out.getAbsolutePath() + "/" + "zefit4.db";
                        LogUtil.i(TAG, "生成的数据库目标路径:" + path);
                        File outFile = new File(path);
                        // The target file is created if it is absent, and an existing zefit4.db is
                        // truncated by the FileOutputStream in copyFile and overwritten.
                        outFile.createNewFile();
                        copyFile(dbFile, outFile);
                    }
                } catch (Exception e) {
                }
                break;
            }

        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }

    /**
     * Copies src into dst with a single transferTo call from position 0 for src's current size,
     * then closes both channels in finally; an IOException from opening or copying goes to the
     * caller, and onClick catches it.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }
}

/*
 * Shows the final setup screen. init inflates ui_set_all_set and binds its views, and initData
 * starts the raw zefit4 GIF and hides the title bar's center layout. Both the next button and back
 * then lead to ActivityUI and make the center layout visible again. The hide in initData is paired
 * with a show on each exit, so any new exit path needs the same restore.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.widget.GifView;

public class SettingAllSetUI extends BaseUI {
    private final String TAG = SettingAllSetUI.class.getSimpleName();

    @BindView(R.id.gv_set_all_set_content)
    GifView gv_set_all_set_content;
    @BindView(R.id.tv_set_all_set_title)
    TextView tv_set_all_set_title;
    @BindView(R.id.tv_set_all_set_next)
    TextView tv_set_all_set_next;

    public SettingAllSetUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SET_ALL_SET";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_set_all_set, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        gv_set_all_set_content.setMovieResource(R.raw.zefit4);
        TitleManager.INSTANCE.getCenterLayout().setVisibility(View.GONE);
    }

    @Override
    public void setOnClickListener() {
        tv_set_all_set_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_all_set_next:
                // Passes false here, unlike the one-argument changeUI call in goBack, and switches
                // before the center layout is shown again.
                UIManager.INSTANCE.changeUI(ActivityUI.class, false);
                TitleManager.INSTANCE.getCenterLayout().setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(ActivityUI.class);
        TitleManager.INSTANCE.getCenterLayout().setVisibility(View.VISIBLE);
    }

}

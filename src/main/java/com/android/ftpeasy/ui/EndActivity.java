package com.android.ftpeasy.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ftpeasy.R;
import com.blankj.utilcode.util.AppUtils;

import base.BaseActivity;

public class EndActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        RelativeLayout re = new RelativeLayout(this);
        // ARGB int 0xFF000000, opaque black.
        re.setBackgroundColor(-0x1000000);
        ImageView iv = new ImageView(this);
        // -1 is MATCH_PARENT width, -2 is WRAP_CONTENT height.
        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(-1, -2);
        lay.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(lay);
        iv.setImageResource(R.drawable.err);
        re.addView(iv);
        setContentView(re);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has finished this activity.
        AppUtils.exitApp();
    }
}

/*
 * Terminal screen built in code. It is a black full-screen layout with an error image centred in
 * it, and pressing back exits the app instead of returning to an earlier screen.
 */
package com.android.ftpeasy.ui;

import android.graphics.Color;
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
        re.setBackgroundColor(Color.BLACK);
        ImageView iv = new ImageView(this);
        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lay.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(lay);
        iv.setImageResource(R.drawable.err);
        re.addView(iv);
        setContentView(re);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this activity, the whole app is shut down as
        // well, not just this screen.
        AppUtils.exitApp();
    }
}

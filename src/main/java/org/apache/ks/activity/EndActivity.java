package org.apache.ks.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ftpeasy.R;

import base.BaseActivity;

public class EndActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        com.blankj.utilcode.util.AppUtils.exitApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout rl = new RelativeLayout(this);
        rl.setBackgroundColor(Color.BLACK);

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(rlParams);
        imageView.setImageResource(R.drawable.err);
        rl.addView(imageView);
        setContentView(rl);
    }
}

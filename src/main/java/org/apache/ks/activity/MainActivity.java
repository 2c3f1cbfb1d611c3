package org.apache.ks.activity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import base.BaseActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.android.ftpeasy.ui.SplashActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    public CompositeDisposable disposables = new CompositeDisposable();

    public static CompositeDisposable getDisposables(MainActivity activity) {
        return activity.disposables;
    }

    public static void retryPermissionRequest(MainActivity activity) {
        activity.requestPermissions();
    }

    public final void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    startActivity(new Intent(MainActivity.this, SplashActivity.class));
                    MainActivity.this.finish();
                } else {
                    new AlertDialog.Builder(MainActivity.this).setMessage("为确保App正常运行,请赋予相应权限").setNegativeButton("确认", (dialog, which) -> retryOnNegative(dialog, which)).show();
                }
            }

            private void retryOnNegative(DialogInterface dialog, int which) {
                retryPermissionRequest(MainActivity.this);
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        RelativeLayout rl = new RelativeLayout(this);
        rl.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(Color.BLACK);
        setContentView(rl);
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables(MainActivity.this).add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        requestPermissions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        disposables.clear();
        super.onDestroy();
    }
}

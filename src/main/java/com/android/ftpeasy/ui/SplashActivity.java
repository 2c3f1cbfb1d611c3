/*
 * Runs the launch flow. initData pre-initialises analytics and requests phone-state and storage
 * permissions; when the request completes, it loads a splash ad from the lazily created view model
 * and shows it full-size in the layout container. A missing ad view, a load error, and the
 * listener's end, skip and show-error callbacks all call navigateToLoading, which opens
 * MainActivity2 and finishes this screen. initView must set binding before the ad result arrives,
 * since that callback adds the view to binding.splayout.
 */
package com.android.ftpeasy.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.umeng.commonsdk.UMConfigure;

import base.BaseActivity;

import com.android.ftpeasy.databinding.ActivitySplashBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.tbruyelle.rxpermissions3.RxPermissions;

import viewmodel.AdViewModel;

public final class SplashActivity extends BaseActivity {
    /**
     * Filled by ViewModelLoader on the first getViewModel call rather than at construction.
     */
    public final Lazy<AdViewModel> viewModelLazy;
    public ActivitySplashBinding binding;
    public View splashView;
    public Handler handler;

    public final AdViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * Called from the load callbacks here and from SplashAdListener. finish drops the splash from
     * the back stack, so back from the next screen does not return here.
     */
    public final void navigateToLoading() {
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }

    public final void loadSplashAd() {
        addDisposable(getViewModel()
                .loadSplashAd()
                .subscribe(ad -> {
                    // Only a non-null ad view is sized to fill the container and attached;
                    // without one the splash goes on to the loading screen.
                    splashView = ad.getView(SplashActivity.this, new SplashAdListener(SplashActivity.this));
                    if (splashView != null) {
                        splashView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        binding.splayout.addView(splashView);
                    } else {
                        navigateToLoading();
                    }
                }, throwable -> {
                    // A load failure is not retried; the user moves straight on.
                    throwable.printStackTrace();
                    navigateToLoading();
                }
                ));
    }

    public final void initUmeng() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "MASTER_CHANNEL");


    }


    @Override
    public void initData() {
        // Analytics pre-init runs before the permission request, so it does not wait on the user's
        // answer.
        initUmeng();
        requestPermissions();

    }

    @Override
    public void initView() {
        handler = new Handler();
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    // The splash ad is loaded once the permission request completes, granted or not.
    public final void requestPermissions() {
        addDisposable(new RxPermissions(this)
                .request(
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .subscribe(granted -> loadSplashAd(), PermissionErrorLogger.INSTANCE)
        );
    }

    public SplashActivity() {
        viewModelLazy = LazyKt.lazy(new ViewModelLoader());
    }

    // Creates the view model on first access of the lazy holder.
    private final class ViewModelLoader implements Function0<AdViewModel> {
        @Override
        public final AdViewModel invoke() {
            return new ViewModelProvider(SplashActivity.this).get(AdViewModel.class);
        }
    }
}

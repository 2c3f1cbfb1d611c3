/*
 * Gives the ad screens one fixed start-up sequence of four no-op hooks that subclasses override,
 * plus a single CompositeDisposable that lives as long as the activity.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the ad screens: onCreate runs the view hooks before the data hooks, and subscriptions
 * handed to addDisposable are disposed of in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so every hook sees an activity whose AppCompat setup is
        // already done.
        super.onCreate(savedInstanceState);
        initView();
        initViews();
        initData();
        initHandler();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initHandler() {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription that was added, so results of a load still in flight
        // are dropped instead of reaching a destroyed activity; it runs before super.onDestroy for
        // that reason.
        disposables.clear();
        super.onDestroy();
    }
}

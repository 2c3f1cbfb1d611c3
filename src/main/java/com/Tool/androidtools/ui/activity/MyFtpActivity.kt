/*
 * Drives a screen that starts and stops an FTP service according to the device's current network.
 * Network states and the IPv4 address arrive from MyFtpViewModel as LiveData. Wi‑Fi enables the
 * start button, while cellular or no network disables it, and losing the network also tears the
 * service down. Starting calls startService and then bindService, and once connected the
 * ServiceConnection hands the typed user name and password to the binder. The serviceIsStart flag
 * is shared state: it picks the button label, decides whether a click starts or stops the service,
 * and decides whether unbinding is needed on disconnect or destroy.
 */
package com.Tool.androidtools.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.android.ftpeasy.BaseViewModel.RunningState
import com.android.ftpeasy.R
import com.android.ftpeasy.databinding.ActivityMyftpBinding
import com.android.ftpeasy.service.MyService
import com.android.ftpeasy.ui.AppInfoActivity
import com.android.ftpeasy.utils.Tools
import com.google.android.material.snackbar.Snackbar

class MyFtpActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyftpBinding
    private lateinit var viewModel: MyFtpViewModel

    /**
     * Null until onServiceConnected runs, which happens some time after the posted bind.
     */
    private var myServiceBinder: MyService.MyServiceBinder? = null
    /**
     * Becomes true as soon as the credential check passes, even though the bind is still queued on
     * the Handler at that point.
     */
    private var serviceIsStart = false
    private var user_name = ""
    private var user_passwd = ""


    private val connection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            // The cast holds only for the in-process binder that MyService returns. The fields are
            // read when the connection arrives, but they were disabled after validation, so they
            // still hold the checked values.
            myServiceBinder = service as MyService.MyServiceBinder
            myServiceBinder!!.startFtpServer(
                binding.userName.text.toString(),
                binding.userPasswd.text.toString()
            )
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            myServiceBinder!!.stopFtpServer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel is scoped to this activity, so it outlives rotation; getNetWorkState below
        // replaces its callback on each onCreate.
        viewModel = ViewModelProvider(this)[MyFtpViewModel::class.java]

        binding = ActivityMyftpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appInfo.setOnClickListener {
            startActivity(Intent(this, AppInfoActivity::class.java))
        }

        //获得ip地址
        viewModel.getWifiLiveData().observe(this){
            binding.wifiIpAddress.text = "ftp:/$it:2121"
        }
        //网络状态监听
        viewModel.getNetState().observe(this){
            when(it){
                //连接wifi
                RunningState.TRANSPORT_WIFI -> {
                    wifiIsConnectView()
                }
                //连接数据流量
                RunningState.TRANSPORT_CELLULAR -> {
                    initView()

                }
                //网络断开
                RunningState.DISCONNECT ->{
                    initView()
                    // unbindService throws IllegalArgumentException for a connection that is not
                    // bound, so teardown happens only while the flag says the service was started.
                    if (serviceIsStart){
                        unbindService(connection)
                        stopService(Intent(this, MyService::class.java))
                        serviceIsStart = false
                    }
                }
                else ->{}
            }
        }
        // Starts monitoring; LOAD and every later state reach the two observers registered above.
        viewModel.getNetWorkState(this)

    }

    private fun initView() {
        // Fades the icon to full opacity and swaps in the no-Wi‑Fi drawable only when the
        // animation ends.
        binding.wifiStateIc.animate()
            .alpha(1f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.wifiStateIc.setImageDrawable(getDrawable(R.drawable.ic_baseline_perm_scan_wifi_24))
                }
            })
        binding.wifiIpAddress.visibility = View.GONE
        binding.StartOrClose.apply {
            text = getString(R.string.wifiDisconnection)
            isEnabled = false
            // With the listener cleared, a click cannot start the service while the device is off
            // Wi‑Fi.
            setOnClickListener(null)
        }
        binding.userName.isEnabled = false
        binding.userPasswd.isEnabled = false
    }

    private fun wifiIsConnectView() {
        binding.wifiStateIc.setImageDrawable(
            getDrawable(
                R.drawable.ic_baseline_wifi_24
            )
        )
        binding.StartOrClose.apply {
            // The label follows serviceIsStart, so a repeated Wi‑Fi event keeps showing "stop"
            // while the server runs.
            text = if (serviceIsStart){
                "停止FTP服务"
            }else{
                "点击创建"
            }
            isEnabled = true
            setOnClickListener{
                // If Tools.getPermissions returns false, only a snackbar is shown and no state
                // changes.
                if (Tools.getPermissions(this@MyFtpActivity)) {
                    if (serviceIsStart) {
                        stopService()
                        binding.userName.isEnabled = true
                        binding.userPasswd.isEnabled = true
                        serviceIsStart = false
                        binding.StartOrClose.text = "点击创建"
                    } else {
                        // The label changes before validation; startFtpServer sets it back when
                        // the credentials are rejected.
                        binding.StartOrClose.text = "停止FTP服务"
                        startFtpServer()
                    }
                } else {
                    Snackbar.make(binding.root, R.string.tip, Snackbar.LENGTH_LONG).show()
                }
            }
        }
        binding.userName.isEnabled = true
        binding.userPasswd.isEnabled = true
    }


    private fun startFtpServer() {
        binding.userName.error = null
        binding.userPasswd.error = null
        // Trimmed lengths are checked: the name needs at least 4 characters and the password at
        // least 6. For example, "ftp" fails the name check, while "user" with "secret" passes.
        if ((binding.userName.text.trim().length >= 4) && (binding.userPasswd.text.trim().length >= 6)) {
            // Handler() uses the current thread's looper, so the start and bind run after this
            // click handling returns. The startService call keeps the service alive after
            // unbinding until stopService is called.
            Handler().post {
                startService(Intent(this, MyService::class.java))
                bindService(
                    Intent(this, MyService::class.java),
                    connection,
                    Context.BIND_AUTO_CREATE
                )
            }
            binding.wifiIpAddress.visibility = View.VISIBLE
            serviceIsStart = true
            binding.userName.isEnabled = false
            binding.userPasswd.isEnabled = false
        } else {
            binding.StartOrClose.text = "点击创建"
            binding.userName.error = "请检查长度是否大于4"
            binding.userPasswd.error = "请检查长度是否大于6"
        }
    }

    override fun onDestroy() {
        // This uses the same guard as the disconnect branch, so an activity that never started the
        // service does not unbind.
        if (serviceIsStart) {
            stopService()
        }
        super.onDestroy()
    }

    private fun stopService() {
        // A service that is both started and bound is destroyed only after it is unbound and also
        // stopped.
        unbindService(connection)
        stopService(Intent(this, MyService::class.java))
    }
}

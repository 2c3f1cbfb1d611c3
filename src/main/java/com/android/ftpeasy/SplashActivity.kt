/*
 * Shows a full-screen launch screen that keeps the user out of the app until a stored
 * privacy-policy consent exists. onCreate inflates the view binding, hides the system bars and
 * calls checkAgreement. If the saved flag is false, showAgreement opens a non-cancelable dialog
 * with the policy page. Agreeing saves true and runs checkAgreement again, while declining saves
 * false and finishes. Once consent is stored, the storage permissions are requested, and any
 * result leads to gotoMain, which starts MyFtpActivity and finishes this activity.
 */
package com.android.ftpeasy

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.Tool.androidtools.ui.activity.MyFtpActivity
import com.android.ftpeasy.databinding.ActivitySplashBinding
import com.android.ftpeasy.utils.Tools
import com.tbruyelle.rxpermissions3.RxPermissions

class SplashActivity : AppCompatActivity() {
    private val TAG = SplashActivity::class.java.simpleName

    //构建viewBinding对象
    private var _binding: ActivitySplashBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemUI()
        checkAgreement()

    }

    /**
     * 隐藏状态栏和导航栏
     */
    private fun hideSystemUI() {
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * 显示隐私政策弹窗
     */
    private fun showAgreement() {
        val webview = WebView(this).apply {
            webViewClient = WebViewClient()
            loadUrl("http://www.app-policy.example/lan.html")
        }
        AlertDialog.Builder(this)
            .setView(webview)
            .setCancelable(false)
            .setPositiveButton(
                "同意",
                DialogInterface.OnClickListener { dialog, which ->
                    //前往主页
                    Tools.setAgreementSp(this, true)
                    // Checking again reads the flag just written by apply(). SharedPreferences
                    // returns the in-memory value at once, so this call takes the permission
                    // branch.
                    checkAgreement()
                })
            .setNegativeButton(
                "不同意",
                DialogInterface.OnClickListener { dialog, which ->
                    Tools.setAgreementSp(this, false)
                    finish()
                }).setTitle("App隐私政策").create().show()
    }

    /**
     * 获取权限
     */
    private fun checkAgreement() {
        val isAgreed = Tools.getAgreement(this)
        if (isAgreed) {
            // The subscriber ignores the granted value, so the app moves on to the main screen
            // even when the user refuses storage access.
            RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
                .subscribe { granted: Boolean? ->
                    gotoMain()
                }
        } else {
            showAgreement()
        }
    }

    /**
     * 前往主页
     */
    private fun gotoMain() {
        val intent = Intent(this, MyFtpActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so Back from the main screen
        // does not return here.
        finish()
    }
}

/*
 * Displays the app's version name and a control that opens the privacy policy. onCreate inflates
 * the binding and reads this package's own PackageInfo. It writes versionName into the version
 * label and wires the policy control to showAgreement. That control opens a non-cancelable dialog
 * holding a WebView with the policy page, which only its confirm button closes.
 */
package com.android.ftpeasy.ui

import android.content.DialogInterface
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.ftpeasy.databinding.AcAppinfoBinding

class AppInfoActivity : AppCompatActivity() {
    private var _bind: AcAppinfoBinding? = null
    /**
     * Valid only after onCreate assigns _bind.
     */
    private val bind get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = AcAppinfoBinding.inflate(layoutInflater)
        setContentView(bind.root)
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        bind.PrivacyPolicy.setOnClickListener { showAgreement() }
        bind.appVersion.setText("版本号 : " + packageInfo.versionName)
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
                "确定",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                }).setTitle("App隐私政策").create().show()
    }
}

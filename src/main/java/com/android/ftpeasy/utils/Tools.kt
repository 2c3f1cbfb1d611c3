/*
 * Collects static helpers used across the app. They request permissions through RxPermissions,
 * show a simple notice dialog, copy text to the clipboard, and read and write the private
 * AppSetting SharedPreferences file. The agreement flag is stored in that file under the key
 * agreement, and SplashActivity checks it before letting the user past the consent dialog. Every
 * preference write uses apply, so the in-memory value changes at once and reaches disk in the
 * background.
 */
package com.android.ftpeasy.utils

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.android.ftpeasy.R
import com.tbruyelle.rxpermissions3.RxPermissions

class Tools {
    companion object {
        private val TAG = Tools::class.java.simpleName

        /**
         * 获取SD卡和定位权限
         */
        fun getPermissions(context: Fragment): Boolean {
            var isTrue = false
            // Requests both storage and both location permissions together. RxPermissions emits a
            // single Boolean that is true only if all four are granted.
            RxPermissions(context).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .subscribe { granted: Boolean ->
                    if (granted) {
                        isTrue = true
                        Log.d(TAG, "获取权限: $granted")
                    } else {
                        isTrue = false
                        Log.d(TAG, "获取权限: $granted")
                    }
                }
            return isTrue
        }

        /**
         * 获取SD卡权限
         */
        fun getPermissions(context: FragmentActivity): Boolean {
            var isTrue = false
            // Requests only the two storage permissions, and the single emitted Boolean is true
            // only when both are granted.
            RxPermissions(context).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .subscribe { granted: Boolean ->
                    if (granted) {
                        isTrue = true
                        Log.d(TAG, "获取权限: $granted")
                    } else {
                        isTrue = false
                        Log.d(TAG, "获取权限: $granted")
                    }
                }
            return isTrue
        }

        /**
         * 显示弹窗
         */
        fun showDialog(context: Context, msg: String) {
            // Passing null as the positive listener still closes the dialog when the button is
            // tapped.
            val dialog: AlertDialog = AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(R.drawable.ic_baseline_http_24)
                .setCancelable(true)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create()
            dialog.show()
        }

        /**
         * 复制文本
         */
        fun copyText(context: Context, text: String) { //获取剪贴板管理器：
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Android Tools", text)
            //将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
        }

        fun setSpString(context: Context, key: String, value: String?) {
            val editor = context.getSharedPreferences("AppSetting", MODE_PRIVATE).edit()
            editor.putString(key, value)
            editor.apply()
        }

        fun getSpString(context: Context, key: String): String? {
            val sharedPreferences = context.getSharedPreferences("AppSetting", MODE_PRIVATE)
            // A missing key returns the literal text "null", not a Kotlin null. Because putString
            // with a null value removes the key, setSpString(ctx, k, null) followed by
            // getSpString(ctx, k) also returns "null".
            return sharedPreferences.getString(key, "null")
        }

        fun getAgreement(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences("AppSetting", MODE_PRIVATE)
            // Defaults to false, so after a fresh install or cleared data SplashActivity always
            // shows the consent dialog first.
            return sharedPreferences.getBoolean("agreement", false)
        }

        fun setAgreementSp(context: Context, agreement: Boolean) {
            val editor = context.getSharedPreferences("AppSetting", MODE_PRIVATE).edit()
            editor.putBoolean("agreement", agreement)
            editor.apply()
        }
    }
}

/*
 * Provides a ViewModel base class that only declares the nested RunningState enum, so subclasses
 * share one set of status values.
 */
package com.android.ftpeasy

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /**
     * 成功 = RunningState.SUCCESS
     * 失败 = RunningState.FAIL
     * 取消 = RunningState.CANCEL
     * 传入流量模式(手机流量) = RunningState.TRANSPORT_CELLULAR
     * 传入流量模式(wifi流量) = RunningState.TRANSPORT_WIFI
     * 断开 = RunningState.DISCONNECT
     */
    enum class RunningState {
        LOAD, SUCCESS, FAIL, CANCEL, TRANSPORT_CELLULAR, TRANSPORT_WIFI, DISCONNECT, DownLoadSuccess
    }
}

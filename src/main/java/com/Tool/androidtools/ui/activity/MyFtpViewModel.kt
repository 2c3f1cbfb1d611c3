/*
 * Watches the system default network and turns its callbacks into LiveData for the activity.
 * getNetWorkState sets LOAD and then registers a callback. That callback posts DISCONNECT when the
 * network is lost, TRANSPORT_WIFI or TRANSPORT_CELLULAR when a validated network's capabilities
 * change, and the first IPv4 address when link properties change. The manager and callback are
 * kept in fields so that a later call or onCleared can unregister the callback.
 */
package com.Tool.androidtools.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.ftpeasy.BaseViewModel
import com.android.ftpeasy.BaseViewModel.RunningState
import java.net.Inet4Address

class MyFtpViewModel: BaseViewModel() {
    /**
     * The callbacks write this with postValue, so observers receive each state on the main thread
     * after it is posted.
     */
    private val netState = MutableLiveData<RunningState>()
    private val wifiLiveData = MutableLiveData<String>("")
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    var TAG = "MyFtpViewModel"

    fun getNetState(): MutableLiveData<RunningState> {
        return netState
    }
    fun getWifiLiveData():MutableLiveData<String>{
        return  wifiLiveData
    }

    /**
     * 检测网络状态，并获取wifi的ip
     */
    fun getNetWorkState(context: Context) {
        // Setting value directly means this call must run on the main thread; the callbacks below
        // use postValue because they run on a ConnectivityManager thread.
        netState.value = RunningState.LOAD
        val connectivityManager =
            context.applicationContext.getSystemService(ConnectivityManager::class.java)
        // A recreated activity calls this again; the callback registered before is replaced.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        // Stored because onCleared has no Context from which to fetch the manager again.
        this.connectivityManager = connectivityManager
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                netState.postValue(RunningState.DISCONNECT)
                Log.e(TAG,"网络断开")
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Unvalidated networks post nothing, and a validated network that is neither Wi‑Fi
                // nor cellular leaves the state as it was. Wi‑Fi is tested first, so a network
                // reporting both transports counts as Wi‑Fi.
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    //使用wifi进行传输
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        netState.postValue(RunningState.TRANSPORT_WIFI)
                        Log.e(TAG,"已连接wifi")
                    }
                    //使用数据流量进行传输
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        netState.postValue(RunningState.TRANSPORT_CELLULAR)
                        Log.e(TAG,"已连接数据流量")
                    }
                }
            }
            override fun onLinkPropertiesChanged(
                network: Network,
                linkProperties: LinkProperties
            ) {
                super.onLinkPropertiesChanged(network, linkProperties)
                // The first IPv4 link address is published. Without one, the shown address is
                // not updated.
                val ipv4Address = linkProperties.linkAddresses.firstOrNull { it.address is Inet4Address }
                if (ipv4Address != null) {
                    for (linkAddress in linkProperties.linkAddresses){
                        Log.d(TAG, "wifi地址 ${linkAddress.address}")
                    }
                    wifiLiveData.postValue(ipv4Address.address.toString())
                }
            }
        }.also { networkCallback = it })
    }

    override fun onCleared() {
        // The manager is null only if getNetWorkState never ran, and in that case the callback is
        // null too, so nothing is unregistered.
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        super.onCleared()
    }
}

/*
 * Runs an embedded Apache FtpServer inside a foreground Android service that clients bind to.
 * onCreate creates the notification channel first and then posts the ongoing notification through
 * startForeground. onBind returns the single MyServiceBinder of this service instance, and its
 * startFtpServer and stopFtpServer own the FtpServer reference. Starting builds a server with one
 * write-enabled user, rooted at the public external storage directory and listening on port 2121.
 * Unbinding stops the server, and a stopped server is built again from scratch on the next start
 * instead of being restarted.
 */
package com.android.ftpeasy.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.android.ftpeasy.R

import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authority
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission

class MyService : Service() {
    private val CHANNEL_ID = "My Notification ChannelID"
    /**
     * Created once per service instance, so every bound client receives the same binder and shares
     * one server reference.
     */
    private val binder = MyServiceBinder()

    /**
     * Service的生命周期回调，这里配置前台服务启用
     */
    override fun onCreate() {
        // On Android O and later the channel must exist before a notification that names
        // CHANNEL_ID is posted, so this runs before the notification is built.
        createNotificationChannel()
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_baseline_wifi_24)
            .setContentTitle("FTP服务")
            .setContentText("服务运行中...")
            .build()
        // The notification ID passed to startForeground must be non-zero.
        startForeground(1, notification)
        super.onCreate()
    }

    /**
     * 创建一个消息通道(后台进程必须通知用户)
     */
    private fun createNotificationChannel() {
        // NotificationChannel exists only from API 26, so older releases post the notification
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Android TOOls 后台服务"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 返回一个Binder
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // onUnbind runs once every client has unbound, so the FTP server keeps running only while
        // some component stays bound.
        binder.stopFtpServer()
        return super.onUnbind(intent)
    }

    override fun unbindService(conn: ServiceConnection) {
        // Runs when this service itself unbinds from another service, not when clients unbind from
        // this one.
        binder.stopFtpServer()
        super.unbindService(conn)
    }

    class MyServiceBinder : Binder() {
        /**
         * Null until the first start. After that it holds the most recent server, running or
         * stopped.
         */
        private var server: FtpServer? = null

        /**
         * 启动FTP服务器
         */
        fun startFtpServer(ftpName: String, passwd: String) {
            //直接创建一个FTP服务器
            if (server == null) {
                // Any exception from setup or start is printed and not rethrown. If createServer
                // succeeded but start threw, server keeps that instance.
                try {
                    val serverFactory = FtpServerFactory()
                    val user = BaseUser()
                    user.name = ftpName
                    user.password = passwd
                    // The home directory sets the root that FTP clients see after they log in.
                    user.homeDirectory = Environment.getExternalStoragePublicDirectory("")
                        .toString()
                    val authorities: MutableList<Authority> = ArrayList()
                    // Without WritePermission the user could only read. With it, clients may
                    // upload and change files under the home directory.
                    authorities.add(WritePermission())
                    user.authorities = authorities
                    // The user is saved in the factory's default user manager, so this name and
                    // password are the only account the server knows.
                    serverFactory.userManager.save(user)
                    val factory = ListenerFactory()
                    factory.port = 2121 //端口设置
                    //replace the default listener
                    serverFactory.addListener("default", factory.createListener())
                    server = serverFactory.createServer()
                    server!!.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                //已停止的FTP服务器重新创建并启动
                if (server!!.isStopped) {
                    // A running server is left untouched, so a name and password passed while it
                    // runs are ignored. Only a stopped server is replaced with one built from the
                    // current credentials.
                    try {
                        val serverFactory = FtpServerFactory()
                        val user = BaseUser()
                        user.name = ftpName
                        user.password = passwd
                        user.homeDirectory = Environment.getExternalStoragePublicDirectory("")
                            .toString()
                        val authorities: MutableList<Authority> = ArrayList()
                        authorities.add(WritePermission())
                        user.authorities = authorities
                        serverFactory.userManager.save(user)
                        val factory = ListenerFactory()
                        factory.port = 2121 //端口设置
                        //replace the default listener
                        serverFactory.addListener("default", factory.createListener())
                        server = serverFactory.createServer()
                        server!!.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * 停止FTP服务器
         */
        fun stopFtpServer() {
            //停止已经运行的FTP服务器
            if (server != null) {
                // The isStopped check keeps stop from being called on a server that is already
                // stopped. The reference is kept so that startFtpServer can see the stopped state
                // and build a new server.
                if (!server!!.isStopped) {
                    server!!.stop()
                    Log.d("FTP服务", "停止FTP")
                }
            }
        }

    }
}

package com.zalnotec.androidx.videoplayer.infartica

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import unnamed.DataStoreStorageProvider
import unnamed.DnsResolver2

/**
 * Keeps the DNS agent running while the dashboard is in use: the resolver restores its saved
 * server state and refreshes it in the background until the service stops.
 */
class InfAgentService : Service() {

    override fun onCreate() {
        super.onCreate()
        val storage = DataStoreStorageProvider(this)
        DnsResolver2.getInstance().initializeWithStorage(null, storage, storage.getDefaultStoragePath())
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        DnsResolver2.getInstance().shutdown()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, InfAgentService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, InfAgentService::class.java))
        }
    }
}

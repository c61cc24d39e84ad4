package com.welnotro.jobswipe.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class LogoutReceiver(val logout: () -> Unit) : BroadcastReceiver() {
    companion object {
        private const val ACTION = "com.welnotro.jobswipe.logout"
        private val filter = IntentFilter(ACTION)
        fun registerReceiver(localBroadcastManager: LocalBroadcastManager, logout: () -> Unit) {
            // A new receiver is created on every call and never unregistered here, so each call
            // adds another logout callback.
            val receiver = LogoutReceiver(logout)
            localBroadcastManager.registerReceiver(receiver, filter)
        }
        fun sendLogout(localBroadcastManager: LocalBroadcastManager) {
            val intent = Intent()
            intent.action = ACTION
            localBroadcastManager.sendBroadcast(intent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent is ignored; any broadcast matching the filter triggers logout.
        logout()
    }
}

/*
 * Relays a logout signal within one LocalBroadcastManager: sendLogout broadcasts an intent
 * carrying only the private action, and each receiver registered for it through registerReceiver
 * runs its callback in onReceive. Receivers are bound to a lifecycle owner, so callers need no
 * unregister call of their own.
 */
package com.welnotro.jobswipe.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class LogoutReceiver(val logout: () -> Unit) : BroadcastReceiver() {
    companion object {
        private const val ACTION = "com.welnotro.jobswipe.logout"
        /**
         * Matches on the action alone, so the intent needs no extras or data.
         */
        private val filter = IntentFilter(ACTION)
        fun registerReceiver(localBroadcastManager: LocalBroadcastManager, lifecycleOwner: LifecycleOwner, logout: () -> Unit) {
            // A new receiver is created on every call and unregistered when the owner is
            // destroyed, so a recreated screen leaves no logout callback behind.
            val receiver = LogoutReceiver(logout)
            localBroadcastManager.registerReceiver(receiver, filter)
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = localBroadcastManager.unregisterReceiver(receiver)
            })
        }
        fun sendLogout(localBroadcastManager: LocalBroadcastManager) {
            val intent = Intent()
            intent.action = ACTION
            localBroadcastManager.sendBroadcast(intent)
        }
    }

    /**
     * Both arguments are ignored; every matching broadcast invokes the callback.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        logout()
    }
}

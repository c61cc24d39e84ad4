/*
 * A MutableLiveData that hands each set value to an observer at most once. setValue raises a
 * pending flag, and the observer wrapped in observe forwards a change only if it can clear that
 * flag, so re-observing does not replay the last value.
 */
package com.welnotro.jobswipe.util

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T> {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    constructor() : super()
    constructor(initialValue: T) : this() {
        value = initialValue
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer<T> {
            // Only the first wrapper to see a value clears the flag; any other registered observer
            // receives nothing for it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}

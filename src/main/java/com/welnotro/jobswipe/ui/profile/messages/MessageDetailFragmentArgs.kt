/*
 * Holds the single required messageId argument for the message detail screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "messageId". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so a built instance
 * always holds a non-null id. The writers use the same key, so their output reads back through the
 * matching reader.
 */
package com.welnotro.jobswipe.ui.profile.messages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessageDetailFragmentArgs(
        val messageId: String) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("messageId", this.messageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("messageId", this.messageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageDetailFragmentArgs {
            bundle.classLoader = MessageDetailFragmentArgs::class.java.classLoader
            val __messageId : String?
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getString("messageId")
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            return MessageDetailFragmentArgs(__messageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MessageDetailFragmentArgs {
            // Same two-step check as fromBundle: a missing key and a present null value fail with
            // different messages.
            val __messageId : String?
            if (savedStateHandle.contains("messageId")) {
                __messageId = savedStateHandle["messageId"]
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            return MessageDetailFragmentArgs(__messageId)
        }
    }
}

/*
 * Builds the navigation action from the messages screen to a message's detail screen, carrying the
 * message id as a string argument. Callers get the action from the companion factory because the
 * outer class cannot be constructed.
 */
package com.welnotro.jobswipe.ui.profile.messages

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnotro.jobswipe.R

class MessagesFragmentDirections private constructor() {
  private data class ActionMessagesFragmentToMessageDetailFragment(
    public val messageId: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_messages_fragment_to_messageDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "messageId" must match the argument name the destination reads.
        result.putString("messageId", this.messageId)
        return result
      }
  }

  public companion object {
    public fun actionMessagesFragmentToMessageDetailFragment(messageId: String): NavDirections =
        ActionMessagesFragmentToMessageDetailFragment(messageId)
  }
}

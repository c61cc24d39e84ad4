/*
 * Declares the hook through which a Hilt component injects a MessagesFragment.
 */
package com.welnotro.jobswipe.ui.profile.messages;

public interface MessagesFragment_GeneratedInjector {
  void injectMessagesFragment(MessagesFragment messagesFragment);
}

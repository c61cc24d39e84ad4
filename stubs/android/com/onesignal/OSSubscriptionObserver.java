// Stand-in for the OneSignal 4.x push SDK (not served by Maven Central): only the members the app calls.
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OneSignal.OSSubscriptionStateChanges stateChanges);
}

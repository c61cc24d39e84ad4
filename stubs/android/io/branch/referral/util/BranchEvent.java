// Stand-in for the Branch SDK's event (Branch's servers can't be had here): events are logged.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

public class BranchEvent {
    private final String name;

    public BranchEvent(String name) { this.name = name; }

    public boolean logEvent(Context context) {
        Log.d("BranchEvent", name);
        return true;
    }
}

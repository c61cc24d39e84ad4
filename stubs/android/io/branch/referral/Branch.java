// Stand-in for the Branch deep-link SDK (io.branch.sdk.android): Branch turns a clicked link into its
// data on its own servers, which can't be had here. The host (a test or the start command) hands
// that data in with setLinkData(); the next session init or re-init delivers it once, as the SDK would.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import org.json.JSONObject;

public class Branch {
    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;
    private static JSONObject pendingLinkData;
    private static JSONObject latestReferringParams = new JSONObject();
    private static boolean delayedSessionInitialization;

    private Branch() { }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    public static synchronized Branch getInstance() { return instance; }

    /** The session waits for an explicit init (the SDK's auto session start is not modelled here). */
    public static void expectDelayedSessionInitialization(boolean expectDelayedInit) { delayedSessionInitialization = expectDelayedInit; }

    /** The data of the link the last session started with, or an empty object. */
    public JSONObject getLatestReferringParams() { return latestReferringParams; }

    /** Host side: the data of the link the user opened, as Branch's servers would return it. */
    public static synchronized void setLinkData(JSONObject linkData) { pendingLinkData = linkData; }

    private static synchronized JSONObject takeLinkData() {
        JSONObject data = pendingLinkData;
        pendingLinkData = null;
        return data;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) { return new InitSessionBuilder(); }

    public static class InitSessionBuilder {
        private BranchUniversalReferralInitListener universalListener;
        private BranchReferralInitListener listener;

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener callback) { universalListener = callback; return this; }
        public InitSessionBuilder withCallback(BranchReferralInitListener callback) { listener = callback; return this; }
        public InitSessionBuilder withData(Uri data) { return this; }

        public void init() {
            if (instance == null) {
                deliver(null, new BranchError("Branch instance is not created: call Branch.getAutoInstance first"));
                return;
            }
            JSONObject data = takeLinkData();
            if (data != null) latestReferringParams = data;
            deliver(data, null);
        }

        public void reInit() { init(); }

        private static JSONObject noLinkParams() {
            try {
                return new JSONObject().put("+clicked_branch_link", false).put("+is_first_session", false);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        private void deliver(JSONObject data, BranchError error) {
            if (universalListener != null) universalListener.onInitFinished(data == null ? null : new BranchUniversalObject(data), data == null ? null : new LinkProperties(), error);
            // With no link the SDK still answers with its session params: no link was clicked.
            if (listener != null) listener.onInitFinished(data == null && error == null ? noLinkParams() : data, error);
        }
    }
}

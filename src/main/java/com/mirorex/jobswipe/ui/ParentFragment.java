/*
 * Base fragment offering permission checks against the application context and the same analytics
 * tracking as ParentActivity. trackEvent reads and writes the same shared-preference keys as the
 * activity. Apply counts from fragments and activities therefore add up, and "ActiveUser" and
 * "SuperUser" each fire once across both.
 */
package com.mirorex.jobswipe.ui;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.util.HashMap;

/**
 * Parent fragment
 * All fragment can extends this fragment
 **/

public class ParentFragment extends Fragment {

    protected boolean isReadFilePermissionDenied() {
        return ContextCompat.checkSelfPermission(JobswipeApplication.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Has no API-level check, so below API 23 this reports the install-time grant rather than
     * always returning false.
     */
    protected boolean isLocationPermissionDenied() {
        return ContextCompat.checkSelfPermission(JobswipeApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    protected boolean shouldExplainForReadFilePerm() {
        return shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    protected boolean shouldExplainForLocationPerm() {
        return shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Created with the fragment instance, so tracking works before onCreate or attachment.
     */
    protected AnalyticsHelper analyticsHelper = new AnalyticsHelper();

    /**
     * Same flow as the activity's trackEvent but without logging. It uses the application context,
     * so it does not depend on the fragment being attached.
     */
    protected void trackEvent(String eventName) {
        analyticsHelper.trackEvent(eventName);
        if (eventName.equals("ApplyClick") || eventName.equals("Apply")) {

            if(eventName.equals("ApplyClick"))
              analyticsHelper.trackFacebook("fb_mobile_content_view");
           int tempApplyCount = SharedPrefUtil.getInt(JobswipeApplication.getContext(), "applyCount");
            if(tempApplyCount == -1){
                analyticsHelper.trackEvent("ActiveUser");
                SharedPrefUtil.put(JobswipeApplication.getContext(), "applyCount", 1);
            }
            trackSuperUserEvent(eventName);
        }
    }

    /**
     * Increments applyJobEventCount for "ApplyClick" or applyClickCount for "Apply", starting from
     * 0 when the stored value is -1. "SuperUser" is sent once, when either counter reaches 3; for
     * example, the third "Apply" stores 3 and fires it.
     */
    private void trackSuperUserEvent(String eventName) {
       int tempApplyJobEventCount = SharedPrefUtil.getInt(JobswipeApplication.getContext(), "applyJobEventCount");
       int tempApplyClickCount = SharedPrefUtil.getInt(JobswipeApplication.getContext(), "applyClickCount");
       HashMap<Integer, Boolean> map = new HashMap<>();
        if (eventName.equals("ApplyClick")) {
            if(tempApplyJobEventCount == -1){
                tempApplyJobEventCount = 0;
            }
            tempApplyJobEventCount = tempApplyJobEventCount + 1;
             SharedPrefUtil.put(JobswipeApplication.getContext(), "applyJobEventCount", tempApplyJobEventCount);
        }
        if(eventName.equals("Apply")){
            if(tempApplyClickCount == -1){
                tempApplyClickCount = 0;
            }
            tempApplyClickCount = tempApplyClickCount+1;
            SharedPrefUtil.put(JobswipeApplication.getContext(), "applyClickCount", tempApplyClickCount);
        }
        if(!SharedPrefUtil.getBoolean(JobswipeApplication.getContext(), "isSuperUserEventCalled") && (tempApplyJobEventCount == 3 || tempApplyClickCount == 3)){
            analyticsHelper.trackEvent("SuperUser");
            SharedPrefUtil.put(JobswipeApplication.getContext(), "isSuperUserEventCalled", true);
        }
    }


}

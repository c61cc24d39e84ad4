// Stand-in for the UXCam session-recording SDK (not served by Maven Central): nothing is recorded.
package com.uxcam;

import android.util.Log;

import com.uxcam.datamodel.UXConfig;

public final class UXCam {
    private UXCam() { }

    public static void startWithConfiguration(UXConfig config) { Log.d("UXCam", "session started"); }
}

/*
 * Base activity that screens can extend for shared setup. Before onCreate, attachBaseContext wraps
 * the base context in a locale on API levels above 23. That locale is either the one saved under
 * "currentLocale" or one derived from the device. onCreate then creates the analytics helper and
 * pins the font scale to 1. setLocale writes a "language-COUNTRY" string to that same preference
 * key, which is what attachBaseContext reads when an activity next attaches. trackEvent forwards
 * analytics events and, for apply events, keeps persisted counters that each send "ActiveUser" and
 * "SuperUser" once.
 */
package com.mirorex.jobswipe.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.ContextWrapper;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.util.Locale;

/**
 * Parent activity
 * All activity can extend this class
 **/

public class ParentActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so trackEvent must not run before onCreate.
     */
    protected AnalyticsHelper analyticsHelper;
    Context mBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsHelper = new AnalyticsHelper();
        // The metrics come from the application context, but the reset configuration is written
        // into this activity's resources, overriding the system font-size setting here.
        adjustFontScale(getApplicationContext(), getResources().getConfiguration());
    }

    public void adjustFontScale(Context context, Configuration configuration) {
        // Does nothing when the scale is already 1. Otherwise it forces the scale to 1 and
        // recomputes scaledDensity so sp sizes equal dp sizes. For example, at density 2.0 and a
        // 1.3 system scale, scaledDensity becomes 2.0 instead of 2.6.
        if (configuration.fontScale != 1) {
            //Reset font Scale to normal
            configuration.fontScale = 1;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Refreshes the metrics from the default display before scaledDensity is overwritten.
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getResources().updateConfiguration(configuration, metrics);
        }
    }


    protected boolean isReadFilePermissionDenied() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    protected boolean shouldExplainForReadFilePerm() {
        return shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Returns false below API 23, where location permission is granted at install time, so callers
     * only prompt on runtime-permission devices.
     */
    protected boolean isLocationPermissionDenied() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    public View getRoot() {
        // Returns the first child of the window's content frame, the view set by setContentView,
        // or null if no layout has been set yet.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

    }

    Locale myLocale;

    @Override
    protected void attachBaseContext(Context base) {
        String lang = "en";
        Locale locale = null;
        try {
            // Up to API 23 the base context is attached unchanged and no locale is applied here.
            if (Build.VERSION.SDK_INT <= 23) {
                super.attachBaseContext(base);
            } else {
                String currentLocale = SharedPrefUtil.getString(base, "currentLocale");
                // With nothing stored, the device's first system locale is mapped to nl-NL, de-DE
                // or fr-FR, or to en-US for English with country US. Everything else becomes
                // en-GB, so es-ES gives en-GB.
                if (currentLocale.isEmpty()) {

                    String deviceLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
                    String country = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();
                    String subLang = "GB";

                    if (deviceLocale.equalsIgnoreCase("nl")) {
                        lang = "nl";
                        subLang = "NL";
                    } else if (deviceLocale.equalsIgnoreCase("de")) {
                        lang = "de";
                        subLang = "DE";
                    } else if (deviceLocale.equalsIgnoreCase("fr")) {
                        lang = "fr";
                        subLang = "FR";
                    } else if (deviceLocale.equalsIgnoreCase("en") && country.equalsIgnoreCase("us")) {
                        lang = "en";
                        subLang = "US";
                    } else {
                        lang = "en";
                        subLang = "GB";
                    }
                    locale = new Locale(lang, subLang);
                } else {
                    // A stored "nl-NL" splits into language "nl", lowercased, and country "NL" as
                    // stored. Without a hyphen both slots stay null, giving empty language and
                    // country.
                    String loc[] = new String[2];
                    if (currentLocale.contains("-")) {
                        loc = currentLocale.split("-");
                    }
                    lang = loc[0] != null && !loc[0].isEmpty() ? loc[0].toLowerCase() : "";
                    String subL = loc[1] != null && !loc[1].isEmpty() ? loc[1] : "";
                    locale = new Locale(lang, subL);
                }
                base = ContextWrapper.wrap(base, locale);
                super.attachBaseContext(base);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps only the uiMode of the requested override and replaces the rest with the base
     * context's configuration. This stops the override from discarding the locale chosen in
     * attachBaseContext while night-mode changes still pass through.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Takes a bare language code with no country. It sets the JVM default locale, changes the
     * given context's configuration, then calls onConfigurationChanged so subclasses can reload
     * text.
     */
    public void updateBaseContextLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResourcesLocale(context, locale);
        } else {
            updateResourcesLocaleLegacy(context, locale);
        }
        Configuration newConfig = getBaseContext().getResources().getConfiguration();
        onConfigurationChanged(newConfig);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * Below API 24, assigns the locale field and pushes the configuration back into the resources
     * with their current display metrics.
     */
    @SuppressWarnings("deprecation")
    private void updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    /**
     * Parses a "language-COUNTRY" string such as "de-DE" the same way attachBaseContext parses its
     * stored value. It updates this activity's resources in place and persists the unparsed string
     * so activities attached later start in the same locale.
     */
    public void setLocale(String lang) {
        String loc[] = new String[2];
        if (lang.contains("-")) {
            loc = lang.split("-");
        }
        String subL = "";
        String language = loc[0] != null && !loc[0].isEmpty() ? loc[0].toLowerCase() : "";
        subL = loc[1] != null && !loc[1].isEmpty() ? loc[1] : "";
        myLocale = new Locale(language, subL);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        conf.setLocale(myLocale);
        createConfigurationContext(conf);
        res.updateConfiguration(conf, dm);
        SharedPrefUtil.put(getApplicationContext(), "currentLocale", lang);
        Log.e("lang ", "newLocale: " + myLocale.toString());
        // Lets subclasses that override onConfigurationChanged refresh visible text for the new
        // locale.
        Configuration newConfig = getBaseContext().getResources().getConfiguration();
        onConfigurationChanged(newConfig);
    }


    /**
     * Every event is forwarded, while "ApplyClick" and "Apply" also drive persisted counters. The
     * first apply of either kind finds applyCount still at -1, so it sends "ActiveUser" and stores
     * 1, and that event never repeats.
     */
    public void trackEvent(String eventName) {
        analyticsHelper.trackEvent(eventName);
        if (eventName.equals("ApplyClick") || eventName.equals("Apply")) {
            if(eventName.equals("ApplyClick"))
                analyticsHelper.trackFacebook("fb_mobile_content_view");

            int tempApplyCount = SharedPrefUtil.getInt(getApplicationContext(), "applyCount");
            if(tempApplyCount == -1){
                analyticsHelper.trackEvent("ActiveUser");
                SharedPrefUtil.put(getApplicationContext(), "applyCount", 1);
            }
            trackSuperUserEvent(eventName);
        }
         Log.e("parent", "trackEvent triggered: " + eventName);
    }
    /**
     * "ApplyClick" increments applyJobEventCount and "Apply" increments applyClickCount, each
     * treating -1 as 0. "SuperUser" is sent when either counter equals exactly 3 and
     * isSuperUserEventCalled is unset. For example, the third "ApplyClick" moves 2 to 3 and fires
     * it, then the stored flag blocks any repeat.
     */
    private void trackSuperUserEvent(String eventName) {
        int tempApplyJobEventCount = SharedPrefUtil.getInt(getApplicationContext(), "applyJobEventCount");
        int tempApplyClickCount = SharedPrefUtil.getInt(getApplicationContext(), "applyClickCount");
        if (eventName.equals("ApplyClick")) {
            if(tempApplyJobEventCount == -1){
                tempApplyJobEventCount = 0;
            }
            tempApplyJobEventCount = tempApplyJobEventCount + 1;
            SharedPrefUtil.put(getApplicationContext(), "applyJobEventCount", tempApplyJobEventCount);
        }
        if(eventName.equals("Apply")){
            if(tempApplyClickCount == -1){
                tempApplyClickCount = 0;
            }
            tempApplyClickCount = tempApplyClickCount+1;
            SharedPrefUtil.put(getApplicationContext(), "applyClickCount", tempApplyClickCount);
        }
        if(!SharedPrefUtil.getBoolean(getApplicationContext(), "isSuperUserEventCalled") && (tempApplyJobEventCount == 3 || tempApplyClickCount == 3)){
            analyticsHelper.trackEvent("SuperUser");
            SharedPrefUtil.put(getApplicationContext(), "isSuperUserEventCalled", true);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
}

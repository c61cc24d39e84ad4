package com.mirorex.jobswipe;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.mirorex.jobswipe.model.WebService;
import com.mirorex.jobswipe.ui.LoginActivity;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.RemoteConfig;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.di.NetworkModule;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application as the older screens see it: a static application context, the WebService
 * client and the handling of an expired sign-in. It starts the SDKs only the older screens use.
 */
public class JobswipeApplication extends Application {

    private static Context context;
    private static WebService webService;
    private static String webServiceBaseUrl;
    private static Context webServiceContext;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FacebookSdk.sdkInitialize(this);
        AnalyticsHelper.Companion.startApp();
        RemoteConfig.INSTANCE.setup();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The base URL comes from the same setting as the current version's API (jobswipe.api.url),
     * with WebService.BASE_URL as default.
     */
    public static String getBaseUrl() {
        return System.getProperty(NetworkModule.API_URL_SETTING, WebService.BASE_URL);
    }

    public static synchronized WebService getWebservice() {
        String baseUrl = getBaseUrl();
        if (webService == null || !baseUrl.equals(webServiceBaseUrl) || webServiceContext != context) {
            webService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    // as Retrofit does on the device: the callbacks run on the main thread
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WebService.class);
            webServiceBaseUrl = baseUrl;
            webServiceContext = context;
        }
        return webService;
    }

    /**
     * The server no longer accepts the saved token: it is dropped and the user signs in again.
     */
    public static void handleTokenExpiry(Context context) {
        SharedPrefUtil.remove(context, "userToken");
        context.startActivity(new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        CommonUtil.showSessionExpiredToast(context);
    }
}

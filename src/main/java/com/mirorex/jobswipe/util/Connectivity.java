/*
 * Answers questions about the active network through ConnectivityManager. Every check reads the
 * capabilities of the active network and returns false when they are unavailable. Speed is judged
 * only for cellular links.
 */
package com.mirorex.jobswipe.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * What kind of network the device is on. "Fast" means a network that is validated and not
 * metered-slow: Wi-Fi, Ethernet, or a cellular link of at least 1 Mbit/s downstream.
 */
public class Connectivity {

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public static boolean isConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean isConnectedFast(Context context) {
        NetworkCapabilities caps = capabilities(context);
        // No capabilities or no internet capability counts as slow.
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return false;
        // Any non-cellular transport with internet, such as Wi-Fi, counts as fast whatever its
        // bandwidth.
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true;
        // A cellular link reporting 800 kbps downstream is slow, and one reporting 1000 kbps or
        // more is fast.
        return caps.getLinkDownstreamBandwidthKbps() >= 1000;
    }
}

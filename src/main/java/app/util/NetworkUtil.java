/*
 * Static queries that use the app context held by VpnHolder: the device's ANDROID_ID, whether an
 * active network is connected, and whether the active network carries VPN transport. The context
 * must already be set, and each call looks up the ConnectivityManager again.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.Settings;

import engine.vpn.profile.VpnHolder;

public class NetworkUtil {

    /**
     * The device's ANDROID_ID, or "" when there is none.
     */
    public static String getDeviceInfo() {
        String id = Settings.Secure.getString(VpnHolder.Companion.context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isNetworkReady() {
        NetworkInfo info = manager().getActiveNetworkInfo();
        // No active network gives null info, which counts as not ready.
        return info != null && info.isConnected();
    }

    /**
     * True when the active network runs through a VPN.
     */
    public static boolean isVpnActive() {
        ConnectivityManager cm = manager();
        Network network = cm.getActiveNetwork();
        if (network == null) {
            // A null network means there is no default network, so it cannot be a VPN.
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        // Capabilities can be null if the network disappears between the two calls, and that
        // counts as no VPN.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) VpnHolder.Companion.context().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}

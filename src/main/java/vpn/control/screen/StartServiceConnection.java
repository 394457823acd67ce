/*
 * Keeps VpnStartActivity.service pointing at the bound VPN service, set on connect and null on
 * disconnect, so the stop tasks can check it for null before they call stopVPN.
 */
package vpn.control.screen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

class StartServiceConnection implements ServiceConnection {

    final VpnStartActivity activity;

    StartServiceConnection(VpnStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.service = IOpenVPNServiceInternal.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.service = null;
    }
}

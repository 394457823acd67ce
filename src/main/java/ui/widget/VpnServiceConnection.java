/*
 * Service connection that keeps the activity's VPN service handle in step with the binding,
 * setting the AIDL interface on connect and null on disconnect.
 */
package ui.widget;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

public final class VpnServiceConnection implements ServiceConnection {

    final MainActivity activity;

    VpnServiceConnection(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // asInterface returns the local object when the service is in the same process, or a proxy
        // otherwise.
        MainActivity.setVpnService(
                activity,
                IOpenVPNServiceInternal.Stub.asInterface(service)
        );
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        MainActivity.setVpnService(activity, null);
    }
}

// Stand-in for the VPN engine's control service (engine not served by any registry): its binder stops the engine.
package vpn.client.core.bg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.blinkt.openvpn.core.D;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

public class VpnControlService extends Service {

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            D.stopVpn(getApplicationContext());
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

/*
 * Stops the VPN if a service is bound, posts an ad preload 100 ms later, then finishes the
 * activity.
 */
package vpn.control.screen;

import android.os.Handler;
import android.os.RemoteException;

class StopVpnDelayedTask implements Runnable {

    final VpnStartActivity activity;

    StopVpnDelayedTask(VpnStartActivity activity) {
        this.activity = activity;
    }

    /**
     * Each step has its own try, so a failure in one step does not skip the ones after it.
     */
    @Override
    public void run() {
        if (this.activity.service != null) {
            try {
                activity.service.stopVPN(false);
            } catch (RemoteException e) {
            }
        }

        try {
            new Handler().postDelayed(new DelayedAdRefreshTask(this), 100L);
        } catch (Exception e) {
        }

        try {
            activity.finish();
        } catch (Exception e) {
        }
    }
}

/*
 * Stops the VPN through the bound service when there is one, then finishes the activity; no ad
 * preload follows.
 */
package vpn.control.screen;

class StopVpnTask implements Runnable {

    final VpnStartActivity activity;

    StopVpnTask(VpnStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // service stays null until the binding connects, and in that case the stop is skipped.
        if (this.activity.service != null) {
            try {
                activity.service.stopVPN(false);
            } catch (Exception e) {
            }
        }

        try {
            activity.finish();
        } catch (Exception e) {
        }
    }
}

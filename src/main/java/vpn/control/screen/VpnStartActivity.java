/*
 * Screen that stops the VPN. Each resume binds VpnControlService, and the first resume either
 * stops at once when the boolean extra is true or asks through a confirmation dialog. Stopping is
 * posted 50 ms later on a Handler; the posted tasks call stopVPN only if the connection has
 * already delivered a service, and then finish.
 */
package vpn.control.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import core.shared.view.ConfirmDialog;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

import vpn.client.core.bg.VpnControlService;

public class VpnStartActivity extends Activity {

    private static final String EXTRA_START_VPN = "param";

    /**
     * Set and cleared by StartServiceConnection; null before the bind connects and after a
     * disconnect.
     */
    IOpenVPNServiceInternal service;

    /**
     * Lets the stop or the dialog happen only on the first resume, not after coming back from a
     * pause.
     */
    boolean firstResume = true;

    boolean startNow = false;

    private ServiceConnection connection = new StartServiceConnection(this);

    public VpnStartActivity() {
        super();
    }

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, VpnStartActivity.class);
    }

    public static Intent createIntentWithParam(Context ctx, boolean startVpn) {
        Intent intent = new Intent(ctx, VpnStartActivity.class);
        intent.putExtra(VpnStartActivity.EXTRA_START_VPN, startVpn);
        return intent;
    }

    /**
     * This path stops the VPN and then preloads an ad after the stop.
     */
    final void scheduleFinish() {
        new Handler().postDelayed(new StopVpnDelayedTask(this), 50L);
    }

    private void stopVpnAndFinish() {
        new Handler().postDelayed(new StopVpnTask(this), 50L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pairs with the bind in onResume; unbindService throws when nothing is bound, and the
            // catch absorbs that.
            unbindService(connection);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = new Intent(this, VpnControlService.class);
        intent.setAction("com.turbo.dovevpn.START_SERVICE");

        // Rebinds on every resume.
        bindService(intent, connection, BIND_AUTO_CREATE);
        startNow = getIntent().getBooleanExtra(VpnStartActivity.EXTRA_START_VPN, false);

        if (!firstResume) {
            return;
        }

        firstResume = false;

        // A true extra skips both the dialog and the ad.
        if (startNow) {
            stopVpnAndFinish();
            return;
        }

        Dialog dialog = new ConfirmDialog(this, new DialogListener(this));
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}

/*
 * Confirm-dialog callback for the VPN stop screen. Confirming shows an ad first when ads are
 * enabled and schedules the stop once the ad finishes; cancelling closes the screen without
 * stopping.
 */
package vpn.control.screen;

import app.ui.ads.AdManager;
import core.shared.data.AppCache;
import core.shared.view.ConfirmDialog;

class DialogListener implements ConfirmDialog.ConfirmCallback {

    final VpnStartActivity activity;

    DialogListener(VpnStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (AppCache.isAdsEnabled()) {
            AdManager.show(new AdShownListener(this));
        } else {
            activity.scheduleFinish();
        }
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}

package vpn.control.screen;

import app.ui.ads.AdManager;
import common.lib.cache.AppCache;
import common.lib.dialog.ConfirmDialog;

class DialogListener implements ConfirmDialog.Listener {

    final VpnStartActivity activity;

    DialogListener(VpnStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // With ads enabled, finishing waits for the ad to close; otherwise it is scheduled
        // directly.
        if (AppCache.isAdEnabled()) {
            AdManager.show(new AdShownListener(this));
        } else {
            activity.scheduleFinish();
        }
    }

    @Override
    public void onCancel() {
        // Cancel finishes at once, with no ad and no service call.
        activity.finish();
    }
}

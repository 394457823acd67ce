/*
 * Ad-finished callback that, whatever the outcome, has the stop screen schedule its VPN stop and
 * finish.
 */
package vpn.control.screen;

import app.ui.ads.AdManager;

class AdShownListener implements AdManager.ShowCallback {

    final DialogListener owner;

    AdShownListener(DialogListener dialog) {
        this.owner = dialog;
    }

    @Override
    public void onFinished(boolean success) {
        owner.activity.scheduleFinish();
    }
}

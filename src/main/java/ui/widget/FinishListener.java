/*
 * Exit confirm dialog callback for MainActivity: confirming finishes the activity, and cancelling
 * keeps it open and calls AdManager.show.
 */
package ui.widget;

import app.ui.ads.AdManager;
import core.shared.view.ConfirmDialog;

public final class FinishListener implements ConfirmDialog.ConfirmCallback {
    final MainActivity outer;

    FinishListener(MainActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onConfirm() {
        this.outer.finish();
    }

    @Override
    public void onCancel() {
        AdManager.show();
    }
}

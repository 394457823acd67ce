/*
 * Confirm dialog callback for MainActivity: confirming moves the whole task to the background
 * instead of finishing the activity, and cancelling does nothing.
 */
package ui.widget;

import core.shared.view.ConfirmDialog;

public final class BackToTaskListener implements ConfirmDialog.ConfirmCallback {
    final MainActivity outer;

    BackToTaskListener(MainActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onConfirm() {
        this.outer.moveTaskToBack(true);
    }

    @Override
    public void onCancel() {
        // nop
    }
}

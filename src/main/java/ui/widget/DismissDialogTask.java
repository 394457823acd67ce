/*
 * Delayed step of BaseActivity.dismissProgressDialog that closes the loading dialog only if it
 * still exists and is showing, and ignores any exception the dismissal throws.
 */
package ui.widget;

import core.shared.view.LoadingDialog;

class DismissDialogTask implements Runnable {
    final BaseActivity activity;

    DismissDialogTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LoadingDialog loadingDialog = this.activity.progressDialog;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            // nop
        }
    }
}

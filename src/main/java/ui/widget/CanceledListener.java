/*
 * Handles cancellation of a Play services task by connecting the best server.
 */
package ui.widget;

import com.google.android.gms.tasks.OnCanceledListener;

final class CanceledListener implements OnCanceledListener {

    final MainActivity activity;

    CanceledListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onCanceled() {
        // A canceled task leads to the same connect call that ServerListListener makes after a
        // read.
        activity.connectBestServer();
    }
}

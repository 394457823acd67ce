/*
 * Broadcast handler that marks an ad as pending on the activity when the home key is pressed, seen
 * as a close-system-dialogs broadcast whose reason extra is "homekey".
 */
package ui.widget;

import android.content.Intent;
import vpn.control.screen.event.BroadcastHandler;

final class HomeKeyReceiver implements BroadcastHandler {

    final MainActivity activity;

    HomeKeyReceiver(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onReceive(Intent intent) {
        try {
            String action = intent.getAction();
            String reason = intent.getStringExtra("reason");

            // A missing action or reason makes equals throw, and the catch drops that broadcast.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    && reason.equals("homekey")) {
                MainActivity.setAdPending(activity, true);
            }
        } catch (Exception ignored) {
        }
    }
}

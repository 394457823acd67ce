/*
 * Forwards each received broadcast intent unchanged to MainActivity.handleIntent, together with
 * the activity captured at construction.
 */
package ui.widget;

import android.content.Intent;
import vpn.control.screen.event.BroadcastHandler;

final class StatusReceiver implements BroadcastHandler {

    final MainActivity activity;

    StatusReceiver(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onReceive(Intent intent) {
        MainActivity.handleIntent(this.activity, intent);
    }
}

/*
 * Forwards a broadcast to its BroadcastHandler only when the intent's action equals the action it
 * was created with; BaseActivity.registerAction creates one for each action it registers.
 */
package ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vpn.control.screen.event.BroadcastHandler;

class ActionBroadcastReceiver extends BroadcastReceiver {
    final BaseActivity activity;
    final String action;
    final BroadcastHandler callback;

    ActionBroadcastReceiver(BaseActivity owner, String name, BroadcastHandler cb) {
        this.activity = owner;
        this.action = name;
        this.callback = cb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This check runs even though registerAction already registers the receiver with a filter
        // for this same action.
        if (intent.getAction().equals(this.action)) {
            callback.onReceive(intent);
        }
    }
}

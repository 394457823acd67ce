package vpn.control.screen.event;

import android.content.Intent;

/**
 * Handles one broadcast registered through BaseActivity.registerAction.
 */
public interface BroadcastHandler {
    void onReceive(Intent intent);
}

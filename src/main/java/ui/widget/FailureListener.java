/*
 * Task failure listener that answers any failure by having the activity connect to the best
 * server.
 */
package ui.widget;

import com.google.android.gms.tasks.OnFailureListener;

final class FailureListener implements OnFailureListener {

    final MainActivity activity;

    FailureListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onFailure(Exception it) {
        activity.connectBestServer();
    }
}

/*
 * Applies each live Firestore snapshot to the speed-check settings of one MainActivity.
 */
package ui.widget;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.model.ServerConfig;

/**
 * Snapshots of main/ctrl_info: applies the speed-check values (check_time, download_url,
 * check_timeout) the way ServerInfoCallback applies them from a server config.
 */
final class CtrlInfoListener implements EventListener<DocumentSnapshot> {

    final MainActivity activity;

    CtrlInfoListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        // Errors arrive with a null snapshot, and a missing document has null data; in both cases
        // the current values are left unchanged.
        if (snapshot == null || snapshot.getData() == null) {
            return;
        }
        // The data map goes through the same Gson round trip as the server document, so document
        // field names must match ServerConfig's.
        ServerConfig values = ServerListListener.toConfig(snapshot.getData());
        MainActivity.setSpeedTestMode(activity, values.getCheckTime());
        MainActivity.setTestUrl(activity, values.getDownloadUrl());
        MainActivity.setDelaySeconds(activity, values.getCheckTimeout());
    }
}

/*
 * Startup screen that looks for a working server before it opens MainActivity. It reads the remote
 * config, falls back to the repo list when that gives no servers, and tries each entry of
 * serverList in order. Once the entries are used up, it tries the endpoint key and then the API
 * URL. Each stage is a Runnable posted to a Handler together with a callback that calls back into
 * this class.
 */
package ui.widget;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.turbo.dovevpn.R;

import core.shared.data.AppCache;
import app.api.ApiRequests;
import app.util.NetworkUtil;
import de.blinkt.openvpn.core.D;
import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    ArrayList<String> serverList = new ArrayList<>();
    /**
     * Index of the server being tried; connectFirstServer resets it to 0 and ServerConnectCallback
     * advances it after each failure.
     */
    int currentIndex = 0;

    final void connectServer(int index) {
        int postDelayed = 0;
        // When the ad delay is on and the network is not ready, workers are started and the task
        // waits 1000 ms; otherwise it runs with no delay. scheduleConnect and
        // scheduleConnectFallback follow the same rule.
        if (AppCache.isAdDelayEnabled() && !NetworkUtil.isNetworkReady()) {
            ApiRequests.launchWorkers();
            postDelayed = 1000;
        }
        new Handler().postDelayed(new ConnectServerTask(this, index), postDelayed);
    }

    final void exitApp() {
        dismissProgressDialog();
        MainActivity.Companion.launch(this);
        finish();
    }

    final void prepareConnection() {
        // Check info is fetched first only when the network is not ready and no account token is
        // stored; either way the flow reaches connectFirstServer.
        if (NetworkUtil.isNetworkReady() || !TextUtils.isEmpty(AppCache.getAccount().token)) {
            connectFirstServer();
        } else {
            ApiRequests.fetchCheckInfo(new CheckInfoCallback(this));
        }
    }

    final void connectFirstServer() {
        ArrayList<String> arrayList = this.serverList;
        if (arrayList != null && arrayList.size() > 0) {
            this.currentIndex = 0;
            // An empty first entry skips the list and goes straight to the fallback stage.
            if (!TextUtils.isEmpty(this.serverList.get(0))) {
                connectServer(0);
                return;
            }
        }
        retryConnect();
    }

    final void fetchServerList() {
        ApiRequests.fetchRepo(new ServerFetchCallback(this));
    }

    private void fetchRemoteConfig() {
        try {
            FirebaseFirestore instance = FirebaseFirestore.getInstance();
            FirebaseFirestoreSettings.Builder builder = new FirebaseFirestoreSettings.Builder();
            builder.setPersistenceEnabled(false);
            instance.setFirestoreSettings(builder.build());
            instance.collection("main").document("info").get().addOnCompleteListener(new RemoteConfigCallback(this));
        } catch (Exception e) {
            prepareConnection();
        }
    }

    private void retryConnect() {
        scheduleConnect();
    }

    protected void initialize() {
        // When this check returns true, the config and server stages are skipped and MainActivity
        // opens at once.
        if (D.f()) {
            exitApp();
        } else {
            fetchRemoteConfig();
        }
    }

    protected void scheduleConnect() {
        int postDelayed = 0;
        if (AppCache.isAdDelayEnabled() && !NetworkUtil.isNetworkReady()) {
            ApiRequests.launchWorkers();
            postDelayed = 1000;
        }
        new Handler().postDelayed(new FallbackConnectTask(this), postDelayed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.first_activity);
        initialize();
    }

    protected void scheduleConnectFallback() {
        int postDelayed = 0;
        if (AppCache.isAdDelayEnabled() && !NetworkUtil.isNetworkReady()) {
            ApiRequests.launchWorkers();
            postDelayed = 1000;
        }
        new Handler().postDelayed(new ReconnectTask(this), postDelayed);
    }
}

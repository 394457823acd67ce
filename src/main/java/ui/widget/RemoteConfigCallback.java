/*
 * Reads the Firestore config document requested by SplashActivity and stores what it finds. Update
 * info, an access key, the fake server interval and the fake server list go to AppCache, and a
 * shuffled server list goes on the activity. It then continues the splash flow: it fetches the
 * list from the repo if serverList is still empty, and otherwise prepares the connection.
 */
package ui.widget;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import core.shared.data.AppCache;
import core.shared.model.RemoteConfig;
import app.model.UpdateInfo;
import app.util.CryptoUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

class RemoteConfigCallback implements OnCompleteListener<DocumentSnapshot> {
    final SplashActivity activity;

    RemoteConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        // When the task fails, no fields are read and serverList keeps its earlier contents, so
        // the size check at the end alone decides the next step.
        if (task.isSuccessful()) {
            Map<String, Object> data = task.getResult().getData();
            RemoteConfig remoteConfig = new RemoteConfig();
            remoteConfig.serverList = (String) data.get("realserver_list");
            remoteConfig.updateMessage = (String) data.get("update_message");
            remoteConfig.updatePath = (String) data.get("update_path");
            // A missing field becomes an empty string.
            remoteConfig.versionCode = Objects.toString(data.get("version_code"), "");
            // Update info is saved only when the message, the path and the version code are all
            // non-empty; if any one is missing, nothing is saved.
            if (!TextUtils.isEmpty(remoteConfig.updateMessage) && !TextUtils.isEmpty(remoteConfig.updatePath) && !TextUtils.isEmpty(remoteConfig.versionCode)) {
                UpdateInfo updateInfo = new UpdateInfo();
                updateInfo.setVersionCode(remoteConfig.versionCode);
                updateInfo.setUpdateMessage(remoteConfig.updateMessage);
                updateInfo.setUpdatePath(remoteConfig.updatePath);
                AppCache.saveUpdateInfo(updateInfo);
            }
            String accessKey = Objects.toString(data.get("access_key"), "");
            if (!TextUtils.isEmpty(accessKey)) {
                AppCache.saveAccessKey(accessKey);
            }
            // The decrypted value is a list separated by ';'; an empty result leaves serverList
            // unchanged.
            String decryptAes = CryptoUtil.decryptAes(remoteConfig.serverList);
            if (!TextUtils.isEmpty(decryptAes)) {
                String[] split = decryptAes.split(";");
                this.activity.serverList = new ArrayList<>();
                // Example: "a;;b" splits into a, an empty entry that is skipped, and b. a goes in
                // at index 0, then b at index 0 or 1, which gives b,a or a,b.
                for (String str2 : split) {
                    if (!TextUtils.isEmpty(str2)) {
                        // insert at a random position so the servers end up shuffled
                        int nextInt = new Random().nextInt(this.activity.serverList.size() + 1);
                        this.activity.serverList.add(nextInt, str2);
                    }
                }
            }
            String interval = Objects.toString(data.get("fakeserver_interval"), "");
            if (!TextUtils.isEmpty(interval)) {
                try {
                    AppCache.saveFakeInterval(Integer.parseInt(interval));
                } catch (NumberFormatException e) {
                    // A non-integer interval keeps the saved one.
                }
            }
            // The fake server list is decrypted the same way but keeps its order, drops empty
            // entries, and is saved to AppCache instead of the activity.
            String decryptAes2 = CryptoUtil.decryptAes((String) data.get("fakeserver_list"));
            if (!TextUtils.isEmpty(decryptAes2)) {
                String[] split2 = decryptAes2.split(";");
                ArrayList<String> arrayList = new ArrayList<>();
                for (String str4 : split2) {
                    if (!TextUtils.isEmpty(str4)) {
                        arrayList.add(str4);
                    }
                }
                AppCache.saveFakeServers(arrayList);
            }
        }
        // An empty list, whether the read failed or decoded to nothing, leads to a repo fetch; a
        // non-empty list starts the connection directly.
        if (this.activity.serverList.size() == 0) {
            this.activity.fetchServerList();
        } else {
            this.activity.prepareConnection();
        }
    }
}

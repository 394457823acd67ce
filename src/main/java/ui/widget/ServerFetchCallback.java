/*
 * Handles the repo reply that SplashActivity requests when the remote config gave no servers:
 * homepage holds the encrypted server list and description holds the encrypted fake server list.
 * Both the error path and the success path end in prepareConnection.
 */
package ui.widget;

import android.text.TextUtils;

import core.shared.data.AppCache;
import app.model.AppInfo;
import app.api.ApiRequests.RepoCallback;
import app.util.CryptoUtil;

import java.util.ArrayList;
import java.util.Random;

class ServerFetchCallback implements RepoCallback {
    final SplashActivity activity;

    ServerFetchCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRepoError() {
        this.activity.prepareConnection();
    }

    @Override
    public void onRepo(AppInfo appInfo) {
        String decryptAes = CryptoUtil.decryptAes(appInfo.homepage);
        // If homepage decrypts to nothing, serverList stays as it was, and connectFirstServer
        // later goes to the fallback stage when the list is empty.
        if (!TextUtils.isEmpty(decryptAes)) {
            String[] split = decryptAes.split(";");
            this.activity.serverList = new ArrayList<>();
            // Same shuffle as in RemoteConfigCallback: each non-empty entry is inserted at a
            // random index from 0 up to the current size.
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    // insert at a random position so the servers end up shuffled
                    int nextInt = new Random().nextInt(this.activity.serverList.size() + 1);
                    this.activity.serverList.add(nextInt, str);
                }
            }
        }
        String decryptAes2 = CryptoUtil.decryptAes(appInfo.description);
        if (!TextUtils.isEmpty(decryptAes2)) {
            String[] split2 = decryptAes2.split(";");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str2 : split2) {
                if (!TextUtils.isEmpty(str2)) {
                    arrayList.add(str2);
                }
            }
            AppCache.saveFakeServers(arrayList);
        }
        this.activity.prepareConnection();
    }
}

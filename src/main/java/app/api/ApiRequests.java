package app.api;

import android.content.Context;

import core.shared.data.AppCache;
import app.endpoints.Endpoints;
import app.model.AppAdConfig;
import app.model.AppInfo;
import app.model.LocationInfo;
import app.model.ServerConfig;
import app.util.CryptoUtil;
import app.util.NetworkUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;

import engine.vpn.profile.VpnHolder;
import engine.vpn.profile.model.ServerNode;

/**
 * Encode/decode and dispatch API calls.
 */
public class ApiRequests {

    public interface SimpleCallback {
        void onSuccess();

        void onError();
    }

    public interface ListCallback {
        void onList(ArrayList<ServerNode> serverNodes);
        void onListError();
    }

    public interface UserCallback {
        void onUserId(String userId);
        void onIdentity(AppAdConfig identityConfig);
    }

    public interface ConfigCallback {
        void onConfig(ServerConfig config);
        void onResult(boolean success);
    }

    public interface ProUnitCallback {
        void onProUnit(ServerConfig config);
        void onProUnitError();
    }

    public interface RepoCallback {
        void onRepo(AppInfo repoInfo);
        void onRepoError();
    }

    public interface CheckInfoCallback {
        void onLoaded(LocationInfo checkInfo);
        void onError();
    }

    public static Object decodeObject(String payload, Class<?> clazz) {
        try {
            String json = CryptoUtil.decryptAes(payload);
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ArrayList<?> decodeList(String payload, Class<?> clazz) {
        try {
            String json = CryptoUtil.decryptAes(payload);
            JSONArray arr = new JSONArray(json);
            ArrayList<Object> items = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                items.add(new Gson().fromJson(arr.getString(i), clazz));
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptParams(HashMap<String, String> params) {
        try {
            String json = new GsonBuilder().create().toJson(params);
            return CryptoUtil.encryptAes(json);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void launchWorkers() {
        ArrayList<String> pool = AppCache.getServerIds();
        Collections.shuffle(pool);
        int step = AppCache.getLaunchInterval();
        int offset = 0;
        for (String node : pool) {
            try {
                new ShuffleWorker(offset, node).start();
                offset += step;
            } catch (Exception e) {
                // ignore per-item failures
            }
        }
    }

    public static void requestUserDetails(String userId, String token, ListCallback callback) {
        HashMap<String, String> form = new HashMap<>();
        form.put("user_id", userId);
        form.put("type", "");
        form.put("token", token);
        String payload = encryptParams(form);
        ApiService.createApi(Endpoints.getApiUrl())
                .postQuery(payload)
                .enqueue(new ServerListCallback(callback));
    }

    public static void fetchUserIdentity(UserCallback callback) {
        HashMap<String, String> form = new HashMap<>();
        form.put("user_id", AppCache.getUserId());
        form.put("type", "iruidw");
        String payload = encryptParams(form);
        ApiService.createApi(Endpoints.getApiUrl())
                .postForText(payload)
                .enqueue(new AdConfigCallback(callback));
    }

    public static void fetchServerConfig(ConfigCallback callback) {
        LocationInfo location = AppCache.getLocationInfo();
        HashMap<String, String> form = new HashMap<>();
        form.put("user_id", AppCache.getUserId());
        form.put("token", AppCache.getToken());
        form.put("type", "");
        form.put("city", location.getCity());
        form.put("isp", location.getIsp());
        form.put("country", location.getCountryName());
        String payload = encryptParams(form);
        ApiService.createApi(Endpoints.getApiUrl())
                .postSubmit(payload)
                .enqueue(new ServerCallback(callback));
    }

    public static void postPayload(String endpoint, SimpleCallback callback) {
        HashMap<String, String> form = new HashMap<>();
        form.put("type", "");
        String payload = encryptParams(form);
        ApiService.createApi(endpoint)
                .postUserAction(payload)
                .enqueue(new ActionCallback(callback));
    }

    public static void fetchRepo(RepoCallback callback) {
        String repoUrl = CryptoUtil.unwrap("");
        String repoParams = "";
        ApiService.createApiForUrl(repoUrl)
                .getRepoInfo(repoParams)
                .enqueue(new AppInfoCallback(callback));
    }

    public static void fetchCheckInfo(CheckInfoCallback callback) {
        String accessKey = AppCache.getCheckKey();
        String base = CryptoUtil.unwrap(Endpoints.encodedApiUrl);
        ApiService.createApiForUrl(base)
                .getCheckResult(accessKey)
                .enqueue(new LocationCallback(callback));
    }

    public static void reportGuide(String endpoint, String deviceId, SimpleCallback callback) {
        LocationInfo location = AppCache.getLocationInfo();
        String vpnFlag = NetworkUtil.isVpnActive() ? "1" : "0";
        HashMap<String, String> form = new HashMap<>();
        form.put("device_id", deviceId);
        form.put("country", location.getCountryName());
        form.put("city", location.getCity());
        form.put("isp", location.getIsp());
        form.put("type", "guide");
        form.put("isVPN", vpnFlag);
        form.put("mobile_type", android.os.Build.MODEL);
        form.put("android_version", "" + android.os.Build.VERSION.SDK_INT);
        form.put("app_version", "104");
        String payload = encryptParams(form);
        ApiService.createApi(endpoint)
                .postFetch(payload)
                .enqueue(new UserInfoCallback(callback));
    }

    public static void reportCcp(String endpoint) {
        HashMap<String, String> form = new HashMap<>();
        form.put("type", "ccp");
        String payload = encryptParams(form);
        ApiService.createApiForUrl(endpoint)
                .postVoid(payload)
                .enqueue(new EmptyCallback());
    }

    public static void submitVerification(String source, String payload, SimpleCallback callback) {
        LocationInfo location = AppCache.getLocationInfo();

        String serverIp = VpnHolder.Companion.getCurrent() != null ? VpnHolder.Companion.getCurrent().getIp() : "";

        HashMap<String, String> form = new HashMap<>();
        form.put("user_id", AppCache.getUserId());
        form.put("token", AppCache.getToken());
        form.put("server_ip", serverIp);
        form.put("type", "");
        form.put("city", location.getCity());
        form.put("isp", location.getIsp());
        form.put("country", location.getCountryName());
        form.put("check_mode", source);
        form.put("check_value", payload);
        String encoded = encryptParams(form);
        ApiService.createApi(Endpoints.getApiUrl())
                .postNotice(encoded)
                .enqueue(new ResultCallback(callback));
    }

    public static void fetchProUnit(ProUnitCallback callback) {
        LocationInfo location = AppCache.getLocationInfo();

        String serverIp = VpnHolder.Companion.getCurrent() != null ? VpnHolder.Companion.getCurrent().getIp() : "";

        HashMap<String, String> form = new HashMap<>();
        form.put("user_id", AppCache.getUserId());
        form.put("token", AppCache.getToken());
        form.put("server_ip", serverIp);
        form.put("type", "prounit");
        form.put("version", "104");
        form.put("city", location.getCity());
        form.put("isp", location.getIsp());
        form.put("country", location.getCountryName());
        String payload = encryptParams(form);
        ApiService.createApi(Endpoints.getApiUrl())
                .postCustom(payload)
                .enqueue(new ServerConfigCallback(callback));
    }

    public static void sendFeedback(Context context, String contents, String contact, SimpleCallback callback) {
        HashMap<String, String> form = new HashMap<>();
        form.put("user_id", AppCache.getUserId());
        form.put("token", AppCache.getToken());
        form.put("contents", contents);
        form.put("type", "");
        form.put("email", contact);

        String payload = encryptParams(form);
        ApiService.createApi(Endpoints.getApiUrl())
                .postReport(payload)
                .enqueue(new ErrorReportCallback(callback, context));
    }
}

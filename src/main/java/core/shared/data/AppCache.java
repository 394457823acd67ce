package core.shared.data;

import java.util.ArrayList;

import app.model.AdSettings;
import app.model.AppAdConfig;
import app.model.LocationInfo;
import app.model.UpdateInfo;
import app.model.UserInfo;
import app.util.CryptoUtil;
import app.util.PrefStore;
import de.blinkt.openvpn.core.D;
import engine.vpn.profile.VpnHolder;
import engine.vpn.profile.model.ServerNode;

/**
 * The app's stored state. Every read goes to the preference store again, so nothing is cached in
 * memory.
 */
public class AppCache {

    private static final String KEY_USER_INFO = "USER_INFO";
    private static final String KEY_LOCATION = "ISP_INFO";
    private static final String KEY_AD_CONFIG = "usr001104";
    private static final String KEY_UPDATE_INFO = "UPDATE_INFO";
    private static final String KEY_API = "API_KEY";
    private static final String KEY_ACCESS = "ACCESS_KEY";
    private static final String KEY_PENDING = "PENDING_KEY";
    private static final String KEY_FAKE_SERVERS = "FAKE_SERVERS";
    private static final String KEY_FAKE_INTERVAL = "FAKE_INTERVAL";
    private static final String KEY_SERVER_NODES = "SERVER_NODES";

    /**
     * A new store on the app context for each call.
     */
    public static PrefStore getStorage() {
        return new PrefStore(VpnHolder.Companion.context());
    }

    /**
     * The object saved under key, or the fallback when none is saved (the store throws then).
     */
    private static <T> T read(String key, Class<T> type, T fallback) {
        try {
            return type.cast(getStorage().getObject(key, type));
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * The saved account, or an empty one when none is saved; never null.
     */
    public static UserInfo getAccount() {
        return read(KEY_USER_INFO, UserInfo.class, new UserInfo());
    }

    public static void setUserInfo(UserInfo info) {
        getStorage().putObject(KEY_USER_INFO, info);
    }

    public static String getUserId() {
        String id = getAccount().userId;
        return id == null ? "" : id;
    }

    public static String getToken() {
        String token = getAccount().token;
        return token == null ? "" : token;
    }

    public static void saveLocation(LocationInfo info) {
        info.save();
    }

    /**
     * Never null: an empty LocationInfo when none is saved.
     */
    public static LocationInfo getLocationInfo() {
        return read(KEY_LOCATION, LocationInfo.class, new LocationInfo());
    }

    public static void saveAdConfig(AppAdConfig cfg) {
        cfg.save();
    }

    /**
     * The saved ad config, or the defaults when none is saved.
     */
    public static AppAdConfig config() {
        return read(KEY_AD_CONFIG, AppAdConfig.class, new AppAdConfig());
    }

    private static AdSettings settings() {
        return config().getSettings();
    }

    public static boolean isBannerEnabled() {
        return settings().banner.show == 1;
    }

    /**
     * The ad shown on connect.
     */
    public static boolean isInterstitialEnabled() {
        return settings().interstitial1.show == 1;
    }

    /**
     * The ad shown on return to the app.
     */
    public static boolean isRewardEnabled() {
        return settings().interstitial2.show == 1;
    }

    public static int adIntervalSeconds() {
        return settings().interstitial2.param;
    }

    /**
     * The exit, disconnect and reload ads.
     */
    public static boolean isAdsEnabled() {
        return settings().interstitial3.show == 1;
    }

    /**
     * 0 shows an interstitial, 2 shows it right after connect.
     */
    public static int adType() {
        return settings().interstitial4.param;
    }

    public static void saveUpdateInfo(UpdateInfo info) {
        getStorage().putObject(KEY_UPDATE_INFO, info);
    }

    /**
     * Null when no update info is saved.
     */
    public static UpdateInfo updateInfo() {
        return read(KEY_UPDATE_INFO, UpdateInfo.class, null);
    }

    public static void saveKey(String key) {
        getStorage().putString(KEY_API, key);
    }

    /**
     * The saved key decrypted, as Endpoints.getKey() does.
     */
    public static String getBaseUrl() {
        return CryptoUtil.decryptWithKey(getStorage().getString(KEY_API));
    }

    public static void saveAccessKey(String key) {
        getStorage().putString(KEY_ACCESS, key);
    }

    public static String getCheckKey() {
        return getStorage().getString(KEY_ACCESS);
    }

    public static void setPendingKey(String key) {
        getStorage().putString(KEY_PENDING, key);
    }

    public static String lastServerKey() {
        return getStorage().getString(KEY_PENDING);
    }

    public static void saveFakeServers(ArrayList<String> servers) {
        getStorage().putStringList(KEY_FAKE_SERVERS, servers);
    }

    public static ArrayList<String> getServerIds() {
        return getStorage().getStringList(KEY_FAKE_SERVERS);
    }

    public static void saveFakeInterval(int interval) {
        getStorage().putInt(KEY_FAKE_INTERVAL, interval);
    }

    public static int getLaunchInterval() {
        return getStorage().getInt(KEY_FAKE_INTERVAL);
    }

    /**
     * On once fake servers are saved.
     */
    public static boolean isAdDelayEnabled() {
        return !getServerIds().isEmpty();
    }

    public static void setServerNodes(ArrayList<ServerNode> nodes) {
        getStorage().putObjectList(KEY_SERVER_NODES, new ArrayList<Object>(nodes));
    }

    /**
     * Never null: an empty list when nothing is cached.
     */
    public static ArrayList<ServerNode> getServerNodes() {
        ArrayList<ServerNode> nodes = new ArrayList<>();
        for (Object node : getStorage().getObjectList(KEY_SERVER_NODES, ServerNode.class)) {
            nodes.add((ServerNode) node);
        }
        return nodes;
    }

    /**
     * 2 connected, 1 connecting, 0 idle.
     */
    public static int getConnectionState() {
        if (D.e()) {
            return 2;
        }
        if (D.f()) {
            return 1;
        }
        return 0;
    }

    /**
     * The app has no purchase path, so no user is premium.
     */
    public static boolean isPremium() {
        return false;
    }

    public static ServerList getServerList() {
        return new ServerList(getServerNodes());
    }

    public static int getServerIdAt(int index) {
        return getServerNodes().get(index).getId();
    }

    /**
     * The cached server nodes, read once.
     */
    public static class ServerList {
        private final ArrayList<ServerNode> nodes;

        ServerList(ArrayList<ServerNode> nodes) {
            this.nodes = nodes;
        }

        public int getCount() {
            return nodes.size();
        }
    }
}

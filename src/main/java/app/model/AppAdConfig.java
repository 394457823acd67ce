/*
 * Holds ad configuration decoded from JSON: the app and ad unit IDs, an AdSettings group, and
 * repeat and interval counters. A key missing from the JSON keeps the default shown on its field.
 * getSettings creates an AdSettings on demand, and save writes the whole object to AppCache
 * storage under a fixed key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import core.shared.data.AppCache;

public class AppAdConfig implements Serializable {

    @SerializedName("ad_param")
    private AdSettings settings;

    @SerializedName("ad_fail_repeat")
    private int failRepeat = 0;
    @SerializedName("show_myadvert")
    private int showMyAdvert = 0;
    @SerializedName("myadvert_mininterval")
    private int myAdvertMinInterval = 0;
    @SerializedName("ad_app_id")
    private String appId = "YOUR_ADMOB_APP_ID";
    @SerializedName("banner1_id")
    private String bannerId = "YOUR_BANNER1_AD_UNIT_ID";
    @SerializedName("interstitial1_id")
    private String interstitial1Id = "YOUR_INTERSTITIAL1_AD_UNIT_ID";
    @SerializedName("interstitial2_id")
    private String interstitial2Id = "YOUR_INTERSTITIAL2_AD_UNIT_ID";
    @SerializedName("interstitial3_id")
    private String interstitial3Id = "YOUR_INTERSTITIAL3_AD_UNIT_ID";

    public String getAppId() {
        return appId;
    }

    /**
     * Picks an interstitial ID by type. 1 gives interstitial1Id, 2 gives interstitial2Id, and any
     * other value, such as 0, 3 or -1, gives interstitial3Id.
     */
    public String getInterstitialId(int type) {
        if(type == 1){
            return interstitial1Id;
        } else if(type == 2){
            return interstitial2Id;
        } else {
            return interstitial3Id;
        }
    }

    /**
     * Never returns null. The created object is kept in settings, so each later call returns that
     * same instance and changes made to it stay on this config.
     */
    public AdSettings getSettings() {
        // Default settings are created when none were loaded
        if(settings == null) {
            settings = new AdSettings();
        }
        return settings;
    }

    public int getFailRepeat() {
        return failRepeat;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitial1Id() {
        return interstitial1Id;
    }

    public String getInterstitial2Id() {
        return interstitial2Id;
    }

    public String getInterstitial3Id() {
        return interstitial3Id;
    }

    public void save() {
        AppCache.getStorage().putObject("usr001104", this);
    }

    /**
     * Lists the app ID and the four ad unit IDs, one per line with a trailing newline; the
     * settings and the counters are left out.
     */
    public String toString(){
        StringBuffer sb = new StringBuffer();

        sb.append("App-Id:").append(appId).append("\n");
        sb.append("Inter1:").append(getInterstitial1Id()).append("\n");
        sb.append("Inter2:").append(getInterstitial2Id()).append("\n");
        sb.append("Inter3:").append(getInterstitial3Id()).append("\n");
        sb.append("banner:").append(getBannerId()).append("\n");

        return sb.toString();
    }

}

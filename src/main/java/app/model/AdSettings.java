/*
 * Groups the banner and six interstitial AdParam entries. Gson starts from these field values, so
 * a key missing from the JSON keeps its default: int1 has param 10, int2 and int6 have param 1800,
 * and the rest are zero.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdSettings implements Serializable {

    @SerializedName("banner")
    public AdParam banner = new AdParam();
    @SerializedName("int1")
    public AdParam interstitial1 = new AdParam(0,10);
    @SerializedName("int2")
    public AdParam interstitial2 = new AdParam(0,1800);
    @SerializedName("int3")
    public AdParam interstitial3 = new AdParam();
    @SerializedName("int4")
    public AdParam interstitial4 = new AdParam();
    @SerializedName("int5")
    public AdParam interstitial5 = new AdParam();
    @SerializedName("int6")
    public AdParam interstitial6 = new AdParam(0,1800);

}

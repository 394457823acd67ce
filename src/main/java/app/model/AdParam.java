/*
 * Pair of ad integers read from the JSON keys ad_show and ad_param. Both are 0 unless the JSON or
 * the two-argument constructor sets them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdParam implements Serializable {

    @SerializedName("ad_show")
    public int show = 0;
    @SerializedName("ad_param")
    public int param = 0;

    public AdParam() {
        this.show = 0;
        this.param = 0;
    }
    public AdParam(int show, int param) {
        this.show = show;
        this.param = param;
    }

}

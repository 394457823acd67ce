/*
 * User profile decoded from JSON, including level, fake mode, update info and location text, which
 * UserInfoCallback stores in AppCache. fakeMode is 1 when the key is absent. The city, country and
 * isp getters return "" for a null or empty value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

public class UserInfo extends BaseModel {
    @SerializedName("id")
    public String userId;

    @SerializedName("level")
    public String level;

    @SerializedName("fake_mode")
    public int fakeMode = 1;

    @SerializedName("tor_list")
    public String torList;

    @SerializedName("appinfo")
    public UpdateInfo appInfo;

    @SerializedName("country")
    public String country;
    @SerializedName("city")
    public String city;

    @SerializedName("isp")
    private String isp;

    @SerializedName("token")
    public String token;
    public UserInfo(){
    }

    public String getCity(){
        if(TextUtils.isEmpty(city))
            return "";
        return city;
    }

    public String getCountry(){
        if(TextUtils.isEmpty(country))
            return "";
        return country;
    }

    public String getIsp(){
        if(TextUtils.isEmpty(isp))
            return "";
        return isp;
    }

    /**
     * Unlike the other getters, this returns the raw value, so it can be null.
     */
    public String getTorList(){
        return torList;
    }
}

/*
 * Location data decoded from JSON, with getters that turn a null or empty value into an empty
 * string so that callers of the getters never receive null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.io.Serializable;

import core.shared.data.AppCache;

public class LocationInfo implements Serializable {

    @SerializedName("country_name")
    public String countryName = "";

    @SerializedName("city")
    public String city = "";

    @SerializedName("connection")
    public ConnectionInfo connection = new ConnectionInfo();

    public LocationInfo() {
        connection = new ConnectionInfo();
    }

    public String getCity(){
        if(TextUtils.isEmpty(city))
            return "";
        return city;
    }

    public String getCountryName(){
        if(TextUtils.isEmpty(countryName))
            return "";
        return countryName;
    }

    /**
     * Reads the ISP from the nested connection object and returns "" when that object is null or
     * its isp is empty.
     */
    public String getIsp(){
        if(connection != null && !TextUtils.isEmpty(connection.isp))
            return connection.isp;
        return "";
    }

    /**
     * Writes this object to AppCache storage under a fixed key.
     */
    public void save() {
        AppCache.getStorage().putObject("ISP_INFO", this);
    }

}

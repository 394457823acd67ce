package app.model;

import android.text.TextUtils;

public class UserInfo extends BaseModel {
    @c.a.e.a.c_2("id")
    public String userId;

    @c.a.e.a.c_2("level")
    public String level;

    /**
     * fakeMode defaults to 1, not 0, when nothing sets it.
     */
    @c.a.e.a.c_2("fake_mode")
    public int fakeMode = 1;

    @c.a.e.a.c_2("tor_list")
    public String torList;

    @c.a.e.a.c_2("appinfo")
    public UpdateInfo appInfo;

    @c.a.e.a.c_2("country")
    public String country;
    @c.a.e.a.c_2("city")
    public String city;

    /**
     * Private, so it can be read only through getIsp.
     */
    @c.a.e.a.c_2("isp")
    private String isp;

    @c.a.e.a.c_2("token")
    public String token;
    public UserInfo(){
    }

    /**
     * Null or empty becomes "". getTorList does no such mapping and may return null.
     */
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

    public String getTorList(){
        return torList;
    }
}

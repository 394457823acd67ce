package app.model;

import java.io.Serializable;

/**
 * Fields are package-private with defaults. port starts at 443, serverType at 1, the other ints at
 * 0, and the strings empty.
 */
public class ServerConfig implements Serializable {

    @c.a.e.a.c_2("id")
    String configId = "";
    @c.a.e.a.c_2("server_id")
    String serverId = "";
    @c.a.e.a.c_2("ip")
    String ip = "";
    @c.a.e.a.c_2("port")
    int port = 443;
    @c.a.e.a.c_2("passwd")
    String password = "";
    @c.a.e.a.c_2("method")
    String method = "";
    @c.a.e.a.c_2("countryLong")
    String countryLong = "";
    @c.a.e.a.c_2("countryShort")
    String countryShort = "";
    @c.a.e.a.c_2("flag")
    String flag = "";
    @c.a.e.a.c_2("ck_UserID")
    String ckUserId = "";
    @c.a.e.a.c_2("ck_PubKey")
    String ckPubKey = "";
    @c.a.e.a.c_2("domainName")
    String domainName = "";
    @c.a.e.a.c_2("browser")
    String browser = "";
    @c.a.e.a.c_2("num_conn")
    String connections = "";
    @c.a.e.a.c_2("configData")
    String configData = "";
    @c.a.e.a.c_2("download_url")
    String downloadUrl = "";
    @c.a.e.a.c_2("check_time")
    int checkTime = 0;
    @c.a.e.a.c_2("check_timeout")
    int checkTimeout = 0;
    @c.a.e.a.c_2("use_appsign")
    int useAppSign = 0;
    @c.a.e.a.c_2("server_type")
    int serverType = 1;
    @c.a.e.a.c_2("v2ray_mode")
    String v2rayMode = "";

    public String getBrowser() {
        return browser;
    }

    public int getCheckTime() {
        return checkTime;
    }

    public int getCheckTimeout() {
        return checkTimeout;
    }

    public String getCkPubKey() {
        return ckPubKey;
    }

    public String getCkUserId() {
        return ckUserId;
    }

    public String getConfigData() {
        return configData;
    }

    public String getCountryLong() {
        return countryLong;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Anything that does not parse as an int gives 0, including "", null and values outside int
     * range. For example, "12" gives 12 and "12a" gives 0.
     */
    public int getIdAsInt(){
        try {
            return Integer.parseInt(configId);
        } catch (Exception ex){}
        return 0;
    }

    public String getIp() {
        return ip;
    }

    public String getMethod() {
        return method;
    }

    /**
     * connections is kept as a String, so callers needing a number must parse it themselves.
     */
    public String getConnections() {
        return connections;
    }

    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
    }

    public int getServerType() { return serverType; }

    public int getUseAppSign() {
        return useAppSign;
    }


    public String getV2rayMode() {
        return v2rayMode;
    }

}

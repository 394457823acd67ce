/*
 * Describes one server as decoded from JSON: address, port, credentials, country and flag text,
 * config payload and check timings. The fields are package-private and have getters only, so their
 * values come from the decoder. A key missing from the JSON keeps the default on its field, such
 * as port 443 and serverType 1. ServerConfigCallback rejects an instance whose configData is
 * empty, and ServerListCallback wraps each one in a ServerNode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerConfig implements Serializable {

    @SerializedName("id")
    String configId = "";
    @SerializedName("server_id")
    String serverId = "";
    @SerializedName("ip")
    String ip = "";
    @SerializedName("port")
    int port = 443;
    @SerializedName("passwd")
    String password = "";
    @SerializedName("method")
    String method = "";
    @SerializedName("countryLong")
    String countryLong = "";
    @SerializedName("countryShort")
    String countryShort = "";
    @SerializedName("flag")
    String flag = "";
    @SerializedName("ck_UserID")
    String ckUserId = "";
    @SerializedName("ck_PubKey")
    String ckPubKey = "";
    @SerializedName("domainName")
    String domainName = "";
    @SerializedName("browser")
    String browser = "";
    /**
     * num_conn is kept as a String, so getConnections returns the text as it was received.
     */
    @SerializedName("num_conn")
    String connections = "";
    @SerializedName("configData")
    String configData = "";
    @SerializedName("download_url")
    String downloadUrl = "";
    @SerializedName("check_time")
    int checkTime = 0;
    @SerializedName("check_timeout")
    int checkTimeout = 0;
    @SerializedName("use_appsign")
    int useAppSign = 0;
    @SerializedName("server_type")
    int serverType = 1;
    @SerializedName("v2ray_mode")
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
     * Parses configId as a base-10 int and returns 0 on any failure. So "42" gives 42 and "007"
     * gives 7, while "", "abc", null or "2147483648" give 0, which cannot be told apart from a
     * real id of 0.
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

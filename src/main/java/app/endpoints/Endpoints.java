/*
 * Holds static endpoint values. getKey decrypts encodedKey through CryptoUtil on each call, and
 * getApiUrl returns the base URL kept in AppCache.
 */
package app.endpoints;

import core.shared.data.AppCache;
import app.util.CryptoUtil;

public class Endpoints {
    public static boolean enabled = false;
    public static String encodedKey = "vsn5OsCONxiFf5Dhh8xIjMji3UHhgL0U6IUuxvKYIQg=";
    public static String getKey(){
        return CryptoUtil.decryptWithKey(encodedKey);
    }

    public static String encodedApiUrl = "aHR0cHM6Ly9hcGkuaXBhcGkuY29tL2FwaS8=";
    public static String getApiUrl(){
        return AppCache.getBaseUrl();
    }

}

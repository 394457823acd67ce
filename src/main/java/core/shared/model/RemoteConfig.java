package core.shared.model;

/**
 * The fields of the remote main/info document, as read at startup.
 */
public class RemoteConfig {
    public String serverList;
    public String updateMessage;
    public String updatePath;
    public String versionCode;
}

package app.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    @c.a.e.a.c_2("update_path")
    private String updatePath = "";

    @c.a.e.a.c_2("update_message")
    private String updateMessage;

    @c.a.e.a.c_2("version_code")
    private int versionCode;

    /**
     * ratingInterval defaults to 10. versionCode starts at 0 and updateMessage at null.
     */
    @c.a.e.a.c_2("rating_interval")
    private int ratingInterval = 10;

    public int getRatingInterval(){
        return ratingInterval;
    }
    public void setUpdateMessage(String message){
        updateMessage = message;
    }

    public String getUpdateMessage(){
        return updateMessage;
    }

    public void setUpdatePath(String path){
        updatePath = path;
    }

    public String getUpdatePath(){
        return updatePath;
    }

    /**
     * If code does not parse as an int, versionCode keeps its previous value. For example, "7"
     * sets 7 and "abc" changes nothing.
     */
    public void setVersionCode(String code){
        try{
            versionCode = Integer.parseInt(code);
        }catch (Exception ex){

        }
    }

    public int getVersionCode(){
        return versionCode;
    }

}

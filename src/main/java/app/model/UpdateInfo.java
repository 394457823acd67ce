/*
 * Update details and the rating interval decoded from JSON. updateMessage is null and versionCode
 * is 0 until set, and ratingInterval defaults to 10.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    @SerializedName("update_path")
    private String updatePath = "";

    @SerializedName("update_message")
    private String updateMessage;

    @SerializedName("version_code")
    private int versionCode;

    @SerializedName("rating_interval")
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
     * Parses the text as an int and keeps the previous value when parsing fails, so "12" sets 12
     * while "1.2", "" or null leave it unchanged.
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

/*
 * Description and homepage text read from JSON; both are empty strings when their keys are absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppInfo implements Serializable {
    @SerializedName("description")
    public String description = "";

    @SerializedName("homepage")
    public String homepage = "";


}

/*
 * Connection details nested in LocationInfo; isp is empty when the JSON omits it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConnectionInfo implements Serializable {
    @SerializedName("isp")
    public String isp = "";
}

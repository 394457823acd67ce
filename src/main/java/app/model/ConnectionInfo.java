package app.model;

import java.io.Serializable;

public class ConnectionInfo implements Serializable {
    /**
     * isp starts as an empty string, not null.
     */
    @c.a.e.a.c_2("isp")
    public String isp = "";
}

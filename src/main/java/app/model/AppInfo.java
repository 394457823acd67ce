package app.model;

import java.io.Serializable;

public class AppInfo implements Serializable {
    /**
     * Both fields start as empty strings rather than null.
     */
    @c.a.e.a.c_2("description")
    public String description = "";

    @c.a.e.a.c_2("homepage")
    public String homepage = "";


}

package app.model;

import java.io.Serializable;

public class AdParam implements Serializable {

    @c.a.e.a.c_2("ad_show")
    public int show = 0;
    @c.a.e.a.c_2("ad_param")
    public int param = 0;

    /**
     * Both fields start at zero. The two-argument constructor sets them together for defaults such
     * as those in AdSettings.
     */
    public AdParam() {
        this.show = 0;
        this.param = 0;
    }
    public AdParam(int show, int param) {
        this.show = show;
        this.param = param;
    }

}

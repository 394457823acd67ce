package app.model;

import java.io.Serializable;

/**
 * Each slot has its own default pair. int1 is (0,10), int2 and int6 are (0,1800), and the rest are
 * (0,0).
 */
public class AdSettings implements Serializable {

    @c.a.e.a.c_2("banner")
    public AdParam banner = new AdParam();
    @c.a.e.a.c_2("int1")
    public AdParam interstitial1 = new AdParam(0,10);
    @c.a.e.a.c_2("int2")
    public AdParam interstitial2 = new AdParam(0,1800);
    @c.a.e.a.c_2("int3")
    public AdParam interstitial3 = new AdParam();
    @c.a.e.a.c_2("int4")
    public AdParam interstitial4 = new AdParam();
    @c.a.e.a.c_2("int5")
    public AdParam interstitial5 = new AdParam();
    @c.a.e.a.c_2("int6")
    public AdParam interstitial6 = new AdParam(0,1800);

}

/*
 * Holds the config that Gson parses from the "navrang" preference; keys missing from the JSON
 * leave their field null or zero. lexar reads only buddy41, as the ad rule text.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

// Field names match the JSON keys read by Gson
public class NavrangConfig {
    public String amal;
    public long baby;
    public String buddy11;
    public String buddy12;
    public String buddy21;
    public String buddy22;
    public String buddy31;
    public String buddy32;
    public String buddy41;
    public String buddy42;
    public String indratan;
    public long injections;
    public String mangal;
    public long reciprocal;
    public long supra;
    public long themed;
    public String zaahid;

}

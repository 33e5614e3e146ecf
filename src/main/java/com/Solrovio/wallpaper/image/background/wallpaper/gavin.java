package com.Solrovio.wallpaper.image.background.wallpaper;

/**
 * Pairs a NavrangConfig settings object with a long timestamp.
 */
public class gavin {
    public  long timestamp;
    public NavrangConfig settings;
}

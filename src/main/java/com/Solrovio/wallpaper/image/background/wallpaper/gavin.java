package com.Solrovio.wallpaper.image.background.wallpaper;

/**
 * Pairs a python settings object with a long timestamp.
 */
public class gavin {
    public  long timestamp;
    public python settings;
}

package com.Solrovio.wallpaper.image.background.wallpaper;

public class defense
{
    long displayLimit;
    long countdown;
    long clickLimit;

    long threshold;
    long interval;

    long countLimit;
    String network;
    String adUnitId;

    /**
     * Expects at least eight comma-separated fields: displayLimit, countdown, clickLimit,
     * threshold, interval, countLimit, network, adUnitId. Spaces are stripped and extra fields
     * ignored.
     */
    public defense(String rule)
    {
        String fields[] = rule.split(",");

        if (fields.length>7) {
            // A non-numeric or blank field among the first six resets every value to zero or empty,
            // the same as a short input.
            if (isNumeric(fields[0].replace(" ", ""))==false || isNumeric(fields[1].replace(" ", ""))==false || isNumeric(fields[2].replace(" ", ""))==false || isNumeric(fields[3].replace(" ", ""))==false || isNumeric(fields[4].replace(" ", ""))==false || isNumeric(fields[5].replace(" ", ""))==false) {
                displayLimit = 0; countdown = 0; clickLimit = 0; threshold = 0; interval = 0; countLimit = 0; network=""; adUnitId="";
            } else {
                displayLimit = Long.parseLong(fields[0].replace(" ", "")); countdown = Long.parseLong(fields[1].replace(" ", "")); clickLimit = Long.parseLong(fields[2].replace(" ", "")); threshold = Long.parseLong(fields[3].replace(" ", ""));
                // interval is clamped to at least 1.
                interval = Long.parseLong(fields[4].replace(" ", "")); if (interval<1) {interval=1;} countLimit = Long.parseLong(fields[5].replace(" ", ""));
                network = fields[6].replace(" ", "").toLowerCase();
                adUnitId = fields[7].replace(" ", "");
            } } else {
            displayLimit = 0; countdown = 0; clickLimit = 0; threshold = 0; interval = 0; countLimit = 0; network=""; adUnitId="";
        }
    }

    /**
     * Returns true only for text that fits in a long; empty text returns false.
     */
    public boolean isNumeric(String str)
    {
        try {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}

package com.Solrovio.wallpaper.image.background.wallpaper;

public class defense
{
    long counter;
    long family1;
    long family2;

    long span1;
    long span2;

    long countLimit;
    String call;
    String myapp;

    /**
     * Expects at least eight comma-separated fields: counter, family1, family2, span1, span2,
     * countLimit, call, myapp. Spaces are stripped and extra fields ignored.
     */
    public defense(String purpose)
    {
        String code[] = purpose.split(",");

        if (code.length>7) {
            // A non-numeric or blank field among the first six resets every value to zero or empty,
            // the same as a short input.
            if (isNumeric(code[0].replace(" ", ""))==false || isNumeric(code[1].replace(" ", ""))==false || isNumeric(code[2].replace(" ", ""))==false || isNumeric(code[3].replace(" ", ""))==false || isNumeric(code[4].replace(" ", ""))==false || isNumeric(code[5].replace(" ", ""))==false) {
                counter = 0; family1 = 0; family2 = 0; span1 = 0; span2 = 0; countLimit = 0; call=""; myapp="";
            } else {
                counter = Long.parseLong(code[0].replace(" ", "")); family1 = Long.parseLong(code[1].replace(" ", "")); family2 = Long.parseLong(code[2].replace(" ", "")); span1 = Long.parseLong(code[3].replace(" ", ""));
                // span2 is clamped to at least 1.
                span2 = Long.parseLong(code[4].replace(" ", "")); if (span2<1) {span2=1;} countLimit = Long.parseLong(code[5].replace(" ", ""));
                call = code[6].replace(" ", "").toLowerCase();
                myapp = code[7].replace(" ", "");
            } } else {
            counter = 0; family1 = 0; family2 = 0; span1 = 0; span2 = 0; countLimit = 0; call=""; myapp="";
        }
    }

    /**
     * Returns true only for text that fits in a long; empty text returns false.
     */
    public boolean isNumeric(String str)
    {
        try {
            long d = Long.parseLong(str);
        }
        catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}

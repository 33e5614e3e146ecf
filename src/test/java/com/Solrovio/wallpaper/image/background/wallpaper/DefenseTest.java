/*
 * Checks how defense splits a comma-separated rule into eight fields, read back through fields,
 * which joins them in field order.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefenseTest {
    private static String fields(defense rule) {
        return rule.displayLimit + "," + rule.countdown + "," + rule.clickLimit + "," + rule.threshold + "," + rule.interval + ","
                + rule.countLimit + "," + rule.network + "," + rule.adUnitId;
    }

    @Test
    public void readsEightFieldsWithoutSpacesAndLowerCasesTheNetwork() {
        // Spaces are dropped, only the network is lower-cased, the unit keeps "App#Exit", and a
        // ninth field is ignored.
        assertEquals("5,3000,3,2,4,6,google,App#Exit", fields(new defense(" 5, 3000,3,2, 4,6, Google ,App#Exit,more")));
    }

    @Test
    public void shortOrNonNumericRulesAreEmptyAndIntervalIsAtLeastOne() {
        // Seven fields, a word in place of a number, or an empty number each leave every field
        // zero or empty; a negative interval becomes 1.
        assertEquals("0,0,0,0,0,0,,", fields(new defense("5,0,3,0,1,5,google")));
        assertEquals("0,0,0,0,0,0,,", fields(new defense("five,0,3,0,1,5,google,app#open")));
        assertEquals("0,0,0,0,0,0,,", fields(new defense("5,0,3,0,one,5,google,app#open")));
        assertEquals("0,0,0,0,0,0,,", fields(new defense("5,0,3,0,1,,google,app#open")));
        assertEquals(1, new defense("5,0,3,0,-2,5,google,app#open").interval);
    }
}

/*
 * Tests Utils' link parsing, its text helpers and the preferences it keeps through the application
 * context. Robolectric gives each test a fresh application, so every preference starts unset.
 */
package com.rendavel.freecomentriobblico.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rendavel.freecomentriobblico.constants.LinkType;
import com.rendavel.freecomentriobblico.model.ColorPreference;
import com.rendavel.freecomentriobblico.model.VerseLinkStructure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void linksAreParsedByTheirKind() {
        // The "S:" prefix makes a study link keyed by the text after the colon, with no book.
        VerseLinkStructure study = Utils.buildVerseLinkStructure("S:Fé");
        assertEquals(LinkType.STUDY, study.getType());
        assertEquals("Fé", study.getStudyKey());
        assertNull(study.getBookNumber());

        // After "C:" come the book number, a space and chapter:verse, so "10 2:3" gives book 10,
        // chapter 2, verse 3.
        VerseLinkStructure note = Utils.buildVerseLinkStructure("C:10 2:3");
        assertEquals(LinkType.NOTES, note.getType());
        assertEquals(Integer.valueOf(10), note.getBookNumber());
        assertEquals(Integer.valueOf(2), note.getChapter());
        assertEquals(Integer.valueOf(3), note.getVerse());

        // A single verse leaves the final verse null.
        VerseLinkStructure verse = Utils.buildVerseLinkStructure("B:500 1:1");
        assertEquals(LinkType.VERSE, verse.getType());
        assertEquals(Integer.valueOf(1), verse.getVerse());
        assertNull(verse.getFinalVerse());

        // An "@" before the book number is accepted, and "16-17" splits into verse 16 and final
        // verse 17.
        VerseLinkStructure range = Utils.buildVerseLinkStructure("B:@500 3:16-17");
        assertEquals(LinkType.VERSE, range.getType());
        assertEquals(Integer.valueOf(500), range.getBookNumber());
        assertEquals(Integer.valueOf(3), range.getChapter());
        assertEquals(Integer.valueOf(16), range.getVerse());
        assertEquals(Integer.valueOf(17), range.getFinalVerse());
    }

    @Test
    public void capitalizeKeepsALeadingDigitWithTheFirstLetter() {
        assertEquals("Gênesis", Utils.capitalize("gÊNESIS"));
        // The leading digit is kept and the first letter after it is upper-cased, just as the rest
        // of the word is lower-cased in the case above.
        assertEquals("1Samuel", Utils.capitalize("1samuel"));
    }

    @Test
    public void isNumericTakesSignedDecimalsOnly() {
        assertTrue(Utils.isNumeric("-2.5"));
        assertTrue(Utils.isNumeric("460"));
        // The exponent form is refused even though Double.parseDouble accepts "1e3".
        assertFalse(Utils.isNumeric("1e3"));
        assertFalse(Utils.isNumeric("a"));
    }

    @Test
    public void preferencesKeepColoursFontSizeAndTheme() {
        // With nothing saved the result is null, not an empty list.
        assertNull(Utils.getColorPreferences(context));
        Utils.saveColorPreferences(Arrays.asList(new ColorPreference(), new ColorPreference()), context);
        assertEquals(2, Utils.getColorPreferences(context).size());

        assertEquals(18, Utils.getFontSize(context));
        // The default size is 18, and it also reads back as the string "18" under "TEXT_SIZE".
        assertEquals("18", Utils.getPreference("TEXT_SIZE", context));

        assertFalse(Utils.isDarkTheme(context));
        // The theme is stored as a string. "2" counts as dark, while no saved value counts as not
        // dark.
        Utils.savePreference("THEME", "2", context);
        assertTrue(Utils.isDarkTheme(context));
    }
}

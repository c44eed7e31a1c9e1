/*
 * Unit checks of StringUtil: blank strings count as empty, and phone numbers are accepted only as
 * eleven digits with the prefixes tried here.
 */
package com.elmelix.sport.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The input checks behind the login, register and feedback forms.
 */
public class StringUtilTest {

    @Test
    public void emptyAndPhoneNumberChecks() {
        // Whitespace-only text counts as empty, and null is accepted without throwing.
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        assertTrue(StringUtil.isEmpty("  "));
        assertFalse(StringUtil.isEmpty("a"));

        assertTrue(StringUtil.isPhoneNumberValid("13812345678"));
        assertTrue(StringUtil.isPhoneNumberValid("19912345678"));
        // A 12 prefix is refused, as are ten or twelve digits, a letter and null.
        assertFalse(StringUtil.isPhoneNumberValid("12812345678"));
        assertFalse(StringUtil.isPhoneNumberValid("1381234567"));
        assertFalse(StringUtil.isPhoneNumberValid("138123456789"));
        assertFalse(StringUtil.isPhoneNumberValid("1381234567a"));
        assertFalse(StringUtil.isPhoneNumberValid(null));
    }
}

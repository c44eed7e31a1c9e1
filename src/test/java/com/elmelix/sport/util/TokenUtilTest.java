/*
 * Checks TokenUtil.getToken against the stored uid: no uid gives an empty token, otherwise it is
 * three letters followed by Base64 of seven digits, the uid and seven more digits.
 */
package com.elmelix.sport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

/**
 * The token names the user to the server: the uid between random digits, under random letters.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenUtilTest {

    @Test
    public void tokenCarriesTheStoredUid() {
        TokenUtil.setUid("");
        assertEquals("", TokenUtil.getToken());
        TokenUtil.setUid("10042");
        String token = TokenUtil.getToken();
        assertTrue(token.substring(0, 3).matches("[A-Za-z]{3}"));
        // For uid 10042 the decoded text is 19 characters.
        assertTrue(new String(Base64.getDecoder().decode(token.substring(3))).matches("\\d{7}10042\\d{7}"));
        // The random parts make two tokens for the same uid differ.
        assertNotEquals(token, TokenUtil.getToken());
    }
}

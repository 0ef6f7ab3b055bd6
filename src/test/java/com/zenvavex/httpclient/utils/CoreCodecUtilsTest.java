/*
 * Checks CoreCodecUtils two ways: each text encoding against a fixed expected string, and each
 * key-based cipher by encrypting then decrypting with the same key. Both tests run under
 * Robolectric and share one UTF-8 plaintext and one key.
 */
package com.zenvavex.httpclient.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.common.base.Charsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CoreCodecUtilsTest {

    /**
     * The non-ASCII name gives multi-byte UTF-8 sequences, so a round trip that mangled bytes
     * above 0x7f would fail.
     */
    private final byte[] plain = "{\"username\":\"球迷\"}".getBytes(Charsets.UTF_8);
    private final byte[] accessToken = "6f1c0b7e-2d4a-4f3e-9c1b-0a7d5e8f9b21".getBytes(Charsets.UTF_8);

    @Test
    public void textEncodingsRoundTrip() {
        assertArrayEquals(plain, CoreCodecUtils.decryptBASE64(CoreCodecUtils.encryptBASE64(plain)));
        assertEquals("e30=", CoreCodecUtils.encryptBASE64("{}".getBytes(Charsets.UTF_8)));
        // Each byte must become two lowercase digits with its leading zero kept, and 0xa0 and 0xff
        // must be read as unsigned.
        assertEquals("000fa0ff", CoreCodecUtils.encryptHEX(new byte[]{0, 0x0f, (byte) 0xa0, (byte) 0xff}));
    }

    @Test
    public void accessTokenCiphersRoundTrip() {
        byte[] desede = CoreCodecUtils.encryptWithDESedeByKey(plain, accessToken);
        byte[] aes = CoreCodecUtils.encryptWithAESByKey(plain, accessToken);
        // This only shows that each cipher changes the input; the two round trips below show that
        // the same key reverses it.
        assertFalse(Arrays.equals(plain, desede) || Arrays.equals(plain, aes));
        assertArrayEquals(plain, CoreCodecUtils.decryptWithDESedeByKey(desede, accessToken));
        assertArrayEquals(plain, CoreCodecUtils.decryptWithAESByKey(aes, accessToken));
    }
}

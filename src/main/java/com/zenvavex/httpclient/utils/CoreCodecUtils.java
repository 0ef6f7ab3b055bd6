package com.zenvavex.httpclient.utils;

import android.util.Base64;

import com.google.common.base.Charsets;
import com.zenvavex.httpclient.exceptions.CodecException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encodings of the Mapi protocol: Base64 (no line breaks), lowercase hex, RSA with the
 * server's X.509 public key, and DESede / AES keyed with the access token. Every failure is
 * thrown as CodecException.
 */
public class CoreCodecUtils {

    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String DESEDE = "DESede/ECB/PKCS5Padding";
    private static final String AES = "AES/ECB/PKCS5Padding";

    public static String encryptBASE64(byte[] data) {
        // NO_WRAP keeps the text on one line, as a header value needs.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * DEFAULT also accepts line breaks, so it reads text made by encryptBASE64 as well as wrapped
     * text.
     */
    public static byte[] decryptBASE64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static String encryptHEX(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Each byte gives two digits, high nibble first. The & 0xf drops the sign bits, so the
            // byte -1 gives "ff" and the byte 10 gives "0a".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * The Base64 of the object's JSON, as sent in the API-Client-Info header.
     */
    public static String encryptObjectBASE64(Object object) {
        return encryptBASE64(JsonUtil.getInstance().converData2String(object).getBytes(Charsets.UTF_8));
    }

    /**
     * @param publicKey the X.509 (DER) encoding of the RSA public key
     */
    public static byte[] encryptWithRSAByPublicKey(byte[] data, byte[] publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding takes 11 bytes of the block, so with a 2048-bit key at most 245 bytes
            // fit. Longer data fails as a CodecException.
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CodecException(e);
        }
    }

    /**
     * The first 24 bytes of the key are the triple-DES key.
     */
    public static byte[] encryptWithDESedeByKey(byte[] data, byte[] key) {
        return desede(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decryptWithDESedeByKey(byte[] data, byte[] key) {
        return desede(Cipher.DECRYPT_MODE, data, key);
    }

    /**
     * The first 16 bytes of the key (zero-padded when shorter) are the AES-128 key.
     */
    public static byte[] encryptWithAESByKey(byte[] data, byte[] key) {
        return aes(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decryptWithAESByKey(byte[] data, byte[] key) {
        return aes(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] desede(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(DESEDE);
            // DESedeKeySpec rejects a key shorter than 24 bytes; that rejection is thrown as a
            // CodecException like any other failure.
            cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CodecException(e);
        }
    }

    private static byte[] aes(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(AES);
            // Any key length gives a 16-byte key: a 40-byte key loses its last 24 bytes, and a
            // 10-byte key gains 6 zero bytes.
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CodecException(e);
        }
    }
}

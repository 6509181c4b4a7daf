/*
 * Encrypts strings with one AES key per process, built on the first getInstance call from a
 * SHA-256 digest of the device UUID's UTF-8 bytes. Each encrypt call draws a fresh random IV, so
 * the same text gives different output each time. Reading the result back means taking the first
 * 16 decoded bytes as the IV.
 */
package com.ixvitix.farmerlookup.library.encrypt;

import android.util.Base64;

import com.ixvitix.farmerlookup.library.model.DeviceModel;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（CBC/PKCS5Padding），密钥由本机设备标识派生，结果为 Base64(IV + 密文)
 */
public class AesUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static volatile AesUtil instance;

    private final SecretKeySpec keySpec;
    private final SecureRandom random = new SecureRandom();

    private AesUtil(byte[] seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed);
            // Keeps the first 16 of the 32 digest bytes, which gives an AES-128 key.
            keySpec = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (Exception e) {
            // Checked digest and key errors become unchecked, so getInstance callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }

    public static AesUtil getInstance() {
        if (instance == null) {
            synchronized (AesUtil.class) {
                if (instance == null) {
                    instance = new AesUtil(DeviceModel.getDeviceUUID().getBytes(UTF8));
                }
            }
        }
        return instance;
    }

    /**
     * 加密字符串
     */
    public String encrypt(String clearText) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
            // PKCS5 padding rounds up to whole 16-byte blocks. Example: a 5-byte text gives 16
            // bytes of ciphertext, 32 bytes with the IV, and 44 Base64 characters.
            byte[] cipherText = cipher.doFinal(clearText.getBytes(UTF8));
            byte[] out = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(cipherText, 0, out, iv.length, cipherText.length);
            // NO_WRAP keeps the output on one line with no newline characters.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null clearText, surfaces as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Wraps native AES routines from a library loaded in the static initializer. The public encrypt
 * and decrypt overloads return null when the mode or text is null. Otherwise they pick the ECB or
 * CBC native function by EncodeTypeEnum. Clear text goes in as UTF-8 bytes, and decrypted bytes
 * come back as a String. Overloads without a mode use AES_CBC, and overloads with a key pass it
 * unchanged to the ByKey natives. The class also reports the hash of the app's first signing
 * certificate.
 */
package com.galrerel.android.base.encrypt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.Charset;

/**
 * Ixvitix 安全相关，通过 Native 实现 AES ECB / CBC 模式的加解密
 */
public class AesEncodeUtil {
    static {
        // Load failures are printed and swallowed, so the class still initializes; any later
        // native call would then throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("Ixvitix_base_encrypt_v0_0_1");
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * The natives encrypt byte arrays into Strings and decrypt Strings into byte arrays; the Java
     * wrappers handle the text-to-bytes conversion on both sides.
     */
    private static native String JniAesEcbEncrypt(byte[] clearText);        //在Native中实现的加密

    private static native byte[] JniAesEcbDecrypt(String cryptText);        //在Native中实现的解密

    /**
     * This native is public, so a caller can reach it directly without the null checks in the
     * encrypt wrappers.
     */
    public static native String JniAesEcbEncryptByKey(byte[] clearText, String key);        //在Native中实现的加密

    private static native byte[] JniAesEcbDecryptByKey(String cryptText, String key);        //在Native中实现的解密

    private static native String JniAesCbcEncrypt(byte[] clearText);

    private static native byte[] JniAesCbcDecrypt(String cryptText);
    private static native String JniAesCbcEncryptByKey(byte[] clearText, String key);        //在Native中实现的加密

    private static native byte[] JniAesCbcDecryptByKey(String cryptText, String key);        //在Native中实现的解密

    public static native String  GetSaltMD5(String clearText);
    public static native String GetSiQingEncrypt(byte[] clearText);

    public static native byte[]  GetSiQingDecrypt(String cryptText);

    /**
     * 获取当前apk应用的签名hash值
     *
     * @param context
     * @return 真实的签名hash值，失败时返回 -1
     */

    public static int getSignatureHashCode(Context context) {
        // Only signatures[0] is hashed; any exception, such as a package lookup failure or an
        // empty signature array, is caught and -1 is returned.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            Signature sig = signatures[0];
            return sig.hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static String encrypt(String clearText) {
        // With no mode given, AES_CBC is used, so encrypt("abc") equals encrypt(AES_CBC, "abc"),
        // and decrypt(String) must be used to reverse it.
        return encrypt(EncodeTypeEnum.AES_CBC, clearText);
    }

    public static String encrypt(String clearText, String key) {
        return encrypt(EncodeTypeEnum.AES_CBC, clearText, key);
    }

    public static String encrypt(EncodeTypeEnum encodeType, String clearText) {
        // A null mode or text returns null instead of throwing.
        if (encodeType == null || clearText == null) {
            return null;
        }
        switch (encodeType) {
            case AES_ECB:
                // The text is encoded as UTF-8 bytes, so a character like "é" becomes two bytes
                // before reaching the native code.
                return JniAesEcbEncrypt(clearText.getBytes(Charset.forName("UTF-8")));
            case AES_CBC:
                return JniAesCbcEncrypt(clearText.getBytes(Charset.forName("UTF-8")));
            default:
                return null;
        }
    }

    /**
     * 对参数进行加密
     */
    public static String encrypt(EncodeTypeEnum encodeType, String clearText, String key) {
        // Only mode and text are checked here; key is passed to the native code as given, even
        // when null.
        if (encodeType == null || clearText == null) {
            return null;
        }
        switch (encodeType) {
            case AES_ECB:
                return JniAesEcbEncryptByKey(clearText.getBytes(Charset.forName("UTF-8")), key);
            case AES_CBC:
                return JniAesCbcEncryptByKey(clearText.getBytes(Charset.forName("UTF-8")), key);
            default:
                return null;
        }
    }

    public static String decrypt(String cryptText) {
        // This default must stay AES_CBC, matching the encrypt defaults, or text encrypted with
        // encrypt(String) will not round-trip.
        return decrypt(EncodeTypeEnum.AES_CBC, cryptText);
    }

    public static String decrypt(EncodeTypeEnum encodeType, String cryptText) {
        if (encodeType == null || cryptText == null) {
            return null;
        }
        switch (encodeType) {
            case AES_ECB:
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android, matching the UTF-8 used when encrypting; if the native call returned
                // null, the String constructor would throw NullPointerException.
                return new String(JniAesEcbDecrypt(cryptText));
            case AES_CBC:
                return new String(JniAesCbcDecrypt(cryptText));
            default:
                return null;
        }
    }

    /**
     * 对参数进行解密
     */
    public static String decrypt(EncodeTypeEnum encodeType, String cryptText, String key) {
        if (encodeType == null || cryptText == null) {
            return null;
        }
        switch (encodeType) {
            case AES_ECB:
                return new String(JniAesEcbDecryptByKey(cryptText, key));
            case AES_CBC:
                return new String(JniAesCbcDecryptByKey(cryptText, key));
            default:
                return null;
        }
    }

    /**
     * The switches branch on these two values only; a new constant without a matching case makes
     * every encrypt and decrypt overload return null for it.
     */
    public enum EncodeTypeEnum {
        AES_ECB,
        AES_CBC
    }


}

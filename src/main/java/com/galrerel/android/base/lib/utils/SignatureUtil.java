/*
 * Reads the app's own signing certificate from the package manager and turns it into a character
 * string or a colon-separated uppercase hex digest. getSignature picks the first signer, with the
 * API level choosing between signing info and the older signatures array.
 * getSignatureByteArrayByAlgorithm parses that signer as an X.509 certificate and digests its
 * encoding, and byte2HexFormatted formats the bytes. The public string getters catch every
 * exception and return null instead.
 */
package com.galrerel.android.base.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 功能描述：签名工具类
 */
@SuppressWarnings("unused")
public class SignatureUtil {

    /**
     * 功能描述：获取签名信息
     *
     * @param context 应用上下文
     * @return 签名信息（密钥库内部使用）
     */
    public static String getSignatureInfo(Context context) {
        String SIGNATURE_FINGERPRINT = null;
        try {
            // Uses the older signatures flag on every API level and takes the first entry, so a
            // missing or empty array ends in the catch and a null result.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signature = packageInfo.signatures[0];
            SIGNATURE_FINGERPRINT = signature.toCharsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SIGNATURE_FINGERPRINT;
    }

    /**
     * 功能描述：获取签名信息MD5
     *
     * @param context 应用上下文
     * @return 签名信息（密钥库内部使用）
     */
    public static String getAppSignMD5(Context context) {
        String md5 = null;
        try {
            // The algorithm name goes straight to MessageDigest.getInstance; an unknown name ends
            // in the catch and null.
            md5 = byte2HexFormatted(getSignatureByteArrayByAlgorithm(context, "MD5"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * 功能描述：获取签名信息SHA1
     *
     * @param context 应用上下文
     * @return 签名信息（密钥库内部使用）
     */
    public static String getAppSignSha1(Context context) {
        String sha = null;
        try {
            sha = byte2HexFormatted(getSignatureByteArrayByAlgorithm(context, "SHA1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sha;
    }

    private static byte[] getSignatureByteArrayByAlgorithm(Context context, String algorithm) throws PackageManager.NameNotFoundException, CertificateException, NoSuchAlgorithmException {
        Signature signature = getSignature(context);
        byte[] result;
        // With no signer the digest is an empty array, which byte2HexFormatted turns into an empty
        // string rather than null.
        if (signature != null) {
            CertificateFactory fact = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) fact.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // The digest covers the certificate's encoded form, not the raw signature bytes.
            result = md.digest(cert.getEncoded());
        } else {
            result = new byte[0];
        }
        return result;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static Signature getSignature(Context context) throws PackageManager.NameNotFoundException {
        Signature[] sigs = null;
        Signature result;
        PackageInfo packageInfo = null;
        PackageManager pm = context == null ? null : context.getPackageManager();
        // From API P the signing-certificates flag is requested, and that flag fills signingInfo
        // rather than signatures.
        if (pm != null) packageInfo = pm.getPackageInfo(context.getPackageName(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
        if (packageInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                // Takes the signers of the current APK contents, not the past signing history.
                sigs = signingInfo.getApkContentsSigners();
            } else {
                sigs = packageInfo.signatures;
            }
        }
        // Only the first signer is used, even when several exist.
        if (sigs != null && sigs.length > 0) {
            result = sigs[0];
        } else {
            result = null;
        }
        return result;
    }

    public static String byte2HexFormatted(byte[] arr) {
        if (arr != null) {
            StringBuilder str = new StringBuilder(arr.length * 2);
            for (int i = 0; i < arr.length; i++) {
                // Negative bytes sign-extend, so -85 becomes "ffffffab"; the next lines keep the
                // last two characters, "AB", and pad 10's "a" to "0A".
                String h = Integer.toHexString(arr[i]);
                int l = h.length();
                if (l == 1) h = "0" + h;
                if (l > 2) h = h.substring(l - 2, l);
                str.append(h.toUpperCase());
                // The separator goes only between bytes, giving "0A:AB" for those two values.
                if (i < (arr.length - 1)) str.append(':');
            }
            return str.toString();
        }
        return null;
    }

}

/*
 * Computes the SHA-1 digest of the app's first signing certificate at construction and compares it
 * with an expected value. The constructor reads the package's signatures, parses the first as an
 * X.509 certificate, hashes its encoded form and formats the bytes as uppercase hex pairs joined
 * by colons. isSignatureValid trims both strings and compares them exactly, so the expected value
 * must be in the same colon-separated uppercase form.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import common.helper.StringUtils;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {
    public Context context;
    public String signatureHash;
    public String expectedHash;

    public SignatureChecker(Context context, String str) {
        this.signatureHash = null;
        this.expectedHash = null;
        this.context = context;
        this.expectedHash = str;
        PackageManager packageManager = context.getPackageManager();
        String packageName = this.context.getPackageName();
        PackageInfo packageInfo = null;

        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures.
            packageInfo = packageManager.getPackageInfo(packageName, 64);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(packageInfo.signatures[0].toByteArray());
        CertificateFactory certificateFactory = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate x509Certificate = null;
        try {
            x509Certificate = (X509Certificate) certificateFactory.generateCertificate(byteArrayInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String s = null;
        try {
            s = bytesToHex(MessageDigest.getInstance("SHA1").digest(x509Certificate.getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        this.signatureHash = s;
    }

    public final String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends a negative byte to eight digits, so only the last two are
            // kept, and a single digit gets a leading zero, e.g. 0x0A becomes 0A and (byte)0xF1
            // becomes F1.
            String hexString = Integer.toHexString(bytes[i]);
            int length = hexString.length();
            if (length == 1) {
                hexString = StringUtils.concat("0", hexString);
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase());
            // Colons go only between bytes, so the 20 bytes of SHA-1 give 59 characters.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    public boolean isSignatureValid() {
        boolean valid = false;
        // A null expected value yields false without touching signatureHash.
        if (this.expectedHash != null) {
            this.signatureHash = this.signatureHash.trim();
            this.expectedHash = this.expectedHash.trim();
            if (this.signatureHash.equals(this.expectedHash)) {
                valid = true;
            }
        }
        return valid;
    }
}

/*
 * Checks at runtime that the installed package's signing certificates appear in a whitelist, and
 * finishes the given activity when they do not. check delegates to checkSignature, which builds an
 * uppercase hex SHA-1 string from the package manager's signatures. On first use it also loads the
 * whitelist from a drawable resource: the bytes are hex-encoded, the text after the first "FFD9"
 * is decoded back to bytes, and the result is split into lines. The parsed whitelist is kept in a
 * field of the lazily created singleton, so the resource is read once unless that field is
 * cleared.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AppSignatureChecker {
    public static AppSignatureChecker instance;

    public String[] whitelist;

    /**
     * Creates the shared instance on first call; the second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static AppSignatureChecker getInstance() {
        if (instance == null) {
            synchronized (AppSignatureChecker.class) {
                if (instance == null) {
                    instance = new AppSignatureChecker();
                }
            }
        }
        return instance;
    }

    /**
     * 校验签名信息
     *
     */
    @SuppressLint("ResourceType")
    private void checkSignature(Activity activity) {
        // 获取当前签名sha1并验签
        String sig = getSignatureSha1(activity);
        // An empty result means the signature lookup or digest failed, and in that case the check
        // is skipped and the activity stays open.
        if (TextUtils.isEmpty(sig)) return;
        try {
            //获取白名单sha1
            if (whitelist == null) {
                InputStream is = activity.getResources().openRawResource(R.drawable.bm_one_px);
                // A single read call fills at most 892 bytes of this fixed buffer.
                byte[] readTotal = new byte[892];
                is.read(readTotal);
                String allHex = bytesToHex(readTotal);
                // The whole buffer is hex-encoded at two characters per byte, so the hex after the
                // first "FFD9" can be decoded back into the bytes that follow it.
                String validHex = allHex.substring(allHex.indexOf("FFD9") + 4);
                byte[] validBytes = hexToBytes(validHex);
                String validString = new String(validBytes);
                whitelist = validString.split("\n");
                is.close();
            }
            for (String sha1 : whitelist) {
                if (!TextUtils.isEmpty(sha1.trim())) {
                    // Anything before the first colon is dropped, and the trimmed rest is compared
                    // with the computed digest; an entry with no colon is compared whole, because
                    // indexOf returns -1 and the substring then starts at 0.
                    String white = sha1.substring(sha1.indexOf(":") + 1).trim(); //sha1:xxx
                    if (TextUtils.equals(white, sig.trim())) {
                        return;
                    }
                }
            }
            // 验签不通过，需要处理
            activity.finish();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A FileNotFoundException closes the activity, while any other IOException is only
            // printed and the activity stays open.
            activity.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void check(Activity activity) {
        checkSignature(activity);
    }


    /**
     * Encodes each byte as two uppercase hex digits; for example 0x0A gives "a", which is padded
     * to "0a" and ends as "0A", and byte -1 masks to 255 and gives "FF".
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder build = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                build.append("0");
            }
            build.append(hex);
        }
        return build.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * 获取签名sha1
     *
     * @param context 上下文
     * @return sha1
     */
    private String getSignatureSha1(Context context) {
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            Signature[] signatures = null;
            // From API 28 the signing info is used: with several signers every current APK signer
            // is hashed, otherwise the certificate history; older releases read the signatures
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final SigningInfo signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                }
            } else {
                signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }
            MessageDigest msgDigest = MessageDigest.getInstance("SHA1");
            StringBuilder sb = new StringBuilder();
            // Digests are joined with no separator, so one certificate gives 40 hex characters and
            // two give 80, and a whitelist entry has to equal the whole joined string.
            for (Signature signature : signatures) {
                byte[] digest = msgDigest.digest(signature.toByteArray());
                for (byte d : digest) {
                    String temp = Integer.toHexString(d & 0xFF);
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }
                    sb.append(temp.toUpperCase());
                }
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // When the package lookup or the digest fails, the result is an empty string, which
        // checkSignature treats as a reason to skip the check.
        return "";
    }

    /**
     * Decodes each pair of hex digits as high digit times 16 plus low digit, so "4A" gives 4*16+10
     * = 74; an odd trailing character is dropped, and null or empty input returns null.
     */
    private byte[] hexToBytes(String hex) {
        byte[] bytes = null;
        if (hex != null && hex.length() >= 1) {
            bytes = new byte[hex.length() / 2];
            for (int i = 0; i < hex.length() / 2; i++) {
                bytes[i] = (byte) (Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16) * 16
                        + Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16));
            }
        }
        return bytes;
    }
}

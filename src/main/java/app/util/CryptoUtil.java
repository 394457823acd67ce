package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    public static String unwrap(String src) {
        return new String(Base64.decode(src.replace("", "=").replace("", "=").replace("", ""), Base64.DEFAULT));
    }

    public static String decryptAes(String str) {
        try {
            byte[] encData = Base64.decode(str, Base64.DEFAULT);
            String transform = unwrap("");
            String myNewKey = unwrap("");
            String myNewIv = unwrap("");

            IvParameterSpec ivParameterSpec = new IvParameterSpec(myNewIv.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(myNewKey.getBytes(), "AES");

            Cipher ecipher = Cipher.getInstance(transform);
            ecipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            byte[] decData = ecipher.doFinal(encData);
            return new String(decData);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encryptAes(String str) {
        try {
            String transform = unwrap("");
            String myNewKey = unwrap("");
            String myNewIv = unwrap("");

            IvParameterSpec ivParameterSpec = new IvParameterSpec(myNewIv.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(myNewKey.getBytes(), "AES");

            Cipher ecipher = Cipher.getInstance(transform);
            ecipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

            byte[] encData = ecipher.doFinal(str.getBytes());
            return Base64.encodeToString(encData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decrypt using a key zero-padded or truncated to 32 bytes.
     */
    public static String decryptWithKey(String str) {
        try {
            String encKey = CryptoUtil.unwrap("");
            String encIv = CryptoUtil.unwrap("");

            byte[] encBytes = new byte[32];
            for (int i = 0; i < 32; i++) {
                if (i < encKey.getBytes().length) {
                    encBytes[i] = encKey.getBytes()[i];
                } else {
                    encBytes[i] = 0;
                }
            }

            Cipher pkCipher = Cipher.getInstance(CryptoUtil.unwrap(""));
            pkCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(encBytes, "AES"), new IvParameterSpec(encIv.getBytes()));
            return new String(pkCipher.doFinal(Base64.decode(str, Base64.DEFAULT)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encryptWithKey(String str) {
        try {
            String encKey = CryptoUtil.unwrap("");
            String encIv = CryptoUtil.unwrap("");

            byte[] encBytes = new byte[32];
            for (int i = 0; i < 32; i++) {
                if (i < encKey.getBytes().length) {
                    encBytes[i] = encKey.getBytes()[i];
                } else {
                    encBytes[i] = 0;
                }
            }

            Cipher pkCipher = Cipher.getInstance(CryptoUtil.unwrap(""));
            pkCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encBytes, "AES"), new IvParameterSpec(encIv.getBytes()));
            return Base64.encodeToString(pkCipher.doFinal(str.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }
}

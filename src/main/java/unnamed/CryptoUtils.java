/*
 * Static helpers for a reflective clone and for AES and RSA decryption of Base64 text. The
 * decryption helpers report failures by logging and returning an empty string instead of throwing.
 */
package unnamed;

import android.util.Base64;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns null for null input and throws CloneNotSupportedException for a non-Cloneable
     * object, then calls clone by reflection. getMethod finds only public methods, so a class
     * whose clone stays protected gives NoSuchMethodError.
     */
    public static Object cloneObject(Object obj) throws CloneNotSupportedException {
        if (obj == null) {
            return null;
        }
        if (!(obj instanceof Cloneable)) {
            throw new CloneNotSupportedException();
        }
        try {
            Method methodMethod = obj.getClass().getMethod("clone", new Class[0]);
            try {
                return methodMethod.invoke(obj, new Object[0]);
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            } catch (InvocationTargetException e2) {
                // A CloneNotSupportedException thrown by clone itself is rethrown as is; any other
                // failure inside clone is wrapped in an Error.
                Throwable cause = e2.getCause();
                if (cause instanceof CloneNotSupportedException) {
                    throw ((CloneNotSupportedException) cause);
                }
                throw new Error("Unexpected exception", cause);
            }
        } catch (NoSuchMethodException e3) {
            throw new NoSuchMethodError(e3.getMessage());
        }
    }

    /**
     * str is Base64 ciphertext and str2 supplies the key as its default-charset bytes, so that
     * byte length must be a valid AES key size of 16, 24 or 32. Any failure is logged and yields
     * an empty string.
     */
    public static String decryptAes(String str, String str2) {
        try {
            byte[] bytes = str2.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, 0, bytes.length, "AES");
            byte[] bArrDecode = Base64.decode(str, 0);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE, and the plaintext is read as UTF-8.
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(bArrDecode), "UTF-8");
        } catch (Exception e) {
            ExtremePushLogger.logDebug("xl1", e.toString());
            return "";
        }
    }

    /**
     * str is Base64 ciphertext and str2 a Base64 PKCS#8 private key. Failures while building the
     * key are only logged, so decryption still goes ahead with whatever key resulted, possibly
     * null.
     */
    public static String decryptRsa(String str, String str2) {
        String str3 = "";
        try {
            byte[] bArrDecode = Base64.decode(str.getBytes(), 0);
            PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64.decode(str2.getBytes(), 0));
            PrivateKey privateKeyGeneratePrivate = null;
            try {
                privateKeyGeneratePrivate = KeyFactory.getInstance("RSA").generatePrivate(pKCS8EncodedKeySpec);
            } catch (NoSuchAlgorithmException e) {
                ExtremePushLogger.logDebug("xl1", e.getMessage());
            } catch (InvalidKeySpecException e2) {
                ExtremePushLogger.logDebug("xl1", e2.getMessage());
            }
            // Any failure from here on, including init or doFinal, is logged and reported through
            // PushConnector.sharedInstance.onDecryptionFailed, and the still-empty str3 is
            // returned.
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
                cipher.init(2, privateKeyGeneratePrivate);
                // Unlike decryptAes, the plaintext bytes are read with the platform default
                // charset.
                str3 = new String(cipher.doFinal(bArrDecode));
                return str3;
            } catch (Exception e3) {
                ExtremePushLogger.logDebug("xl1", e3.getMessage());
                PushConnector.sharedInstance.onDecryptionFailed();
                return str3;
            }
        } catch (Exception e4) {
            // Reached for failures outside the inner blocks, such as malformed Base64 input. It
            // returns empty without the decryption-failed callback.
            ExtremePushLogger.logDebug("xl1", e4.getMessage());
            return "";
        }
    }
}

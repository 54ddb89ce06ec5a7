/*
 * Keeps login credentials for biometric and PIN sign-in by turning values into JSON with Gson and
 * encrypting them with an AES-GCM key held in the Android keystore. The ciphertext and IV are
 * stored as JSON in shared preferences next to a plain login token. To store a value, a caller
 * gets a cipher from getEncryptCipher, passes it to encryptData, then hands the wrapper to
 * savePinLogin or saveBiometricLogin. To read it back, the caller loads a wrapper from a getter,
 * builds a cipher with getDecryptCipher using that wrapper's IV, and passes both to decryptData.
 */
package unnamed

import androidx.biometric.BiometricManager
import android.content.Context
import android.content.SharedPreferences
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Objects
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class BiometricCredentialStore(
    val platform: Context,
    val gson: Gson,
    val preferences: SharedPreferences
) : ConfigStore {
    /**
     * Plain, unencrypted token written by both save methods; it is null until one of them has run,
     * and again after clear.
     */
    override val loginToken: String?
        get() {
            return preferences.getString("LOGIN", null)
        }
    /**
     * Each wrapper getter returns null when its preference key is absent, otherwise the
     * Gson-parsed wrapper, whose ciphertext still has to go through decryptData.
     */
    override val biometricLogin: CiphertextWrapper?
        get() {
            val json = preferences.getString("LOGIN_DATA_BIOMETRIC", null)
            if (json != null) {
                return gson.fromJson(json, CiphertextWrapper::class.java)
            }
            return null
        }
    override val biometricUserId: CiphertextWrapper?
        get() {
            val json = preferences.getString("LOGIN_USER_ID_BIOMETRIC", null)
            if (json != null) {
                return gson.fromJson(json, CiphertextWrapper::class.java)
            }
            return null
        }
    override val pinLogin: CiphertextWrapper?
        get() {
            val json = preferences.getString("LOGIN_PIN_BIOMETRIC", null)
            if (json != null) {
                return gson.fromJson(json, CiphertextWrapper::class.java)
            }
            return null
        }
    /**
     * BIOMETRIC_SUCCESS gives Available and "none enrolled" gives MissingSetup; every other result
     * code gives NotAvailable.
     */
    override val state: AvailabilityState
        get() {
            // Strong biometrics only (mask 15).
            val canAuthenticate = BiometricManager.from(platform).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
                if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    return AvailabilityState.NotAvailable;
                }
                return AvailabilityState.MissingSetup;
            }
            return AvailabilityState.Available;
        }

    /**
     * The same uuid always yields the same alias, so a key created under it can be looked up again
     * later. The uuid is wrapped in a fixed prefix and a trailing "!", then Base64-encoded with
     * flag 0.
     */
    override fun encodeKeyAlias(uuid: String): String {
        val byteArrayOutputStream = "prodBetsafelt_${uuid}!".toByteArray();
        return String(
            android.util.Base64.encode(byteArrayOutputStream, 0),
        );
    }

    /**
     * The cipher must already be in encrypt mode, as getEncryptCipher returns it. The IV it chose
     * at init is stored with the ciphertext because getDecryptCipher needs that exact IV.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun encryptData(data: Any, cipher: Cipher): CiphertextWrapper {
        val json = gson.toJson(data);
        val encrypted = cipher.doFinal(json.toByteArray(Charset.forName("UTF-8")));
        return CiphertextWrapper(Objects.requireNonNull(encrypted), Objects.requireNonNull(cipher.iv));
    }

    /**
     * Reverses encryptData. The cipher must be built from this wrapper's IV and the same key, or
     * GCM tag checking in doFinal throws a BadPaddingException subtype; the UTF-8 JSON is then
     * parsed into clazz.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun <T> decryptData(
        ciphertextWrapper: CiphertextWrapper,
        cipher: Cipher,
        clazz: Class<T>
    ): T {
        val decodedRes = cipher.doFinal(ciphertextWrapper.ciphertext);
        val data = String(decodedRes, Charset.forName("UTF-8"));
        return gson.fromJson(data, clazz);
    }

    /**
     * Reuses the keystore key under the alias, or calls createKey when there is none, and sets up
     * AES-GCM decryption with a 128-bit tag and the given IV.
     */
    @Throws(IOException::class, InvalidAlgorithmParameterException::class,
        InvalidKeyException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class,
        UnrecoverableKeyException::class, CertificateException::class,
        NoSuchPaddingException::class)
    override fun getDecryptCipher(keyAlias: String, iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding");
        val keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        val secretKey = keyStore.getKey(keyAlias, null) ?: createKey(keyAlias);
        val gcmSpec = GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey as SecretKey, gcmSpec);
        return cipher;
    }

    /**
     * Always makes a new key, because createKey deletes the old entry first, so data encrypted
     * earlier under this alias no longer decrypts after this runs. Calling init without parameters
     * lets the cipher pick a fresh IV.
     */
    @Throws(IOException::class, InvalidAlgorithmParameterException::class,
        InvalidKeyException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class,
        CertificateException::class, NoSuchPaddingException::class)
    override fun getEncryptCipher(keyAlias: String): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding");
        val createKey = createKey(keyAlias);
        cipher.init(Cipher.ENCRYPT_MODE, createKey);
        return cipher;
    }

    /**
     * Both save methods overwrite the same LOGIN token, so the most recent save of either kind
     * decides loginToken. The two apply calls are separate asynchronous edits, not one atomic
     * write.
     */
    override fun savePinLogin(ciphertextWrapper: CiphertextWrapper, loginToken: String) {
        val json = gson.toJson(ciphertextWrapper);
        preferences.edit().putString("LOGIN_PIN_BIOMETRIC", json).apply();
        preferences.edit().putString("LOGIN", loginToken).apply();
    }

    override fun saveBiometricLogin(ciphertextWrapper: CiphertextWrapper, loginToken: String) {
        val json = gson.toJson(ciphertextWrapper);
        preferences.edit().putString("LOGIN_DATA_BIOMETRIC", json).apply();
        preferences.edit().putString("LOGIN", loginToken).apply();
    }

    /**
     * Removes all four preference keys the getters read, so each getter then returns null;
     * keystore keys are left in place.
     */
    override fun clear() {
        preferences.edit().remove("LOGIN_DATA_BIOMETRIC").apply();
        preferences.edit().remove("LOGIN_USER_ID_BIOMETRIC").apply();
        preferences.edit().remove("LOGIN").apply();
        preferences.edit().remove("LOGIN_PIN_BIOMETRIC").apply();
    }

    companion object {
        /**
         * Deletes any existing entry, then generates a 256-bit AES key for GCM with no padding.
         * Purpose 3 combines encrypt and decrypt. Because user authentication is required, a
         * cipher using this key must be unlocked by the user, such as through a BiometricPrompt
         * crypto object, before doFinal succeeds.
         */
        @JvmStatic
        @Throws(IOException::class, InvalidAlgorithmParameterException::class,
            KeyStoreException::class, NoSuchAlgorithmException::class,
            NoSuchProviderException::class, CertificateException::class)
        fun createKey(keyAlias: String): SecretKey {
            val keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(keyAlias);
            val builder = KeyGenParameterSpec.Builder(keyAlias, 3);
            builder.setBlockModes("GCM");
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
            builder.setKeySize(256);
            builder.setUserAuthenticationRequired(true);
            val buildResult = builder.build();
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(buildResult);
            return keyGenerator.generateKey();
        }
    }
}

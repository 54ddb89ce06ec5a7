package unnamed

import android.app.KeyguardManager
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

/**
 * Stores encrypted login data as Gson JSON in SharedPreferences and keeps AES-GCM keys in
 * AndroidKeyStore. The keys require user authentication, so a cipher from this class must be
 * unlocked by a prompt before doFinal.
 */
class BiometricCredentialStore(
    val platform: BiometricPlatform,
    val gson: Gson,
    val preferences: SharedPreferences
) : ConfigStore {
    /**
     * Login token shared by the PIN and biometric save paths. It is null until one of them runs,
     * and again after clear.
     */
    override val loginToken: String?
        get() {
            return preferences.getString("LOGIN", null)
        }
    /**
     * Each wrapper getter returns null when its preference is absent, and otherwise parses the
     * stored JSON back into a CiphertextWrapper.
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
     * Maps the platform result code: 0 is Available, 11 is MissingSetup, and any other code is
     * NotAvailable. The mask 15 is passed as the allowed authenticators on every path.
     */
    override val state: AvailabilityState
        get() {
            val biometricManager = platform.biometricManager;
            val sdkInt = Build.VERSION.SDK_INT;
            var canAuthenticate = 1;
            run compute@{
                // From API 30 the platform answers for the full mask in one call. A null manager
                // leaves the code at 1, which means NotAvailable.
                if (sdkInt >= 30) {
                    if (biometricManager == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                    } else {
                        canAuthenticate = BiometricPlatform.Api30Helper.canAuthenticate(biometricManager, 15);
                    }
                } else {
                    val context: Context = platform.contextProvider.context;
                    if (KeyguardHelper.getKeyguardManager(context) != null) {
                        // When the mask allows device credential, a secure lock screen alone
                        // decides the result: 0 if secure, otherwise 11.
                        if (BitMasks.isDeviceCredentialAllowed(15)) {
                            val keyguardManager: KeyguardManager? = KeyguardHelper.getKeyguardManager(context)
                            canAuthenticate = if (keyguardManager != null && KeyguardHelper.isDeviceSecure(keyguardManager)) 0 else 11
                        } else if (sdkInt == 29) {
                            // On API 29 a crypto-bound check is tried first through reflection. A
                            // non-Int result or any invoke failure falls through to the plain API
                            // 29 check below.
                            val method: Method? = BiometricPlatform.Api29Helper.getCanAuthenticateWithCryptoMethod();
                            if (method != null) {
                                var result: Any? = null;
                                // Build a throwaway AES/CBC key and cipher to probe canAuthenticate(CryptoObject).
                                val cryptoObject: BiometricPromptCompat.FakeCryptoObject? = try {
                                    val keyStore = KeyStore.getInstance("AndroidKeyStore");
                                    keyStore.load(null);

                                    val builder = CryptoObjectUtils.KeyHelper.newKeyGenParameterSpecBuilder("androidxBiometric", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT);
                                    CryptoObjectUtils.KeyHelper.setBlockModeCbc(builder);
                                    CryptoObjectUtils.KeyHelper.setEncryptionPaddingPkcs7(builder);

                                    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                                    CryptoObjectUtils.KeyHelper.initKeyGenerator(keyGenerator, CryptoObjectUtils.KeyHelper.buildKeyGenParameterSpec(builder));
                                    keyGenerator.generateKey();

                                    val secretKey = keyStore.getKey("androidxBiometric", null) as SecretKey?;

                                    // Attempt to create a cipher.
                                    val defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                                    defaultCipher.init(Cipher.ENCRYPT_MODE, secretKey);
                                    BiometricPromptCompat.FakeCryptoObject(defaultCipher);
                                } catch (e: GeneralSecurityException) {
                                    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e);
                                    null
                                } catch (e: IOException) {
                                    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e);
                                    null
                                }

                                // If the probe key or cipher could not be built, the reflective
                                // check is skipped.
                                val crypto: BiometricPrompt.CryptoObject? = CryptoObjectUtils.wrapForPlatform(cryptoObject)
                                if (crypto != null) {
                                    try {
                                        if (sdkInt == 29) {
                                            result = method.invoke(biometricManager, crypto);
                                        }
                                        // Only an Int result is accepted, and it ends the
                                        // computation.
                                        if (result is Int) {
                                            canAuthenticate = result;
                                            return@compute
                                        }
                                        Log.w("BiometricManager", "Invalid return type for canAuthenticate(CryptoObject).");
                                    } catch (e: IllegalAccessException) {
                                        Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e);
                                    } catch (e: IllegalArgumentException) {
                                        Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e);
                                    } catch (e: InvocationTargetException) {
                                        Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e);
                                    }
                                }
                            }
                            if (biometricManager == null) {
                                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                            } else {
                                canAuthenticate = BiometricPlatform.Api29Helper.canAuthenticate(biometricManager);
                            }
                            val model = Build.MODEL;
                            if (Build.VERSION.SDK_INT < 30 && model != null) {
                                // Listed device models keep the result as it is.
                                val models = context.resources.getStringArray(R.array.known_biometric_errors);
                                // A matching model returns before the keyguard recheck below.
                                for (candidate in models) {
                                    if (model == candidate) {
                                        return@compute
                                    }
                                }
                            }

                            // A success is rechecked here. With no secure lock screen, the compat
                            // result replaces it. With one, compat must also return 0, or the code
                            // becomes -1.
                            if (canAuthenticate == 0) {
                                val keyguardManager: KeyguardManager? = KeyguardHelper.getKeyguardManager(context)
                                canAuthenticate = if (keyguardManager == null || !KeyguardHelper.isDeviceSecure(keyguardManager)) {
                                    platform.canAuthenticateCompat()
                                } else if (platform.canAuthenticateCompat() == 0) {
                                    0
                                } else {
                                    -1
                                }
                            }
                        } else {
                            canAuthenticate = platform.canAuthenticateCompat()
                        }
                    } else {
                        // No KeyguardManager gives 12, which is reported as NotAvailable.
                        canAuthenticate = 12;
                    }
                }
            }

            if (canAuthenticate != 0) {
                if (canAuthenticate != 11) {
                    return AvailabilityState.NotAvailable;
                }
                return AvailabilityState.MissingSetup;
            }
            return AvailabilityState.Available;
        }

    /**
     * The alias is the uuid between a fixed prefix and a trailing '!', then Base64 with flag 0
     * (DEFAULT), which wraps lines and ends with a newline. A key is only found again by an alias
     * built exactly this way.
     */
    override fun encodeKeyAlias(uuid: String): String {
        val byteArrayOutputStream = "prodBetsafelt_${uuid}!".toByteArray();
        return String(
            android.util.Base64.encode(byteArrayOutputStream, 0),
        );
    }

    /**
     * Serializes data to JSON and encrypts its UTF-8 bytes. It keeps the cipher's IV, because
     * decryption needs it to rebuild the GCM spec. The cipher must already be in encrypt mode and
     * unlocked.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun encryptData(data: Any, cipher: Cipher): CiphertextWrapper {
        val json = gson.toJson(data);
        val encrypted = cipher.doFinal(json.toByteArray(Charset.forName("UTF-8")));
        return CiphertextWrapper(Objects.requireNonNull(encrypted), Objects.requireNonNull(cipher.iv));
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun <T> decryptData(
        ciphertextWrapper: CiphertextWrapper,
        cipher: Cipher,
        clazz: Class<T>
    ): T {
        // A wrong key or IV, or altered ciphertext, fails the GCM tag check here with
        // AEADBadTagException, a BadPaddingException.
        val decodedRes = cipher.doFinal(ciphertextWrapper.ciphertext);
        val data = String(decodedRes, Charset.forName("UTF-8"));
        return gson.fromJson(data, clazz);
    }

    @Throws(IOException::class, InvalidAlgorithmParameterException::class,
        InvalidKeyException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class,
        UnrecoverableKeyException::class, CertificateException::class,
        NoSuchPaddingException::class)
    /**
     * If no key exists under the alias, one is generated on the spot. The IV must be the one saved
     * with the ciphertext.
     */
    override fun getDecryptCipher(keyAlias: String, iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding");
        val keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        val secretKey = keyStore.getKey(keyAlias, null) ?: createKey(keyAlias);
        // The authentication tag is 128 bits long.
        val gcmSpec = GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey as SecretKey, gcmSpec);
        return cipher;
    }

    @Throws(IOException::class, InvalidAlgorithmParameterException::class,
        InvalidKeyException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class,
        CertificateException::class, NoSuchPaddingException::class)
    /**
     * Always generates a new key and deletes the old entry under the alias, so anything encrypted
     * earlier under that alias can no longer be decrypted. The cipher picks its own IV at init.
     */
    override fun getEncryptCipher(keyAlias: String): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding");
        val createKey = createKey(keyAlias);
        cipher.init(Cipher.ENCRYPT_MODE, createKey);
        return cipher;
    }

    /**
     * Stores the wrapper as JSON under its own preference and overwrites the LOGIN token that any
     * earlier save left.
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
     * Removes the stored preferences only. Keystore keys stay until createKey replaces them.
     */
    override fun clear() {
        preferences.edit().remove("LOGIN_DATA_BIOMETRIC").apply();
        preferences.edit().remove("LOGIN_USER_ID_BIOMETRIC").apply();
        preferences.edit().remove("LOGIN").apply();
        preferences.edit().remove("LOGIN_PIN_BIOMETRIC").apply();
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, InvalidAlgorithmParameterException::class,
            KeyStoreException::class, NoSuchAlgorithmException::class,
            NoSuchProviderException::class, CertificateException::class)
        /**
         * Deletes any existing entry first, so every call yields a fresh key. Purpose 3 is encrypt
         * or decrypt; the key is 256-bit AES/GCM with no padding, and each use requires prior user
         * authentication.
         */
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

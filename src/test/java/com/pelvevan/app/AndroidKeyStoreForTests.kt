package com.pelvevan.app

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test setup: the JVM has no "AndroidKeyStore", which the app's encrypted preferences open their
 * master key from. Before each Robolectric test's application is created, this installs a provider
 * of that name whose key store keeps secret keys in memory and whose AES key generator takes the
 * alias and key size of a KeyGenParameterSpec.
 */
class AndroidKeyStoreForTests : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Security.getProvider(NAME) == null) Security.addProvider(KeyStoreProvider())
    }

    private class KeyStoreProvider : Provider(NAME, "1.0", "in-memory AndroidKeyStore for tests") {
        init {
            putService(object : Service(this, "KeyStore", NAME, MemoryKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = MemoryKeyStore()
            })
            putService(object : Service(this, "KeyGenerator", "AES", AesKeyGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = AesKeyGenerator()
            })
        }
    }

    class MemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Generates with the JVM's AES generator and keeps the key under the spec's alias. */
    class AesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256

        override fun engineInit(random: java.security.SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: java.security.SecureRandom?) {
            size = keysize
        }
        override fun engineInit(params: java.security.spec.AlgorithmParameterSpec, random: java.security.SecureRandom?) {
            // KeyGenParameterSpec is read by reflection: it comes from the sandbox's Android classes.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        }
        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            alias?.let { keys[it] = key }
            return key
        }
    }

    /**
     * Test setup: a device's runtime logs an uncaught exception of a background thread (and ends
     * the app); the JVM has no default handler, so Crashlytics' handler, which the app's Firebase
     * start installs, would end the whole test JVM. This one prints the exception instead. A
     * coroutine's failure that belongs to no running test (what an earlier test's app left running,
     * such as Firebase Sessions binding its service, which Robolectric connects with no binder) is
     * printed the same way, instead of failing the next Compose test before it starts.
     */
    class UncaughtExceptionLogger : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            // kotlinx-coroutines-test's switch for this is internal: set through its file class.
            Class.forName("kotlinx.coroutines.test.TestScopeKt", true, javaClass.classLoader)
                .getMethod("setCatchNonTestRelatedExceptions", Boolean::class.javaPrimitiveType).invoke(null, false)
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                    System.err.println("Uncaught exception in thread ${thread.name}:")
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val keys: MutableMap<String, Key> = Collections.synchronizedMap(mutableMapOf())
    }
}

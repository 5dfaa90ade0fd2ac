/*
 * Host stand-in for Android's "AndroidKeyStore" JCA provider, which the JVM that runs Robolectric
 * lacks, so that MasterKey and EncryptedSharedPreferences (PreferenceStorage) work for real: an
 * in-memory key store and an AES key generator that takes a KeyGenParameterSpec. Keys live in
 * memory for the life of the JVM; their material is ordinary AES key bytes, used with the JVM's
 * own "AES/GCM/NoPadding" cipher.
 */
package my.com.mellevex.aboveconnect.stubs.host

import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {
    const val PROVIDER_NAME = "AndroidKeyStore"

    /**
     * Adds the provider to the JVM once; later calls, from any Robolectric sandbox, do nothing.
     * Call it before the app starts.
     */
    @JvmStatic
    fun install() {
        synchronized(Security::class.java) {
            if (Security.getProvider(PROVIDER_NAME) == null) {
                Security.addProvider(AndroidKeyStoreProvider())
            }
        }
    }
}

class AndroidKeyStoreProvider : Provider(
    AndroidKeyStoreStandIn.PROVIDER_NAME,
    "1.0",
    "In-memory host stand-in for AndroidKeyStore"
) {
    init {
        putService(StandInService(provider = this, type = "KeyStore", algorithm = "AndroidKeyStore") { InMemoryKeyStoreSpi() })
        putService(StandInService(provider = this, type = "KeyGenerator", algorithm = "AES") { AesKeyGeneratorSpi() })
    }

    private class StandInService(
        provider: Provider,
        type: String,
        algorithm: String,
        private val create: () -> Any
    ) : Service(provider, type, algorithm, create.javaClass.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = create()
    }
}

/**
 * One store for the whole JVM, as the device has one: every KeyStore.getInstance("AndroidKeyStore")
 * sees the keys that the generator made.
 */
class InMemoryKeyStoreSpi : KeyStoreSpi() {
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]

    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

    override fun engineGetCertificate(alias: String): Certificate? = null

    override fun engineGetCreationDate(alias: String): Date? = created[alias]

    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        store(alias = alias, key = key)
    }

    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
        throw KeyStoreException("Protected key bytes are not supported by the stand-in")
    }

    override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
        throw KeyStoreException("Certificates are not supported by the stand-in")
    }

    override fun engineDeleteEntry(alias: String) {
        keys.remove(alias)
        created.remove(alias)
    }

    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())

    override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)

    override fun engineSize(): Int = keys.size

    override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)

    override fun engineIsCertificateEntry(alias: String): Boolean = false

    override fun engineGetCertificateAlias(cert: Certificate): String? = null

    // The keys live in memory only: there is nothing to read or write.
    override fun engineStore(stream: OutputStream?, password: CharArray?) {}

    override fun engineLoad(stream: InputStream?, password: CharArray?) {}

    companion object {
        private val keys = ConcurrentHashMap<String, Key>()
        private val created = ConcurrentHashMap<String, Date>()

        fun store(alias: String, key: Key) {
            keys[alias] = key
            created[alias] = Date()
        }
    }
}

/**
 * Makes an AES key under the spec's alias and keeps it in the store. The spec is read by its
 * getters through reflection: it is an Android class, and a second Robolectric sandbox loads its
 * own copy of it.
 */
class AesKeyGeneratorSpi : KeyGeneratorSpi() {
    private var alias: String? = null
    private var keySize = 256
    private var random = SecureRandom()

    override fun engineInit(random: SecureRandom?) {
        throw UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec")
    }

    override fun engineInit(keysize: Int, random: SecureRandom?) {
        throw UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec")
    }

    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        if (params == null || params.javaClass.name != "android.security.keystore.KeyGenParameterSpec") {
            throw InvalidAlgorithmParameterException("Expected a KeyGenParameterSpec, got $params")
        }
        val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        // -1 means the spec set no size; Android then makes a 128-bit AES key.
        val bits = if (size == -1) 128 else size
        if (bits != 128 && bits != 192 && bits != 256) {
            throw InvalidAlgorithmParameterException("Unsupported AES key size: $bits")
        }
        alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        keySize = bits
        if (random != null) {
            this.random = random
        }
    }

    override fun engineGenerateKey(): SecretKey {
        val alias = alias ?: throw IllegalStateException("Not initialised with a KeyGenParameterSpec")
        val bytes = ByteArray(keySize / 8)
        random.nextBytes(bytes)
        val key = SecretKeySpec(bytes, "AES")
        InMemoryKeyStoreSpi.store(alias = alias, key = key)
        return key
    }
}

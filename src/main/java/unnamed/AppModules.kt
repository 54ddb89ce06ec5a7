package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function2

object AppModules {
    /**
     * Each module is built once, on first access to AppModules.
     */
    val appModule = Module().also(AppModuleDeclaration())

    val dataModule = Module().also(NetworkDependenciesModule(1))

    val domainModule = Module().also(DomainModuleDeclaration())

    val storageModule = Module().also(StorageModuleDeclaration())

    val analyticsModule: Module = Module().also(DependencyModuleInit())

    val authModule = Module().also(DependencyModule())

    val sessionModule = Module().also(SessionModuleDeclaration())

    /**
     * Declares PageLoader as a factory in the root scope, with no qualifier and no extra bound
     * types, so each request gets a new instance.
     */
    val userModule = Module().also { module ->
        DefinitionFactory.createFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PageLoader::class,
                null,
                PageLoaderDefinition(),
                Kind.Factory,
                emptyList(),
            ),
            module,
        )
    }

    val jobModule = Module().also(JobModuleDeclaration(0))

    val networkModule = Module().also(NetworkModuleDeclaration())

    class CacheServiceFactory : Function2<Scope, ParametersHolder, DefaultResultHandler> {
        override fun invoke(vm: Scope, params: ParametersHolder): DefaultResultHandler {
            // Resolves AppComponent with the same owner and parameters, then wraps its tracker; a
            // new handler is made on every call.
            val parent: AppComponent = ServiceLocator.resolve(vm, params, AppComponent::class.java, null, null)
            return DefaultResultHandler(parent.tracker)
        }
    }

    class EncryptedPrefsInitializer(val owner: Scope) {
        suspend fun run() =
            // Perform encrypted shared prefs opening on IO thread
            withContext(Dispatchers.IO) {
                OpenEncryptedPrefs(owner).open()
            }

        class OpenEncryptedPrefs(val owner: Scope) {
            fun open() =
                try {
                    // The file name and both encryption schemes must match every other open of
                    // this file, or stored values cannot be read.
                    SecurePrefsFactory.create(
                        MasterKeyProvider.getOrCreate(MasterKeyProvider.DEFAULT_KEY_SPEC),
                        "secured_v1",
                        owner.appContext(),
                        SecurePrefsFactory.KeyEncryption.AES256_SIV,
                        SecurePrefsFactory.ValueEncryption.AES256_GCM,
                    )
                } catch (e: Exception) {
                    // clear the default preferences and try again
                    val prefs = owner.appContext().getSharedPreferences("default_v1", 0)
                    // commit() writes synchronously, so the clear is done before the retry.
                    val editor = prefs.edit()
                    editor.clear()
                    editor.commit()
                    // The retry is unguarded: if it also throws, the exception leaves run().
                    SecurePrefsFactory.create(
                        MasterKeyProvider.getOrCreate(MasterKeyProvider.DEFAULT_KEY_SPEC),
                        "secured_v1",
                        owner.appContext(),
                        SecurePrefsFactory.KeyEncryption.AES256_SIV,
                        SecurePrefsFactory.ValueEncryption.AES256_GCM,
                    )
                }
        }
    }
}

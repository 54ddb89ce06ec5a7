/*
 * Builds the Koin modules the app starts with and hands them, with the application context, to
 * startKoin through invoke. Most modules are a new Module passed through also to a declaration
 * object that fills it. domainModule is taken from ServiceBindings, and storageModule and
 * userModule add definitions inline. The nested classes supply definition bodies:
 * CacheServiceFactory wraps a resolved AppComponent, and EncryptedPrefsInitializer opens the
 * encrypted preferences file, wiping it and retrying once if the first open throws.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.KoinAppDeclaration
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function2

object AppModules {
    /**
     * also hands the new module to the declaration and returns that same module, so each property
     * holds a filled module built once, when AppModules is first accessed.
     */
    val appModule = Module().also(AppModuleDefinitions())

    val dataModule = Module().also(NetworkDependenciesModule(1))

    val domainModule = ServiceBindings.module

    /**
     * StorageModuleDeclaration fills the module first, and the second also then adds one more
     * singleton to it.
     */
    val storageModule = Module().also(StorageModuleDeclaration()).also { module ->
        // The encrypted preferences that AppInitAction opens at start, for the stores that read them.
        module.single(named(PreferencesType.SECURED)) { EncryptedPrefsInitializer.OpenEncryptedPrefs(this).open() }
    }

    val analyticsModule: Module = Module().also(DependencyModuleInit())

    val authModule = Module().also(DependencyModule())

    val sessionModule = Module().also(SessionModuleDeclaration())

    /**
     * One definition of kind Factory, so Koin builds a new PageLoader on each resolution; it sits
     * in the root scope with no qualifier and no secondary types.
     */
    val userModule = Module().also { module ->
        DefinitionFactory.createFactory(
            BeanDefinition(
                KoinRootScope.rootQualifier,
                PageLoader::class,
                null,
                PageLoaderDefinition(),
                Kind.Factory,
                emptyList(),
            ),
            module,
        )
    }

    val jobModule = Module().also { DiModuleLoader(0)(it) }

    val networkModule = Module().also(ServiceRegistrationModule())

    /** What App.onCreate runs inside startKoin: the application context and every module above. */
    operator fun invoke(app: Application): KoinAppDeclaration = {
        androidContext(app)
        modules(
            appModule, dataModule, domainModule, storageModule, analyticsModule, authModule,
            sessionModule, userModule, jobModule, networkModule,
        )
    }

    /**
     * Has Koin's definition shape, a scope plus parameters, so an instance can serve as a
     * definition body.
     */
    class CacheServiceFactory : Function2<Scope, ParametersHolder, DefaultResultHandler> {
        override fun invoke(vm: Scope, params: ParametersHolder): DefaultResultHandler {
            // Resolves AppComponent with the same owner and parameters, then wraps its default dispatcher; a
            // new handler is made on every call.
            val parent: AppComponent = ServiceLocator.resolve(vm, params, AppComponent::class.java, null, null)
            return DefaultResultHandler(parent.default)
        }
    }

    class EncryptedPrefsInitializer(val owner: Scope) {
        suspend fun initialize() =
            // Perform encrypted shared prefs opening on IO thread
            withContext(Dispatchers.IO) {
                // A new OpenEncryptedPrefs is made on each call, and initialize returns whatever
                // open returns.
                OpenEncryptedPrefs(owner).open()
            }

        class OpenEncryptedPrefs(val owner: Scope) {
            fun open() =
                try {
                    // The retry below uses the same file name, key spec and schemes, so both paths
                    // open the same file.
                    EncryptedSharedPreferences.create(
                        "secured_v1",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        owner.androidContext(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                } catch (e: Exception) {
                    // clear the secured preferences file and try again
                    val prefs = owner.androidContext().getSharedPreferences("secured_v1", android.content.Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    editor.clear()
                    // commit writes synchronously, so the cleared file is on disk before the
                    // second create reads it.
                    editor.commit()
                    // A failure here is not caught and propagates out of open.
                    EncryptedSharedPreferences.create(
                        "secured_v1",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        owner.androidContext(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                }
        }
    }
}

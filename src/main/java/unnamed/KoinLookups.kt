/*
 * Thin entry points into Koin for view models, component scopes and plain dependencies. View
 * models go to Koin's resolveViewModel with no key or qualifier, every scope lookup ends in
 * FragmentOwnerResolver.resolveScope, and dependencies come from the given scope by class. The
 * JvmStatic object methods and top-level functions only alias one another, so each kind of lookup
 * has a single place to change.
 */
package unnamed

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Screens' view models from the Koin graph, as Koin's own viewModel() delegate resolves them. */
@OptIn(KoinInternalApi::class)
object ViewModelResolver {
    /**
     * The two nulls fill the key and qualifier slots, so within the store only the class and
     * parameters choose the view model.
     */
    @JvmStatic
    fun <T : ViewModel> resolve(
        viewModelClass: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
        parameters: (() -> ParametersHolder)?,
    ): T = org.koin.androidx.viewmodel.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, scope, parameters)

    /**
     * Forwards unchanged to resolve, so both names give the same result.
     */
    @JvmStatic
    fun <T : ViewModel> resolveViewModel(
        viewModelClass: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
        parameters: (() -> ParametersHolder)?,
    ): T = resolve(viewModelClass, viewModelStore, extras, scope, parameters)
}

/** As [ViewModelResolver.resolve]. */
fun <T : ViewModel> resolveViewModel(
    viewModelClass: KClass<T>,
    viewModelStore: ViewModelStore,
    extras: CreationExtras,
    scope: Scope,
    parameters: (() -> ParametersHolder)?,
): T = ViewModelResolver.resolve(viewModelClass, viewModelStore, extras, scope, parameters)

/** The Koin scope an Android component resolves its dependencies from. */
object ComponentScopes {
    // Scope resolution lives in FragmentOwnerResolver; this method and the aliases below add
    // nothing to it.
    @JvmStatic fun getScope(component: ComponentCallbacks): Scope = FragmentOwnerResolver.resolveScope(component)
    @JvmStatic fun of(component: ComponentCallbacks): Scope = getScope(component)
}

fun dependencyScopeOf(component: ComponentCallbacks): Scope = FragmentOwnerResolver.resolveScope(component)

fun fragmentScope(component: ComponentCallbacks): Scope = FragmentOwnerResolver.resolveScope(component)

/** A dependency of type [type] from [scope]. */
fun <T : Any> resolveDependency(type: Class<T>, scope: Scope, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): T =
    scope.get(type.kotlin, qualifier, parameters)

/** As [FragmentOwnerResolver.resolveScope]. */
fun FragmentOwnerResolver.Companion.getScope(component: ComponentCallbacks): Scope = resolveScope(component)

/*
 * Holds ten class references in one fixed array.
 */
package unnamed

import kotlin.reflect.KClass

object ClassRegistry {
    /**
     * Makes the array a plain static field for Java callers, with no getter.
     */
    @JvmField
    val SUPPORTED_CLASSES: Array<KClass<*>> = arrayOf(
        RegisteredTypeAlpha::class,
        RegisteredTypeBeta::class,
        RegisteredTypeGamma::class,
        RegisteredTypeDelta::class,
        RegisteredTypeEpsilon::class,
        RegisteredTypeZeta::class,
        RegisteredTypeEta::class,
        RegisteredTypeTheta::class,
        RegisteredTypeIota::class,
        RegisteredTypeKappa::class
    )
}

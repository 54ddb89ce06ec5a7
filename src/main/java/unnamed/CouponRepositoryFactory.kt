/*
 * A Koin definition that returns a new CouponRepository with no dependencies.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CouponRepository that ServiceBindings binds (kind 2). */
class CouponRepositoryFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> CouponRepository {
    /**
     * Neither kind nor the unstored variant affects the result, and the scope and parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CouponRepository =
        CouponRepository()
}

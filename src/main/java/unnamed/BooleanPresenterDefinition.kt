/*
 * Each invoke builds a BooleanPresenterImpl around the single dependency the scope resolves for
 * its constructor.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BooleanPresenter that DependencyModule registers. */
class BooleanPresenterDefinition : (Scope, ParametersHolder) -> BooleanPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): BooleanPresenter =
        BooleanPresenterImpl(scope.get())
}

package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ImageLoader that ServiceBindings binds (kind 2). */
class ImageLoaderFactory(val kind: Int) : (Scope, ParametersHolder) -> ImageLoader {
    override fun invoke(scope: Scope, params: ParametersHolder): ImageLoader = ImageLoader()
}

package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The casino's view models: the games filters sheet's. */
class ViewModelModuleConfigurer : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { ViewModelFactory2(1).invoke(this, it) as ContentViewModel }
    }
}

package unnamed

import com.google.common.base.Stopwatch
import com.pelvevan.casino.ui.screens.game.GameViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The casino's view models: the games filters sheet's, and the game screen's (its game and demo play as parameters). */
class ViewModelModuleConfigurer : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { ViewModelFactory2(1).invoke(this, it) as ContentViewModel }
        module.viewModel { GameViewModel(it.get(), it.get(), get(), get(), UserDataSource(get()), get(), Stopwatch.createUnstarted(), get(), get(), get()) }
    }
}

package unnamed

import com.google.common.base.Stopwatch
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel
import com.pelvevan.casino.ui.screens.game.GameViewModel
import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The casino's view models: the games filters sheet's, the home page's, and the game screen's (its game and demo play as parameters). */
class ViewModelModuleConfigurer : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { ViewModelFactory2(1).invoke(this, it) as ContentViewModel }
        // The casino home page's: the live casino or not and the category it starts on as parameters; its banners, providers and language.
        module.viewModel {
            CasinoViewModel(
                GetHomeCategoriesUseCase(get()), GetGamesByCategoryUseCase(get()), GetLobbyGamesUseCase(get(), get()),
                SelectCategoryUseCase(), SingleJobRunner(), get(), GameLaunchPlanner(get(), get()), it.get(),
                GetFavoriteGamesUseCase(get()), get(), it.get(), get<BannerRepository>(), get(), get(), get(),
            )
        }
        module.viewModel { GameDetailsBottomSheetViewModel() }
        // The casino search's sheet and screen (the live casino or not and the provider it starts on as parameters).
        module.viewModel { SearchCasinoBottomSheetViewModel() }
        module.viewModel { GameSearchViewModel(it.get(), it.get(), get(), get(), GameLaunchPlanner(get(), get()), get()) }
        module.viewModel { GameDetailsViewModel(it.get(), get(), get(), get()) }
        module.viewModel { GameViewModel(it.get(), it.get(), get(), get(), UserDataSource(get()), get(), Stopwatch.createUnstarted(), get(), get(), get(), get()) }
    }
}

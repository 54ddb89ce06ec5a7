package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The game details screen's arguments: the game, as the game details sheet hands it ("gameId"). */
data class GameDetailsFragmentArgs(val gameId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailsFragmentArgs = GameDetailsFragmentArgs(bundle.getLong("gameId"))
    }
}

/** The game details view model's parameters: the screen's game. */
class GameDetailsParams(private val fragment: Fragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(GameDetailsFragmentArgs.fromBundle(fragment.requireArguments()).gameId)
}

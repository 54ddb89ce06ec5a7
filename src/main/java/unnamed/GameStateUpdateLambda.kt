/*
 * Applies a currency code to the game. Details are reloaded only when the code changed and the
 * game is not initialized. After that, the new currency is stored and isInitialized is cleared.
 */
package unnamed

import com.pelvevan.casino.ui.screens.game.GameViewModel

class GameStateUpdateLambda(private val game: GameViewModel) {
    suspend operator fun invoke(currencyCode: String) {
        val prevCurrencyCode = (game.currency.d() as CurrencyCode.CurrencyCatalog?)?.code
        if (prevCurrencyCode != currencyCode && !game.isInitialized) {
            game.loadGameDetails()
        }
        game.currency.j(CurrencyCode.CurrencyCatalog.of(currencyCode))
        game.isInitialized = false
    }
}

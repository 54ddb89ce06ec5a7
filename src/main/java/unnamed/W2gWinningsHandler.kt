/*
 * Hands each winnings amount from the view model's stream back to its onW2gWinnings.
 */
package unnamed

import java.math.BigDecimal

class W2gWinningsHandler(private val receiver: LobbyActivityBase) : (BigDecimal) -> Unit {
    override fun invoke(p1: BigDecimal) {
        receiver.viewModel.onW2gWinnings(p1)
    }
}

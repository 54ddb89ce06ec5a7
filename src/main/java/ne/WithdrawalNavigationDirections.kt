package ne

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvevan.app.R

/**
 * The way from the brand withdrawal page to the withdrawal screen of the main menu's graph, with
 * the method to show selected and the flag the page passes with it.
 */
data class WithdrawalNavigationDirections(val selectedMethodId: Long, val flag: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.withdrawalFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("selectedMethodId", selectedMethodId)
            putBoolean("flag", flag)
        }
}

/*
 * Supplies three menu setups; each getter builds a new `MenuConfig` on every read.
 */
package unnamed

import android.view.MenuItem

interface MenuStateProvider {

    /**
     * Guest setup: every optional feature flag is off, and only three entries are passed in:
     * responsible gaming, help and logout.
     */
    val guestMenu: MenuConfig
        get() = MenuConfig(
            isFavoritesVisible = false,
            isAutoLoginVisible = false,
            isV2LevelVisible = false,
            isPromoCodeVisible = false,
            isMonthlyBalanceVisible = false,
            menuItems = visibleMenuItems(
                MenuItem.RESPONSIBLE_GAMING,
                MenuItem.HELP_AND_SUPPORT,
                MenuItem.LOGOUT
            )
        )

    /**
     * Member setup: every flag is on, and nine entries are passed in, including balance,
     * transaction history and the W2G form.
     */
    val memberMenu: MenuConfig
        get() = MenuConfig(
            isFavoritesVisible = true,
            isAutoLoginVisible = true,
            isV2LevelVisible = true,
            isPromoCodeVisible = true,
            isMonthlyBalanceVisible = true,
            menuItems = visibleMenuItems(
                MenuItem.ACCOUNT_BALANCE,
                MenuItem.PROMOTIONS,
                MenuItem.MY_BONUS,
                MenuItem.ACCOUNT_SETTINGS,
                MenuItem.TRANSACTION_HISTORY,
                MenuItem.RESPONSIBLE_GAMING,
                MenuItem.W2G_FORM,
                MenuItem.HELP_AND_SUPPORT,
                MenuItem.LOGOUT
            )
        )

    /**
     * Same flags as the member menu, but `ACCOUNT_BALANCE`, `TRANSACTION_HISTORY` and `W2G_FORM`
     * are dropped, leaving six entries.
     */
    val reducedMenu: MenuConfig
        get() = MenuConfig(
            isFavoritesVisible = true,
            isAutoLoginVisible = true,
            isV2LevelVisible = true,
            isPromoCodeVisible = true,
            isMonthlyBalanceVisible = true,
            menuItems = visibleMenuItems(
                MenuItem.PROMOTIONS,
                MenuItem.MY_BONUS,
                MenuItem.ACCOUNT_SETTINGS,
                MenuItem.RESPONSIBLE_GAMING,
                MenuItem.HELP_AND_SUPPORT,
                MenuItem.LOGOUT
            )
        )
}

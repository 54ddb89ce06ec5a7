package unnamed

/** How the screens present themselves. */
interface UiConfig {
    /**
     * False when the app shows the language the user picked in it (the remote locales) rather
     * than the device's.
     */
    fun usesSystemLocale(): Boolean = false

    /** Whether a screen's list is loaded again after the user changes an entry of it. */
    fun isFeatureEnabled(): Boolean = true

    /** Whether the chosen payment method's details are shown under the amount. */
    fun isVisible(): Boolean = true

    /** Whether the deposit screen shows the notice about the player's account. */
    fun isAccountNoticeVisible(): Boolean = false

    /** The most characters a login or e-mail field takes. */
    fun maxInputLength(): Int = 64

    /** The pattern the personal-details form's first name must match whole. */
    fun maskPattern(): String = NAME_PATTERN

    /** The pattern the personal-details form's last name must match whole. */
    fun matchValue(): String = NAME_PATTERN

    /** How the personal-details form's dates are written. */
    fun datePattern(): String = "yyyy-MM-dd"

    /** The form of the digits of a phone number the sign-in forms accept (after the prefix). */
    fun phonePattern(): String = "^[0-9]{6,12}$"

    /** How many digits a phone number has after the country prefix (the phone-login brands). */
    fun getLockoutLimit(): Int = 8

    /** [phonePattern] and [getLockoutLimit] as the change-phone form reads them. */
    val phonePattern: String get() = phonePattern()
    val phoneLength: Int get() = getLockoutLimit()

    /** The rules a new password is checked against (registration, set new password). */
    fun passwordRules(): FlowConfig = object : PasswordPolicy {}.getRequirements()

    /** Whether the brand runs the premium variant (the contact form with topics, the onboarding's fourth step). */
    fun isPremium(): Boolean = false

    /** Whether the set-new-password form asks for its confirmation field (old password, last name, code). */
    fun requiresConfirmationCode(): Boolean = true

    /** Whether the registration's credentials step checks a new password against [passwordRules]. */
    fun isPasswordRuleEnabled(): Boolean = true

    /** How a returning player may log in quickly. */
    fun getLoginMethod(): LoginMethod = LoginMethod.BIOMETRICS

    /** The session limits (minutes) the play limits screen offers; none means any value. */
    fun getSessionLimitValues(): List<Int> = emptyList()

    /** Whether the help upload view colours its card by the document's state. */
    val isUploadEnabled: Boolean get() = true

    /** Whether support can be reached from the contact form. */
    fun isSupportEnabled(): Boolean = true

    /** Whether the player's acceptance of the terms is taken as given when a registration starts; this build asks for it. */
    fun hasAcceptedTerms(): Boolean = false

    /** Whether a signed-out player's game opens without a sign-in; this build's brands ask for one. */
    fun opensGamesSignedOut(): Boolean = false

    /** Whether the casino's sign-in prompt starts at the login selection; nothing in the app turns it off. */
    fun shouldOpenLoginSelection(): Boolean = true

    /** The registration's saved token to go on with; this build's brands keep none. */
    suspend fun loadToken(): String? = null

    /** The style of a checked switch's label (AppSwitchButton): bold. */
    fun checkedLabelStyle(): Int = android.graphics.Typeface.BOLD

    /** Whether the brand has no bonuses (the signed-in menu's bonus row then only closes the menu). */
    fun isBonusBlocked(): Boolean = false

    /** Whether the brand has no betting history (the signed-in menu's row then only closes the menu). */
    fun isBettingHistoryBlocked(): Boolean = false

    /** Whether the registration's credentials step shows each password rule as its own row; this build shows one error line. */
    fun isSeparatePasswordEnabled(): Boolean = false

    /** Whether the registration's credentials step goes without its location check (no licensed country to check against). */
    fun isLocationSkipped(): Boolean = !LocationCheckSettings.isEnabled()

    /** Whether the casino home page's category drop-down opens the category list; this build has no list to open. */
    fun isEnabled(): Boolean = false

    /** Whether the contact-us call item shows the support's working hours (else the numbers to call). */
    fun showWorkingHours(): Boolean = true

    /** How the deposit's suggested-amount chips are drawn (which of them carries the border). */
    val casinoTagStyle: CasinoTagStyle get() = CasinoTagStyle.V1

    /** The deposit's suggested amounts by key (only "UNDEFINED" is read); none hides the chips. */
    val depositAmountSuggestions: Map<String, List<String>> get() = emptyMap()

    enum class CasinoTagStyle { V1, V2, V3 }

    /** Whether the brand's screens are light (the withdrawal's method icons are then drawn inverted). */
    val isLightTheme: Boolean get() = false

    /** Whether the withdrawal shows the chosen method's lowest and highest amount. */
    val showWithdrawalLimits: Boolean get() = true

    /** Whether the withdrawal lists its methods as rows (else as a grid of tiles). */
    val showListOfWithdrawalMethods: Boolean get() = false

    /** Whether the pending withdrawals show their bank account in the brand's other form. */
    val useAlternativeBankAccountFormat: Boolean get() = false
}

/** A name: letters, with spaces, apostrophes and hyphens between them. */
private const val NAME_PATTERN = "^\\p{L}+([ '\\-]\\p{L}+)*$"

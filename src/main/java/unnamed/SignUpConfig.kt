/*
 * Supplies one fixed set of sign-up, login, menu and policy settings through the UiConfig
 * interface. Most values are constants set at construction. The menu configs, policy lists and
 * password rules are getters that build new objects on every read. Each menu read reassigns icons
 * on shared MenuItem values through apply, and both menu getters give RESPONSIBLE_GAMING and
 * LIVE_CHAT the same icons. defaultMenuConfig delegates to fullMenuConfig, so both give the same
 * layout.
 */
package unnamed

class SignUpConfig : UiConfig {
    override val isSignUpEnabled: Boolean = true
    override val digitCounts: List<Int> = listOf(7, 5, 3)
    override val allowPhoneSignUp: Boolean = true
    override val allowEmailSignUp: Boolean = true
    override val showWelcomeBanner: Boolean = true
    override val requireTermsAcceptance: Boolean = true
    override val allowSocialLogin: Boolean = true
    override val allowPasswordReset: Boolean = true
    override val authMethod: AuthMethods.AuthMethod = AuthMethods.AuthMethod.PIN_AND_BIOMETRICS
    override val defaultCountry: String = "Canada"
    override val ageMinimum: Int = 21
    /**
     * Anchored at both ends, so a value matches only when it is exactly 11 digits with no spaces,
     * plus sign or dashes.
     */
    override val phoneNumberPattern: String = "^\\d{11}$"
    override val allowMarketingOptIn: Boolean = true
    override val passwordMinLength: Int = 8
    /**
     * Matches any string whose first character is 6; the capture group takes the rest and places
     * no limit on its length.
     */
    override val cardPrefixPattern: String = "^6(.*)"
    override val showLoginBanner: Boolean = true
    override val showPasswordRules: Boolean = true
    /**
     * Accepts a letter, a digit and a letter, then an optional single dash or space, then a digit,
     * a letter and a digit, in either case; "A1B 2C3" and "a1b-2c3" match, but "A1B  2C3" with two
     * spaces does not.
     */
    override val postalCodePattern: String = "^[a-zA-Z][0-9][a-zA-Z][- ]?[0-9][a-zA-Z][0-9]$"
    override val showSecurityQuestions: Boolean = true
    override val registrationFields: List<RegistrationField> = listOf(RegistrationField.FirstName, RegistrationField.LastName, RegistrationField.DateOfBirth, RegistrationField.Country)
    /**
     * Same as registrationFields without Country.
     */
    override val minimalFields: List<RegistrationField> = listOf(RegistrationField.FirstName, RegistrationField.LastName, RegistrationField.DateOfBirth)
    override val requiredAgreements: List<Agreement> = listOf(
        Agreement.AccountForMyself, Agreement.ConfirmInformation, Agreement.IsNotPolitician, Agreement.PlayerAgreement,
        Agreement.PromotionalInformation
    )
    override val showAddressStep: Boolean = true
    override val showCurrencyStep: Boolean = true
    override val showResidencyStep: Boolean = true
    override val enableDeviceTrust: Boolean = true
    override val allowAccountClosure: Boolean = true
    override val showTaxForm: Boolean = true
    override val allowTwoFactor: Boolean = true
    override val showBonusOffer: Boolean = true
    override val showProfileSummary: Boolean = true
    override val showSelfExclusion: Boolean = true
    override val securityPrompts: List<SecurityPrompt> = listOf(SecurityPrompt.PLAY_LIMITS, SecurityPrompt.PASSWORD_CHANGE)
    override val allowDepositNow: Boolean = true
    override val bottomSheetStyle: SheetStyle = SheetStyle.BOTTOM_HORIZONTAL_SHEET
    override val showPromoCode: Boolean = true
    override val allowBiometricUnlock: Boolean = true
    override val showNotifications: Boolean = true
    override val allowRememberMe: Boolean = true
    override val showTrialBanner: Boolean = true
    /**
     * Holds one option list under the single key UNDEFINED, so a lookup by any other key returns
     * null.
     */
    override val depositLimitOptions: Map<String, List<Int>> = mapOf("UNDEFINED" to listOf(10, 25, 50, 100, 200, 500))
    override val showOnboarding: Boolean = true
    override val showHelpCenter: Boolean = true
    override val enableTracking: Boolean = true
    override val showMenuBadges: Boolean = true
    override val enableFeedback: Boolean = true
    override val showSupportChat: Boolean = true
    /**
     * From here down, every is-prefixed flag is false except isAgeCheckEnabled and
     * isCookieConsentShown.
     */
    override val isLegacyFlowEnabled: Boolean = false
    override val isAutoLogoutDisabled: Boolean = false
    override val isLegacyLoginEnabled: Boolean = false
    override val isBiometricLoginDisabled: Boolean = false
    override val isNewUserFlowDisabled: Boolean = false
    override val isDocumentUploadRequired: Boolean = false
    override val isAgeCheckEnabled: Boolean = true
    override val isPhotoUploadDisabled: Boolean = false
    override val isAddressVerificationRequired: Boolean = false
    override val isEmailOptional: Boolean = false
    override val isPhoneOptional: Boolean = false
    override val isRecoveryCodeRequired: Boolean = false
    override val isGuestModeDisabled: Boolean = false
    override val isLastNameOptional: Boolean = false
    /**
     * The type is inferred as Boolean from the literal, unlike the declared types above.
     */
    override val isCookieConsentShown = true

    /**
     * Returns the full menu, built fresh on each read, so two reads give two different MenuConfig
     * objects.
     */
    override val defaultMenuConfig: MenuConfig
        get() = fullMenuConfig

    // Built on each access; the shared menu items get their icons set again every time.
    override val compactMenuConfig: MenuConfig?
        get() = MenuConfig(
            isProfileVisible = false,
            isBalanceVisible = false,
            isCurrencySwitcherVisible = false,
            isWalletSwitcherVisible = false,
            isBettingHistoryVisible = false,
            itemsList = listOf(
                MenuItem.RESPONSIBLE_GAMING.apply { icon = MenuItem.MenuIcon.SHIELD_EMPTY },
                MenuItem.LIVE_CHAT.apply { icon = MenuItem.MenuIcon.LIVE_CHAT_EMPTY })
        )
    /**
     * Unlike the compact menu, this shows the currency and wallet switchers and lists five items
     * in the order written.
     */
    override val fullMenuConfig: MenuConfig
        get() = MenuConfig(
            isProfileVisible = false,
            isBalanceVisible = false,
            isCurrencySwitcherVisible = true,
            isWalletSwitcherVisible = true,
            isBettingHistoryVisible = false,
            itemsList = listOf(
                MenuItem.TRANSACTION_HISTORY.apply { icon = MenuItem.MenuIcon.TRANSACTIONS },
                MenuItem.MY_BETTING_HISTORY.apply { icon = MenuItem.MenuIcon.HISTORY },
                MenuItem.ACCOUNT_SETTINGS.apply { icon = MenuItem.MenuIcon.PROFILE_EMPTY },
                MenuItem.RESPONSIBLE_GAMING.apply { icon = MenuItem.MenuIcon.SHIELD_EMPTY },
                MenuItem.LIVE_CHAT.apply { icon = MenuItem.MenuIcon.LIVE_CHAT_EMPTY },
            )
        )

    /**
     * policyTopics, legalTopics and policyList each return the same four items in the same order,
     * as a new list on every read.
     */
    override val policyTopics: List<ListItem2>
        get() = listOf(ListItem2.BETTING_REGULATION, ListItem2.BETTING_RULES, ListItem2.RESPONSIBLE_GAMING, ListItem2.SECURITY_PRIVACY)
    override val retentionPeriods: List<RetentionPeriod>
        get() = listOf(RetentionPeriod.SIX_MONTHS, RetentionPeriod.ONE_YEAR, RetentionPeriod.THREE_YEARS)
    /**
     * Stored once at construction and always empty.
     */
    override val pendingTasks: List<ScreenState2> = emptyList()
    override val legalTopics: List<ListItem2>
        get() = listOf(ListItem2.BETTING_REGULATION, ListItem2.BETTING_RULES, ListItem2.RESPONSIBLE_GAMING, ListItem2.SECURITY_PRIVACY)
    override val policyList: List<ListItem2>
        get() = listOf(ListItem2.BETTING_REGULATION, ListItem2.BETTING_RULES, ListItem2.RESPONSIBLE_GAMING, ListItem2.SECURITY_PRIVACY)
    /**
     * Gives only the four rule types with no thresholds; the minimum length is kept separately in
     * passwordMinLength.
     */
    override val passwordRules: PasswordRules2
        get() = PasswordRules2(
            listOf(
                PasswordRules2.PasswordRule(ruleType = PasswordRuleType.NUMBER_OR_SPECIAL),
                PasswordRules2.PasswordRule(ruleType = PasswordRuleType.UPPER),
                PasswordRules2.PasswordRule(ruleType = PasswordRuleType.LOWER),
                PasswordRules2.PasswordRule(ruleType = PasswordRuleType.LENGTH)
            )
        )

}

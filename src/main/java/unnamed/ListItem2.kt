package unnamed

/**
 * The responsible-gaming screen's list entries, in the order StateDispatchLambda routes them by
 * ordinal (ResponsibleGamingDefaults names this type ListItem).
 */
enum class ListItem2 {
    RESPONSIBLE_GAMING,
    SET_LIMITS,
    LIMITS_HISTORY,
    SELF_EXCLUSION,
    TAKE_BREAK,
    ACCOUNT_CLOSURE,
    BETTING_REGULATION,
    BETTING_RULES,
    SECURITY_PRIVACY,
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    KYC_AND_AML_POLICY,
}

package unnamed

interface PasswordPolicy {
    fun isOptional(): Boolean = false

    /**
     * By default all five requirements apply and a password is never optional.
     */
    fun getRequirements(): PasswordRules {
        return PasswordRules(
            listOf(
                PasswordRules.Rule(PasswordRequirement.SPECIAL),
                PasswordRules.Rule(PasswordRequirement.NUMBER),
                PasswordRules.Rule(PasswordRequirement.UPPER),
                PasswordRules.Rule(PasswordRequirement.LOWER),
                PasswordRules.Rule(PasswordRequirement.LENGTH)
            )
        )
    }
}

/** The requirements a password is checked against, in the order the screens list them. */
class PasswordRules(val rules: List<Rule>) {
    /** [rules] under the name PasswordRuleValidator reads. */
    val items: List<Rule> get() = rules

    class Rule(val requirement: PasswordRequirement) {
        val type: PasswordRequirement get() = requirement
    }
}

/** The name the password screens and PasswordRuleValidator use for [PasswordRules]. */
typealias FlowConfig = PasswordRules

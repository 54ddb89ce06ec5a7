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

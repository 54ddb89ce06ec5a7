/*
 * Checks one validator against a passing, an empty and a weak password; the validator is built
 * with a length pattern of 10 to 127 characters and the requirements of a PasswordPolicy that
 * overrides nothing.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The password rules the registration and set-new-password forms check a new password against. */
class PasswordRuleValidatorTest {

    private val validator = PasswordRuleValidator(".{10,127}", object : PasswordPolicy {}.getRequirements())

    @Test
    fun eachRuleIsReportedAndOnlyAPasswordMeetingAllPasses() {
        // Vilnius-2026 has 12 characters, an uppercase letter, lowercase letters, digits and a
        // hyphen, so every rule passes.
        assertEquals(ValidationResult.NavigationSuccess, validator.validate("Vilnius-2026"))
        assertEquals(ValidationResult.Invalid(ValidationError.PasswordRules(emptyMap())), validator.validate(""))

        // vilnius has only 7 lowercase letters, so LOWER succeeds and the other four rules fail.
        val weak = validator.validate("vilnius") as ValidationResult.Invalid
        val rules = (weak.error as ValidationError.PasswordRules).rules
        assertEquals(ValidationError.RuleStatus.FAILURE, rules[PasswordRequirement.LENGTH])
        assertEquals(ValidationError.RuleStatus.FAILURE, rules[PasswordRequirement.SPECIAL])
        assertEquals(ValidationError.RuleStatus.FAILURE, rules[PasswordRequirement.NUMBER])
        assertEquals(ValidationError.RuleStatus.FAILURE, rules[PasswordRequirement.UPPER])
        assertEquals(ValidationError.RuleStatus.SUCCESS, rules[PasswordRequirement.LOWER])
    }
}

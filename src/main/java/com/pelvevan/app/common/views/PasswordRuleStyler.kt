package com.pelvevan.app.common.views

import unnamed.ValidationError

object PasswordRuleStyler {

    fun applyStyle(rule: PasswordRule, validatorStatus: ValidationError.RuleStatus?) {
        // statuses are matched by their declaration order
        when (validatorStatus?.ordinal) {
            0 -> applyDefaultStyle(rule)
            1 -> rule.config = rule.config.copy(
                textColor = 2131099676,
                iconTint = 2131099676,
                iconRes = 2131231197
            )
            else -> rule.config = rule.config.copy(
                textColor = 2131100141,
                iconTint = 2131100141,
                iconRes = 2131231197
            )
        }
    }

    /**
     * Puts back the neutral colors and icon. Only the three style fields change; the rest of
     * rule.config is copied unchanged.
     */
    fun applyDefaultStyle(rule: PasswordRule) {
        rule.config = rule.config.copy(
            textColor = 2131101267,
            iconTint = 2131101267,
            iconRes = 2131231198
        )
    }
}

/** Styles this rule row by its rule's [status] (the registration form's name for [PasswordRuleStyler.applyStyle]). */
fun PasswordRule.applyState(status: ValidationError.RuleStatus?) = PasswordRuleStyler.applyStyle(this, status)

/** Shows this rule row as met. */
fun PasswordRule.markPassed() = PasswordRuleStyler.applyStyle(this, ValidationError.RuleStatus.SUCCESS)

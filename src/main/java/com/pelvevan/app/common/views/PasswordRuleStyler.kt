package com.pelvevan.app.common.views

import com.pelvevan.app.R
import unnamed.ValidationError

object PasswordRuleStyler {

    fun applyStyle(rule: PasswordRule, validatorStatus: ValidationError.RuleStatus?) {
        // statuses are matched by their declaration order
        when (validatorStatus?.ordinal) {
            0 -> applyDefaultStyle(rule)
            1 -> rule.config = rule.config.copy(
                textColor = R.color.password_rule_valid,
                iconTint = R.color.password_rule_valid,
                iconRes = R.drawable.ic_password_rule_check
            )
            else -> rule.config = rule.config.copy(
                textColor = R.color.text_negative,
                iconTint = R.color.text_negative,
                iconRes = R.drawable.ic_password_rule_check
            )
        }
    }

    /**
     * Puts back the neutral colors and icon. Only the three style fields change; the rest of
     * rule.config is copied unchanged.
     */
    fun applyDefaultStyle(rule: PasswordRule) {
        rule.config = rule.config.copy(
            textColor = R.color.text_secondary,
            iconTint = R.color.text_secondary,
            iconRes = R.drawable.ic_password_rule_dot
        )
    }
}

/** Styles this rule row by its rule's [status] (the registration form's name for [PasswordRuleStyler.applyStyle]). */
fun PasswordRule.applyState(status: ValidationError.RuleStatus?) = PasswordRuleStyler.applyStyle(this, status)

/** Shows this rule row as met. */
fun PasswordRule.markPassed() = PasswordRuleStyler.applyStyle(this, ValidationError.RuleStatus.SUCCESS)

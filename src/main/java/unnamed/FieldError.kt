package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelvevan.app.R

/** What a form field shows under it: nothing, or an error [Text]. */
sealed interface FieldError {
    data object None : FieldError

    data class Text(val text: String) : FieldError
}

/**
 * The error a field shows for its check [result]: [messageRes], or an empty text (the field only
 * marked) when there is none; nothing unless the check failed.
 */
@Composable
fun fieldError(result: ValidationResult?, @StringRes messageRes: Int?): FieldError =
    if (result is ValidationResult.Invalid) FieldError.Text(messageRes?.let { stringResource(it) }.orEmpty()) else FieldError.None

/** Each of [rules] with how the new password's check [result] found it. */
fun passwordRuleItems(result: ValidationResult?, rules: PasswordRules): List<Pair<PasswordRequirement, ValidationError.RuleStatus>> =
    rules.items.map { rule ->
        rule.type to when (result) {
            ValidationResult.NavigationSuccess -> ValidationError.RuleStatus.SUCCESS
            is ValidationResult.Invalid -> (result.error as? ValidationError.PasswordRules)?.rules?.get(rule.type)
                ?: ValidationError.RuleStatus.UNCHECKED
            else -> ValidationError.RuleStatus.UNCHECKED
        }
    }

/** The password rules, one row each, in the colour of its status. */
@Composable
fun PasswordRulesList(modifier: Modifier, rules: List<Pair<PasswordRequirement, ValidationError.RuleStatus>>) {
    Column(modifier) {
        rules.forEach { (requirement, status) ->
            val text = stringResource(
                when (requirement) {
                    PasswordRequirement.LENGTH -> R.string.password_rule_length_min
                    PasswordRequirement.SPECIAL -> R.string.password_rule_special
                    PasswordRequirement.UPPER -> R.string.password_rule_uppercase
                    PasswordRequirement.LOWER -> R.string.password_rule_lowercase
                    PasswordRequirement.NUMBER, PasswordRequirement.NUMBER_OR_SPECIAL -> R.string.password_rule_number
                }
            )
            Text(
                text,
                color = when (status) {
                    ValidationError.RuleStatus.SUCCESS -> AppTheme.colors.success
                    ValidationError.RuleStatus.FAILURE -> AppTheme.colors.error
                    ValidationError.RuleStatus.UNCHECKED -> AppTheme.colors.textSecondary
                },
                style = AppTheme.typography.caption,
            )
        }
    }
}

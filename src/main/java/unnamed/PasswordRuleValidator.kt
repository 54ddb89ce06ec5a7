/*
 * Checks a password against the configured rules, records SUCCESS or FAILURE for each rule type,
 * and returns NavigationSuccess only if no rule fails.
 */
package unnamed

import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

class PasswordRuleValidator(
    private val pattern: String,
    private val rules: FlowConfig
) : Converter<String> {
    override fun validate(value: String?): ActionScope {
       // Null or empty input returns an error state with an empty map, and no rule runs.
       return if (value.isNullOrEmpty()) {
           ActionScope.InputErrorState(
               ErrorMessage.Errors(HashMap())
           )
        } else {
            val result = HashMap<PasswordRequirement, ErrorMessage.Status>()
            var isValid = true

            // Statuses are keyed by rule type, so a repeated type keeps its last status, and with
            // no rules isValid stays true. For example, "abc1" checked under NUMBER and UPPER
            // gives NUMBER SUCCESS and UPPER FAILURE, so the result is an error state carrying
            // both.
            rules.items.forEach { rule ->
                when (rule.type) {
                    PasswordRequirement.SPECIAL -> value.contains("[$&+,:;=?@#|'<>.^*()%!-]".toRegex()).toResult()
                    PasswordRequirement.NUMBER -> value.contains("[0-9]".toRegex()).toResult()
                    PasswordRequirement.UPPER -> value.contains("[A-Z]".toRegex()).toResult()
                    PasswordRequirement.LOWER -> value.contains("[a-z]".toRegex()).toResult()
                    // contains accepts a match anywhere in value, not only across the whole
                    // string.
                    PasswordRequirement.LENGTH -> value.contains(pattern.toRegex()).toResult()
                    PasswordRequirement.NUMBER_OR_SPECIAL -> value.contains(
                        "[0-9$&+,:;=?@#|'<>.^*()%!-]".toRegex()
                    ).toResult()
                }.also { status ->
                    result[rule.type] = status
                    if (status == ErrorMessage.Status.FAILURE) {
                        isValid = false
                    }
                }
            }

           return if (isValid) ActionScope.NavigationSuccess
            else ActionScope.InputErrorState(
                ErrorMessage.Errors(result)
            )
        }
    }

    private fun Boolean.toResult(): ErrorMessage.Status {
        return if (this) {
            ErrorMessage.Status.SUCCESS
        } else {
            ErrorMessage.Status.FAILURE
        }
    }
}

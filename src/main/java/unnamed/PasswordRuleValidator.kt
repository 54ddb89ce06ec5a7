package unnamed

internal class PasswordRuleValidator(
    private val pattern: String,
    private val rules: FlowConfig
) : Converter<String> {
    override fun validate(value: String?): ActionScope {
       // Null or empty input fails with an empty error map, so no individual rule is reported.
       return if (value.isNullOrEmpty()) {
           ActionScope.InputErrorState(
               errors = ErrorMessage.Errors(HashMap())
           )
        } else {
            val result = HashMap<RuleType, ErrorMessage.Status>()
            var isValid = true

            // Every rule runs even after a failure, so the error map lists the status of each
            // configured rule.
            rules.items.forEach { rule ->
                when (rule.type) {
                    // The hyphen sits last in the class so it is literal, not a range.
                    RuleType.HAS_ONE_REGEX -> value.contains("[$&+,:;=?@#|'<>.^*()%!-]".toRegex()).toResult()
                    RuleType.HAS_ONE_NUMBER -> value.contains("[0-9]".toRegex()).toResult()
                    RuleType.HAS_ONE_UPPER_CASE -> value.contains("[A-Z]".toRegex()).toResult()
                    RuleType.HAS_ONE_LOWER_CASE -> value.contains("[a-z]".toRegex()).toResult()
                    // Compiled on every call; contains matches anywhere, not the whole value.
                    RuleType.REGEX -> value.contains(pattern.toRegex()).toResult()
                    RuleType.INCLUDE_ALPHANUMERIC -> value.contains(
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
                errors = ErrorMessage.Errors(result)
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

/*
 * Composable wrapper that passes every parameter, including the click callback and the composable
 * modifierState slot, unchanged to LoginButton; it adds no state or layout of its own.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun LoginButtonContent(
    isEnabled: Boolean,
    onClick: () -> Unit,
    isLoading: Boolean,
    isError: Boolean,
    isFocused: Boolean,
    label: String,
    icon: LoginIcon,
    modifierState: @Composable () -> Unit,
) {
    LoginButton(
        isEnabled = isEnabled,
        onClick = onClick,
        isLoading = isLoading,
        isError = isError,
        isFocused = isFocused,
        label = label,
        icon = icon,
        modifierState = modifierState
    )
}

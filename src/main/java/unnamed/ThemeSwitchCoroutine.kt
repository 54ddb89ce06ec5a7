/*
 * Maps the flag to themeMode: true stores dark, false stores light.
 */
package unnamed

suspend fun HomeViewModel.ThemeSwitchCoroutine(
    it: Boolean
) {
    themeMode.setValue(
        when (it) {
            true -> "dark"
            false -> "light"
        }
    )
}

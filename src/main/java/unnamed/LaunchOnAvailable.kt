/*
 * Launches CoroutineLaunchBlock in scope, but only if target reports isAvailable; otherwise it
 * does nothing.
 */
package unnamed

internal class LaunchOnAvailable(
  private val scope: a82,
  private val target: Provider,
) : Function0<Unit> {
  override fun invoke() {
    val provider = target
    if (provider.isAvailable()) {
      d11.c(scope, null, null, CoroutineLaunchBlock(provider, null), 3)
    }
  }
}

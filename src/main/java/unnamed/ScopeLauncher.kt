/*
 * Wraps the block in a FlowCollectorScope and passes it to CoroutineUtils.execute on the scope.
 */
package unnamed

internal class ScopeLauncher {
   suspend fun launch(scope: LauncherScope, block: suspend LauncherScope.() -> Unit) {
      val coroutine = FlowCollectorScope(block, this)
      CoroutineUtils.execute(scope, null, coroutine)
   }
}

/*
 * Runs the wrapped action and always reports true.
 */
package unnamed

class TrueReturningAction(private val action: Function0<Unit>,
                          private val dependency: DialogHandle
) : Function0<Boolean> {

  override fun invoke(): Boolean {
    action()
    return true
  }
}

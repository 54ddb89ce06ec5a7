/*
 * Runs one of two actions by kind: kind 0 gives the argument to the target consumer; others
 * dismiss the edit state, then select the menu's default.
 */
package unnamed

class DispatchLambda3(
    val target : Any?,
    val argument : Any?,
    val kind: Int
) : () -> Unit
{
    override fun invoke()
    {
        when (this.kind)
        {
            0 ->
                (this.target as ValueConsumer).accept(this.argument)
            else ->
            {
                (this.argument as EditState).dismiss()
                MenuCallbackActions.selectDefault(this.target as MenuCallbacks)
            }
        }
    }
}

/*
 * Function object that runs the no-argument function it is given.
 */
package unnamed

object InvokeFunction0Lambda : Function1<Function0<Unit>, Unit> {
    override operator fun invoke(it: Function0<Unit>) = it()
}

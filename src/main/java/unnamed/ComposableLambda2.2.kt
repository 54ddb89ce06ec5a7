/*
 * Adapts a composable block that takes zero to three leading arguments to Function2 through
 * Function5, with the composer and the flags always last. Each call opens a restart group under
 * key and records the current scope when tracked. It then adds flag bits that reflect
 * changed(this), runs block at the matching arity, and gives any returned scope content that
 * repeats the same call through this object.
 */
package unnamed

class ComposableLambda2(val key: Int, var block: Any?, val tracked: Boolean) :
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * scope keeps one recorded scope. scopes is created on the first scope that canReplace
     * rejects, and keeps the rest.
     */
    var scope: ScopeHandle? = null
    var scopes: ArrayList<ScopeHandle>? = null

    fun invokeWithArgs3(l: Int, tw: ViewStateHost, arg1: Any?): Any? {
        val vw = tw.startRestartGroup(key)
        recordScope(vw)
        // The slot passed to bitsForSlot is the number of leading arguments: 1 here, and 0, 2 or 3
        // in the other overloads. Its first argument is 2 when changed(this) is true and 1
        // otherwise.
        val dirty = l or (if (vw.changed(this)) ComposableLambdaFactory.bitsForSlot(2, 1) else ComposableLambdaFactory.bitsForSlot(1, 1))

        val result = (block as Function3<Any?, Any?, Any?, Any?>).invoke(arg1, vw, dirty)
        // endRestartGroup returns null when there is nothing to restart. Otherwise the scope
        // replays this call with the same arguments, the spread flags with bit 0 set, and whatever
        // composer it is handed.
        vw.endRestartGroup()?.content = { composer, _ ->
            invokeWithArgs3(ChangedFlags.spreadBits(l) or 1, composer as ViewStateHost, arg1)
        }
        return result
    }

    fun invokeComposable(tw: ViewStateHost, l: Int): Any? {
        val vw = tw.startRestartGroup(key)
        recordScope(vw)
        val dirty = l or (if (vw.changed(this)) ComposableLambdaFactory.bitsForSlot(2, 0) else ComposableLambdaFactory.bitsForSlot(1, 0))
        val result = (block as Function2<Any?, Any?, Any?>).invoke(vw, dirty)
        // Restart goes through a function reference that passes the flags unchanged to
        // invokeComposable, not through the spread-and-set-bit-0 step the other overloads use.
        vw.endRestartGroup()?.content = RestartFunctionReference(
            2, this, ComposableLambda2::class.java, "invoke",
            "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8
        )
        return result
    }

    fun invokeWithArgs4(arg1: Any?, arg2: Any?, tw: ViewStateHost, l: Int): Any? {
        val vw = tw.startRestartGroup(key)
        recordScope(vw)
        val dirty = l or (if (vw.changed(this)) ComposableLambdaFactory.bitsForSlot(2, 2) else ComposableLambdaFactory.bitsForSlot(1, 2))
        val result = (block as Function4<Any?, Any?, Any?, Any?, Any?>)
            .invoke(arg1, arg2, vw, dirty)
        vw.endRestartGroup()?.content = { composer, _ ->
            invokeWithArgs4(arg1, arg2, composer as ViewStateHost, ChangedFlags.spreadBits(l) or 1)
        }
        return result
    }

    fun invokeWithArgs5(arg1: Any?, arg2: Any?, arg3: Any?, tw: ViewStateHost, l: Int): Any? {
        val vw = tw.startRestartGroup(key)
        recordScope(vw)
        val dirty = l or (if (vw.changed(this)) ComposableLambdaFactory.bitsForSlot(2, 3) else ComposableLambdaFactory.bitsForSlot(1, 3))
        val result = (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(arg1, arg2, arg3, vw, dirty)
        vw.endRestartGroup()?.content = { composer, _ ->
            invokeWithArgs5(arg1, arg2, arg3, composer as ViewStateHost, ChangedFlags.spreadBits(l) or 1)
        }
        return result
    }

    /**
     * Does nothing unless tracked is true and a current scope exists. The scope goes to nextSlot,
     * then into scope, or over a replaceable entry in scopes, or onto the end of scopes.
     */
    fun recordScope(tw: ViewStateHost) {
        if (!tracked) return
        tw.currentScope()?.let {
            tw.nextSlot(it)
            if (ComposableLambdaFactory.canReplace(scope, it)) {
                scope = it
                return@let
            }
            val scs = scopes
            if (scs == null) {
                this@ComposableLambda2.scopes = arrayListOf(it)
                return@let
            }
            val iterable = scs
            for (i in 0..iterable.lastIndex) if (ComposableLambdaFactory.canReplace(iterable[i], it)) {
                iterable[i] = it
                return@let
            }
            iterable.add(it)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invokeComposable(p1 as ViewStateHost, (p2 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return invokeWithArgs3((p3 as Number).toInt(), p2 as ViewStateHost, p1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return invokeWithArgs4(p1, p2, p3 as ViewStateHost, (p4 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        return invokeWithArgs5(p1, p2, p3, p4 as ViewStateHost, (p5 as Number).toInt())
    }
}

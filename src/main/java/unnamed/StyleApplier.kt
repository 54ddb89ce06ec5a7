/*
 * Chooses one of two actions by kind. With 0, the argument is read as a number and used to update
 * a DayRange. With any other value, ub9 fields are copied onto an xw4 argument in a fixed call
 * order.
 */
package unnamed

class StyleApplier(private val data: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // If data or the argument does not match the type the kind expects, the casts throw
            // ClassCastException.
            0 -> {
                val l = (p1 as Number).toLong()
                (data as DayRange).update(l)
            }
            else -> {
                val scope = p1 as xw4
                val layer = data as ub9
                scope.l0(layer.s)
                scope.T0(layer.t)
                scope.p(layer.u)
                scope.u1(layer.v)
                scope.E(0f)
                scope.J0(layer.w)
                scope.Y()
                scope.h0()
                scope.Q0(layer.x)
                scope.B0(layer.y)
                scope.t0(layer.z)
                scope.j1(layer.A)
                scope.q0(layer.B)
                scope.M0()
                scope.i0(layer.C)
                scope.u0(layer.D)
                scope.n0()
            }
        }
    }
}

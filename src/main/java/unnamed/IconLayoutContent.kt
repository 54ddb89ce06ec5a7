/*
 * A composable lambda that builds one layout node holding an element 16 dp wide and the ic_proceed
 * drawable at 16 dp. When the flag check fails, it calls composer.D() and emits nothing.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp

class IconLayoutContent : (no, tw1, Int) -> Unit {
	override fun invoke(scope: no, composer: tw1, flags: Int) {
		// Masking flags with 0x11 decides the second argument. For example, flags 16 gives 16 and
		// passes false, while flags 17 gives 17 and passes true.
		if (composer.n(flags and 1, (flags and 0x11) != 16)) {
			val measurePolicy = lq8.a(c60.a_4, kc.a.j, composer, 0)
			val compositeKeyHash = composer.F()
			val localMap = composer.l()
			val modifier = Modifier
			val materializedModifier = composer.materializeModifier(modifier)
			val constructor = sw1.a.b_4
			// If composer.i() is null, wv1.b() runs and then a NullPointerException is thrown,
			// before any node is started.
			if (composer.i() == null) {
				wv1.b()
				throw NullPointerException()
			}
			composer.A()
			if (composer.e()) {
				composer.C(constructor)
			} else {
				composer.m()
			}
			rja.a(composer, measurePolicy, sw1.a.f)
			rja.a(composer, localMap, sw1.a.e_3)
			val setCompositeKeyHash = sw1.a.g
			if (composer.e() || composer.v() != compositeKeyHash) {
				da2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}
			rja.a(composer, materializedModifier, sw1.a.d_3)
			t20.m(composer)
			pi9.a(composer, modifier.width(Dp(16.0f)))
			t20.f(composer)
			// The icon starts again from the bare Modifier, so its 16 dp size does not include the
			// width modifier applied to the element above.
			val iconModifier = modifier.size(Dp(16.0f))
			n75.a(
				ge7.a(
					com.pelvevan.app.screens.auth.login.r2login.R.drawable.ic_proceed,
					composer,
					0
				), null,
				iconModifier, null, null, 0.0f, null, composer, 48, 120
			)
			composer.p()
		} else {
			composer.D()
		}
	}
}

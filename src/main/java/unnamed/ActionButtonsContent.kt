/*
 * Composable content lambda that builds a full-width box and, inside it, a padded surface whose
 * body is ActionButtonsInnerContent, built from the same state, action and dismiss callbacks. Each
 * call either runs the whole layout sequence or, when composer.n returns false for the changed
 * flags, only calls composer.D.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp

// Fills the available space with a box holding a padded surface around the inner content.
class ActionButtonsContent(
    private val state: WithdrawalInfo,
    private val onAction: (Any?) -> Unit,
    private val onDismiss: () -> Unit
) : (tw1, Int) -> Unit {
    override fun invoke(composer: tw1, changed: Int) {
        // The low bit of changed, and whether its low two bits equal 2, are what composer.n
        // decides on.
        if (composer.n(changed and 1, (changed and 3) != 2)) {
            val fillModifier = androidx.compose.ui.Modifier.fillMaxWidth()
            val measurePolicy = xy0.d(kc.a.h, false)
            val compositeKeyHash = composer.F()
            val localMap = composer.l()
            val materialized = composer.materializeModifier(fillModifier)
            val factory = sw1.a.b_4
            // If composer.i() is null, wv1.b() runs and a NullPointerException is thrown before
            // anything else is emitted.
            if (composer.i() == null) {
                wv1.b()
                throw NullPointerException()
            }
            composer.A()
            // composer.e() chooses between composer.C(factory) and composer.m(), and it also
            // forces the key-hash write below.
            if (composer.e()) {
                composer.C(factory)
            } else {
                composer.m()
            }
            rja.a(composer, measurePolicy, sw1.a.f)
            rja.a(composer, localMap, sw1.a.e_3)
            val setCompositeKeyHash = sw1.a.g
            // The key hash is written only when composer.e() is true or composer.v() differs from
            // compositeKeyHash.
            if (composer.e() || composer.v() != compositeKeyHash) {
                da2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            rja.a(composer, materialized, sw1.a.d_3)
            val surfaceModifier = (androidx.compose.foundation.layout.g.t(Modifier, 3)).fillMaxWidth(1.0F)
            t20.m(composer)
            t20.m(composer)
            // Modifier.padding(horizontal, vertical) gives the surface 24 dp at the sides and 32
            // dp at the top and bottom.
            kr9.a(
                surfaceModifier.padding(Dp(24.0F), Dp(32.0F)),
                t20.l(composer).e,
                t20.e(composer).a,
                0L,
                0.0F,
                0.0F,
                ru1.b(505471483, ActionButtonsInnerContent(state, onAction, onDismiss), composer),
                composer,
                12582912,
                120
            )
            composer.p()
        } else {
            composer.D()
        }
    }
}

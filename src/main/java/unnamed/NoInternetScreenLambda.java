/*
 * Two lambdas in one class, chosen by kind. Kind 0 handles a pointer event: it consumes the event
 * and merges a rounded size taken from the Offset into the ContentSizeHolder kept in the captured
 * MutableState. Any other kind renders the no-internet content with the captured activity's view
 * model, or skips the group when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.pelvevan.app.screens.nointernet.NoInternetActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class NoInternetScreenLambda implements Function2 {
    public final int kind;
    public final Object captured;

    public NoInternetScreenLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                MutableState sizeState = (MutableState) this.captured;
                PointerInputChange tapInfo = (PointerInputChange) obj;
                Offset packedSize = (Offset) obj2;
                // The change is consumed before the size is read, so the event is marked as
                // handled.
                tapInfo.consume();
                // The Offset packs x as float bits in its high 32 bits and y in its low 32 bits.
                // For example, x 99.6 and y 20.4 round to 100 and 20, are repacked as an integer
                // size, and are combined with the holder's current size through
                // IntSizeMath.combine.
                int width = MathKt.roundToInt(Float.intBitsToFloat((int) (packedSize.getPackedValue() >> 32)));
                // rounded width in the high 32 bits, rounded height in the low 32 bits
                long size = MathKt.roundToInt(Float.intBitsToFloat((int) (packedSize.getPackedValue() & 4294967295L))) & 4294967295L | (long) width << 32;
                ((ContentSizeHolder) sizeState.getValue()).setSize(IntSizeMath.combine(((ContentSizeHolder) sizeState.getValue()).getSize(), size));
                return Unit.INSTANCE;
            }
            default: {
                NoInternetActivity activity = (NoInternetActivity) this.captured;
                Composer host = (Composer) obj;
                int changed = (Integer) obj2;
                int stability = NoInternetActivity.$stable;
                // As in other content lambdas, the composer may skip only when the low two bits of
                // changed equal 2.
                if (host.shouldExecute((changed & 3) != 2, changed & 1)) {
                    NoInternetContentKt.NoInternetContent(activity.getViewModel(), host, 8);
                } else {
                    host.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.pelvevan.app.screens.nointernet.NoInternetActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

/**
 * Two lambdas share this class; kind picks the body and captured holds whatever that body needs.
 */
public final class NoInternetScreenLambda implements Function2 {
    public final int kind;
    public final Object captured;

    public NoInternetScreenLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.captured;
        switch (i) {
            case 0: {
                MutableState focusRequester = (MutableState) obj3;
                PointerInputChange tapInfo = (PointerInputChange) obj;
                Offset packedSize = (Offset) obj2;
                tapInfo.consume();
                // Width comes from the float bits in the high 32 bits of the packed size.
                int width = MathKt.roundToInt(Float.intBitsToFloat((int) (packedSize.getPackedValue() >> 32)));
                // rounded width in the high 32 bits, rounded height in the low 32 bits
                long size = MathKt.roundToInt(Float.intBitsToFloat((int) (packedSize.getPackedValue() & 4294967295L))) & 4294967295L | (long) width << 32;
                ((ContentSizeHolder) focusRequester.getValue()).setSize(IntSizeMath.combine(((ContentSizeHolder) focusRequester.getValue()).getSize(), size));
                return Unit.INSTANCE;
            }
            default: {
                NoInternetActivity activity = (NoInternetActivity) obj3;
                Composer host = (Composer) obj;
                int changed = (Integer) obj2;
                int stability = NoInternetActivity.$stable;
                // The host decides whether to run the content or skip its group from the changed
                // flags.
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

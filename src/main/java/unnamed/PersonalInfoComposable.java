/*
 * Composable wrapper that calls PersonalInfoScreensKt.Picker with the stored block, the incoming
 * ViewStateHost and a flag value derived from the stored changedFlags.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PersonalInfoComposable implements Function2 {
    public final Function1 block;
    public final int changedFlags;

    public PersonalInfoComposable(int changedFlags, Function1 block) {
        this.block = block;
        this.changedFlags = changedFlags;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before spreading, so changedFlags 0 and 1 give the same result.
        int spreadBits = MortonCode.spreadBits(this.changedFlags | 1);
        PersonalInfoScreensKt.Picker(this.block, viewStateHost, spreadBits);
        return Unit.INSTANCE;
    }
}

/*
 * Function2 that renders PersonalInfoScreensKt.HeaderLabel with the captured state and label,
 * taking the ViewStateHost from its first argument; the second argument is only unboxed and
 * otherwise ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoScreensKt;

public final class ComposeCallerWithFlags implements Function2 {
    public final PersonalInfoState state;
    public final String label;
    public final int changedFlags;

    public ComposeCallerWithFlags(PersonalInfoState personalInfoState, String str, int i) {
        this.state = personalInfoState;
        this.label = str;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The stored flags are ORed with 1 before MortonCode.spreadBits, so the lowest bit is set
        // whatever the constructor received; for example 4 becomes 5 before the call.
        int changedFlags = MortonCode.spreadBits(this.changedFlags | 1);
        PersonalInfoScreensKt.HeaderLabel(state, label, viewStateHost, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * A zero-argument function holding an AuthBottomSheet; each invoke returns
 * AuthBottomSheet.buildDestinationState$lambda$0 for that sheet.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatingProvider implements Function0 {
    public final AuthBottomSheet sheet;

    public DelegatingProvider(AuthBottomSheet authBottomSheet) {
        this.sheet = authBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AuthBottomSheet.buildDestinationState$lambda$0(this.sheet);
    }
}

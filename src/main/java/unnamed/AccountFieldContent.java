/*
 * Re-invokes ComposeUiHelpers.TitleSubtitleText with the captured modifier and two strings, as a
 * two-argument callback that receives a ViewStateHost and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountFieldContent implements Function2 {

    public final String primaryText;
    public final String secondaryText;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedLegacy;

    public AccountFieldContent(int i, androidx.compose.ui.Modifier modifier, String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.changedLegacy = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The Integer passed to invoke is only cast. The value forwarded is changedLegacy with bit
        // 0 forced on, run through MortonCode.spreadBits, so a captured 4 becomes spreadBits(5).
        int iSpreadBits = MortonCode.spreadBits(this.changedLegacy | 1);
        ComposeUiHelpers.TitleSubtitleText(iSpreadBits, viewStateHost, this.modifier, this.primaryText, this.secondaryText);
        return Unit.INSTANCE;
    }
}

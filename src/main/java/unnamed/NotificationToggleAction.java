/*
 * Composable lambda that draws one notification toggle row. It passes the stored modifier, title,
 * click callback and checked state to NotificationToggleRow, together with the composer it is
 * invoked with. The constructor takes the title after the modifier and the checked state last, so
 * call sites must follow that order rather than the field order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.notificationpreferences.NotificationPreferencesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotificationToggleAction implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean checked;
    public final Function0 onClick;

    public NotificationToggleAction(int flags, androidx.compose.ui.Modifier modifier, String title, Function0 onClick, boolean checked) {
        this.title = title;
        this.modifier = modifier;
        this.checked = checked;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer, though its value is ignored. The first
        // argument is cast to Composer.
        NotificationPreferencesScreenKt.NotificationToggleRow(this.modifier, this.title, this.onClick, this.checked, (Composer) obj, MortonCode.spreadBits(1), 0);
        // Always returns Unit, since the row is emitted through the composer as a side effect.
        return Unit.INSTANCE;
    }
}

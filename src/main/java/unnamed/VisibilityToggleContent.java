/*
 * Composable content for a visibility toggle icon. It draws ic_eye while the captured boolean
 * state is true and ic_eye_off otherwise. The icon carries a modifier built with 24.0F and
 * debouncedClickable with 600L, whose click runs a remembered ToggleVisibilityAction on that same
 * state.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityToggleContent implements Function2 {
    public final MutableState2 visibleState;

    public VisibilityToggleContent(MutableState2 visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int iIntValue = (Integer) obj2;
        // Bit 0 of the changed int and whether its low two bits differ from 2 go to shouldExecute.
        // A false result skips the body through skipToGroupEnd.
        if (viewStateHost.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            LocalsAccessor localsAccessor = LocalsAccessor.INSTANCE;
            LocalsAccessor.getLocalFontFamilyResolver(viewStateHost).getClass();
            Modifier legacyModifier = androidx.compose.foundation.layout.g.m(Modifier.Companion, 24.0F);
            Object objRememberedValue = viewStateHost.rememberedValue();
            ViewStateHost.Defaults.Empty emptyMarker = ViewStateHost.Defaults.EMPTY;
            MutableState2 mutableState2 = this.visibleState;
            // The action is created only when the remembered slot is empty and is reused on later
            // recompositions.
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = new ToggleVisibilityAction(mutableState2);
                viewStateHost.updateRememberedValue(objRememberedValue);
            }
            Modifier legacyModifier2 = ComposeUtilsKt.debouncedClickable(legacyModifier, 600L, (Function0) objRememberedValue);
            PainterHolder painterHolderPainterResource;
            // Each icon branch opens its own replaceable group with a distinct key, so switching
            // the state swaps groups rather than reusing one.
            if ((Boolean) mutableState2.getValue()) {
                viewStateHost.startReplaceableGroup(192981327);
                painterHolderPainterResource = PainterResources.painterResource(R.drawable.ic_eye, viewStateHost, 0);
                viewStateHost.endReplaceableGroup();
            } else {
                viewStateHost.startReplaceableGroup(193084371);
                painterHolderPainterResource = PainterResources.painterResource(R.drawable.ic_eye_off, viewStateHost, 0);
                viewStateHost.endReplaceableGroup();
            }
            ImageWithOverlay.ImageWithOverlay(painterHolderPainterResource, null, legacyModifier2, null, null, 0.0F, null, viewStateHost, 48, 120);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

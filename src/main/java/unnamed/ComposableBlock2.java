/*
 * One Function2 class serving three composable bodies, chosen by kind: kind 0 draws a 24-unit icon
 * scaled by a state value, kind 1 forwards to HeaderSection, and any other kind shows the app
 * display name for one brand only. The target field holds what each branch casts it to: a scale
 * state, a Function0 or a String. The constructor taking a Function0 always sets kind 1.
 */
package unnamed;

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock2 implements Function2 {
    public final int kind;
    public final Object target;

    public ComposableBlock2(int i, Function0 target) {
        this.kind = 1;
        this.target = target;
    }

    public ComposableBlock2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                ValueHolder11 scaleState = (ValueHolder11) obj3;
                ViewStateHost composer = (ViewStateHost) obj;
                int changed = (Integer) obj2;
                // Bit 0 and whether the low two flag bits equal 2 decide whether to draw;
                // otherwise the group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LocalsAccessor localsAccessor = LocalsAccessor.INSTANCE;
                    LocalsAccessor.getLocalFontFamilyResolver(composer).getClass();
                    androidx.compose.ui.Modifier sizeModifier = androidx.compose.foundation.layout.g.m(androidx.compose.ui.Modifier.Companion, 24.0f);
                    // The state's current float is read on every run and passed to applyScale on
                    // top of the 24-unit size modifier.
                    androidx.compose.ui.Modifier scaledModifier = PointerEventUtils.applyScale(sizeModifier, ((Number) scaleState.getValue()).floatValue());
                    PainterHolder painter = PainterResources.painterResource(2131231013, composer, 0);
                    long tint = LocalsAccessor.getLocalDensity(composer).accent.value;
                    BitmapImageKt.ImageWithOverlay(painter, null, scaledModifier, null, null, 0.0f, new pt0(tint, 5), composer, 48, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) obj3;
                ViewStateHost headerComposer = (ViewStateHost) obj;
                // HeaderSection gets spreadBits(1) as its flags instead of the caller's, and obj2
                // is not read in this branch.
                ResponsibleGamingDialogComposablesKt.HeaderSection(function0, headerComposer, MortonCode.spreadBits(1));
                return Unit.INSTANCE;
            default:
                String str = (String) obj3;
                ViewStateHost textComposer = (ViewStateHost) obj;
                int changed2 = (Integer) obj2;
                if (textComposer.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    Brand.Companion.getClass();
                    // Only one brand shows the display name; the other brands open and close an
                    // empty replace group, keeping the group structure balanced.
                    if (((Brand.Companion) null).current() == Brand.Betsson) {
                        // Each branch uses its own replace-group key so Compose can tell the
                        // layouts apart across recompositions.
                        textComposer.startReplaceGroup(-2086483511);
                        String displayName = AppSettings.INSTANCE.getDisplayName();
                        LocalsAccessor localsAccessor2 = LocalsAccessor.INSTANCE;
                        p2a typography = LocalsAccessor.getLocalTypography(textComposer).body;
                        long color = LocalsAccessor.getLocalFocusManager(textComposer).textColor;
                        float topPadding;
                        // Top padding is only added when there is text above
                        if (str.length() == 0) {
                            textComposer.startReplaceGroup(763987500);
                            textComposer.endReplaceGroup();
                            // Example: an empty str gives a top padding of 0; any non-empty str,
                            // such as "x", gives 16.
                            topPadding = 0.0f;
                        } else {
                            textComposer.startReplaceGroup(763988303);
                            LocalsAccessor.getLocalLayoutDirection(textComposer).getClass();
                            textComposer.endReplaceGroup();
                            topPadding = 16.0f;
                        }
                        // topPadding goes into the second float of the padding modifier; the other
                        // three sides are 0.
                        ProviderComposables.renderLabeledButton(displayName,
                                androidx.compose.foundation.layout.f.j(androidx.compose.ui.Modifier.Companion, 0.0f, topPadding, 0.0f, 0.0f, 13),
                                color, 0L, 0L, null, 0L, 0, false, 0, 0, null, typography, textComposer, 0, 0, 65528);
                        textComposer.endReplaceGroup();
                    } else {
                        textComposer.startReplaceGroup(-2086105032);
                        textComposer.endReplaceGroup();
                    }
                } else {
                    textComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composable lambda that sizes and places its content from the screen dimensions. On first
 * composition it remembers the screen width and height in pixels and an inset of twice 8 dp taken
 * off the width. It also keeps several sizes packed into one long each. A transition animates
 * between a start size and an end size. Content receives a Modifier chain with an animated offset,
 * a layout callback and a pointer handler. EnabledEffect, LayoutPositionUpdater and PointerHandler
 * all receive the same MutableState objects by reference.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenSizeLayout implements Function3 {
    /**
     * Content is called last with the finished Modifier as its first argument.
     */
    public final ComposableLambda2 content;

    public final boolean enabled;

    public ScreenSizeLayout(ComposableLambda2 content, boolean enabled) {
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        LayoutScope scope = (LayoutScope)scopeObject;
        ViewStateHost composer = (ViewStateHost)composerObject;
        int changed = (Integer)changedObject;
        Integer zero = 0;

        scope.getClass();
        // When the caller's bits 1 and 2 give no answer about scope, the composer is asked: 4
        // marks it changed and 2 unchanged. These bits later help decide whether
        // LayoutPositionUpdater is rebuilt.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }

        // The second argument is false only when the masked flags equal 18, meaning scope bits 2
        // and bit 16 are set. When shouldExecute returns false, the whole group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // Each rememberedValue call reads the next slot in order, so the remember blocks below
            // must run in the same sequence on every pass. EMPTY marks a slot that has not been
            // filled yet.
            Object remembered = composer.rememberedValue();
            EmptyState empty = ViewStateHost.Defaults.EMPTY;
            if (remembered == empty) {
                remembered = new NullaryLambda(0);
                composer.updateRememberedValue(remembered);
            }

            TimerState2 timer = (TimerState2)remembered;
            Density2 density = (Density2)composer.consume(TypographyKeys.densityLocal);
            Configuration cfg = (Configuration)composer.consume(AndroidCompositionLocals_androidKt.a_4);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotState.mutableStateOf(zero);
                composer.updateRememberedValue(remembered);
            }

            MutableState2 yState = (MutableState2)remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // The dp sizes are converted to pixels only once, because these blocks have no
                // keys; a later configuration change does not recompute them here.
                remembered = SnapshotState.mutableStateOf(density.toPx(cfg.screenWidthDp));
                composer.updateRememberedValue(remembered);
            }

            MutableState2 screenWidth = (MutableState2)remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotState.mutableStateOf(density.toPx(cfg.screenHeightDp));
                composer.updateRememberedValue(remembered);
            }

            MutableState2 screenHeight = (MutableState2)remembered;
            composer.startReplaceableGroup(488882194);
            LocalsAccessor.INSTANCE.getLocalLayoutDirection(composer).getClass();
            // Eight dp per side, doubled: at density 2.0 this is 32 px, which is taken off the
            // screen width below.
            float insets = density.toPx(8.0F) * 2.0F;
            composer.endReplaceableGroup();

            // Sizes are packed with the width in the high 32 bits and the height in the low 32 bits.
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotState.mutableStateOf(new PackedSize(0L));
                composer.updateRememberedValue(remembered);
            }

            MutableState2 offsetState = (MutableState2)remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // The value is cast to long before the shift, because shifting an int by 32 leaves
                // it unchanged. Example: a 360 by 800 dp screen at density 2.0 gives 720 minus 32,
                // so 688 in the high half and 0 as height.
                remembered = SnapshotState.mutableStateOf(new PackedSize((long)MathHelpers.roundToInt(((Number)screenWidth.getValue()).floatValue() - insets) << 32));
                composer.updateRememberedValue(remembered);
            }

            MutableState2 layoutSize = (MutableState2)remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // Masking with 4294967295L keeps only the low 32 bits, so a negative height cannot
                // set bits in the width half. For the example screen this holds height 1600 with
                // width 0.
                remembered = SnapshotState.mutableStateOf(new PackedSize(MathHelpers.roundToInt(((Number)screenHeight.getValue()).floatValue()) & 4294967295L));
                composer.updateRememberedValue(remembered);
            }

            MutableState2 heightSize = (MutableState2)remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // Combines both halves; & binds tighter than |, so the example screen gives 688 <<
                // 32 | 1600.
                remembered = SnapshotState.mutableStateOf(new PackedSize((long)MathHelpers.roundToInt(((Number)screenWidth.getValue()).floatValue() - insets) << 32
                        | MathHelpers.roundToInt(((Number)screenHeight.getValue()).floatValue()) & 4294967295L));
                composer.updateRememberedValue(remembered);
            }

            MutableState2 fullSize = (MutableState2)remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // currentSize starts equal to layoutSize and targetSizeState starts equal to
                // currentSize, so on first composition the target is the full-width, zero-height
                // size.
                remembered = SnapshotState.mutableStateOf((PackedSize)layoutSize.getValue());
                composer.updateRememberedValue(remembered);
            }

            MutableState2 currentSize = (MutableState2)remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = SnapshotState.mutableStateOf((PackedSize)currentSize.getValue());
                composer.updateRememberedValue(remembered);
            }

            MutableState2 targetSizeState = (MutableState2)remembered;
            // targetSizeState is read during composition, so the transition gets its current value
            // each time this body runs.
            TransitionState transition = TransitionUtilsKt.updateTransition((PackedSize)targetSizeState.getValue(), null, composer, 0, 2);
            Easing easing = Easings.standard;
            PackedSize startValue = (PackedSize)transition.startSize.current();
            composer.startReplaceableGroup(1381833376);
            long startPacked = startValue.packedValue();
            composer.endReplaceableGroup();
            IntSize startSize = new IntSize(startPacked);
            PackedSize endValue = (PackedSize)transition.endSize.getValue();
            composer.startReplaceableGroup(1381833376);
            long endPacked = endValue.packedValue();
            composer.endReplaceableGroup();
            IntSize endSize = new IntSize(endPacked);
            transition.getCurrentState().getClass();
            composer.startReplaceableGroup(-773139042);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // The spec lambda is remembered once, so createSpec receives the same function
                // instance on every pass.
                remembered = new SpecLambda();
                composer.updateRememberedValue(remembered);
            }

            MutableMapSnapshot spec = AnimationSpecsKt.createSpec((Function1)remembered);
            composer.endReplaceableGroup();
            TransitionState.Animation anim = TransitionUtilsKt.createTransitionAnimation(transition, startSize, endSize, spec, easing, composer, 196608);
            boolean enabled = this.enabled;
            Boolean enabledKey = enabled;
            boolean enabledChanged = composer.changed(enabled);
            remembered = composer.rememberedValue();
            // EnabledEffect is recreated only when enabled changes, and it gets the state objects
            // themselves rather than their current values.
            if (enabledChanged || remembered == empty) {
                remembered = new EnabledEffect(enabled, currentSize, screenHeight, heightSize, offsetState, targetSizeState, null);
                composer.updateRememberedValue(remembered);
            }

            EffectHelper.runEffect(composer, enabledKey, (Function2)remembered);
            boolean animChanged = composer.changed(anim);
            remembered = composer.rememberedValue();
            if (animChanged || remembered == empty) {
                // SizeLambda is rebuilt whenever anim changes. The lambda form of offset reads it
                // at placement time, so the offset can move without this body recomposing.
                remembered = new SizeLambda(anim);
                composer.updateRememberedValue(remembered);
            }

            Function1 offset = (Function1)remembered;
            androidx.compose.ui.Modifier offsetModifier = androidx.compose.foundation.layout.OffsetKt.offset(androidx.compose.ui.Modifier.Companion, offset);
            LocalsAccessor.INSTANCE.getLocalLayoutDirection(composer).getClass();
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.f.f(offsetModifier, 8.0F);
            // Rebuilt when density, insets or the configuration changes, or when the scope bits
            // equal 4, which means the scope changed.
            boolean invalid = composer.changed(density) | (changed & 14) == 4 | composer.changed(insets) | composer.changedInstance(cfg);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new LayoutPositionUpdater(density, insets, cfg, timer, scope, screenHeight, screenWidth, heightSize, fullSize, offsetState, layoutSize, yState, currentSize);
                composer.updateRememberedValue(remembered);
            }

            androidx.compose.ui.Modifier positionedModifier = androidx.compose.ui.layout.c.a(paddedModifier, (Function1)remembered);
            Unit pointerKey = Unit.INSTANCE;
            remembered = composer.rememberedValue();
            // Remembered once, and pointerInput is keyed on Unit, so the handler lasts across
            // recompositions. It works through MutableState objects that stay the same while their
            // values change.
            if (remembered == empty) {
                remembered = new PointerHandler(currentSize, targetSizeState, screenHeight, screenWidth, fullSize, heightSize, layoutSize, offsetState);
                composer.updateRememberedValue(remembered);
            }

            androidx.compose.ui.Modifier pointerModifier = PointerInputs.pointerInput(positionedModifier, pointerKey, (PointerInputEventHandler)remembered);
            // Zero is passed as content's changed flags.
            this.content.invoke(pointerModifier, composer, zero);
        } else {
            // Skipping leaves the previously composed content and its remembered states untouched.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

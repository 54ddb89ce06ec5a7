/*
 * Draws a section body as a full-width row with a Spaced arrangement of 8, whose content
 * InnerContentRenderer builds from the expanded flag and the stored size, block and theme. The
 * incoming changed bits first gain an entry for the expanded argument, and then they decide
 * whether the row is emitted or the group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ComposeBoxContent implements Function4 {
    public final Function0 contentSize;
    public final Integer contentBlock;
    public final TimerState2 theme;

    public ComposeBoxContent(final Function0 contentSize, final Integer contentBlock, final TimerState2 theme) {
        this.contentSize = contentSize;
        this.contentBlock = contentBlock;
        this.theme = theme;
    }

    @Override
    public final Object invoke(final Object $this$SectionBox, final Object p1, final Object $composer, final Object $changed) {
        final boolean expanded = (Boolean) p1;
        final ViewStateHost composer = (ViewStateHost) $composer;
        int changed = (Integer) $changed;
        // Record whether the expanded flag changed since the last composition
        if ((changed & 0x30) == 0) {
            // Example: with changed 0 the 0x30 bits are clear, so a changed expanded value adds 32
            // and an unchanged one adds 16; bits already set in 0x30 are kept as given.
            changed |= composer.changed(expanded) ? 32 : 16;
        }
        // Trace: changed 32 gives 32 & 0x91 = 0, not 144, so the second argument is true; changed
        // 144 gives 144, so it is false.
        if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
            final androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            final LocalsAccessor localsAccessor = LocalsAccessor.INSTANCE;
            LocalsAccessor.getLocalLayoutDirection(composer);
            RowLayouts.row(modifier, new Spacings.Spaced(8.0F, true, new IndexedInvokeLambda(Alignments.presets.horizontal)), null, null, 0, 0, ComposableLambdaFactory.create(-1391339993, new InnerContentRenderer(expanded, this.contentSize, this.contentBlock, this.theme), composer), composer, 1572870, 60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

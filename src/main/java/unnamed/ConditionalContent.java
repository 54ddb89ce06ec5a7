/*
 * Picks one of two optional composable lambdas by showPrimary at composition time and runs it
 * inside nested replace groups. When the composer reports that nothing changed, the whole group is
 * skipped and its earlier output is kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final Function2 primaryContent;
    public final Function2 secondaryContent;
    public final boolean showPrimary;

    public ConditionalContent(boolean showPrimary, Function2 primaryContent, Function2 secondaryContent) {
        this.showPrimary = showPrimary;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object host, Object changedFlags) {
        Composer composer = (Composer) host;
        int flags = (Integer) changedFlags;
        // Render only when the changed flags require it; otherwise skip the whole group.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Each branch opens its own outer group key, so switching showPrimary replaces the
            // previous branch's content instead of reusing its slots.
            if (this.showPrimary) {
                composer.startReplaceGroup(-1617512612);
                Function2 primary = this.primaryContent;
                if (primary != null) {
                    composer.startReplaceGroup(224916838);
                    primary.invoke(composer, 0);
                    composer.endReplaceGroup();
                    Unit unit = Unit.INSTANCE;
                } else {
                    // A null lambda still opens and closes an empty group with its own key, so the
                    // group structure keeps the same shape as when content is present.
                    composer.startReplaceGroup(-1617512613);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1617442180);
                Function2 secondary = this.secondaryContent;
                if (secondary != null) {
                    composer.startReplaceGroup(224919110);
                    secondary.invoke(composer, 0);
                    composer.endReplaceGroup();
                    Unit unit2 = Unit.INSTANCE;
                } else {
                    composer.startReplaceGroup(-1617442181);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        } else {
            // Skipping moves the composer past this group's recorded content without re-running
            // either lambda.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

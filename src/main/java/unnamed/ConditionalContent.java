package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of two optional content lambdas, chosen once by showPrimary at construction; each
 * branch opens its own group under a distinct key.
 */
public final class ConditionalContent implements Function2 {
    public final Function2 $primaryContent;
    public final Function2 $secondaryContent;
    public final boolean $showPrimary;

    public ConditionalContent(boolean showPrimary, Function2 primaryContent, Function2 secondaryContent) {
        this.$showPrimary = showPrimary;
        this.$primaryContent = primaryContent;
        this.$secondaryContent = secondaryContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object host, Object changedFlags) {
        ViewStateHost viewStateHost = (ViewStateHost) host;
        int flags = (Integer) changedFlags;
        // Render only when the changed flags require it; otherwise skip the whole group.
        if (viewStateHost.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Both branches give the same nesting: an outer group, then an inner group that holds
            // either the content or nothing.
            if (this.$showPrimary) {
                viewStateHost.startGroup(-1617512612);
                Function2 primary = this.$primaryContent;
                if (primary != null) {
                    viewStateHost.startGroup(224916838);
                    // The content is invoked with 0 as its changed flags.
                    primary.invoke(viewStateHost, 0);
                    viewStateHost.endGroup();
                    Unit unit = Unit.INSTANCE;
                } else {
                    // A null lambda still gets a start/end pair under its own key, so every
                    // started group is closed.
                    viewStateHost.startGroup(-1617512613);
                    viewStateHost.endGroup();
                }
                viewStateHost.endGroup();
            } else {
                viewStateHost.startGroup(-1617442180);
                Function2 secondary = this.$secondaryContent;
                if (secondary != null) {
                    viewStateHost.startGroup(224919110);
                    secondary.invoke(viewStateHost, 0);
                    viewStateHost.endGroup();
                    Unit unit2 = Unit.INSTANCE;
                } else {
                    viewStateHost.startGroup(-1617442181);
                    viewStateHost.endGroup();
                }
                viewStateHost.endGroup();
            }
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

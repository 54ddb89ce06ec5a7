/*
 * Navigation-options block. It picks four animation resources from the SlideDirection ordinal and
 * installs them with anim. When popUpToId is set, it also pops up to that destination using the
 * stored inclusive flag. It returns Unit after configuring the builder it is given.
 */
package unnamed;

import androidx.navigation.NavOptionsBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleApplier2 implements Function1<NavOptionsBuilder, Unit> {
    public final boolean inclusive;
    public final SlideDirection style;
    public final Integer popUpToId;

    public StyleApplier2(SlideDirection style, Integer popUpToId, boolean inclusive) {
        this.style = style;
        this.popUpToId = popUpToId;
        this.inclusive = inclusive;
    }

    @Override
    public final Unit invoke(NavOptionsBuilder navOptionsBuilder) {
        // final, so that the anim lambda can capture it; each case assigns it exactly once or
        // throws.
        final int[] animationSet;
        // Only ordinals 0 to 3 are handled; any further SlideDirection constant is unreachable.
        switch (this.style.ordinal()) {
            case 0:
                // Entries are ordered enter, exit, pop enter, pop exit, matching the indexes the
                // anim block reads, so reordering them changes which transition plays where.
                animationSet = new int[]{R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right};
                break;
            case 1:
                animationSet = new int[]{R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left};
                break;
            case 2:
                // Ordinal 2 uses R.anim.no_animation for exit and pop enter, so only the entering
                // screen and the screen being popped animate.
                animationSet = new int[]{R.anim.anim_fade_in, R.anim.no_animation, R.anim.no_animation, R.anim.anim_fade_out};
                break;
            case 3:
                animationSet = new int[]{R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom};
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Copies the four ids into the animation builder in array order.
        navOptionsBuilder.anim(anim -> {
            anim.setEnter(animationSet[0]);
            anim.setExit(animationSet[1]);
            anim.setPopEnter(animationSet[2]);
            anim.setPopExit(animationSet[3]);
            return Unit.INSTANCE;
        });
        // A null popUpToId leaves pop-up-to untouched; non-null pops to that destination id.
        Integer popUpToId = this.popUpToId;
        if (popUpToId != null) {
            // Inclusive follows the inclusive flag; saveState keeps the default.
            final boolean inclusive = this.inclusive;
            // Passes the id unboxed to popUpTo; the lambda only sets inclusive.
            navOptionsBuilder.popUpTo(popUpToId.intValue(), popUpTo -> {
                popUpTo.setInclusive(inclusive);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}

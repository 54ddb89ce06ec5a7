package unnamed;

import androidx.navigation.NavOptionsBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills navigation options: the mode picks one of four fixed enter, exit, pop-enter and pop-exit
 * animation sets, then the pop target and single-top flag are set only when given.
 */
public final class ButtonStyleApplier implements Function1<NavOptionsBuilder, Unit> {
    public final Integer popUpToId;
    public final boolean inclusive;
    public final Boolean launchSingleTop;
    public final SlideDirection mode;

    public ButtonStyleApplier(SlideDirection mode, Integer popUpToId, Boolean launchSingleTop, boolean inclusive) {
        this.mode = mode;
        this.popUpToId = popUpToId;
        this.launchSingleTop = launchSingleTop;
        this.inclusive = inclusive;
    }

    @Override
    public final Unit invoke(NavOptionsBuilder navOptions) {
        final int[] anim;
        // Cases follow the SlideDirection ordinal order, so reordering the enum constants changes
        // which animations each mode gets.
        switch (this.mode.ordinal()) {
            case 0:
                anim = new int[]{R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right};
                break;
            // Mode 1 uses the same four animations as mode 0 with the enter and pop-enter pairs
            // swapped, giving the reverse direction.
            case 1:
                anim = new int[]{R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left};
                break;
            case 2:
                anim = new int[]{R.anim.anim_fade_in, R.anim.no_animation, R.anim.no_animation, R.anim.anim_fade_out};
                break;
            case 3:
                anim = new int[]{R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom};
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        navOptions.anim(builder -> {
            builder.setEnter(anim[0]);
            builder.setExit(anim[1]);
            builder.setPopEnter(anim[2]);
            builder.setPopExit(anim[3]);
            return Unit.INSTANCE;
        });
        Integer popUpToId = this.popUpToId;
        // With a null popUpToId the pop target and inclusive flag are left as they were.
        if (popUpToId != null) {
            final boolean inclusive = this.inclusive;
            navOptions.popUpTo(popUpToId.intValue(), popUpTo -> {
                popUpTo.setInclusive(inclusive);
                return Unit.INSTANCE;
            });
        }
        Boolean launchSingleTop = this.launchSingleTop;
        // A null launchSingleTop leaves the existing single-top value in place.
        if (launchSingleTop != null) {
            navOptions.setLaunchSingleTop(launchSingleTop);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets navigation transition animations by style ordinal and optionally a pop-up-to target.
 */
public final class StyleApplier2 implements Function1 {
    public final boolean $enabled;
    public final SlideDirection $style;
    public final Integer $radius;

    public StyleApplier2(SlideDirection style, Integer radius, boolean z) {
        this.$style = style;
        this.$radius = radius;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationIds animationSet;
        NavigationOptionsBuilder navOptionsBuilder = (NavigationOptionsBuilder) obj;
        NavigationOptions.Animations animationsBuild = navOptionsBuilder.animations;
        // Only ordinals 0 to 3 are handled; any further SlideDirection constant ends in
        // Assertions.unreachable.
        switch (this.$style.ordinal()) {
            case 0:
                AnimationIds animationSet2 = new AnimationIds();
                animationSet2.enter = 2130772022;
                animationSet2.exit = 2130772025;
                animationSet2.popEnter = 2130772021;
                animationSet2.popExit = 2130772026;
                Unit unit = Unit.INSTANCE;
                animationsBuild.enter = animationSet2.enter;
                animationsBuild.exit = animationSet2.exit;
                animationsBuild.popEnter = animationSet2.popEnter;
                animationsBuild.popExit = animationSet2.popExit;
                break;
            // Case 1 mirrors case 0: its enter and popEnter, and its exit and popExit, are
            // swapped.
            case 1:
                animationSet = new AnimationIds();
                animationSet.enter = 2130772021;
                animationSet.exit = 2130772026;
                animationSet.popEnter = 2130772022;
                animationSet.popExit = 2130772025;
                Unit unit2 = Unit.INSTANCE;
                animationsBuild.enter = animationSet.enter;
                animationsBuild.exit = animationSet.exit;
                animationsBuild.popEnter = animationSet.popEnter;
                animationsBuild.popExit = animationSet.popExit;
                break;
            case 2:
                AnimationIds animationSet3 = new AnimationIds();
                animationSet3.enter = 2130771980;
                // In case 2 exit and popEnter share one resource.
                animationSet3.exit = 2130772018;
                animationSet3.popEnter = 2130772018;
                animationSet3.popExit = 2130771981;
                Unit unit3 = Unit.INSTANCE;
                animationsBuild.enter = animationSet3.enter;
                animationsBuild.exit = animationSet3.exit;
                animationsBuild.popEnter = animationSet3.popEnter;
                animationsBuild.popExit = animationSet3.popExit;
                break;
            case 3:
                animationSet = new AnimationIds();
                animationSet.enter = 2130772020;
                animationSet.exit = 2130772027;
                animationSet.popEnter = 2130772023;
                animationSet.popExit = 2130772024;
                Unit unit4 = Unit.INSTANCE;
                animationsBuild.enter = animationSet.enter;
                animationsBuild.exit = animationSet.exit;
                animationsBuild.popEnter = animationSet.popEnter;
                animationsBuild.popExit = animationSet.popExit;
                break;
            default:
                Assertions.unreachable();
                return null;
        }
        // A null radius leaves pop-up-to untouched; non-null pops to that destination id.
        Integer num = this.$radius;
        if (num != null) {
            navOptionsBuilder.popUpToId = num.intValue();
            navOptionsBuilder.popUpToInclusive = false;
            PopUpToOptions popUpToOptions = new PopUpToOptions();
            // Inclusive follows the enabled flag; saveState keeps the default of a new
            // PopUpToOptions.
            boolean z = popUpToOptions.inclusive = this.$enabled;
            Unit unit5 = Unit.INSTANCE;
            navOptionsBuilder.popUpToInclusive = z;
            navOptionsBuilder.popUpToSaveState = popUpToOptions.saveState;
        }
        return Unit.INSTANCE;
    }
}

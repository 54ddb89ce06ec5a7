package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills navigation options: the mode picks one of four fixed enter, exit, pop-enter and pop-exit
 * animation sets, then the pop target and enabled flag are set only when given.
 */
public final class ButtonStyleApplier implements Function1 {
    public final Integer colorRes;
    public final boolean flag;
    public final Boolean enabled;
    public final TransitionMode mode;

    public ButtonStyleApplier(TransitionMode mode, Integer colorRes, Boolean enabled, boolean flag) {
        this.mode = mode;
        this.colorRes = colorRes;
        this.enabled = enabled;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p0) {
        NavigationSpec buttonArgs = (NavigationSpec) p0;
        buttonArgs.getClass();
        NavigationOptions.Builder builder = buttonArgs.builder;
        // Cases follow the TransitionMode ordinal order, so reordering the enum constants changes
        // which animations each mode gets.
        switch (this.mode.ordinal()) {
            case 0:
                AnimationRes anim$iv$iv = new AnimationRes();
                anim$iv$iv.enter = 2130772022;
                anim$iv$iv.exit = 2130772025;
                anim$iv$iv.popEnter = 2130772021;
                anim$iv$iv.popExit = 2130772026;
                Unit $fun$anim$21 = Unit.INSTANCE;
                builder.enterAnim = anim$iv$iv.enter;
                builder.exitAnim = anim$iv$iv.exit;
                builder.popEnterAnim = anim$iv$iv.popEnter;
                builder.popExitAnim = anim$iv$iv.popExit;
                break;
            // Mode 1 uses the same four animations as mode 0 with the enter and pop-enter pairs
            // swapped, giving the reverse direction.
            case 1:
                AnimationRes anim$iv$iv2 = new AnimationRes();
                anim$iv$iv2.enter = 2130772021;
                anim$iv$iv2.exit = 2130772026;
                anim$iv$iv2.popEnter = 2130772022;
                anim$iv$iv2.popExit = 2130772025;
                Unit $fun$anim$23 = Unit.INSTANCE;
                builder.enterAnim = anim$iv$iv2.enter;
                builder.exitAnim = anim$iv$iv2.exit;
                builder.popEnterAnim = anim$iv$iv2.popEnter;
                builder.popExitAnim = anim$iv$iv2.popExit;
                break;
            case 2:
                AnimationRes anim$iv$iv3 = new AnimationRes();
                anim$iv$iv3.enter = 2130771980;
                anim$iv$iv3.exit = 2130772018;
                anim$iv$iv3.popEnter = 2130772018;
                anim$iv$iv3.popExit = 2130771981;
                Unit $fun$anim$22 = Unit.INSTANCE;
                builder.enterAnim = anim$iv$iv3.enter;
                builder.exitAnim = anim$iv$iv3.exit;
                builder.popEnterAnim = anim$iv$iv3.popEnter;
                builder.popExitAnim = anim$iv$iv3.popExit;
                break;
            case 3:
                AnimationRes anim$iv$iv4 = new AnimationRes();
                anim$iv$iv4.enter = 2130772020;
                anim$iv$iv4.exit = 2130772027;
                anim$iv$iv4.popEnter = 2130772023;
                anim$iv$iv4.popExit = 2130772024;
                Unit $fun$anim$24 = Unit.INSTANCE;
                builder.enterAnim = anim$iv$iv4.enter;
                builder.exitAnim = anim$iv$iv4.exit;
                builder.popEnterAnim = anim$iv$iv4.popEnter;
                builder.popExitAnim = anim$iv$iv4.popExit;
                break;
            // An unknown ordinal reports an unmatched branch and returns null instead of Unit.
            default:
                Exhaustive.noBranchMatched();
                return null;
        }
        Integer num = this.colorRes;
        // With a null colorRes the pop target and inclusive flag are left as they were.
        if (num != null) {
            buttonArgs.targetId = num;
            buttonArgs.inclusive = false;
            PopupFlags popupFlags = new PopupFlags();
            boolean z = this.flag;
            popupFlags.inclusive = z;
            Unit unit = Unit.INSTANCE;
            // The final inclusive value comes from flag, overwriting the false set just above.
            buttonArgs.inclusive = popupFlags.inclusive;
            buttonArgs.saveState = popupFlags.saveState;
        }
        Boolean bool = this.enabled;
        // A null enabled leaves the existing enabled value in place.
        if (bool != null) {
            buttonArgs.enabled = bool;
        }
        return Unit.INSTANCE;
    }
}

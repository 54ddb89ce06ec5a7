/*
 * A Compose content block that receives a scope, a ViewStateHost and change bits, and shows a
 * banner overlay with animated enter and exit. It stores the banners, a visibility flag, a content
 * flag and an action callback, and builds an OverlayContent lambda from three of them on each run.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableOverlay implements Function3 {
    public final BannerContent.Banners banners;
    public final boolean visible;
    public final boolean contentFlag;
    public final Function1 onAction;

    public ComposableOverlay(BannerContent.Banners banners, boolean z, boolean z2, Function1 function1) {
        this.banners = banners;
        this.visible = z;
        this.contentFlag = z2;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope zs = (ComposeScope) obj;
        ViewStateHost viewStateHost = (ViewStateHost) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Rendering happens only when shouldExecute accepts the change bits; otherwise
        // skipToGroupEnd skips the group.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // The overlay is visible only when banners is non-null and visible is true, so null
            // banners hide it whatever the flag says.
            AnimatedVisibilityKt.AnimatedVisibility(this.banners != null && this.visible, null, AnimationTransitions.enterTransition(null, null, 15), AnimationTransitions.exitTransition(null, null, 15), null, ComposableLambdaFactory.create(7514036, new OverlayContent(this.banners, this.contentFlag, this.onAction), viewStateHost), viewStateHost, 200064, 18);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

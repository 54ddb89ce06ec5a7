/*
 * Chooses the enter and exit transition from the mode of the ContentState read from the scope
 * argument. It returns that transition paired with an object built on SizeAnimationSpec, and
 * offset feeds the slide offsets.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentTransitionSpec extends Lambda implements Function1 {
    public final int offset;

    public ContentTransitionSpec(int offset) {
        super(1);
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object o) {
        tn scope = (tn) o;
        int mode = ((ContentState) scope.a()).mode;
        j32 transform;
        // Mode 1 enters with SlideInOffset.DEFAULT and exits with SlideOutOffset(offset). Every
        // other mode enters with HorizontalSlideInOffset(offset) and exits with
        // HorizontalSlideOutOffset.
        if (mode == 1) {
            tq3 enter = sp3.i(1, SlideInOffset.DEFAULT).b(sp3.c(wo.d(100, 100, null, 4), 2));
            ht3 exit = sp3.d(wo.d(100, 0, null, 6), 2).b(sp3.j(new SlideOutOffset(offset)));
            transform = new j32(enter, exit);
        } else {
            mda spec = wo.d(0, 50, null, 5);
            HorizontalSlideInOffset initialOffset = new HorizontalSlideInOffset(offset);
            nq3 slideOffset = new nq3(initialOffset, 0);
            tq3 enter = new tq3(new yaa(null, new bd9(slideOffset, spec), null, null, null, 61)).b(sp3.c(wo.d(100, 100, null, 4), 2));
            ht3 exit = sp3.j(HorizontalSlideOutOffset.INSTANCE).b(sp3.d(wo.d(100, 0, null, 6), 2));
            transform = new j32(enter, exit);
        }
        return scope.b(transform, new xc9(true, SizeAnimationSpec.INSTANCE));
    }
}

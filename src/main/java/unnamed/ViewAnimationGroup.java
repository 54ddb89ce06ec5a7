/*
 * Runs a set of view animations as one group. start applies the shared delay, interpolator and
 * group listener to every item and starts each view's animator, while cancel stops them all. The
 * running flag blocks a second start, and makes cancel do nothing while idle. It is cleared by
 * cancel, or by the group listener once every item has reported its end, and that listener is
 * attached only when endListener is set.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup {
   public final ArrayList<ViewAnimationHandle> items = new ArrayList<>();
   public AnimationLifecycleListener endListener;
   public Interpolator interpolator;
   public final AnimationCallbackAdapter listener;
   public boolean running;
   /**
    * A value of -1 means no shared delay; start copies the delay to the items only when it is zero
    * or more.
    */
   public long startDelay;

   public ViewAnimationGroup() {
      this.startDelay = -1L;
      final ViewAnimationGroup group = this;
      // Reports the first start and, once every item has ended, the end of the whole group.
      this.listener = (AnimationCallbackAdapter)(new AnimationCallbackAdapter() {
         public boolean started;
         public int endCount;

         @Override
         public final void onAnimationStart() {
            if (!this.started) {
               this.started = true;
               AnimationLifecycleListener lifecycleListener = group.endListener;
               if (lifecycleListener != null) {
                  lifecycleListener.onAnimationStart();
               }

            }
         }

         @Override
         public final void onAnimationEnd() {
            // With three items, the ends raise the count to 1, 2 and then 3, and only the third
            // matches items.size(). endListener therefore fires once, and the counters reset for
            // the next run.
            int previousCount = this.endCount++;
            if (previousCount + 1 == group.items.size()) {
               AnimationLifecycleListener lifecycleListener = group.endListener;
               if (lifecycleListener != null) {
                  lifecycleListener.onAnimationEnd();
               }

               this.endCount = 0;
               this.started = false;
               group.running = false;
            }

         }
      });
   }

   public final void cancel() {
      if (this.running) {
         Iterator<ViewAnimationHandle> iterator = this.items.iterator();

         while(iterator.hasNext()) {
            ViewAnimationHandle animation = iterator.next();
            animation.cancel();
         }

         this.running = false;
      }

   }

   public final void start() {
      if (!this.running) {
         Iterator<ViewAnimationHandle> iterator = this.items.iterator();

         while(iterator.hasNext()) {
            ViewAnimationHandle animation = iterator.next();
            if (this.startDelay >= 0L) {
               animation.setStartDelay(this.startDelay);
            }

            if (this.interpolator != null) {
               // Items hold their view weakly, so a view that has already been collected is
               // skipped both for the interpolator and for the start.
               View view = (View)animation.viewRef.get();
               if (view != null) {
                  view.animate().setInterpolator(this.interpolator);
               }
            }

            if (this.endListener != null) {
               animation.setListener(this.listener);
            }

            View animatedView = (View)animation.viewRef.get();
            if (animatedView != null) {
               animatedView.animate().start();
            }
         }

         this.running = true;
      }

   }
}

/*
 * Reads the NavController stored on a view under the nav_controller_view_tag id.
 */
package unnamed;

import androidx.navigation.NavController;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class ViewTagReader implements Function1 {
   @Override
   public final Object invoke(Object arg) {
      View view = (View)arg;
      view.getClass();
      Object tag = view.getTag(R.id.nav_controller_view_tag);
      // The tag holds the controller either directly or through a weak reference.
      if (tag instanceof WeakReference) {
         return (NavController)((WeakReference)tag).get();
      }

      if (tag instanceof NavController) {
         return tag;
      }

      // Returns null when the tag is missing or of another type. A weak reference whose controller
      // was collected also yields null.
      return null;
   }
}

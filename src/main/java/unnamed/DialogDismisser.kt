/*
 * Once registered as a lifecycle observer, this dismisses the given dialog when ON_DESTROY
 * arrives.
 */
package unnamed

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class DialogDismisser(
  private val dialog: Dialog
) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    dialog.dismiss()
  }
}

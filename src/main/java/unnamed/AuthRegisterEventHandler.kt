/*
 * Maps register-screen events to navigation on the parent AuthRegisterFragment: going back through
 * its nav controller, or closing it.
 */
package unnamed

import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import unnamed.RegisterPersonalViewModel.Event

class AuthRegisterEventHandler(private val receiver: RegisterPersonalFragment) : Function1<Event, Unit> {
  override fun invoke(event: Event) {
      when (event) {
          // Does nothing when the parent is absent or of another type.
          Event.NavigateBack -> {
              (receiver.parentFragment as? AuthRegisterFragment)?.let {
                  NavigationUtils.navigateBack(NavControllers.find(it), it, null)
              }
          }
          // requireParentFragment throws when no parent exists; a parent of another type is
          // ignored.
          Event.Close -> {
              (receiver.requireParentFragment() as? AuthRegisterFragment)?.close()
          }
      }
  }
}

/*
 * Describes a navigation target as an action id plus a Bundle of arguments.
 */
package unnamed

import android.os.Bundle

interface NavigationAction {

    fun getActionId(): Int

    fun getArguments(): Bundle
}

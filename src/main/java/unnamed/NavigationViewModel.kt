/*
 * View model that emits Navigation values, such as Dismiss, through a SingleLiveEvent.
 */
package unnamed

class NavigationViewModel :BaseViewModel(){
    val navigationEvents=SingleLiveEvent<Navigation>()
    abstract class Navigation{
        object Dismiss: Navigation()
    }
}

/*
 * Returns the navigation state's current builder only when the id of its destination equals the id
 * of the state's entry; it returns null when there is no current builder or the ids differ.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CurrentItemExtractor implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        NavigationState navigationState = (NavigationState) obj;
        navigationState.getClass();
        NavDestinationBuilder navDestinationBuilder = navigationState.current;
        if (navDestinationBuilder == null || navDestinationBuilder.destination.id != navigationState.entry.id) {
            return null;
        }
        return navDestinationBuilder;
    }
}

/*
 * Static helpers: one builds and throws an IOException from four message parts, one joins two
 * strings into a StringBuilder, and one builds NavOptions from slide direction and pop-up
 * settings.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import java.io.IOException;

public final class StateFlowFactory2 {

    public static void throwIoError(String error, Object first, Object second, Object third) {

        // Parts are appended with StringBuilder, so any null part becomes the text "null".
        String message = new StringBuilder(error).append(first).append(second).append(third).toString();
        // Written as a throw of the returned value, but sneakyThrow itself throws the IOException,
        // so the throw here is never reached.
        throw sneakyThrow(new IOException(message));
    }

    public static StringBuilder concatStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static NavOptions createNavOptions(SlideDirection slideDirection, Integer popUpToId, Boolean launchSingleTop, boolean inclusive, NavController navController) {
        NavOptions navOptions = NavOptionsBuilderKt.navOptions(new ButtonStyleApplier(slideDirection, popUpToId, launchSingleTop, inclusive));
        // navController is only null-checked here; the options do not depend on it.
        navController.getClass();
        return navOptions;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

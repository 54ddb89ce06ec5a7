package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import java.io.IOException;

public final class StateFlowFactory2 {

    /**
     * Always throws an IOException whose message is the error text followed by the three values;
     * it never returns.
     */
    public static void throwIoError(String error, Object first, Object second, Object third) {

        String message = new StringBuilder(error).append(first).append(second).append(third).toString();
        // The throw wrapping sneakyThrow satisfies the compiler, but sneakyThrow throws first.
        throw sneakyThrow(new IOException(message));
    }

    public static StringBuilder concatStrings(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static NavOptions createState(SlideDirection slideDirection, Integer num, Boolean bool, boolean z, NavController navController2) {
        NavOptions navOptions = NavOptionsBuilderKt.navOptions(new ButtonStyleApplier(slideDirection, num, bool, z));
        // Null check on the controller; the controller is not otherwise used.
        navController2.getClass();
        return navOptions;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

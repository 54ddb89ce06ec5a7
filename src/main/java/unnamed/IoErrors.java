package unnamed;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import java.io.IOException;

public final class IoErrors {
    public static NavOptions createNavOptions(SlideDirection direction, Integer popUpToId, Boolean launchSingleTop, boolean inclusive) {
        return NavOptionsBuilderKt.navOptions(new ButtonStyleApplier(direction, popUpToId, launchSingleTop, inclusive));
    }

    public static void throwIoException(Object suffix, String msg) {
        try {
            // The message is msg followed by the string form of suffix, with no separator between
            // them.
            throw new IOException(new StringBuilder(msg).append(suffix).toString());
        } catch (Throwable thrown) {
            // The IOException leaves this method unchecked, so callers need no throws clause for
            // it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

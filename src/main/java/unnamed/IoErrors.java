package unnamed;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import java.io.IOException;

public final class IoErrors {
    public static NavOptions createTask(SlideDirection direction, Integer card, Boolean msg, boolean sql) {
        return NavOptionsBuilderKt.navOptions(new ButtonStyleApplier(direction, card, msg, sql));
    }

    public static void throwIoException(Object obj, String msg) {
        try {
            // The message is msg followed by the string form of obj, with no separator between
            // them.
            throw new IOException(new StringBuilder(msg).append(obj).toString());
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

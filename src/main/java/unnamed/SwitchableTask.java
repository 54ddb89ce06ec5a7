/*
 * Zero-argument task whose mode, fixed at construction, decides how receiver is cast and used.
 * Mode 0 builds a SQLiteOpenHelper from a DatabaseConfig, mode 1 asks a BaseViewModelFragment's
 * view model to reload and returns Unit, and any other mode returns provider.key looked up in a
 * LazyResourceProvider's scope. A receiver of the wrong type for the mode throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableTask implements Function0 {
    public final int mode;
    public final Object receiver;

    public SwitchableTask(Object receiver, int mode) {
        this.mode = mode;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                DatabaseConfig config = (DatabaseConfig) receiver;

                SQLiteOpenHelper helper;
                // With a name and noBackupStorage set, the database file goes under the context's
                // no-backup files directory and the helper gets its absolute path; otherwise
                // config.name is passed unchanged, even when it is null.
                if (config.name != null && config.noBackupStorage) {
                    Context context = config.context;

                    context.getClass();
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    // requireNonNull throws NullPointerException if the context returns no
                    // no-backup directory.
                    File file = new File(Objects.requireNonNull(noBackupFilesDir), config.name);
                    Context helperContext = config.context;
                    String path = file.getAbsolutePath();
                    helper = new DatabaseConfig.DatabaseHelper(helperContext, path, new DatabaseConfig.DatabaseCallback(), config.options, config.allowDowngrade);
                } else {
                    Context context = config.context;
                    helper = new DatabaseConfig.DatabaseHelper(context, config.name, new DatabaseConfig.DatabaseCallback(), config.options, config.allowDowngrade);
                }

                // Write-ahead logging is applied to whichever helper was built before it is
                // returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return helper;
            }

            case 1: {
                ((BaseViewModelFragment) receiver).getViewModel().reload();
                return Unit.INSTANCE;
            }

            default: {
                LazyResourceProvider provider = (LazyResourceProvider) receiver;
                return provider.scope.get(provider.key);
            }
        }
    }
}

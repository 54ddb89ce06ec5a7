/*
 * Builds a FrameworkOpenHelper from the configuration's database name and callback, passing true
 * for both boolean options; a database name is required.
 */
package unnamed;

import android.content.Context;

public final class NoBackupOpenHelperFactory implements SupportDatabase2.Factory {
    public final Context context;

    public NoBackupOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportDatabase2 create(SupportDatabase2.Configuration configuration) {
        Context context = this.context;
        String noBackupDirectoryName = configuration.name;
        SupportDatabase2.Callback callback = configuration.callback;
        // A null or empty name goes to StringUtils.throwIllegal with a message that the no-backup
        // directory needs a name, so no helper is built.
        if (noBackupDirectoryName == null || noBackupDirectoryName.length() == 0) {
            StringUtils.throwIllegal("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new FrameworkOpenHelper(context, noBackupDirectoryName, callback, true, true);
    }
}

package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallRunnable implements Runnable {
   public final Context context;

   public ProfileInstallRunnable(Context context) {
      this.context = context;
   }

   @Override
   public final void run() {
      InlineExecutor executor = new InlineExecutor();
      ProfileInstaller.DiagnosticsCallback callback = ProfileInstaller.a;
      // false does not force the write; the installer decides from its own state whether to write.
      ProfileInstaller.writeProfile(this.context, executor, callback, false);
   }
}

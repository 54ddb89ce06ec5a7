package unnamed

/** A dialog the splash asks its screen to show (SplashViewModel.dialogEvent). */
sealed class SplashDialog

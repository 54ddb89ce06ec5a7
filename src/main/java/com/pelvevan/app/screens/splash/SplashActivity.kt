package com.pelvevan.app.screens.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.pelvevan.app.R
import com.pelvevan.app.screens.splash.main.SplashMainFragment
import unnamed.BaseActivity

/**
 * The launcher: hosts [SplashMainFragment], which checks the session, loads the translations and
 * terms and then routes the launch intent on to the lobby. Extras of the launching intent (deep
 * link codes, notification targets) are read from here by the fragment's router.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.splash_fragment_container })
        // On recreation (the language picker recreates it) the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.splash_fragment_container, SplashMainFragment())
                .commit()
        }
    }

    companion object SplashIntents {
        /** Starts the app over from the splash, in a new task that replaces the current one. */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}

/*
 * Gives the splash screen typed handles on its image, progress bar, language picker and two
 * Compose hosts. inflate builds the layout and passes its root to bind, which casts the root to
 * FrameLayout and finds each child by id, so every binding comes out of bind.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import com.pelvevan.app.R
import com.pelvevan.app.screens.splash.main.SelectLanguageView
import unnamed.RootViewProvider

/** View binding of layout fragment_splash_main. */
class FragmentSplashMainBinding private constructor(
    private val rootView: FrameLayout,
    val splashContainer: FrameLayout,
    val splashImage: ImageView,
    val progressBar: ProgressBar,
    val selectLanguageView: SelectLanguageView,
    val brandComposeView: ComposeView,
    val updateComposeView: ComposeView,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSplashMainBinding {
            // The parent only lends layout params here; the root is added by hand when
            // attachToParent is true, and a null parent then adds nothing.
            val root = inflater.inflate(R.layout.fragment_splash_main, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * splashContainer is the root itself, passed twice, so both fields hold one FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): FragmentSplashMainBinding = FragmentSplashMainBinding(
            view as FrameLayout,
            view,
            view.findViewById(R.id.splashImage),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.selectLanguageView),
            view.findViewById(R.id.brandComposeView),
            view.findViewById(R.id.updateComposeView),
        )
    }
}

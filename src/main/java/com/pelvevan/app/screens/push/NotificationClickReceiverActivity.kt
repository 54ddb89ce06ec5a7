package com.pelvevan.app.screens.push

import android.os.Bundle
import kotlin.LazyThreadSafetyMode
import unnamed.BaseActivity
import unnamed.FragmentOwnerResolver
import unnamed.ReflectionInvoker

/**
 * Short-lived activity that handles a notification tap: it finishes itself
 * right away, observes the navigation events of [PushViewModel] and hands
 * the launching intent to it.
 */
class NotificationClickReceiverActivity : BaseActivity() {

    private val pushViewModel: PushViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ReflectionInvoker.resolve(
            PushViewModel::class.java,
            FragmentOwnerResolver.resolve(this),
            null,
            null,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finish only marks the activity to close, so the observer and intent handling below still
        // run during this call.
        finish()
        // observeForever is not tied to a lifecycle, so navigation events still start activities
        // after this activity has finished.
        pushViewModel.navigationEvents.observeForever { target -> startActivity(target) }
        // The observer is registered first, so an event emitted while handling the intent is not
        // missed.
        pushViewModel.handleIntent(intent)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

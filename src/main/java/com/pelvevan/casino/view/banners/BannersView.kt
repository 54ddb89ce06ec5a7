/*
 * Hosts a banner view pager and hands its touch and page-change events to helper listeners that
 * receive this view. While attached, it runs a coroutine loop on the main dispatcher. Attaching
 * starts the loop, and detaching cancels the scope that owns it.
 */
package com.pelvevan.casino.view.banners

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ig.PagerPageListener
import ig.PagerTouchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.betsafe.casino.R
import nf.BannersViewBinding
import tl.dimension
import tl.inflater
import tm.CoroutineScopeHolder

class BannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The main dispatcher keeps coroutine work that touches the pager on the UI thread.
     */
    private val scope = CoroutineScopeHolder(Dispatchers.Main)

    private val binding = BannersViewBinding.inflate(context.inflater, this)

    /**
     * Kept so a repeated attach can cancel the running loop before launching another.
     */
    private var autoScrollJob: Job? = null
    private var secondaryJob: Job? = null

    init {
        val dotsMarginEnd = dimension(R.dimen.size_4, context)

        binding.viewPager.setOnTouchListener(PagerTouchListener(this))
        binding.viewPager.addOnPageChangeListener(PagerPageListener(this))
    }

    private fun startAutoScroll() {
        autoScrollJob?.cancel()
        // Repeats every five seconds until the job is cancelled.
        autoScrollJob = scope.launch {
            while (true) {
                delay(5000L)
                binding.viewPager.adapter
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // Cancelling the whole scope also stops autoScrollJob and any other coroutine launched
        // from it.
        scope.cancel()

        super.onDetachedFromWindow()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}

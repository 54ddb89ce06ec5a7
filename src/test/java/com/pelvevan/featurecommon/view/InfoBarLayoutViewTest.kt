package com.pelvevan.featurecommon.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.InfoBarType
import unnamed.StatusCardView
import unnamed.ToastDuration
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoBarLayoutViewTest {

    @Test
    fun barsShowTheirTextAndGoOnTapOrWhenTheirTimeIsUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        val layout = InfoBarLayoutView(activity, null)
        // Bars are timed on the window's handler, so the layout is shown in a window.
        activity.setContentView(layout)
        var dismissed = 0
        layout.addInfoBarMessage(InfoBarType.INFO, "No connection", true, null) { dismissed++ }
        layout.addInfoBarMessage(InfoBarType.INFO, "Session ended", false, ToastDuration.SHORT, null)
        assertEquals(2, layout.childCount)
        val first = layout.getChildAt(0) as StatusCardView
        assertEquals("No connection", first.findViewById<TextView>(R.id.text).text.toString())

        // A tap on a bar that may be dismissed removes it and tells its owner.
        first.getChildAt(0).performClick()
        assertEquals(1, dismissed)
        assertEquals(1, layout.childCount)

        // A timed bar stays until its time is up, a tap does not remove it.
        layout.getChildAt(0).let { (it as StatusCardView).getChildAt(0).performClick() }
        assertEquals(1, layout.childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ToastDuration.SHORT.millis))
        assertEquals(0, layout.childCount)
        assertTrue(layout.infoBarViews.isEmpty())
    }
}

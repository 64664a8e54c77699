/*
 * Adds a BaseFragment subclass to a started FragmentActivity and drives its progress dialog
 * through bindDialog from a BehaviorRelay of Booleans.
 */
package com.samsung.common.base

import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseFragmentTest {
    class ProgressFragment : BaseFragment(R.layout.fragment_empty) {
        /**
         * createDefault hands false to each new subscriber, so bindDialog first sees false when
         * bind runs.
         */
        val progress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

        fun bind() = progress.bindDialog()
    }

    /** A second true while the dialog is up (two requests under way) leaves it shown. */
    @Test
    fun progressDialogStaysShownOnARepeatedTrue() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProgressFragment()
        // commitNow adds the fragment synchronously, so it is attached to the activity before bind
        // and the accepts run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.bind()
        fragment.progress.accept(true)
        fragment.progress.accept(true)
        assertTrue(fragment.progressDialog.isShowing)
    }
}

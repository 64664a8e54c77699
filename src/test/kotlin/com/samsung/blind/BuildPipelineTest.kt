/*
 * Robolectric test that inflates the login layout through its view binding. It checks that each
 * bound view carries the id the R class declares and that the layout id resolves back to its
 * resource name. The test runs on a plain Application, so the app's own startup takes no part.
 */
package com.samsung.blind

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.samsung.blind.databinding.ActivityLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resources compiled by aapt carry the ids of the committed R class, and the bindings find their views by them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuildPipelineTest {
    @Test
    fun loginLayoutBindsItsViewsByTheCommittedIds() {
        // The layout is inflated under the app's theme, as it would be inside an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActivityLoginBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.btnOpenLoginBlind, binding.btnOpenLoginBlind.id)
        assertEquals(R.id.btnOpenLoginVolunteer, binding.btnOpenLoginVolunteer.id)
        assertEquals(R.id.btnLoginSelectCountry, binding.btnLoginSelectCountry.id)
        assertEquals(R.id.btnLoginSelectLanguage, binding.btnLoginSelectLanguage.id)
        assertEquals("activity_login", context.resources.getResourceEntryName(R.layout.activity_login))
    }
}

/*
 * Loads the same drawable resource into two ImageViews, one through loadDrawable and one through
 * loadDrawableCircle. It then checks that both end up holding a drawable.
 */
package com.samsung.common.extension

import android.widget.ImageView
import com.samsung.blind.R
import com.samsung.blind.waitUntil
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageViewExtTest {
    /** The drawable loaded, plain or cut to a circle, is shown on the view. */
    @Test
    fun loadedDrawablesAreShown() {
        val app = RuntimeEnvironment.getApplication()
        val plain = ImageView(app)
        val circle = ImageView(app)
        var loaded = 0
        plain.loadDrawable(R.drawable.ic_arrow_up) { loaded++ }
        circle.loadDrawableCircle(R.drawable.ic_arrow_up) { loaded++ }
        // Both trailing lambdas must have run before the assertions, since a load may finish after
        // the call that starts it.
        waitUntil { loaded == 2 }
        assertNotNull(plain.drawable)
        assertNotNull(circle.drawable)
    }
}

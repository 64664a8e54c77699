/*
 * Inflates a menu row layout into this LinearLayout and, once at construction, shows the menuText
 * value from XML in its text view.
 */
package com.samsung.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.samsung.blind.R
import com.samsung.blind.databinding.ProfileMenuViewBinding

class ProfileMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ProfileMenuViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ProfileMenuView, 0, 0)

        // Null when the attribute is absent, which leaves the text view empty.
        val menuText = typedArray.getString(R.styleable.ProfileMenuView_menuText)

        // Recycled before the text is set, since menuText has already been read out.
        typedArray.recycle()

        binding.tvProfileMenuText.text = menuText
    }
}

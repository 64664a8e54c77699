/*
 * A five-star rating row that clamps its value to 0–5 and draws each star as full, half or empty.
 * Setting rating or isChangable pushes the new value into a BehaviorRelay. While the view is
 * attached, the latest pair from both relays redraws the stars and calls listener. In changeable
 * mode, that stream also turns each star into an accessible, clickable target that sets rating to
 * its 1–5 value. The rating setter also redraws directly through handleRatingChange, so the view
 * updates even before it is attached.
 */
package com.samsung.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.R
import com.samsung.blind.databinding.StarRatingBarViewBinding
import com.samsung.common.base.BaseDisposableBag
import com.samsung.common.extension.format
import com.samsung.common.extension.kx_combineLatest
import io.reactivex.disposables.CompositeDisposable

class StarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseDisposableBag {

    override val disposables: CompositeDisposable = CompositeDisposable()

    private val binding = StarRatingBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at false, so the combined stream can emit as soon as it is subscribed.
     */
    private val changableRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Starts at the same 3.0 as the rating field and replays its latest value to each new
     * subscription made on attach.
     */
    private val ratingRelay: BehaviorRelay<Float> = BehaviorRelay.createDefault(3.0f)

    private val starViews by lazy {
        listOf(
            binding.ivStarRatingOne,
            binding.ivStarRatingTwo,
            binding.ivStarRatingThree,
            binding.ivStarRatingFour,
            binding.ivStarRatingFive
        )
    }

    var listener: ((Float) -> Unit)? = null

    var isChangable = false
        set(value) {
            changableRelay.accept(value)
            field = value
        }

    /**
     * Out-of-range input is clamped: 7f stores 5f and -1f stores 0f. Both the relay and the direct
     * redraw get the clamped value.
     */
    var rating = 3.0f
        set(value) {
            val newRating = when {
                value < 0f -> 0f
                value > 5f -> 5f
                else -> value
            }
            ratingRelay.accept(newRating)

            handleRatingChange(newRating)
            field = newRating
        }

    /**
     * Star values by index, used to map a tapped star's tag to a rating and to match the exact
     * rating for accessibility text.
     */
    private val ratingList = listOf(1f, 2f, 3f, 4f, 5f)

    init {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar, 0, 0)

        val starSize =
            typeArray.getDimensionPixelSize(R.styleable.StarRatingBar_starSize, 0)

        val changable =
            typeArray.getBoolean(R.styleable.StarRatingBar_isChangable, false)

        typeArray.recycle()

        // Goes through the setter, so changableRelay holds the XML value before the first
        // subscription.
        isChangable = changable

        // A starSize of 0, the default when the attribute is missing, keeps the sizes from the
        // inflated layout.
        if (starSize > 0) {
            starViews.forEach {
                val layoutParams = it.layoutParams
                layoutParams.height = starSize
                layoutParams.width = starSize
                it.layoutParams = layoutParams
            }
        }

        // Stars start without descriptions; the attached stream fills them in only when the bar is
        // changeable.
        starViews.forEach {
            it.contentDescription = null
        }

        // Draws the default 3.0 before attach; listener is still null here, so no callback fires.
        handleRatingChange(rating)
    }

    override fun onAttachedToWindow() {
        // distinctUntilChanged skips a redraw when neither changeability nor rating differs from
        // the last pair.
        changableRelay.kx_combineLatest(ratingRelay) { changable, rating ->
            changable to rating
        }.distinctUntilChanged()
            .bindNext {
                val (changable, rating) = it

                listener?.invoke(rating)
                starViews.forEachIndexed { index, view ->
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            when {
                                // For rating 2.5, stars 1 and 2 are full (1 and 2 are <= 2.5),
                                // star 3 is half because 2.5 < 3 < 3.5, and stars 4 and 5 are
                                // empty.
                                index + 1f <= rating -> R.drawable.ic_star_black_24dp
                                index + 1f > rating && index + 1f < rating + 1 -> R.drawable.ic_star_half_black_24dp
                                else -> R.drawable.ic_star_border_black_24dp
                            }
                        )
                    )

                    // The index tag lets the click listener below look up which star was tapped.
                    view.tag = index
                    if (changable) {
                        // Only the star whose value equals the rating exactly reads as rated, so
                        // 3f marks the third star and 2.5 marks none.
                        view.contentDescription =
                            if (rating == ratingList[index])
                                "Rating ${ratingList[index].format(0)} point"
                            else
                                "Not Rating ${ratingList[index].format(0)} point"
                        view.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                        view.setOnClickListener {
                            // Tapping a star assigns its whole value, e.g. the fourth star sets
                            // 4f; this runs the setter and feeds this stream again.
                            this.rating = ratingList[it.tag as Int]
                        }
                    } else {
                        view.contentDescription =
                            null
                        view.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                        view.setOnClickListener(null)
                    }
                }
            }

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // clear() rather than dispose() keeps the CompositeDisposable usable for the next attach.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Uses the same full/half/empty rule as the attached stream and sets the bar's own description
     * from the rating formatted with format(1); it runs whether or not the view is attached.
     */
    private fun handleRatingChange(newRating: Float) {
        listener?.invoke(newRating)
        contentDescription = "Rating ${newRating.format(1)} Point"

        starViews.forEachIndexed { index, view ->
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    when {
                        index + 1f <= newRating -> R.drawable.ic_star_black_24dp
                        index + 1f > newRating && index + 1f < newRating + 1 -> R.drawable.ic_star_half_black_24dp
                        else -> R.drawable.ic_star_border_black_24dp
                    }
                )
            )
        }
    }
}

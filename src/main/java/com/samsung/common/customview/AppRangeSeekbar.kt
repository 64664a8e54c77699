/*
 * Keeps the two thumbs as fractions 0 to 1 of the bar and converts to values in
 * absoluteMinValue..absoluteMaxValue only at the edges. apply normalizes the start values, while
 * the selected values and the listener use denormalize. onDraw and onTouchEvent share one pixel
 * mapping (barLeft, barWidth, thumbX), which insets the bar by half a thumb on each side so thumbs
 * at 0 and 1 stay inside the padding. isLeftThumbPressed links touch to drawing, choosing which
 * thumb gets its pressed color.
 */
package com.samsung.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.samsung.blind.R
import kotlin.math.abs

/**
 * A bar with two thumbs that select a range of values. setMinValue, setMaxValue, setGap,
 * setMinStartValue and setMaxStartValue take effect on apply(), which puts the thumbs on the start
 * values. A touch moves the nearer thumb, never closer than gap to the other one, and each move is
 * passed to the listener.
 */
class AppRangeSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Value-space settings from XML or the setters; the thumbs move only on apply or a touch.
     */
    private var absoluteMinValue: Float
    private var absoluteMaxValue: Float
    private var minStartValue: Float
    private var maxStartValue: Float
    private var gap: Float

    // The thumbs' places as fractions of the bar, 0 to 1.
    private var normalizedMinValue = 0f
    private var normalizedMaxValue = 1f

    // null while no thumb is held, else true for the left (min) thumb
    private var isLeftThumbPressed: Boolean? = null

    /**
     * Called with denormalized values after every thumb move.
     */
    private var listener: ((minValue: Float, maxValue: Float) -> Unit)? = null

    private val barHeight: Float
    private val cornerRadius: Float
    private val thumbDiameter: Float
    private val barColor: Int
    private val barHighlightColor: Int
    private val leftThumbColor: Int
    private val leftThumbColorPressed: Int
    private val rightThumbColor: Int
    private val rightThumbColorPressed: Int

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * Attributes come from the CrystalRangeSeekbar styleable; unset ones default to a 4dp bar, a
     * 24dp thumb, range 0..100 and gap 0.
     */
    init {
        val density = resources.displayMetrics.density
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CrystalRangeSeekbar, 0, 0)
        barColor = typeArray.getColor(R.styleable.CrystalRangeSeekbar_bar_color, Color.GRAY)
        barHighlightColor = typeArray.getColor(R.styleable.CrystalRangeSeekbar_bar_highlight_color, Color.BLACK)
        leftThumbColor = typeArray.getColor(R.styleable.CrystalRangeSeekbar_left_thumb_color, Color.BLACK)
        leftThumbColorPressed = typeArray.getColor(R.styleable.CrystalRangeSeekbar_left_thumb_color_pressed, Color.DKGRAY)
        rightThumbColor = typeArray.getColor(R.styleable.CrystalRangeSeekbar_right_thumb_color, Color.BLACK)
        rightThumbColorPressed = typeArray.getColor(R.styleable.CrystalRangeSeekbar_right_thumb_color_pressed, Color.DKGRAY)
        barHeight = typeArray.getDimension(R.styleable.CrystalRangeSeekbar_bar_height, 4 * density)
        cornerRadius = typeArray.getFloat(R.styleable.CrystalRangeSeekbar_corner_radius, 2 * density)
        thumbDiameter = typeArray.getDimension(R.styleable.CrystalRangeSeekbar_thumb_diameter, 24 * density)
        absoluteMinValue = typeArray.getFloat(R.styleable.CrystalRangeSeekbar_min_value, 0f)
        absoluteMaxValue = typeArray.getFloat(R.styleable.CrystalRangeSeekbar_max_value, 100f)
        // Start values default to the range ends, so without them the whole range is selected.
        minStartValue = typeArray.getFloat(R.styleable.CrystalRangeSeekbar_min_start_value, absoluteMinValue)
        maxStartValue = typeArray.getFloat(R.styleable.CrystalRangeSeekbar_max_start_value, absoluteMaxValue)
        gap = typeArray.getFloat(R.styleable.CrystalRangeSeekbar_gap, 0f)
        typeArray.recycle()
        // Places the thumbs on the start values just read.
        apply()
    }

    /**
     * Range 0..100 with the thumb at 0.25 gives 25.
     */
    val selectedMinValue: Float
        get() = denormalize(normalizedMinValue)

    val selectedMaxValue: Float
        get() = denormalize(normalizedMaxValue)

    fun setOnRangeSeekbarChangeListener(listener: (minValue: Float, maxValue: Float) -> Unit) {
        this.listener = listener
    }

    /**
     * Setters only store; nothing moves or redraws until apply.
     */
    fun setMinValue(value: Float) {
        absoluteMinValue = value
    }

    fun setMaxValue(value: Float) {
        absoluteMaxValue = value
    }

    fun setGap(value: Float) {
        gap = value
    }

    fun setMinStartValue(value: Float) {
        minStartValue = value
    }

    fun setMaxStartValue(value: Float) {
        maxStartValue = value
    }

    fun apply() {
        normalizedMinValue = normalize(minStartValue)
        // max is kept at or above min but the gap is not applied: start values 70 and 30 put both
        // thumbs at 0.7.
        normalizedMaxValue = normalize(maxStartValue).coerceAtLeast(normalizedMinValue)
        invalidate()
    }

    private fun normalize(value: Float): Float {
        val range = absoluteMaxValue - absoluteMinValue
        // Out-of-range values are clamped (on 0..100, 150 gives 1 and -20 gives 0); an empty or
        // inverted range pins everything to 0.
        return if (range > 0f) ((value - absoluteMinValue) / range).coerceIn(0f, 1f) else 0f
    }

    /**
     * No clamp is needed, since the stored fractions are always kept within 0 to 1.
     */
    private fun denormalize(normalized: Float): Float =
        absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue)

    /**
     * Half a thumb is added so a thumb centered at fraction 0 fits inside the left padding.
     */
    private fun barLeft() = paddingLeft + thumbDiameter / 2

    /**
     * A view narrower than padding plus one thumb gives 0, so both thumbs sit at barLeft.
     */
    private fun barWidth() = (width - paddingLeft - paddingRight - thumbDiameter).coerceAtLeast(0f)

    /**
     * With no padding, a 24px thumb and width 224: barLeft 12, barWidth 200, and fraction 0.5 maps
     * to x = 112.
     */
    private fun thumbX(normalized: Float) = barLeft() + normalized * barWidth()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Tall enough for the larger of thumb and bar plus padding; resolveSize still honors an
        // exact or smaller limit from the parent.
        val height = paddingTop + paddingBottom + maxOf(thumbDiameter, barHeight).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Vertical center of the area inside the top and bottom padding.
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val minX = thumbX(normalizedMinValue)
        val maxX = thumbX(normalizedMaxValue)

        paint.color = barColor
        // The full track is drawn rounded, then the selected span is painted square over it
        // between the thumb centers.
        rect.set(barLeft(), centerY - barHeight / 2, barLeft() + barWidth(), centerY + barHeight / 2)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = barHighlightColor
        rect.set(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2)
        canvas.drawRect(rect, paint)

        paint.color = if (isLeftThumbPressed == true) leftThumbColorPressed else leftThumbColor
        canvas.drawCircle(minX, centerY, thumbDiameter / 2, paint)
        // false means the right thumb is held; null leaves both thumbs in their normal colors.
        paint.color = if (isLeftThumbPressed == false) rightThumbColorPressed else rightThumbColor
        canvas.drawCircle(maxX, centerY, thumbDiameter / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while disabled lets the touch pass to views behind.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val minDistance = abs(event.x - thumbX(normalizedMinValue))
                val maxDistance = abs(event.x - thumbX(normalizedMaxValue))
                // Thumbs on one spot: a touch right of it takes the right thumb.
                isLeftThumbPressed = if (minDistance == maxDistance) event.x < thumbX(normalizedMinValue) else minDistance < maxDistance
                // Keeps a scrolling parent from taking over the drag until the finger lifts.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The thumb jumps to the touch point at once, so a plain tap moves it.
                moveThumb(event.x)
            }
            // Moves that do not follow a down on this view are ignored.
            MotionEvent.ACTION_MOVE -> if (isLeftThumbPressed != null) moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isLeftThumbPressed = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
            }
        }
        // Returning true claims the whole gesture so the move and up events arrive here.
        return true
    }

    private fun moveThumb(x: Float) {
        val length = barWidth()
        // The finger's x becomes a fraction of the bar, clamped to 0..1 so dragging past the ends
        // stops the thumb.
        val normalized = if (length > 0f) ((x - barLeft()) / length).coerceIn(0f, 1f) else 0f
        val range = absoluteMaxValue - absoluteMinValue
        // The gap is converted from value units to a fraction: range 0..100 with gap 10 gives 0.1.
        val normalizedGap = if (range > 0f) gap / range else 0f
        if (isLeftThumbPressed == true) {
            // The left thumb stays at least gap below the right: with max 0.5 and gap 0.1, a
            // finger at 0.7 leaves the thumb at 0.4.
            normalizedMinValue = normalized.coerceAtMost((normalizedMaxValue - normalizedGap).coerceAtLeast(0f))
        } else {
            // The right thumb stays at least gap above the left and never passes 1.
            normalizedMaxValue = normalized.coerceAtLeast((normalizedMinValue + normalizedGap).coerceAtMost(1f))
        }
        invalidate()
        // Fires for every move, including the jump on touch down.
        listener?.invoke(selectedMinValue, selectedMaxValue)
    }
}

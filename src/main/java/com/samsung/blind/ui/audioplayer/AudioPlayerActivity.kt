/*
 * Drives the player screen from the view model's streams. onCreate inflates the layout, wires the
 * buttons and seek bars to view-model calls and subscribes the views to the streams. On a fresh
 * start it either loads the list passed in or asks the view model to take up the current session.
 * The track index and progress seen on the streams are cached in lastPosition and lastProgress,
 * which finish hands back as the result. Subscriptions are made through bindNext, and disposables
 * is cleared in onDestroy.
 */
package com.samsung.blind.ui.audioplayer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.github.judrummer.jxadapter.JxAdapter
import com.github.judrummer.jxadapter.JxItemType
import com.samsung.blind.R
import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.data.extension.toHHMMSSString
import com.samsung.blind.databinding.ActivityAudioPlayerBinding
import com.samsung.blind.viewholder.AudioItemViewHolder
import com.samsung.common.base.BaseDisposableBag
import com.samsung.common.extension.jxSetup
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The player screen. It talks to AudioPlayerService only through the view model, so opened from
 * the notification without extras it shows what the service is playing. Leaving it returns
 * RESULT_OK with the last track index and position (ms) for the next start.
 * Not a BaseActivity: that one names LoginActivity and through it every screen, while
 * AudioPlayerService, and with it the DI container, names this one.
 */
class AudioPlayerActivity : AppCompatActivity(), DIAware, BaseDisposableBag {
    override val di by closestDI()
    override val disposables = CompositeDisposable()

    /**
     * Resolved from the DI container on first access, so it is first needed in onCreate, once di
     * is available.
     */
    val viewModel: AudioPlayerViewModel by instance()
    private lateinit var binding: ActivityAudioPlayerBinding

    /**
     * Last real track index; the -1 values from currentAudio never reach it.
     */
    private var lastPosition = 0
    /**
     * Last progress from audioProgress, in the same units as the duration bar's max.
     */
    private var lastProgress = 0

    /**
     * One item type, AppAudio; a row's click callback goes straight to viewModel.setAudio.
     */
    val jxAdapter = JxAdapter {
        itemTypeList.add(JxItemType(AppAudio::class.java) { parent ->
            AudioItemViewHolder(parent) { viewModel.setAudio(it) }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAudioPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvPlayerContentList.jxSetup(jxAdapter)

        // Listeners first: initViewListener sets the speed bar's max before the bound speed value
        // is turned into a progress.
        initViewListener()
        initViewModelBind()

        // A recreated screen keeps playing what it started; only a new start sends the list.
        if (savedInstanceState == null) {
            // Read only on a fresh start; a recreated screen skips this and relies on the view
            // model's state.
            val extraAudioList = intent.getParcelableExtra<ExtraAudioList>(EXTRA_AUDIO_LIST)
            if (extraAudioList != null) {
                viewModel.setAudioList(extraAudioList.audios)
                // A chapter that is not in the list comes as -1 and starts the first one.
                viewModel.setAudio(
                    intent.getIntExtra(EXTRA_START_POSITION, 0).coerceAtLeast(0),
                    intent.getLongExtra(EXTRA_START_DURATION, 0)
                )
            } else {
                // No list was passed, for example when the screen is opened from the notification.
                viewModel.init()
            }
        }
    }

    private fun initViewListener() {
        binding.btnPlayerPlay.setOnClickListener { viewModel.playPause() }
        binding.btnPlayerUp.setOnClickListener { viewModel.previous() }
        binding.btnPlayerDown.setOnClickListener { viewModel.next() }

        binding.sbPlayerDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The bar is also set from audioProgress; without the fromUser check, every
                // programmatic update would be sent back as a seek.
                if (fromUser) viewModel.setProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Steps of SPEED_STEP from SPEED_MIN: 0.5x to 2x.
        binding.sbPlayerSpeed.max = SPEED_STEPS
        binding.sbPlayerSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 0 gives 0.5x, 2 gives 1.0x and 6 gives 2.0x.
                if (fromUser) viewModel.setSpeed(SPEED_MIN + progress * SPEED_STEP)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun initViewModelBind() {
        // Read once at bind time; the speed row does not follow later changes.
        binding.llPlayerSpeed.visibility = if (viewModel.isSpeedEnable) View.VISIBLE else View.GONE

        viewModel.audio.bindNext {
            binding.tvPlayerTitle.text = it.title
        }
        viewModel.audios.bindNext {
            jxAdapter.items = it
        }
        // -1 means no track, and filtering it keeps the previous index for finish.
        viewModel.currentAudio.filter { it != -1 }.bindNext {
            lastPosition = it
        }
        viewModel.audioProgress.bindNext {
            lastProgress = it
            binding.sbPlayerDuration.progress = it
            binding.tvPlayerCurrentDuration.text = it.toHHMMSSString()
        }
        viewModel.duration.bindNext {
            // Setting max from the duration puts progress and max in one unit, so the thumb
            // position is progress/duration.
            binding.sbPlayerDuration.max = it
            binding.tvPlayerTotalDuration.text = it.toHHMMSSString()
        }
        viewModel.audioLoading.bindNext {
            binding.pbAudioPlayer.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.isPlaying.bindNext {
            binding.btnPlayerPlay.setImageResource(if (it) R.drawable.ic_player_pause else R.drawable.ic_player_play)
            binding.btnPlayerPlay.contentDescription = getString(if (it) R.string.pause else R.string.play)
        }
        viewModel.speed.bindNext {
            // The inverse of the listener's formula: 1.25x gives (1.25 - 0.5) / 0.25 = 3;
            // roundToInt absorbs float error such as 2.9999.
            binding.sbPlayerSpeed.progress = ((it - SPEED_MIN) / SPEED_STEP).roundToInt()
            // Shows the raw float, such as "1.25x" or "1.0x".
            binding.tvPlayerSpeed.text = "${it}x"
        }
    }

    override fun onDestroy() {
        // Cleared before super, so no stream reaches the views while the activity is torn down.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Every way out (back, up, finish) hands the last track and position to the caller.
     */
    override fun finish() {
        // lastProgress is widened to Long to match the getLongExtra that onCreate uses for the
        // same key.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EXTRA_START_POSITION, lastPosition)
            putExtra(EXTRA_START_DURATION, lastProgress.toLong())
        })
        super.finish()
    }

    /**
     * Carries the playlist in the start intent under EXTRA_AUDIO_LIST.
     */
    @Parcelize
    data class ExtraAudioList(val audios: List<AppAudio>) : Parcelable

    companion object {
        /**
         * These three keys serve both the start intent and the result intent, so a caller can pass
         * the result extras straight into the next start.
         */
        const val EXTRA_AUDIO_LIST = "EXTRA_AUDIO_LIST"
        const val EXTRA_START_POSITION = "EXTRA_START_POSITION"
        const val EXTRA_START_DURATION = "EXTRA_START_DURATION"

        private const val SPEED_MIN = 0.5f
        private const val SPEED_STEP = 0.25f
        /**
         * 0.5 + 6 × 0.25 = 2.0, the top of the speed range.
         */
        private const val SPEED_STEPS = 6
    }
}

/*
 * Shows one WelcomeScreenEntity taken from the intent. onCreate picks video or image, fills and
 * wires the buttons, and starts the skip timer; skip routes to Home or Login. The ExoPlayer exists
 * only in the video case, so every use goes through the nullable player. It is paused in onStop
 * and released and cleared in onDestroy.
 */
package com.samsung.blind.ui.welcomscreen

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.WelcomeScreenEntity
import com.samsung.blind.databinding.ActivityWelcomeScreenBinding
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.blind.ui.login.LoginActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.setImageUrl
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The welcome ad that the splash opens when the server enables it: an image or a video, two
 * buttons that open their pages, and a skip button that works once its delay has passed.
 */
class WelcomeScreenActivity : BaseActivity(R.layout.activity_welcome_screen) {

    companion object {
        const val EXTRA_ENTITY = "EXTRA_ENTITY"
    }

    private lateinit var binding: ActivityWelcomeScreenBinding

    /**
     * Lazy, with !!: a missing extra throws NullPointerException at first use, which is the vdoUrl
     * check in onCreate.
     */
    val entity: WelcomeScreenEntity by lazy { intent.getParcelableExtra(EXTRA_ENTITY)!! }

    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarsPadding(true, true)

        // A video takes the place of the image when the server sends one.
        if (entity.vdoUrl.isNotEmpty()) {
            // An empty vdoUrl selects the image branch instead.
            binding.imageView.isVisible = false
            binding.videoPlayer.isVisible = true
            player = SimpleExoPlayer.Builder(this).build().apply {
                setMediaItem(MediaItem.fromUri(Uri.parse(entity.vdoUrl)))
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        // The replay view shows only in the ended state; a replay leaves that
                        // state, so the view hides itself again.
                        binding.replayView.isVisible = state == Player.STATE_ENDED
                    }
                })
                // prepare and then playWhenReady: playback starts as soon as enough media is
                // buffered.
                prepare()
                playWhenReady = true
            }
            binding.videoPlayer.player = player
            binding.replayView.setOnClickListener {
                // Restarts from the ended state by seeking to the start and asking to play again.
                player?.seekTo(0)
                player?.playWhenReady = true
            }
        } else {
            binding.imageView.setImageUrl(entity.imageUrl)
        }

        binding.welcomeButton1.text = entity.button1Text
        // An empty label hides the button; its listener is still set but cannot be reached.
        binding.welcomeButton1.isVisible = entity.button1Text.isNotEmpty()
        binding.welcomeButton1.setOnClickListener { openWeb(entity.button1WebviewUrl) }

        binding.welcomeButton2.text = entity.button2Text
        binding.welcomeButton2.isVisible = entity.button2Text.isNotEmpty()
        binding.welcomeButton2.setOnClickListener { openWeb(entity.button2WebviewUrl) }

        // Skip works only after the server's delay.
        binding.skipButton.text = entity.button3Text
        binding.skipButton.isEnabled = false
        // Emits once after button3DelaySec seconds; until then the disabled button ignores taps.
        Observable.timer(entity.button3DelaySec, TimeUnit.SECONDS)
            .initScheduler()
            .bindNext { binding.skipButton.isEnabled = true }
        binding.skipButton.setOnClickListener { skip() }
    }

    /**
     * Leaves the way the splash does without the ad: Home with a stored JWT, else Login.
     */
    private fun skip() {
        // The stored JWT decides the destination; an empty one means not logged in.
        if (preference.user.jwt.isNotEmpty()) {
            startActivity<HomeActivity>()
        } else {
            startActivity<LoginActivity>()
        }
        // finishAffinity also closes the activities below this one in the task, so Back cannot
        // return to the ad or the splash.
        finishAffinity()
    }

    override fun onStop() {
        // Pausing on stop keeps the video from playing on while the screen is not visible.
        player?.playWhenReady = false
        super.onStop()
    }

    override fun onDestroy() {
        // Releasing frees the player, and clearing the field turns later player calls, such as a
        // replay tap, into no-ops.
        player?.release()
        player = null
        super.onDestroy()
    }
}

/*
 * Exercises the audio player screen and its service on the stub server's seeded chapters, with
 * AudioTrack output paced to the clock by PacedAudioTrack. Each test opens AudioPlayerActivity
 * through open(), then calls waitFor(). waitFor() alternates pump(), which delivers recorded start
 * intents to the one ServiceController built in setUp, with idling the main looper by the real
 * time that passed. This keeps the looper, ExoPlayer's thread and the server moving together.
 * State is read from the service's static relays and its exoPlayer. tearDown releases and destroys
 * the service unless the test already destroyed it.
 */
package com.samsung.blind.ui.audioplayer

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.SystemClock
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.blind.R
import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.audioplayer.AudioPlayerAction
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.service.AudioPlayerService
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import stubserver.StubServer
import java.time.Duration

/**
 * The player's jobs (issue 12) on the seeded chapters of the replacement server. Robolectric only records
 * startService, so pump() hands each recorded intent to the service, as the system would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AudioPlayerTest.PacedAudioTrack::class])
class AudioPlayerTest {
    /**
     * Host audio output: Robolectric's AudioTrack plays all it is given at once; this one plays it at the pace of
     * the clock, as a device does, so that a chapter takes its length.
     */
    @Implements(AudioTrack::class)
    class PacedAudioTrack : ShadowAudioTrack() {
        /**
         * The AudioTrack behind this shadow, injected by Robolectric.
         */
        @RealObject
        private lateinit var track: AudioTrack
        /**
         * played counts frames released at the clock's pace, and last holds the uptime of the
         * previous read.
         */
        private var played = 0L
        private var last = SystemClock.uptimeMillis()

        @Implementation
        override fun getPlaybackHeadPosition(): Int {
            val now = SystemClock.uptimeMillis()
            // Frames are added only while playing, in whole frames per elapsed millisecond. For
            // example, 500 ms at 44100 Hz adds 500 * 44100 / 1000 = 22050.
            if (track.playState == AudioTrack.PLAYSTATE_PLAYING) played += (now - last) * track.sampleRate / 1000
            last = now
            // played is capped at the head position the base shadow reports, so it never runs past
            // the data the player has written. A pause simply stops the count from growing.
            played = minOf(played, super.getPlaybackHeadPosition().toLong())
            return played.toInt()
        }
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves the whole class, and its URL is published in the system property
            // before any test builds the app.
            server = StubServer.start()
            System.setProperty("blind.server", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<AudioPlayerService>
    private var destroyed = false
    /**
     * Built lazily because server is assigned only in startServer. Index 0 is Introduction, 1 is
     * Chapter 1 and 2 is Walking for Health; the tests' titles and positions rely on this order.
     */
    private val audios by lazy {
        listOf(
            AppAudio(6, 2, "Introduction", "${server.baseUrl}/audio/chapter-6.wav"),
            AppAudio(1, 1, "Chapter 1", "${server.baseUrl}/audio/chapter-1.wav"),
            AppAudio(12, 5, "Walking for Health", "${server.baseUrl}/audio/chapter-12.wav")
        )
    }

    @Before
    fun setUp() {
        (app as DIAware).di.direct.instance<AppPreference>().user = UserEntity(userId = 1, jwt = server.tokenFor("blind"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // the relays live as long as the process; each test starts as a new one would
        AudioPlayerService.progress.accept(0)
        // The service is created but not started, so start commands reach it only through pump().
        service = Robolectric.buildService(AudioPlayerService::class.java).create()
    }

    @After
    fun tearDown() {
        // A test that destroys the service itself sets destroyed, so tearDown does not release or
        // destroy it a second time.
        if (destroyed) return
        // RELEASE is handed straight to the service rather than through pump, before destroy is
        // called.
        service.get().onStartCommand(Intent(AudioPlayerAction.RELEASE), 0, 0)
        service.destroy()
    }

    private fun pump() {
        while (true) {
            // nextStartedService removes what it returns. The loop therefore ends once every
            // recorded intent has been delivered, including any that the handling of earlier ones
            // records.
            val intent = shadowOf(app).nextStartedService ?: return
            service.get().onStartCommand(intent, 0, 0)
        }
    }

    /** Runs the app (main looper, ExoPlayer's thread, the server) until the condition holds, the clock kept in real time. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        var last = System.nanoTime()
        // The wait allows at most 1500 rounds of a 20 ms sleep, about 30 s plus work time, before
        // the test fails with the given description.
        repeat(1500) {
            pump()
            if (condition()) return
            Thread.sleep(20)
            val now = System.nanoTime()
            // The looper advances by the real nanoseconds since the last round, so posted delays
            // and progress ticks fire as on a device. For example, a round that took 23 ms idles
            // the looper for 23 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last))
            last = now
        }
        fail("timed out waiting for $what")
    }

    /**
     * With the defaults, the whole list opens at its first chapter from 0 ms.
     */
    private fun open(list: List<AppAudio> = audios, position: Int = 0, ms: Long = 0): ActivityController<AudioPlayerActivity> =
        Robolectric.buildActivity(AudioPlayerActivity::class.java, Intent(app, AudioPlayerActivity::class.java)
            .putExtra(AudioPlayerActivity.EXTRA_AUDIO_LIST, AudioPlayerActivity.ExtraAudioList(list))
            .putExtra(AudioPlayerActivity.EXTRA_START_POSITION, position)
            .putExtra(AudioPlayerActivity.EXTRA_START_DURATION, ms)).setup()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * A relay that holds no value yet counts as not playing and as progress 0.
     */
    private val playing get() = AudioPlayerService.isPlaying.value == true
    private val progress get() = AudioPlayerService.progress.value ?: 0

    /**
     * Requiring progress above 0 means the chapter has really started playing, not only had its
     * title shown.
     */
    private fun playingTitle(player: Activity, title: String) =
        waitFor("playing $title") { playing && player.text(R.id.tvPlayerTitle) == title && progress > 0 }

    @Test
    fun opensAtTheGivenChapterAndTimeAndReturnsWhereItStopped() {
        // Opens index 1, Chapter 1, at 1500 ms.
        val player = open(position = 1, ms = 1500).get()
        // The activity's start command is delivered first, so the spinner shown while loading can
        // be checked.
        pump()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.pbAudioPlayer).visibility)
        waitFor("the start offset") { AudioPlayerService.loading.value == false && progress >= 1500 }
        assertEquals("Chapter 1", player.text(R.id.tvPlayerTitle))
        assertEquals(View.GONE, player.findViewById<View>(R.id.pbAudioPlayer).visibility)
        // The server's chapter-1 file is shown as 4 s long.
        assertEquals("00:00:04", player.text(R.id.tvPlayerTotalDuration))
        assertEquals(3, player.findViewById<RecyclerView>(R.id.rvPlayerContentList).adapter!!.itemCount)

        player.finish()
        // finish() sets the result that carries the chapter index and the position reached, which
        // is at least the 1500 ms start.
        val result = shadowOf(player)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1, result.resultIntent.getIntExtra(AudioPlayerActivity.EXTRA_START_POSITION, -1))
        assertTrue(result.resultIntent.getLongExtra(AudioPlayerActivity.EXTRA_START_DURATION, 0) >= 1500)

        // from the notification: no extras, it shows what is playing
        val reopened = Robolectric.buildActivity(AudioPlayerActivity::class.java).setup().get()
        waitFor("the playing chapter") { reopened.text(R.id.tvPlayerTitle) == "Chapter 1" }

        // then an article: a list shorter than the index playing
        playingTitle(open(list = audios.take(1)).get(), "Introduction")
    }

    @Test
    fun playsPausesSkipsSeeksChangesSpeedAndPicksAChapter() {
        val player = open().get()
        playingTitle(player, "Introduction")
        player.findViewById<View>(R.id.btnPlayerPlay).performClick()
        waitFor("pause") { !playing }
        assertEquals(player.getString(R.string.play), player.findViewById<View>(R.id.btnPlayerPlay).contentDescription)
        player.findViewById<View>(R.id.btnPlayerPlay).performClick()
        waitFor("play") { playing }

        player.findViewById<View>(R.id.btnPlayerDown).performClick()
        playingTitle(player, "Chapter 1")
        val duration = player.findViewById<SeekBar>(R.id.sbPlayerDuration)
        // Calling the listener with fromUser true acts as a user drag to 2500 ms.
        shadowOf(duration).onSeekBarChangeListener.onProgressChanged(duration, 2500, true)
        waitFor("the seek") { AudioPlayerService.exoPlayer!!.currentPosition >= 2500 }
        player.findViewById<View>(R.id.btnPlayerUp).performClick()
        playingTitle(player, "Introduction")

        val speed = player.findViewById<SeekBar>(R.id.sbPlayerSpeed)
        // Moving the speed bar to its max selects the 2x rate, which the label then shows.
        shadowOf(speed).onSeekBarChangeListener.onProgressChanged(speed, speed.max, true)
        waitFor("2x") { AudioPlayerService.exoPlayer!!.playbackParameters.speed == 2f }
        assertEquals("2.0x", player.text(R.id.tvPlayerSpeed))

        val list = player.findViewById<RecyclerView>(R.id.rvPlayerContentList)
        // Tapping the third list row picks its chapter directly.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        playingTitle(player, "Walking for Health")
    }

    @Test
    fun playsInTheForegroundWithNotificationControls() {
        val player = open().get()
        playingTitle(player, "Introduction")
        // The service's foreground notification must use a channel that is not muted, and its
        // content intent must open the player.
        val notification = shadowOf(service.get()).lastForegroundNotification
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, manager.getNotificationChannel(notification.channelId).importance)
        assertEquals(AudioPlayerActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // The action indexes are used this way: 2 skips forward, 1 toggles play and pause, and 0
        // skips back, as the steps below show.
        notification.actions[2].actionIntent.send()
        playingTitle(player, "Chapter 1")
        shadowOf(service.get()).lastForegroundNotification.actions[1].actionIntent.send()
        waitFor("pause from the notification") { !playing }
        // playing again at once keeps the service in the foreground
        shadowOf(service.get()).lastForegroundNotification.actions[1].actionIntent.send()
        waitFor("play again") { playing }
        // Idling a further second gives any delayed stop of the foreground state time to run,
        // which isForegroundStopped would then show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(shadowOf(service.get()).isForegroundStopped)
        shadowOf(service.get()).lastForegroundNotification.actions[0].actionIntent.send()
        playingTitle(player, "Introduction")
    }

    @Test
    fun pausesWhenTheHeadsetIsUnpluggedAndDuringACall() {
        // no headset: the sticky state that each registration delivers must not pause
        app.sendStickyBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        val player = open().get()
        playingTitle(player, "Introduction")
        // A plain unplug broadcast after registration is what pauses playback.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        waitFor("pause on unplug") { !playing }

        player.findViewById<View>(R.id.btnPlayerPlay).performClick()
        waitFor("play") { playing }
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        waitFor("pause on a call") { !playing }
        // Playback resumes only after the call goes through offhook back to idle.
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        waitFor("play after the call") { playing }
    }

    @Test
    fun movesOnWhenAChapterEndsAndReportsTheListeningWhenStopped() {
        // the player screen opened from the notification while nothing plays counts no time
        Robolectric.buildActivity(AudioPlayerActivity::class.java).setup()
        // Delivers the commands of the extras-less screen before the real player opens.
        pump()
        val player = open().get()
        playingTitle(player, "Introduction")
        playingTitle(player, "Chapter 1")
        // the progress ticks each second, so it has passed 1 s once the player is past 2 s
        waitFor("two seconds into the chapter") { AudioPlayerService.exoPlayer!!.currentPosition >= 2100 }

        // The listens are counted under the backend lock before destroy, so only a record sent on
        // stopping raises the size.
        val listens = synchronized(server.backend) { server.data.listens.size }
        service.destroy()
        destroyed = true
        waitFor("the listening record") { synchronized(server.backend) { server.data.listens.size > listens } }
        val record = synchronized(server.backend) { server.data.listens.last() }
        // The record names user 1 and book and chapter 1, taken from the seeded user and the
        // chapter that was playing when stopped.
        assertEquals(listOf(1L, 1L, 1L), listOf(record.userId, record.bookId, record.chapterId))
        // The check accepts 4 to 60 seconds listened and a position of at least 1 s. The message
        // shows both values when it fails.
        assertTrue("${record.seconds} s at ${record.position} s", record.seconds in 4..60 && record.position >= 1)
    }

    @Test
    fun aStickyRestartWithoutAnIntentKeepsRunning() {
        // A null intent, as on a sticky restart, must be handled and still return START_STICKY.
        assertEquals(Service.START_STICKY, (service.get() as Service).onStartCommand(null, 0, 0))
    }
}

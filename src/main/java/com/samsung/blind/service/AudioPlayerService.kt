/*
 * Plays an ordered list of audio tracks with ExoPlayer as a started foreground service, and
 * publishes playback state through static relays in the companion that UI code can observe.
 * Commands arrive as start intents, and onStartCommand dispatches them by action; the notification
 * buttons broadcast to ControlActionsListener. songStateChanged keeps the progress ticker, the
 * isPlaying relay, the media notification and the headset and call receivers in step. onCreate
 * must run first, because it builds the handler and PendingIntents those steps use. onDestroy
 * reports accumulated play time and final position to StatApi.
 */
package com.samsung.blind.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.R
import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.audioplayer.AudioPlayerAction
import com.samsung.blind.audioplayer.focus.AudioFocusAwarePlayer
import com.samsung.blind.audioplayer.focus.AudioFocusHelper
import com.samsung.blind.data.api.StatApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.receiver.ControlActionsListener
import com.samsung.blind.receiver.HeadsetPlugReceiver
import com.samsung.blind.receiver.IncomingCallReceiver
import com.samsung.blind.ui.audioplayer.AudioPlayerActivity
import com.samsung.common.base.BaseDisposableBag
import com.samsung.common.extension.initScheduler
import com.samsung.common.logD
import com.samsung.common.logE

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.io.IOException

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class AudioPlayerService : Service(), Player.Listener, BaseDisposableBag,
    DIAware {
    override val di by closestDI()
    override val disposables = CompositeDisposable()

    private val statApi by instance<StatApi>()
    private val preference by instance<AppPreference>()

    /**
     * Last non-empty playlist and last real index. They let onDestroy report the final track even
     * after release has reset the shared relays to an empty list and -1.
     */
    private var latestAudios: List<AppAudio> = listOf()
    private var latestPosition = 0

    private val audioFocusHelper by lazy {
        AudioFocusHelper(this)
    }

    /**
     * Focus callbacks map onto this service: stop and pause both go to pauseSong, play goes to
     * resumeSong, setVolume only logs, and isPlaying reads the shared relay.
     */
    private val awarePlayer = object : AudioFocusAwarePlayer {
        override fun isPlaying(): Boolean {
            return getIsPlaying()
        }

        override fun play() {
            logD("aware Play")
            resumeSong()
        }

        override fun pause() {
            logD("aware Pause")
            pauseSong()
        }

        override fun stop() {
            logD("aware Stop")
            pauseSong()
        }

        override fun setVolume(volume: Float) {
            logD("aware setVolume $volume")
        }

    }
    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null

    private var headsetPlugReceiver: HeadsetPlugReceiver? = null
    private var incomingCallReceiver: IncomingCallReceiver? = null

    /**
     * Start offset in milliseconds from a PLAYPOS intent. It waits for STATE_READY, is applied by
     * one seek and then goes back to 0.
     */
    private var initialDuration = 0L

    /**
     * Wall-clock time when the current playing span began, or -1 while paused; totalPlayTime below
     * sums finished spans in milliseconds.
     */
    private var startTime = -1L
    private var totalPlayTime = 0L


    /**
     * Looked up on each access; used to start and stop call-state listening for
     * incomingCallReceiver.
     */
    val telephonyManager: TelephonyManager?
        get() = ContextCompat.getSystemService(this, TelephonyManager::class.java)

    override fun onCreate() {
        super.onCreate()

        // The progress ticker and the three notification PendingIntents live in the companion and
        // must exist before songStateChanged or setupNotification run, because those dereference
        // or attach them.
        progressHandler = Handler()
        previousIntent = getIntent(AudioPlayerAction.PREVIOUS)
        nextIntent = getIntent(AudioPlayerAction.NEXT)
        playPauseIntent = getIntent(AudioPlayerAction.PLAYPAUSE)

        headsetPlugReceiver = HeadsetPlugReceiver()
        incomingCallReceiver = IncomingCallReceiver(this)
        wasPlayingAtCall = false

        initMediaPlayerIfNeeded()
        // skip(1) drops the value the BehaviorRelay replays on subscribe, so only real changes
        // move the clock. Example: playing starts at 10,000 ms and pauses at 25,000 ms, which adds
        // 15,000 to totalPlayTime.
        isPlaying.skip(1).bindNext { b ->
            if (b) {
                startTime = System.currentTimeMillis()
                logD("isPlaying $b startTime $startTime", "TIMEDEBUG")
            } else {
                if (startTime >= 0) {
                    totalPlayTime += (System.currentTimeMillis() - startTime)
                }
                startTime = -1
                logD("isPlaying $b totalTime $totalPlayTime plus ${System.currentTimeMillis() - startTime}", "TIMEDEBUG")
            }
        }
        // The filters ignore the -1 and empty values that release and REFRESH_LIST publish, so the
        // caches keep the last real track.
        currentAudioPosition.filter { it != -1 }.bindNext {
            latestPosition = it
        }
        audios.filter { it.isNotEmpty() }.bindNext {
            latestAudios = it
        }
    }

    override fun onDestroy() {
        focusListener = null
        super.onDestroy()

        // The relays are static and outlive this instance, so speed and loading go back to their
        // defaults for the next session.
        speed.accept(1f)
        loading.accept(false)
        // After the player stops, so that the play-time clock adds the span still running.
        destroyPlayer()
        disposables.clear()
        headsetPlugReceiver = null
        incomingCallReceiver = null
        // Reports listened time and final position in whole seconds, e.g. 95,400 ms becomes 95; a
        // missing progress counts as 0. The request is fire-and-forget.
        if (latestAudios.isNotEmpty()) {
            val audio = latestAudios[latestPosition]
            statApi
                .updateChapterListenRecord(
                    preference.user.userId,
                    audio.bookId,
                    audio.id,
                    totalPlayTime / 1000,
                    (progress.value ?: 0) / 1000L
                )
                .initScheduler()
                .subscribe()
        }
    }

    private fun initMediaPlayerIfNeeded() {
        // exoPlayer lives in the companion, so a player left by an earlier service instance is
        // reused; it is rebuilt only after release or destroyPlayer has set it to null.
        if (exoPlayer != null) {
            return
        }

        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(this, trackSelectionFactory)

        // Passing true with the audio attributes lets ExoPlayer manage audio focus itself.
        exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector)
            .setAudioAttributes(AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build(), true)
            .build()

        exoPlayer?.addListener(this)
        // With playWhenReady set, each prepared source starts playing on its own.
        exoPlayer?.playWhenReady = true


    }

    private fun getIntent(action: String): PendingIntent {
        // All three use request code 0; they stay distinct PendingIntents because their actions
        // differ.
        val serviceIntent = Intent(this, ControlActionsListener::class.java)
        serviceIntent.action = action
        return PendingIntent.getBroadcast(applicationContext, 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onStartCommand(intent: Intent? , flags: Int , startId: Int): Int {
        // A sticky restart after the process was killed brings no intent, and so no action.
        intent ?: return super.onStartCommand(intent , flags , startId)
        when (intent.action) {
            AudioPlayerAction.INIT -> {
                // Republishes the current state unchanged, which restarts or stops the progress
                // ticker, redraws the notification and sets the receivers to match.
                if (getIsPlaying()) {
                    songStateChanged(getIsPlaying())
                } else {
                    songStateChanged(getIsPlaying())
                }
            }

            AudioPlayerAction.PREVIOUS -> playPrevious()
            AudioPlayerAction.NEXT -> playNext()
            AudioPlayerAction.PAUSE -> pauseSong()
            AudioPlayerAction.PLAYPAUSE ->
                if (getIsPlaying()) {
                    pauseSong()
                } else {
                    resumeSong()
                }
            AudioPlayerAction.PLAYPOS -> playSong(intent)
            AudioPlayerAction.CALL_START -> incomingCallStart()
            AudioPlayerAction.CALL_STOP -> incomingCallStop()
            AudioPlayerAction.EDIT, AudioPlayerAction.FINISH -> {
            }
            AudioPlayerAction.REFRESH_LIST -> setNewPlayList(intent)
            // Without the extra, the seek goes to the current position, so it only republishes
            // progress.
            AudioPlayerAction.SET_PROGRESS -> updateProgress(intent.getIntExtra(AudioPlayerAction.SET_PROGRESS, exoPlayer!!.currentPosition.toInt()))
            AudioPlayerAction.SPEED -> setSpeed(intent.getFloatExtra(AudioPlayerAction.SPEED, 1f))
            AudioPlayerAction.RELEASE -> release()
        }
        return super.onStartCommand(intent , flags , startId)
    }

    /**
     * Changes only the speed and keeps the current pitch. With no argument it reapplies the stored
     * speed, which setSong does for each new track; the relay updates even with no player, so the
     * next track picks it up.
     */
    private fun setSpeed(newSpeed: Float = speed.value) {
        logD("setSpeed $newSpeed")
        exoPlayer?.let {
            val pitch = it.playbackParameters?.pitch ?: 1f
            it.playbackParameters = PlaybackParameters(newSpeed, pitch)
        }
        speed.accept(newSpeed)
    }

    private fun release() {
        // pauseSong must run before audios is cleared, because its empty-list guard would
        // otherwise skip songStateChanged(false) and leave the ticker and headset receiver active.
        pauseSong()
        currentAudioPosition.accept(-1)
        audios.accept(emptyList())
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        telephonyManager?.listen(incomingCallReceiver , PhoneStateListener.LISTEN_NONE)
        stopForeground(true)
        stopSelf()
    }

    private fun playNext() {
        // Wraps around: with 3 tracks, index 2 goes to 0, and index -1 (no track) also goes to 0.
        val newPos = if (currentAudioPosition.value < (audios.value.size - 1)) {
            currentAudioPosition.value + 1
        } else 0
        setSong(newPos)
    }

    private fun playPrevious() {
        // Wraps backwards: with 3 tracks, index 0 becomes 3 and then 2, and index 2 becomes 1; -1
        // also goes to the last track.
        var newPos = if (currentAudioPosition.value > 0) {
            currentAudioPosition.value
        } else audios.value.size
        newPos -= 1
        setSong(newPos)
    }

    private fun playSong(intent: Intent) {
        // The start offset waits in initialDuration until the player reaches STATE_READY; missing
        // extras start track 0 from the beginning.
        initialDuration = intent.getLongExtra(EXTRA_INITIAL_DURATION , 0)
        val startPos = intent.getIntExtra(AudioPlayerAction.PLAYPOS , 0)
        setSong(startPos)
    }

    private fun updateProgress(newProgress: Int) {
        // Publishing right away moves observers to the new spot without waiting up to
        // PROGRESS_UPDATE_INTERVAL for the ticker.
        exoPlayer?.seekTo(newProgress.toLong())
        progress.accept(newProgress)
    }

    private fun setNewPlayList(intent: Intent) {
        val item = intent.getParcelableExtra<ExtraRefreshList>(AudioPlayerAction.REFRESH_LIST)!!
        // The old index may lie past the end of the new list, so it goes back to -1 (no track)
        // first, and the NEXT that follows starts the new list at 0.
        currentAudioPosition.accept(-1)
        audios.accept(item.audios)
    }

    private fun setSong(songIndex: Int) {
        // With an empty list there is nothing to index, so the call does nothing.
        if (audios.value.isEmpty()) return
        // Captured before the switch so that songStateChanged(true) runs only when leaving a
        // paused state. While already playing, the state, ticker and receivers carry over.
        val wasPlaying = getIsPlaying()
        initMediaPlayerIfNeeded()
        currentAudioPosition.accept(songIndex)
        try {
            logD("Audio Url ${audios.value[songIndex].url}")

            val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
            val dataSourceFactory = DefaultDataSourceFactory(
                this ,
                Util.getUserAgent(this , "yourApplicationName") ,
                bandwidthMeter
            )
            // Constant-bitrate seeking lets ExoPlayer estimate seek points from the bitrate when a
            // file has no seek table, so PLAYPOS offsets and SET_PROGRESS can seek in such files.
            val extractorsFactory = DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true) // Enable constant bitrate seeking

            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory , extractorsFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(audios.value[songIndex].url)))

            // true resets the position, so a new track starts at 0 unless initialDuration later
            // seeks it forward.
            exoPlayer!!.setMediaSource(mediaSource , true)

            exoPlayer!!.prepare()
            setSpeed()
            exoPlayer!!.playWhenReady = true
            // Loading stays true until onPlayerStateChanged sees STATE_READY.
            loading.accept(true)


            if (!wasPlaying) {
                songStateChanged(true)
            }
        } catch (e: IOException) {
            loading.accept(false)
            Log.e(TAG , "setSong IOException $e")
        }
    }

    private fun pauseSong() {
        if (audios.value.isEmpty()) return
        initMediaPlayerIfNeeded()
        exoPlayer!!.playWhenReady = false
        songStateChanged(false)
    }

    private fun resumeSong() {
        if (audios.value.isEmpty()) return
        initMediaPlayerIfNeeded()
        // -1 means no track is chosen, e.g. after REFRESH_LIST, so play starts the list at index 0
        // through playNext instead of resuming.
        if (currentAudioPosition.value == null || currentAudioPosition.value != -1) {
            exoPlayer!!.playWhenReady = true
        } else {
            playNext()
        }
        songStateChanged(true)
    }

    /**
     * Unlike release, this leaves the playlist and position relays as they are and tears down only
     * the player, ticker, receivers and foreground state.
     */
    private fun destroyPlayer() {
        exoPlayer?.playWhenReady = false
        exoPlayer?.release()
        exoPlayer = null
        songStateChanged(false)
        telephonyManager?.listen(incomingCallReceiver , PhoneStateListener.LISTEN_NONE)
        stopForeground(true)
        stopSelf()
    }

    private fun incomingCallStart() {
        // The flag records whether this call paused playback, so the end of the call resumes only
        // what it interrupted; it is cleared afterwards.
        if (getIsPlaying()) {
            wasPlayingAtCall = true
            pauseSong()
        } else {
            wasPlayingAtCall = false
        }
    }

    private fun incomingCallStop() {
        if (wasPlayingAtCall) {
            resumeSong()
        }
        wasPlayingAtCall = false
    }

    private fun handleProgressHandler(isPlaying: Boolean) {
        if (isPlaying) {
            // Each run publishes the position and re-posts itself every PROGRESS_UPDATE_INTERVAL
            // ms. Clearing the queue first keeps a single chain alive even if playing is signalled
            // twice.
            progressHandler!!.post(object : Runnable {
                override fun run() {
                    progress.accept(exoPlayer!!.currentPosition.toInt())
                    progressHandler!!.removeCallbacksAndMessages(null)
                    progressHandler!!.postDelayed(this , PROGRESS_UPDATE_INTERVAL.toLong())
                }
            })
        } else {
            progressHandler!!.removeCallbacksAndMessages(null)
        }
    }

    private fun songStateChanged(setIsPlaying: Boolean) {
        // The relay is written before setupNotification because the notification reads isPlaying
        // for its icon, ongoing flag and chronometer.
        handleProgressHandler(setIsPlaying)
        isPlaying.accept(setIsPlaying)

        setupNotification()
        if (!setIsPlaying) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // a repeated pause is caught and only logged.
            try {
                unregisterReceiver(headsetPlugReceiver)
            } catch (e: IllegalArgumentException) {
                logE("IllegalArgumentException $e" , TAG)
            }
        } else {
            val receiverFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
            registerReceiver(headsetPlugReceiver , receiverFilter)
            telephonyManager?.listen(incomingCallReceiver , PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    private fun setupNotification() {
        logD("setupNotification isPlaying ${getIsPlaying()}")
        // Index -1 means no current track and gives an empty title.
        val title = if (currentAudioPosition.value == null || currentAudioPosition.value != -1) audios.value[currentAudioPosition.value].title
        else ""
        val playPauseIconRes = if (getIsPlaying()) {
            R.drawable.ic_pause
        } else {
            R.drawable.ic_play
        }

        val isOngoing = getIsPlaying()
        // Backdating the time by the track position makes the chronometer show track time: at
        // 90,000 ms it starts at 1:30.
        val activeWhen = if (isOngoing) System.currentTimeMillis() - (exoPlayer?.currentPosition ?: 0L) else 0L

        // Channels exist only from Android O, and older versions ignore the id.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        } else {
            ""
        }


        // The compact view shows actions 1 and 2 in the order they are added: play/pause and next.
        val notification = NotificationCompat.Builder(this, channelId)
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(1 , 2))
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_headset_small)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(activeWhen)
            .setShowWhen(isOngoing)
            .setUsesChronometer(isOngoing)
            .setContentIntent(getContentIntent())
            .setOngoing(isOngoing)
            .addAction(R.drawable.ic_previous , "Previous" , previousIntent)
            .addAction(playPauseIconRes , "PlayPause" , playPauseIntent)
            .addAction(R.drawable.ic_next , "Next" , nextIntent)


        // From API 33 the media playback service type is passed as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(NOTIFICATION_ID , notification.build())
        } else {
            startForeground(NOTIFICATION_ID , notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        }
        // A pause still posts the notification, then drops foreground state after 500 ms unless
        // playing has resumed by then. stopForeground(false) keeps the notification visible, and
        // since it is not ongoing it can be dismissed.
        if (!getIsPlaying()) {
            Handler().postDelayed({
                                      if (!getIsPlaying()) stopForeground(false)
                                  } , 500)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }


    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onTimelineChanged(
        timeline: Timeline ,
        manifest: Any? ,
        reason: Int
    ) {
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray ,
        trackSelections: TrackSelectionArray
    ) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekProcessed() {
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        logE("onPlayerError $error")
        // Maps the error type to a readable message for errorSubject; this method does not change
        // isPlaying or loading.
        val errorMessage = when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                "Error during playback: " + error.sourceException.message
            }

            ExoPlaybackException.TYPE_RENDERER -> {
                "Rendering error: " + error.rendererException.message
            }
            ExoPlaybackException.TYPE_UNEXPECTED -> {
                "Unexpected error: " + error.unexpectedException.message
            }
            else -> {
                "Unknown error: " + error.message
            }
        }

        // A PublishSubject, so only subscribers present at this moment receive the message.
        errorSubject.onNext(errorMessage)

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean , playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                loading.accept(false)
                // Applied once and then reset, so later READY states after buffering or seeks do
                // not jump back to the offset.
                if (initialDuration > 0) {
                    exoPlayer!!.seekTo(initialDuration)
                    initialDuration = 0
                }
                // Duration in milliseconds, narrowed to Int for observers.
                duration.accept(exoPlayer!!.duration.toInt())
                setupNotification()
            }

            // A finished track moves on to the next one, wrapping from the last track to the
            // first.
            Player.STATE_ENDED -> playNext()
        }
    }

    /**
     * Binding is refused; the service is driven only through start intents.
     */
    override fun onBind(intent: Intent): Nothing? {
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String{
        val channelId = "my_service";
        val channelName = "Read for the Blind";

        // Importance is lowered to LOW before the channel is registered, so LOW is what gets
        // created. This runs on every notification update, and registering an existing id again is
        // allowed.
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        chan.lightColor = Color.BLUE;
        chan.importance = NotificationManager.IMPORTANCE_LOW;
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE;
        val service = getSystemService( NOTIFICATION_SERVICE);
        val notificationManager = service as NotificationManager
        notificationManager.createNotificationChannel(chan);

        return channelId;
    }


    private fun getContentIntent(): PendingIntent {
        // Tapping the notification opens the player screen.
        val openUI = Intent(this, AudioPlayerActivity::class.java)
        return PendingIntent.getActivity(
            this , 0 ,
            openUI , PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private val TAG = AudioPlayerService::class.java.simpleName

        /**
         * Process-wide state: the service writes these relays and UI code observes them.
         * BehaviorRelay replays the latest value to new subscribers; currentAudioPosition uses -1
         * for no track.
         */
        var currentAudioPosition = BehaviorRelay.createDefault<Int>(-1)
        var audios = BehaviorRelay.createDefault<List<AppAudio>>(listOf())
        var isPlaying = BehaviorRelay.createDefault<Boolean>(false)
        /**
         * No defaults, so value is null until the first track is ready or the ticker runs.
         */
        var duration = BehaviorRelay.create<Int>()
        var progress = BehaviorRelay.create<Int>()
        var loading = BehaviorRelay.createDefault(false)
        var speed = BehaviorRelay.createDefault(1f)
        val errorSubject: PublishSubject<String> = PublishSubject.create()

        /**
         * Reads the relay's latest value, which starts as false.
         */
        fun getIsPlaying() = isPlaying.value


        /**
         * Held in the companion so it outlives a single service instance; the methods above use !!
         * after their empty-list guard and initMediaPlayerIfNeeded.
         */
        internal var exoPlayer: SimpleExoPlayer? = null
        internal var progressHandler: Handler? = null

        private var nextIntent: PendingIntent? = null
        private var previousIntent: PendingIntent? = null
        private var playPauseIntent: PendingIntent? = null

        // Whether playback should resume once the phone call ends
        private var wasPlayingAtCall = false

        /**
         * Milliseconds between progress updates.
         */
        internal const val PROGRESS_UPDATE_INTERVAL = 1000
        private const val NOTIFICATION_ID = 80
        private const val MIN_INITIAL_DURATION = 30
        val EXTRA_INITIAL_DURATION = "EXTRA_INITIAL_DURATION"
        val EXTRA_SONG_POS = "EXTRA_SONG_POS"
        val EXTRA_SONG_PROGRESS = "EXTRA_SONG_PROGRESS"
    }

}

/*
 * Checks that seeking in the recorder's view model emits the position as a percentage of the
 * recording's length. The draft is a 120000 ms recording that the shadow media player knows about,
 * and the preference fake returns it only for getAudioRecorderEntity. The other dependencies are
 * fakes that answer null to every call.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.data.model.entity.AudioRecorderEntity
import com.samsung.blind.data.model.entity.AudioRecorderFile
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.audiorecorderplayer.AudioRecorderPlayerImpl
import com.samsung.common.ffmpeg.FFmpegProcessor
import com.samsung.common.ffmpeg.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.samsung.blind.fake

/** The seek position reaches the screen as a percentage 0..100 of the recording, as the screen draws it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioRecorderViewModelTest {
    @Test
    fun seekPercentIsHundredths() {
        val context = RuntimeEnvironment.getApplication()
        // FileUtils needs the context before the FFmpeg processor and player are built.
        FileUtils.initContext(context)
        val draft = AudioRecorderEntity(AudioRecorderFile("/draft.wav", "", 120000), uploadEntity = UploadEntity(1, 1, 1))
        // Registers a 120000 ms duration for the draft's path, so the shadow player can prepare
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/draft.wav"), ShadowMediaPlayer.MediaInfo(120000, 0))
        val preference = fake<AppPreference> { if (it == "getAudioRecorderEntity") draft else null }
        val viewModel = AudioRecorderViewModel(fake { null }, AudioRecorderPlayerImpl(), fake { null }, fake { null }, FFmpegProcessor(context), preference)
        // The test observer subscribes before the seek, so the value the seek emits is recorded.
        val percents = viewModel.seekPercent.test()
        viewModel.setupUploadEntity(UploadEntity(1, 1, 1))
        // 30000 of 120000 ms is a quarter, so 30000 * 100 / 120000 gives 25.
        viewModel.seekTo(30000)
        percents.assertValue(25f)
    }
}

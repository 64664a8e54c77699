/*
 * Shows one book's details screen: a header bound to the view model's book stream, a two-tab pager
 * of chapter and comment fragments, and buttons that open the edit, recorder, player and
 * see-detail screens. onCreate binds every view model stream to views and click handlers first,
 * and only then sets viewModel.bookId and calls initialFetch. Results from child screens come back
 * through onActivityResultOk. Edit and recorder results mark this screen's own result OK and
 * refetch. Player results are kept in cacheAudioProgressAndPosition and reused as the start point
 * of the next playback. Sharing goes through the options menu, which asks the view model for a
 * deep link that is then offered in a text chooser.
 */
package com.samsung.blind.ui.book.detail

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ShareCompat
import androidx.viewpager.widget.ViewPager
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Chapter
import com.samsung.blind.data.preference.hasPreviousRecord
import com.samsung.blind.databinding.ActivityBookDetailBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.audioplayer.AudioPlayerActivity
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.blind.ui.book.detail.chapterlist.BookDetailChapterListFragment
import com.samsung.blind.ui.book.detail.comment.BookDetailCommentListFragment
import com.samsung.blind.ui.book.edit.EditBookActivity
import com.samsung.blind.ui.book.editchapter.EditChapterActivity
import com.samsung.blind.ui.book.editchapter.viewdata.EditChapterExtraViewData
import com.samsung.blind.ui.book.seedetail.BookSeeDetailActivity
import com.samsung.common.FragmentPagerItem
import com.samsung.common.SimpleFragmentPagerAdapter
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.format
import com.samsung.common.extension.kx_combineLatest
import com.samsung.common.extension.kx_withLatestFrom
import com.samsung.common.extension.setDrawableStart
import com.samsung.common.extension.setImageUrl
import com.samsung.common.extension.yesnoDialog

class BookDetailActivity : BaseActivity(R.layout.activity_book_detail) {
    /**
     * Intent extra keys that callers use to start this screen.
     */
    companion object {
        const val EXTRA_BOOK_ID = "EXTRA_BOOK_ID"
        const val EXTRA_IS_EXAMPLE = "EXTRA_IS_EXAMPLE"

        @Deprecated(message = "unused")
        const val EXTRA_AUTO_EDIT_CHAPTER = "EXTRA_AUTO_EDIT_CHAPTER"
    }

    /**
     * Falls back to 0 when the extra is missing. It is read lazily, on first use, by the pager
     * fragment factories and by onCreate.
     */
    val bookId by lazy { intent.getLongExtra(EXTRA_BOOK_ID, 0) }
    /**
     * Defaults to false. When true, the play button is shown even to volunteers.
     */
    val isExample by lazy { intent.getBooleanExtra(EXTRA_IS_EXAMPLE, false) }

    private lateinit var binding: ActivityBookDetailBinding

    /**
     * One entry per tab, in tab order: chapters at index 0, comments at index 1. Each lambda
     * builds its fragment and copies this activity's bookId into it.
     */
    val pagerItems: List<FragmentPagerItem> = listOf(
        FragmentPagerItem(R.string.book_detail_tab_chapter) {
            BookDetailChapterListFragment().apply {
                this.bookId = this@BookDetailActivity.bookId
            }
        },
        FragmentPagerItem(R.string.book_detail_tab_comment) {
            BookDetailCommentListFragment().apply {
                this.bookId = this@BookDetailActivity.bookId
            }
        }
    )

    val viewModel: BookDetailViewModel by injectViewModel()

    /**
     * Built on first access. It is not cancelable, so the user cannot dismiss it while a download
     * runs. viewModel.downloadDialog shows or hides it, and onDestroy dismisses it.
     */
    val downloadDialog by lazy {
        ProgressDialog(this).apply {
            setMessage(getString(R.string.downloading_file_dialog))
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
        }
    }

    /**
     * Holds the player's last returned state: first is the position in milliseconds, second is the
     * chapter index in the audio list. For example, (90000, 2) means index 2 at 90 s. It stays
     * null until a player result with data arrives.
     */
    var cacheAudioProgressAndPosition: Pair<Long, Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (findViewById<View>(R.id.toolbar).parent as? View)?.applySystemBarsPadding(
            applyTop = true,
        )
        binding.contentView.applySystemBarsPadding(
            applyBottom = true,
        )

        setSupportActionBar(binding.toolbar)

        // The adapter is set before setupWithViewPager, so the tab layout can build its tabs from
        // the adapter's pages.
        setUpViewPager()
        setUpTabLayout()


        // While loading, content is made INVISIBLE rather than GONE, so it keeps its layout space
        // behind the progress bar.
        viewModel.loading.bindNext {
            binding.pbBookDetail.visibility = if (it) View.VISIBLE else View.GONE
            binding.contentView.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        // Redraws the whole header on each book emission, including which owner-only and play
        // buttons are visible.
        viewModel.book.bindNext {
            binding.layoutBookDetailHeader.ivBookDetailImage.setImageUrl(it.imageUrl)
            binding.layoutBookDetailHeader.tvBookDetailAuthor.text = it.authorName
            binding.layoutBookDetailHeader.tvBookDetailName.text = it.name
            binding.layoutBookDetailHeader.tvBookDetailPrivacy.text =
                if (it.isPublicBook) {
                    getString(R.string.book_public)
                } else {
                    getString(R.string.book_private)
                }
            binding.layoutBookDetailHeader.tvBookDetailPrivacy.setDrawableStart(
                if (it.isPublicBook) {
                    R.drawable.ic_public
                } else {
                    R.drawable.ic_private
                },
                R.color.grayDark
            )
            // completePercent is used as a percentage. The label shows it with format(0), and the
            // progress wheel gets it divided by 100, so 75 gives 0.75.
            binding.layoutBookDetailHeader.tvBookDetailProgress.text =
                "${it.completePercent.format(0)} %"
            binding.layoutBookDetailHeader.pwBookDetailProgress.setProgress(it.completePercent.toFloat() / 100)
            binding.layoutBookDetailHeader.tvBookDetailRating.text =
                "${it.rate.format(2)} ${getString(R.string.point)}"
            binding.layoutBookDetailHeader.tvBookDetailType.text = it.categoryName
            binding.layoutBookDetailHeader.srtbBookDetailRating.rating = it.rate.toFloat()
            binding.layoutBookDetailHeader.ivBookDetailLike.contentDescription =
                getString(if (it.isFavorite) R.string.favorite else R.string.unfavorite)
            binding.layoutBookDetailHeader.ivBookDetailLike.setImageResource(
                if (it.isFavorite) R.drawable.ic_favorite_black_24dp
                else R.drawable.ic_favorite_border_black_24dp
            )

            // Edit chapter, edit book and delete are shown only when the user is a volunteer and
            // their userId equals the book's userId. The same test repeats for all three.
            binding.btnEditChapter.visibility =
                if (preference.isVolunteer && preference.user.userId == it.userId)
                    View.VISIBLE
                else
                    View.GONE
            binding.layoutBookDetailHeader.btnBookDetailEditBook.visibility =
                if (preference.isVolunteer && preference.user.userId == it.userId)
                    View.VISIBLE
                else
                    View.GONE
            binding.layoutBookDetailHeader.ivBookDetailDelete.visibility =
                if (preference.isVolunteer && preference.user.userId == it.userId)
                    View.VISIBLE
                else
                    View.GONE

            // Play is shown for example books or non-volunteers. A volunteer viewing a non-example
            // book never sees it.
            binding.layoutBookDetailHeader.btnBookDetailPlay.visibility =
                if (isExample || preference.isVolunteer.not()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        }

        binding.layoutBookDetailHeader.ivBookDetailLike.setOnClickListener {
            viewModel.toggleFavorite()
        }
        // blockingFirst takes the first chapter list from the view model. That list goes to the
        // chapter editor with this bookId, and an OK result leads to a refetch.
        binding.btnEditChapter.setOnClickListener {
            val list = viewModel.chapters.blockingFirst()
            startActivityForResult(
                Intent(this@BookDetailActivity, EditChapterActivity::class.java).apply {
                    putExtra(EditChapterActivity.EXTRA_VIEW_DATA, EditChapterExtraViewData(bookId, list))
                },
                RequestCode.EDIT_BOOK_CHAPTER
            )
        }
        // take(1) uses a single book value, so later book emissions do not open the editor again.
        binding.layoutBookDetailHeader.btnBookDetailEditBook.setOnClickListener {
            viewModel.book.take(1).bindNext { book ->
                startActivityForResult(
                    Intent(this@BookDetailActivity, EditBookActivity::class.java)
                        .apply {
                            putExtra(EditBookActivity.EXTRA_BOOK, book)
                        },
                    RequestCode.EDIT_BOOK
                )
            }
        }
        binding.layoutBookDetailHeader.btnBookDetailPlay.setOnClickListener {
            // Combines one book with one audio list. For the start index, a cached player index
            // wins. Otherwise it uses the index of lastListenChapterId, and falls back to 0 when
            // that id is not in the list. For the start duration, a cached value wins; otherwise
            // lastListenPositionSec is converted to milliseconds, so 45 becomes 45000.
            viewModel.book.take(1).kx_combineLatest(viewModel.audios.take(1)) { book, audios ->
                book to audios
            }.bindNext { (book, audios) ->
                startActivityForResult(
                    Intent(this@BookDetailActivity, AudioPlayerActivity::class.java).apply {
                        putExtra(
                            AudioPlayerActivity.EXTRA_AUDIO_LIST,
                            AudioPlayerActivity.ExtraAudioList(audios)
                        )
                        putExtra(
                            AudioPlayerActivity.EXTRA_START_POSITION,
                            this@BookDetailActivity.cacheAudioProgressAndPosition?.second
                                ?: audios.indexOfFirst { it.id == book.lastListenChapterId }
                                    .takeIf { it != -1 }
                                ?: 0
                        )
                        putExtra(
                            AudioPlayerActivity.EXTRA_START_DURATION,
                            this@BookDetailActivity.cacheAudioProgressAndPosition?.first
                                ?: book.lastListenPositionSec * 1000L
                        )
                    },
                    RequestCode.AUDIO_PLAYER
                )
            }
        }
        // The book extra is added inside the bindNext callback on the intent being built.
        binding.layoutBookDetailHeader.btnBookDetailSeeDetail.setOnClickListener {
            startActivity(
                Intent(this@BookDetailActivity, BookSeeDetailActivity::class.java)
                    .apply {
                        viewModel.book.take(1).bindNext {
                            putExtra(BookSeeDetailActivity.EXTRA_BOOK, it)
                        }
                    }
            )
        }
        // Deletion runs only after the user confirms in the yes/no dialog. Completion is handled
        // by the deleteBookComplate binding.
        binding.layoutBookDetailHeader.ivBookDetailDelete.setOnClickListener {
            yesnoDialog(R.string.book_detail_delete_book_dialog) {
                viewModel.deleteBook()
            }
        }

        // Progress and error streams are handed to BaseActivity's dialog and error binding.
        viewModel.progress.bindDialog()
        viewModel.error.bindError()
        // Resume from the last listened position, or from the cached progress of the same chapter
        viewModel.startPlayer
            .kx_withLatestFrom(viewModel.audios) { chapterId, audios -> chapterId to audios }
            .bindNext { (chapterId, audios) ->
                val book = viewModel.book.blockingFirst()
                // With an unknown chapter id this stays -1 and is passed on unchanged as
                // the start position.
                val index = audios.indexOfFirst { it.id == chapterId }
                // If the chosen chapter is the book's last listened chapter, the saved server
                // position is used in milliseconds. Otherwise the cached duration is used only
                // when the cached index matches this chapter's index. For example, a cache of
                // (30000, 1) starts index 1 at 30000 and index 3 at 0.
                val time =
                    if (chapterId == book.lastListenChapterId)
                        book.lastListenPositionSec * 1000
                    else
                        cacheAudioProgressAndPosition?.takeIf { it.second == index }?.first ?: 0L
                startActivityForResult(
                    Intent(this@BookDetailActivity, AudioPlayerActivity::class.java)
                        .apply {
                            putExtra(
                                AudioPlayerActivity.EXTRA_AUDIO_LIST,
                                AudioPlayerActivity.ExtraAudioList(audios)
                            )
                            putExtra(
                                AudioPlayerActivity.EXTRA_START_POSITION,
                                index
                            )
                            putExtra(
                                AudioPlayerActivity.EXTRA_START_DURATION,
                                time
                            )
                        },
                    RequestCode.AUDIO_PLAYER
                )
            }

        // The view model receives the id read from the intent before the first fetch starts. All
        // streams above are already bound by this point.
        viewModel.bookId = bookId
        viewModel.initialFetch()

        // Each deep link emission opens a chooser that shares the link as plain text.
        viewModel.deeplinkUrl.bindNext {
            ShareCompat.IntentBuilder.from(this)
                .setChooserTitle(getString(R.string.share_book_title))
                .setType("text/plain")
                .setText(it)
                .startChooser()
        }

        // true shows the progress dialog and false hides it. hide keeps the same instance for the
        // next download.
        viewModel.downloadDialog.bindNext {
            if (it) {
                downloadDialog.show()
            } else {
                downloadDialog.hide()
            }
        }
        // Each emitted value replaces the dialog's progress bar value.
        viewModel.downloadProgress.bindNext {
            downloadDialog.progress = it
        }
        // A finished download opens the recorder with the emitted upload entity. Its OK result
        // triggers a refetch.
        viewModel.downloadComplete.bindNext {
            startActivityForResult(
                Intent(this@BookDetailActivity, AudioRecorderActivity::class.java)
                    .apply {
                        putExtra(AudioRecorderActivity.EXTRA_UPLOAD_ENTITY, it)
                    },
                RequestCode.AUDIO_RECORDER
            )
        }

        // Sets RESULT_OK so the caller sees a change, shows a toast, then closes this screen.
        viewModel.deleteBookComplate.bindNext {
            toast(R.string.book_detail_delete_book_complete)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // When preferences hold a previous recording, the recorder opens right away with the saved
        // upload entity. This check runs on every onCreate, including recreation.
        if (preference.hasPreviousRecord) {
            startActivityForResult(
                Intent(this@BookDetailActivity, AudioRecorderActivity::class.java)
                    .apply {
                        putExtra(
                            AudioRecorderActivity.EXTRA_UPLOAD_ENTITY,
                            preference.audioRecorderEntity.uploadEntity
                        )
                    },
                RequestCode.AUDIO_RECORDER
            )
        }
    }

    /**
     * Dismisses the dialog before the activity is torn down. If the dialog was never used, this
     * first access creates it.
     */
    override fun onDestroy() {
        downloadDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Turns plain chapter names into Chapter objects. Each one takes its list index as position
     * and the current user's id. For example, ["Intro", "One"] gives positions 0 and 1. The list
     * then opens in the chapter editor under EDIT_BOOK_CHAPTER.
     */
    fun openEditChapter(initChapters: List<String>) {
        val list = initChapters.mapIndexed { index, name ->
            Chapter(
                name = name,
                position = index,
                userId = preference.user.userId,
            )
        }
        startActivityForResult(
            Intent(this@BookDetailActivity, EditChapterActivity::class.java).apply {
                putExtra(
                    EditChapterActivity.EXTRA_VIEW_DATA,
                    EditChapterExtraViewData(
                        bookId = bookId,
                        chapters = list,
                    )
                )
            },
            RequestCode.EDIT_BOOK_CHAPTER
        )
    }

    fun setUpTabLayout() {
        binding.tlBookDetail.setupWithViewPager(binding.vpBookDetail)
        // Sets tab titles and descriptions once, right after the tabs are created.
        onTabChanged(0)
    }

    fun setUpViewPager() {
        // The limit is above the two pages, so neither fragment is destroyed when the user
        // switches tabs.
        binding.vpBookDetail.offscreenPageLimit = 5
        binding.vpBookDetail.adapter =
            SimpleFragmentPagerAdapter(pagerItems, supportFragmentManager)
        binding.vpBookDetail.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Only page selection is acted on. Scroll callbacks are left empty.
            override fun onPageSelected(position: Int) {
                onTabChanged(position)
            }
        })
    }

    /**
     * Walks every pagerItems index and, where a tab exists at that index, sets its text and
     * content description from the item's title resource.
     */
    fun onTabChanged(position: Int) {
        pagerItems.forEachIndexed { index, item ->
            binding.tlBookDetail.getTabAt(index)?.let {
                it.setText(item.titleRes)
                it.setContentDescription(item.titleRes)
            }
        }
    }

    /**
     * Handles OK results coming back from the child screens started above.
     */
    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        when (requestCode) {
            // Any change made in an editor or the recorder is passed up to this screen's caller as
            // RESULT_OK, and the book is fetched again.
            RequestCode.EDIT_BOOK,
            RequestCode.EDIT_BOOK_CHAPTER,
            RequestCode.AUDIO_RECORDER,
            -> {
                setResult(Activity.RESULT_OK)
                viewModel.fetch()
            }
            RequestCode.AUDIO_PLAYER -> {
                // Null data resets the cache to null. Missing extras read as duration 0 and index
                // 0.
                cacheAudioProgressAndPosition = data
                    ?.let {
                        it.getLongExtra(AudioPlayerActivity.EXTRA_START_DURATION, 0) to
                            it.getIntExtra(AudioPlayerActivity.EXTRA_START_POSITION, 0)
                    }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Share asks the view model for a deep link; the chooser opens when deeplinkUrl emits.
        // Other items return false.
        return if (item.itemId == R.id.action_share) {
            viewModel.fetchDeepLink()
            true
        } else {
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the share menu that holds action_share.
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }
}

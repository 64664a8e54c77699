/*
 * Screen where the user enters a name and a source for a new article and picks its category before
 * submitting. The name and category are checked here, then the view model does the work through
 * its relays. The category relay sets the button label and is updated from a picker dialog. The
 * success relay closes this screen and opens AudioRecorderActivity with an UploadEntity built from
 * the result. The view model's error and progress streams go to the shared error handling and the
 * progress dialog.
 */
package com.samsung.blind.ui.article.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.databinding.ActivityCreateArticleBinding
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.setDrawableEnd
import com.samsung.common.extension.textStringTrim

class CreateArticleActivity : BaseActivity(R.layout.activity_create_article) {
    lateinit var binding: ActivityCreateArticleBinding
    val viewModel: CreateArticleViewModel by injectViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (findViewById<View>(R.id.toolbar).parent as? View)?.applySystemBarsPadding(applyTop = true)
        binding.contentContainer.applySystemBarsPadding(applyBottom = true)
        setSupportActionBar(binding.toolbar)
        binding.btnArticleCategory.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary, R.color.white)
        binding.btnSubmitCreateArticle.setOnClickListener {
            if (binding.etArticleName.textStringTrim.isBlank()) {
                snackBar(R.string.create_article_required_name)
                return@setOnClickListener
            }

            // An id of -1 is the view model's default category, meaning none has been picked yet.
            if (viewModel.category.value.id == -1L) {
                snackBar(R.string.create_article_required_category)
                return@setOnClickListener
            }

            viewModel.createArticle(binding.etArticleName.textStringTrim, binding.etArticleSource.textStringTrim)
        }

        binding.btnArticleCategory.setOnClickListener {
            // take(1) shows one dialog per tap using the current list, so later emissions of the
            // categories stream don't open more dialogs.
            viewModel.categories.take(1).bindNext { categories ->
                MaterialDialog.Builder(this)
                    .title(R.string.home_book_category)
                    .items(categories.map { it.name })
                    .itemsCallback { dialog, itemView, position, text ->
                        viewModel.category.accept(categories[position])
                    }
                    .show()
            }
        }

        viewModel.createArticleSuccess.bindNext {
            // Finishing first keeps this form off the back stack, so leaving the recorder does not
            // return to it.
            finish()
            startActivity(Intent(this, AudioRecorderActivity::class.java).apply {
                putExtra(
                    AudioRecorderActivity.EXTRA_UPLOAD_ENTITY, UploadEntity(
                        it.chapterId,
                        it.id,
                        preference.user.userId,
                        title = binding.etArticleName.textStringTrim
                    )
                )
            })
        }

        viewModel.error.bindError()
        viewModel.progress.bindDialog()

        // Each category change refreshes the label: the prompt text while the -1 default is held,
        // otherwise the chosen name.
        viewModel.category.map {
            if (it.id == -1L) getString(R.string.select_category)
            else it.name
        }.bindNext {
            binding.btnArticleCategory.text = it
        }
    }
}

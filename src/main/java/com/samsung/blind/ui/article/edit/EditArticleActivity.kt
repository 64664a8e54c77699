/*
 * Lets the user edit an existing article that arrives as an intent extra. The screen prefills the
 * name and source fields and preselects the article's category once the category list first emits.
 * A dialog picker writes the chosen category into the view model's category relay, and that relay
 * drives the button label. Submit checks the fields before calling the view model, and a success
 * event sets RESULT_OK and closes the screen.
 */
package com.samsung.blind.ui.article.edit

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.ArticleDetail
import com.samsung.blind.databinding.ActivityEditArticleBinding
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.setDrawableEnd
import com.samsung.common.extension.textStringTrim

class EditArticleActivity: BaseActivity(R.layout.activity_edit_article) {

    // View model instance is resolved through the activity's DI container
    val viewModel: EditArticleViewModel by injectViewModel()

    val article by lazy {
        // The !! throws if the activity is started without an ArticleDetail under EXTRA_ARTICLE,
        // so every caller must supply one.
        intent.getParcelableExtra<ArticleDetail>(EXTRA_ARTICLE)!!
    }

    private lateinit var binding: ActivityEditArticleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (findViewById<View>(R.id.toolbar).parent as? View)?.let {
            it.applySystemBarsPadding(applyTop = true)
        }
        binding.contentContainer.applySystemBarsPadding(applyBottom = true)

        setSupportActionBar(binding.toolbar)

        binding.btnArticleCategory.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary, R.color.white)

        binding.btnSubmitCreateArticle.setOnClickListener {
            when {
                binding.etArticleName.textStringTrim.isBlank() -> snackBar(R.string.create_article_required_name)
                // -1 is the default category the view model starts with, meaning nothing has been
                // picked yet.
                viewModel.category.value.id == -1L -> snackBar(R.string.create_article_required_category)
                else -> viewModel.editArticle(article.id, binding.etArticleName.textStringTrim, binding.etArticleSource.textStringTrim)
            }
        }

        binding.btnArticleCategory.setOnClickListener {
            // take(1) shows one dialog per click with the current list, instead of reopening the
            // dialog when the list emits again later.
            viewModel.categories.take(1)
                .bindNext { list ->
                    MaterialDialog.Builder(this)
                        .title(R.string.home_book_category)
                        .items(list.map { it.name })
                        .itemsCallback { _, _, index, _ ->
                            viewModel.category.accept(list[index])
                        }.show()
                }
        }

        viewModel.editArticleSuccess.bindNext {
            setResult(Activity.RESULT_OK)
            finish()
        }

        viewModel.error.bindError()

        viewModel.progress.bindDialog()

        // While the category is still the -1 default, the button shows the select_category prompt
        // instead of a name.
        viewModel.category
            .map { if(it.id == -1L) getString(R.string.select_category) else it.name }
            .bindNext { binding.btnArticleCategory.text = it }

        binding.etArticleName.setText(article.name)
        binding.etArticleSource.setText(article.detail)

        // If the article's categoryId is not in the list (for example id 0, which the view model
        // filters out), the category stays -1 and the user must pick one before submitting.
        viewModel.categories.take(1)
            .bindNext { list ->
                list.firstOrNull { it.id == article.categoryId }?.let {
                    viewModel.category.accept(it)
                }
            }
    }

    companion object {
        const val EXTRA_ARTICLE = "EXTRA_ARTICLE"
    }
}

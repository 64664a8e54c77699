/*
 * Routes an incoming link URI by its host. "book" and "article" open the matching detail screen
 * with the id from the query, on top of its declared parent stack. Any other host restarts at the
 * home screen. A launch with no data URI does nothing here.
 */
package com.samsung.blind.ui.deeplink

import android.content.Intent
import android.os.Bundle

import androidx.core.app.TaskStackBuilder

import com.samsung.blind.R
import com.samsung.blind.ui.article.detail.ArticleDetailActivity
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.logD

class DeeplinkActivity : BaseActivity(R.layout.activity_deeplink) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        intent.data?.let { uri ->

            logD("Deeplink URi $uri")
            when (uri.host) {

                "book" -> {
                    // A link without an id that parses as a Long only closes this activity.
                    val id = uri.getQueryParameter("id")?.toLongOrNull() ?: return finish()
                    logD("Deeplink Book $id")
                    // This activity is finished first so it does not stay behind the detail
                    // screen; finish() does not end onCreate, so the launch below still runs.
                    finish()

                    // addNextIntentWithParentStack also adds the declared parent activities, so
                    // Back from the detail screen leads to them.
                    TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(Intent(this, BookDetailActivity::class.java).apply {
                            putExtra(BookDetailActivity.EXTRA_BOOK_ID, id)
                        })
                        .startActivities()
                }

                "article" -> {

                    // Same id rule as the book branch: for example, id=abc ends here.
                    val id = uri.getQueryParameter("id")?.toLongOrNull() ?: return finish()
                    logD("Deeplink Article $id")

                    finish()
                    TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(Intent(this, ArticleDetailActivity::class.java).apply {
                            putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, id)
                        })
                        .startActivities()
                }
                else -> {
                    logD("Deeplink Default")
                    startActivity(Intent(this, HomeActivity::class.java))
                    // This finishes the current activity and those below it in the task that share
                    // its affinity, leaving only the freshly started home screen.
                    finishAffinity()
                }

            }
        }
    }

}

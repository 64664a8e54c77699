/*
 * Context extensions that build a MaterialDialog and show it right away, for yes/no prompts,
 * messages, errors and picking from a list. Each function sets up one builder chain and ends with
 * show(), so no dialog object is returned to the caller.
 */
package com.samsung.common.extension

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.R

/**
 * Only the positive button runs yesCallback; the negative button has no handler set here and just
 * closes the dialog.
 */
fun Context.yesnoDialog(titleRes: Int, yesCallback: () -> Unit) {
    MaterialDialog.Builder(this)
        .title(titleRes)
        .positiveText(R.string.yes)
        .negativeText(R.string.no)
        .onPositive { _, _ -> yesCallback() }
        .show()
}

fun Context.infoDialog(text: String) {
    MaterialDialog.Builder(this)
        .content(text)
        .positiveText(R.string.ok)
        .onPositive { dialog, _ -> dialog.dismiss() }
        .show()
}

/**
 * Although the parameter is named titleRes, the resource is used as the dialog content, not its
 * title.
 */
fun Context.infoDialog(titleRes: Int) {
    MaterialDialog.Builder(this)
        .content(titleRes)
        .positiveText(R.string.ok)
        .onPositive { dialog, _ -> dialog.dismiss() }
        .show()
}


/**
 * Title and message are fixed literal strings, not string resources.
 */
fun Context.noInternetDialog() {
    MaterialDialog.Builder(this)
        .title("Error")
        .content("No internet connection")
        .positiveText(R.string.ok)
        .onPositive { dialog, _ -> dialog.dismiss() }
        .show()
}


fun Context.errorDialog(title: String, text: String) {
    MaterialDialog.Builder(this)
        .title(title)
        .content(text)
        .positiveText(R.string.ok)
        .onPositive { dialog, _ -> dialog.dismiss() }
        .show()
}

/**
 * callback gets the tapped item's position in items and its text; no buttons are set, so the user
 * chooses by tapping an item.
 */
fun Context.listDialog(titleRes: Int, items: List<String>, callback: (Int, String) -> Unit) {
    MaterialDialog.Builder(this).title(titleRes)
        .items(items)
        .itemsCallback { _, _, itemId, text -> callback(itemId, text.toString()) }
        .show()
}

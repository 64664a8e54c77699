/*
 * EditText helpers that read the text as a plain or trimmed String, check whether it is blank, and
 * attach listeners for text edits and for one chosen IME action.
 */
package com.samsung.common.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.isBlank() = this.text.isBlank()

val EditText.textString: String
    get() = this.text.toString()

val EditText.textStringTrim: String
    get() = this.text.toString().trim()


/**
 * Only afterTextChanged forwards, so callback gets the full current text once per edit; each call
 * adds another watcher.
 */
fun EditText.onTextChange(callback: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.toString()?.let { callback(it) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.onImeAction(imeAction: Int, callback: () -> Unit) {
    this.setOnEditorActionListener { v, id, event ->
        if (id == imeAction) {
            callback()
            true
        } else {
            false
        }

    }
}

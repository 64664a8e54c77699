/*
 * Integer request codes; BOOK_DETAIL and ARTICLE_DETAIL both equal 108, and CREATE_BOOK and
 * ARTICLE_LIST_FILTER both equal 110, so the number alone cannot tell those pairs apart.
 */
package com.samsung.blind.ui

object RequestCode {
    const val BAR_CODE = 100
    const val SE_ED_BOOK = 101
    const val EDIT_BOOK = 102
    const val EDIT_BOOK_CHAPTER = 103
    const val EDIT_ARTICLE = 104
    const val AUDIO_PLAYER = 105
    const val PICK_AUDIO = 106
    const val AUDIO_RECORDER = 107
    const val BOOK_DETAIL = 108
    const val ARTICLE_DETAIL = 108
    const val BOOK_LIST_FILTER = 109
    const val CREATE_BOOK = 110
    const val ARTICLE_LIST_FILTER = 110
    const val SIMPLE_LIST = 111
    const val EDIT_PROFILE = 112
}

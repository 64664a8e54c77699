/*
 * Sets up a RecyclerView as a vertical list with a JxAdapter, either one passed in ready-made or
 * one built from a builder block.
 */
package com.samsung.common.extension

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.judrummer.jxadapter.JxAdapter
import com.github.judrummer.jxadapter.JxItemTypeBuilder

fun RecyclerView.jxSetup(jxadapter: JxAdapter, isAddDivider: Boolean = false) {
    // Each call with isAddDivider true appends another divider decoration, so repeated calls stack
    // the dividers.
    if (isAddDivider) {
        addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
    }
    this.layoutManager = LinearLayoutManager(this.context)
    this.adapter = jxadapter
}

fun RecyclerView.jxAdapter(jxBuilder: JxItemTypeBuilder.() -> Unit) {
    this.layoutManager = LinearLayoutManager(this.context)
    this.adapter = JxAdapter(jxBuilder)
}

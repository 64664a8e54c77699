/*
 * Begins a FragmentTransaction, runs the caller's block on it, and then commits it, so callers
 * only describe the operations.
 */
package com.samsung.common.extension

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.transaction(transactionBlock: FragmentTransaction.() -> Unit) {
    val transaction = this.beginTransaction()
    transactionBlock(transaction)
    transaction.commit()
}

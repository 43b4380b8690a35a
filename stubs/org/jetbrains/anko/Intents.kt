/*
 * Stands in for Anko's startActivity extension (org.jetbrains.anko, not served): starts activity T
 * with the pairs as intent extras.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Parcelable>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        intent.putExtra(key, value)
    }
    startActivity(intent)
}

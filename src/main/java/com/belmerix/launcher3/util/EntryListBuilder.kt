/*
 * Gathers display labels and stored values as parallel lists, kept aligned by adding both
 * together, then copies them into a ListPreference's entries and entryValues.
 */
package com.belmerix.launcher3.util

import android.content.Context
import androidx.preference.ListPreference

class EntryListBuilder(private val context: Context) {

    private val entries = ArrayList<String>()
    private val entryValues = ArrayList<String>()

    fun addEntryFromResource(entryResId: Int, value: String) {
        addEntry(context.getString(entryResId), value)
    }

    fun addEntry(entry: String, value: String) {
        entries.add(entry)
        entryValues.add(value)
    }

    /**
     * Each call copies the current lists into new arrays, so entries added later do not reach a
     * preference that has already been applied.
     */
    fun applyTo(listPreference: ListPreference) {
        listPreference.entries = entries.toTypedArray()
        listPreference.entryValues = entryValues.toTypedArray()
    }
}

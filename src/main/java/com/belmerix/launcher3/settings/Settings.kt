/*
 * Wraps one app-wide SharedPreferences file in a lazily created singleton that offers typed
 * getters and setters plus per-key change hooks. The instance registers itself as the file's
 * change listener; each change first runs the action a PrefDelegate stored for that key, then
 * notifies the SettingChangeListeners kept for it. PrefDelegate and its string-backed subclass
 * cache one read value and rely on that listener path to drop it. The set methods write
 * asynchronously, while the commit methods block and report success.
 */
package com.belmerix.launcher3.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.google.gson.Gson
import com.belmerix.launcher3.R
import kotlin.reflect.KProperty

class Settings
private constructor(private val context: Context) : OnSharedPreferenceChangeListener {


    // Null until the first getPreferences call fills it.
    private var preferences: SharedPreferences? = null

    private val gson = Gson()

    init {
        // Must stay below the preferences field: Kotlin runs initializers in declaration order, so
        // a field declared later would be reset to null after this call had filled it.
        registerListener(this)
    }

    fun interface SettingChangeListener {
        fun onSettingChanged(key: String, target: Settings, restart: Boolean)
    }

    // Holds one action per key, so a second delegate built for the same key replaces the first
    // one's action.
    private val changeActions = hashMapOf<String, () -> Unit>()

    private val listeners = hashMapOf<String, MutableSet<SettingChangeListener>>()

    fun contains(key: String): Boolean {
        return getPreferences().contains(key)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getPreferences().getBoolean(key, defaultValue)

    fun edit(): Editor {
        val editor = getPreferences().edit()
        return editor
    }

    @SuppressLint("ApplySharedPref")
    fun setBoolean(key: String, value: Boolean) =
        edit().putBoolean(key, value).apply()

    @SuppressLint("ApplySharedPref")
    fun commitBoolean(key: String, value: Boolean): Boolean =
        edit().putBoolean(key, value).commit()

    fun getInt(key: String, defaultValue: Int): Int =
        getPreferences().getInt(key, defaultValue)

    fun setInt(key: String, value: Int) =
        edit().putInt(key, value).apply()

    @SuppressLint("ApplySharedPref")
    fun commitInt(key: String, value: Int): Boolean =
        edit().putInt(key, value).commit()

    fun getLong(key: String, defaultValue: Long): Long =
        getPreferences().getLong(key, defaultValue)

    fun setLong(key: String, value: Long) =
        edit().putLong(key, value).apply()

    @SuppressLint("ApplySharedPref")
    fun commitLong(key: String, value: Long): Boolean =
        edit().putLong(key, value).commit()

    fun getPreferences(): SharedPreferences {
        // Checks once without the lock and again inside it, so concurrent first calls share one
        // SharedPreferences instance.
        return preferences ?: synchronized(this) {
            preferences ?: context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE)
                .also {
                    this.preferences = it
                }
        }
    }

    fun getPreferencesName() = context.getString(R.string.SHARED_PREFERENCES_KEY)

    fun getString(key: String, defaultValue: String?): String? =
        getPreferences().getString(key, defaultValue)

    fun setString(key: String, value: String) =
        edit().putString(key, value).apply()

    fun getStringSet(key: String, defaultValue: MutableSet<String>?): MutableSet<String>? =
        getPreferences().getStringSet(key, defaultValue)

    fun setStringSet(key: String, value: MutableSet<String>) =
        edit().putStringSet(key, value).apply()

    fun incrementInt(key: String, defaultValue: Int): Int {
        val count = getInt(key, defaultValue) + 1
        // Writes synchronously: a stored 4 becomes 5 and 5 is returned, while a missing key with
        // default 0 stores 1.
        edit().putInt(key, count).commit()
        return count
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String) {
        changeActions[key]?.invoke()
        // Iterates over a copy so a listener may change the set during the callback; the restart
        // flag passed here is always false.
        listeners[key]?.toList()?.forEach { it.onSettingChanged(key, this, false) }
    }

    fun registerListener(listener: OnSharedPreferenceChangeListener) {
        getPreferences().registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: OnSharedPreferenceChangeListener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener)
    }

    fun removeKey(key: String) {
        edit().remove(key).apply()
    }

    // The stale flag is true while cachedValue holds a value read from storage, so storage is read
    // only once between changes.
    internal abstract inner class PrefDelegate<T>(
        val key: String, val defaultValue: T, private val onChange: () -> Unit
    ) {
        abstract fun readValue(): T
        abstract fun writeValue(value: T)

        abstract fun dispose(oldValue: T)

        private var stale: Boolean = false
        private var cachedValue: T = defaultValue

        init {
            changeActions[key] = { handleChange() }
        }

        private fun flushStale() {
            if (stale) {
                stale = false
                dispose(cachedValue)
            }
        }

        private fun handleChange() {
            flushStale()
            onChange.invoke()
        }

        /**
         * The first read after construction or after a change calls readValue; later reads return
         * the cached copy.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (!stale) {
                cachedValue = readValue()
                stale = true
            }
            return cachedValue
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Disposes the cached value first; when the stored string changes, the write fires
            // onSharedPreferenceChanged, whose handleChange finds nothing to flush and only runs
            // onChange.
            flushStale()
            writeValue(value)
        }
    }

    internal open inner class TypedPrefDelegate<T : Any>(
        key: String,
        defaultValue: T,
        onChange: () -> Unit,
        private val fromStringFunc: (String) -> T?,
        private val toStringFunc: (T) -> String,
        private val disposeFunc: (T) -> Unit
    ) :
        PrefDelegate<T>(key, defaultValue, onChange) {
        /**
         * A missing key and a string that fromStringFunc maps to null both yield defaultValue;
         * with a toIntOrNull parser, for example, "abc" reads as the default.
         */
        override fun readValue(): T {
            val str = getString(key, null) ?: return defaultValue
            return fromStringFunc(str) ?: return defaultValue
        }

        override fun writeValue(value: T) {
            edit().apply {
                putString(key, toStringFunc(value))
                apply()
            }
        }

        override fun dispose(oldValue: T) {
            disposeFunc(oldValue)
        }
    }

    companion object SettingsEditor {
        @SuppressLint("StaticFieldLeak")
        private var instance: Settings? = null

        @JvmStatic
        fun getOrCreate(context: Context): Settings {
            return instance ?: synchronized(this) {
                // Keeps the application context so the static instance does not retain an
                // activity; the context given on the first call is the only one ever used.
                instance ?: Settings(context.applicationContext).also { instance = it }
            }
        }
    }
}

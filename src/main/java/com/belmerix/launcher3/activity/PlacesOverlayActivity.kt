/*
 * Lets the user type a place name and returns the chosen LocationResult to the caller.
 * AutocompleteTextWatcher debounces text edits through the shared AutocompleteRunnable before
 * handing the query to LocationSelectViewModel. The autocomplete LiveData then fills
 * LocationResultsAdapter, whose item count toggles the empty view. A row click sets RESULT_OK with
 * the item as an extra and finishes, while any other exit leaves the default RESULT_CANCELED.
 */
package com.belmerix.launcher3.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ads.Logger
import com.belmerix.launcher3.R
import com.belmerix.launcher3.ext.viewModels
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.view.ItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class PlacesOverlayActivity : ComponentActivity(), ItemClickListener<LocationResult> {

    private val locationSelectViewModel: LocationSelectViewModel by viewModels()

    var adapter: LocationResultsAdapter? = null
    private var editText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first so that home, back or any finish without a pick reports a cancel to the
        // caller.
        setResult(Activity.RESULT_CANCELED)

        val resultsAdapter = LocationResultsAdapter(this, this)

        // Only onChanged is overridden, so the empty view reacts to whole-set change notifications
        // and is shown exactly when the adapter holds zero items.
        resultsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                findViewById<View>(android.R.id.empty)?.let {
                    val count = resultsAdapter.itemCount
                    it.visibility = if (count == 0) View.VISIBLE else View.GONE
                }
            }
        })

        adapter = resultsAdapter

        setContentView(R.layout.activity_places_overlay)

        findViewById<View>(android.R.id.home)?.setOnClickListener {
            finish()
        }

        editText = findViewById<EditText>(R.id.edit_text)?.apply {
            addTextChangedListener(AutocompleteTextWatcher(this, this@PlacesOverlayActivity))
            requestFocus()
        }

        findViewById<RecyclerView>(R.id.recycler_view)?.let {
            it.adapter = resultsAdapter
        }

        locationSelectViewModel.autocomplete.observe(this, object : Observer<Result<List<LocationResult>>> {
            override fun onChanged(result: Result<List<LocationResult>>) {
                result.getOrNull()?.let {
                    adapter?.setItems(it)
                } ?: run {
                    // A failed lookup keeps the current list on screen and only logs the exception
                    // message.
                    Logger.log("onCreate: error. %s", (result.exceptionOrNull() ?: RuntimeException("autocomplete error")).message)
                }
            }
        })

    }

    private val handler = Handler(Looper.getMainLooper())

    inner class AutocompleteRunnable : Runnable {
        // Holds the latest query, and one shared instance lets removeCallbacks cancel a pending
        // search by identity.
        private var query: String? = null

        fun setQuery(query: String) {
            this.query = query
        }

        override fun run() {
            query?.let {
                locationSelectViewModel.setQuery(it)
            }
        }
    }

    val autocompleteRunnable = AutocompleteRunnable()

    class AutocompleteTextWatcher(private val editText: EditText, val activity: PlacesOverlayActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Cancels the previously posted search, so only text left unchanged for 300 ms is
            // sent: typing "par" and then "pari" within 300 ms searches only "pari".
            editText.removeCallbacks(activity.autocompleteRunnable)

            // Trimming and lowercasing make "Paris " and "paris" one query.
            val query = s.toString().trim().lowercase(Locale.getDefault())
            // Below three characters, such as "pa", no search is posted and the list is cleared
            // directly.
            if (query.length >= 3) {
                activity.autocompleteRunnable.setQuery(query)
                editText.postDelayed(activity.autocompleteRunnable, 300)
            } else {
                activity.adapter?.setItems(emptyList())
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }


    override fun onItemClicked(view: View, item: LocationResult, position: Int) {
        val data = Intent().apply {
            putExtra(EXTRA_LOCATION_RESULT, item)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autocompleteRunnable)
    }

    companion object {
        /**
         * Key under which onItemClicked stores the selected LocationResult in the result Intent.
         */
        const val EXTRA_LOCATION_RESULT = "location_result"
    }

}

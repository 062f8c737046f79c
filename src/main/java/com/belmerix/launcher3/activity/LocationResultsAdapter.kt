/*
 * Shows location search results as single-line rows. The adapter passes context, a Glide request
 * manager and the click listener to SimpleAdapter. It inflates the platform simple_list_item_1 row
 * and leaves formatting the text to Holder.
 */
package com.belmerix.launcher3.activity

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.view.ItemClickListener
import com.belmerix.launcher3.view.SimpleAdapter

class LocationResultsAdapter(context: Context, listener: ItemClickListener<LocationResult>) :
    SimpleAdapter<LocationResult, LocationResultsAdapter.Holder>(context, Glide.with(context), listener) {
    override fun onBindViewHolder(holder: Holder, item: LocationResult, position: Int) {
        holder.bindTo(item)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        viewType: Int
    ): Holder {
        // Inflated with attachToRoot set to false because RecyclerView attaches row views itself.
        return Holder(
            layoutInflater.inflate(
                android.R.layout.simple_list_item_1, viewGroup, false
            )
        )
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text1: TextView = itemView.findViewById<View>(android.R.id.text1) as TextView

        fun bindTo(item: LocationResult) {
            // Uses area1Name as the suffix unless it is empty or only digits. For example, when
            // area1Name is "75", the row shows name followed by countryName instead.
            if (!TextUtils.isEmpty(item.area1Name) && !TextUtils.isDigitsOnly(item.area1Name)) {
                text1.text =
                    String.format("%s, %s", item.name, item.area1Name)
            } else {
                text1.text =
                    String.format("%s, %s", item.name, item.countryName)
            }
        }
    }
}

package app.ads

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter

/** Wraps a list's adapter in the native ad adapter, with the given renderers. */
object MoPubAdapterFactory {
    /**
     * Set the returned adapter on the list; it wraps the given one and inserts ad rows according
     * to the positioning.
     */
    @JvmStatic
    fun create(
        activity: Activity,
        adapter: RecyclerView.Adapter<*>,
        positioning: MoPubNativeAdPositioning.MoPubClientPositioning,
        vararg renderers: Any
    ): MoPubRecyclerAdapter = MoPubRecyclerAdapter(activity, adapter, positioning)
}

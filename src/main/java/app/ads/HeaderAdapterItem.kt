/*
 * Holds a mutable count and passes a fixed 0 to ValueHolder.
 */
package app.ads

import com.belmerix.launcher3.widget.ValueHolder

class HeaderAdapterItem(var count: Int) : ValueHolder(0) {
}

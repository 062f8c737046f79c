/*
 * Selects a dialog's content: none, the default view, or an adapter-backed list of options.
 */
package com.belmerix.common_library.alerts

import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter

sealed class AlertType{
    object Basic : AlertType()
    object Default : AlertType()
    class ListOfOptions(val adapter: MultiTypeDataBoundAdapter) : AlertType()
}

/*
 * Shows a dialog whose title, message, buttons and content come from a Builder. build stores the
 * builder in the fragment's arguments, and onCreateDialog reads it back from there, falling back
 * to the builder field. Buttons appear only when their text is non-empty, and the AlertType
 * chooses which content view, if any, is set on the dialog. Handlers and list adapters are not
 * written to the parcel, so a dialog restored from saved state keeps its texts but loses those.
 */
package com.belmerix.common_library.alerts

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

class Alert private constructor(
    val builder: Builder
): DialogFragment() {
    /**
     * required empty constructor
     */
    constructor(): this(Builder())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bundle holds the builder object itself until it is parceled, so live handlers
        // survive. After a restore, the copy has null handlers and only a Basic or Default type.
        val extras : Builder = arguments?.getParcelable(EXTRA_BUILDER) ?: builder
        val inflater = requireActivity().layoutInflater
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setTitle(extras.title)
            .setMessage(extras.message)

        if (!extras.negativeBtnText.isNullOrEmpty()) {
            // Each button runs its handler, if there is one, and then dismisses the dialog.
            dialogBuilder.setNegativeButton(extras.negativeBtnText) { d, _ ->
                extras.negativeBtnHandler?.invoke()
                d.dismiss()
            }
        }

        if (!extras.positiveBtnText.isNullOrEmpty()) {
            dialogBuilder.setPositiveButton(extras.positiveBtnText) { d, _ ->
                extras.positiveBtnHandler?.invoke()
                d.dismiss()
            }
        }

        val dialog = dialogBuilder
            .create()

        //create view
        val view : View? = when (val type = extras.type){
            is AlertType.Basic -> null
            is AlertType.Default -> DefaultAlertContentView(extras, dialog).inflate(inflater)
            is AlertType.ListOfOptions -> ListOfOptionsContentView(extras, dialog, type.adapter).inflate(inflater)
        }

        view?.let {
            dialog.setView(it)
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    private object HandlerParceler : Parceler<(() -> Unit)?> {
        /**
         * Nothing is written, so every handler read back from a parcel is null.
         */
        override fun create(parcel: Parcel): (() -> Unit)? = null
        override fun (() -> Unit)?.write(parcel: Parcel, flags: Int) {}
    }

    /**
     * Only Basic is written back as itself; a list's adapter stays with its caller, so a restored
     * list of options shows as Default.
     */
    private object AlertTypeParceler : Parceler<AlertType> {
        override fun create(parcel: Parcel): AlertType = if (parcel.readInt() == 1) AlertType.Basic else AlertType.Default
        override fun AlertType.write(parcel: Parcel, flags: Int) = parcel.writeInt(if (this is AlertType.Basic) 1 else 0)
    }

    /**
     * Handler lambdas are not written to the parcel, so a restored builder has none; each
     * defaults to a no-op when a button is set without one.
     */
    @Parcelize
    @TypeParceler<(() -> Unit)?, HandlerParceler>()
    @TypeParceler<AlertType, AlertTypeParceler>()
    /**
     * The fluent setters change this instance and return it, so a chain configures one object that
     * build then hands to the fragment. Title and message start empty, the buttons start unset and
     * the type starts as Default.
     */
    class Builder(
        private var _title: String?  = "",
        private var _message: String? = "",
        private var _positiveBtnText: String? = null,
        private var _negativeBtnText: String? = null,
        private var _positiveBtnHandler: (() -> Unit)? = null,
        private var _negativeBtnHandler: (() -> Unit)? = null,
        private var _type : AlertType = AlertType.Default
    ) : Parcelable  {
        val type get() = _type
        val title get() = _title
        val message get() = _message
        val positiveBtnText get() = _positiveBtnText
        val negativeBtnText get() = _negativeBtnText
        val positiveBtnHandler get() = _positiveBtnHandler
        val negativeBtnHandler get() = _negativeBtnHandler

        fun type(type: AlertType) : Builder = apply {
            this._type = type
        }

        fun title(title:String = ""): Builder = apply {
            this._title = title
        }

        fun message(message:String): Builder = apply {
            this._message = message
        }

        fun positiveButton(title:String, handler:() -> Unit = {}) : Builder = apply {
            this._positiveBtnText = title
            this._positiveBtnHandler = handler
        }

        fun negativeButton(title:String, handler:() -> Unit = {}) : Builder = apply {
            this._negativeBtnText = title
            this._negativeBtnHandler = handler
        }

        fun build() : Alert = Alert.newInstance(this)
    }

    companion object{
        /**
         * Key under which the builder is stored in the fragment's arguments.
         */
        private const val EXTRA_BUILDER = "bldr"
        /**
         * Keeps the builder both as a field and in the arguments. The arguments survive fragment
         * recreation, where the empty constructor leaves only a default builder in the field.
         */
        private fun newInstance(builder: Builder) : Alert {
            val alert = Alert(builder)
            alert.arguments = bundleOf(
                EXTRA_BUILDER to builder
            )
            return alert
        }
    }
}

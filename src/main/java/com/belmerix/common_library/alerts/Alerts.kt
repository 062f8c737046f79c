/*
 * Preset factories that configure an Alert.Builder and build it into a ready Alert.
 */
package com.belmerix.common_library.alerts

import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter

object  Alerts {
    fun basic(
        title: String,
        message:String,
        negativeButtonText: String? = null,
        positiveButtonText: String?= null,
        negativeBtnHandler:()-> Unit = {},
        positiveBtnHandler:()-> Unit = {}
    ) : Alert {
        val builder = Alert.Builder()
            .title(title)
            .message(message)
            .type(AlertType.Basic)

        // A button is added only when its text is non-empty; its handler defaults to a no-op.
        if (!negativeButtonText.isNullOrEmpty()){
            builder.negativeButton(negativeButtonText, negativeBtnHandler)
        }

        if (!positiveButtonText.isNullOrEmpty()){
            builder.positiveButton(positiveButtonText, positiveBtnHandler)
        }

        return builder.build()
    }

    fun unsplashPhotoAttribution(message: String): Alert{
        // Keeps the builder's Default type and offers one Dismiss button that only closes the
        // dialog.
        return  Alert.Builder()
            .title("Photo Attribution")
            .message(message)
            .negativeButton("Dismiss"){}
            .build()
    }

    fun listOfOptions(
        title: String,
        message:String,
        adapter: MultiTypeDataBoundAdapter,
        negativeButtonText: String? = null,
        positiveButtonText: String?= null
    ) : Alert {
        // The adapter is held only by this type, so a dialog restored from saved state shows as
        // Default without the list.
        val builder = Alert.Builder()
            .title(title)
            .message(message)
            .type(AlertType.ListOfOptions(adapter))

        if (!negativeButtonText.isNullOrEmpty()){
            // Empty handlers: these buttons only dismiss the dialog.
            builder.negativeButton(negativeButtonText) {
            }
        }


        if (!positiveButtonText.isNullOrEmpty()){
            builder.positiveButton(positiveButtonText) {

            }
        }

        return builder.build()
    }
}

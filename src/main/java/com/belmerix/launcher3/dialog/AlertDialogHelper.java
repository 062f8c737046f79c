package com.belmerix.launcher3.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Helpers for creating simple message dialogs with an "OK" and a "CANCEL" option.
 */
public class AlertDialogHelper {

    public static AlertDialog showResourceDialog(Context context, @StringRes int title, @StringRes int message,
                                         @Nullable DialogInterface.OnClickListener positiveListener) {
        // No negative listener, so CANCEL only dismisses.
        return showResourceDialogWithListeners(context, title, message, positiveListener, null);
    }

    public static AlertDialog showResourceDialogWithListeners(Context context, @StringRes int title, @StringRes int message,
                                         @Nullable DialogInterface.OnClickListener positiveListener, @Nullable DialogInterface.OnClickListener negativeListener) {
        // Resolves both string resources with the given context before building.
        return showMessageDialogWithListeners(context, context.getString(title),context.getString(message),positiveListener,negativeListener);
    }

    /**
     * Creates an AlertDialog with an "OK" (positive), and "CANCEL" (negative)
     * option, along with with a custom positive listener.
     *
     * @param context The context to create the dialog within.
     * @param title The title to display in the dialog.
     * @param message The message to display in the dialog.
     * @param positiveListener A custom listener for the "OK" option.
     */
    public static AlertDialog showMessageDialog(Context context, @Nullable String title, @Nullable String message,
                                         @Nullable DialogInterface.OnClickListener positiveListener) {
        return buildMessageDialog(context, title, message, positiveListener, null, 0);
    }

    /**
     * Creates an AlertDialog with an "OK" (positive), and "CANCEL" (negative)
     * option, along with with a custom positive and negative listener.
     *
     * @param context The context to create the dialog within.
     * @param title The title to display in the dialog.
     * @param message The message to display in the dialog.
     * @param positiveListener A custom listener for the "OK" option.
     * @param negativeListener A custom listener for the "CANCEL" option.
     */
    public static AlertDialog showMessageDialogWithListeners(Context context, @Nullable String title, @Nullable String message,
                                                      @Nullable DialogInterface.OnClickListener positiveListener, @Nullable DialogInterface.OnClickListener negativeListener) {
        return buildMessageDialog(context, title, message, positiveListener, negativeListener, 0);
    }

    /**
     * Create an AlertDialog with an "OK" (positive), and "CANCEL" (negative)
     * option, along with with a custom positive and negative listener.
     *
     * @param context The context to create the dialog within.
     * @param title The title to display in the dialog.
     * @param message The message to display in the dialog.
     * @param positiveListener A custom listener for the "OK" option.
     * @param negativeListener A custom listener for the "CANCEL" option.
     * @param styleRes A custom style to apply to the dialog.
     * If this parameter is 0, the builder's default style is used.
     */
    public static AlertDialog buildMessageDialog(Context context, @Nullable String title, @Nullable String message,
                                         @Nullable final DialogInterface.OnClickListener positiveListener,
                                         @Nullable final DialogInterface.OnClickListener negativeListener,
                                         @StyleRes int styleRes) {
        // A style of 0 means "none given", so the single-argument builder and its default theme
        // are used.
        final AlertDialog.Builder builder = styleRes != 0 ? new AlertDialog.Builder(context, styleRes) : new AlertDialog.Builder(context);

        return builder.setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The caller's listener runs before dismissal, so it still sees the dialog
                    // showing.
                    if (positiveListener != null) positiveListener.onClick(dialog, which);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Same order as the positive button: callback first, then dismiss, even when
                    // no listener is given.
                    if (negativeListener != null) negativeListener.onClick(dialog, which);
                    dialog.dismiss();
                })
                .create();
    }
}

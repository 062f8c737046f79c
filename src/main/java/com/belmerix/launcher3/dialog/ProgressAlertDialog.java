/*
 * Shows a spinner dialog that the user cannot dismiss. newInstance stores the optional message in
 * the arguments bundle, and onCreateDialog reads it back each time the dialog is built, so the
 * text survives recreation.
 */
package com.belmerix.launcher3.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belmerix.launcher3.util.ArgumentsBuilder;

public class ProgressAlertDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static ProgressAlertDialog newInstance(String message) {
        ProgressAlertDialog dialog = new ProgressAlertDialog();
        Bundle args = new ArgumentsBuilder()
                .putString(ARG_MESSAGE, message)
                .build();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireActivity());
        if (getArguments() != null && getArguments().containsKey(ARG_MESSAGE)) {
            dialog.setMessage(getArguments().getString(ARG_MESSAGE));
        }
        // Turning off fragment-level cancelling blocks dismissal by back press; touch-outside
        // dismissal is turned off on the dialog itself as well.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

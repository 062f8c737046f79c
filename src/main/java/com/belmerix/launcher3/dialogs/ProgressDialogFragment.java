/*
 * Wraps a platform ProgressDialog in a DialogFragment. The message and the indeterminate flag
 * travel in the fragment arguments, so a dialog rebuilt after a configuration change shows the
 * same values.
 */
package com.belmerix.launcher3.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A progress dialog with a message, kept across configuration changes.
 */
public class ProgressDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_INDETERMINATE = "indeterminate";

    /**
     * Use this rather than the constructor, because only this path puts the values into the
     * arguments.
     */
    @NonNull
    public static ProgressDialogFragment newInstance(String message, boolean indeterminate) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_INDETERMINATE, indeterminate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requireArguments throws when the fragment was made without newInstance, since nothing else
     * sets arguments.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setMessage(requireArguments().getString(ARG_MESSAGE));
        dialog.setIndeterminate(requireArguments().getBoolean(ARG_INDETERMINATE));
        return dialog;
    }
}

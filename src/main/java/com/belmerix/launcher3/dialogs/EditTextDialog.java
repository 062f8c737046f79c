/*
 * Prompts for a single line of text in an alert dialog and passes the trimmed result to an
 * OnSubmitListener. newInstance stores the title, hint, initial text and theme in the arguments
 * bundle, and onCreateDialog reads them back. The OK button, the IME done action and the Enter key
 * all lead to the same submit path, which notifies the listener and dismisses.
 */
package com.belmerix.launcher3.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.belmerix.launcher3.R;
import com.belmerix.launcher3.util.ArgumentsBuilder;

public class EditTextDialog extends DialogFragment {

    public static final String TAG = EditTextDialog.class.getSimpleName();

    public interface OnSubmitListener {
        void onTextSubmitted(String text);
    }

    public static EditTextDialog newInstance(String title, String hint, OnSubmitListener listener) {
        return newInstance(title,hint,null,listener);
    }

    /**
     * No initial text is supplied, and the caller's theme is passed through.
     */
    public static EditTextDialog newInstance(String title, String hint, @StyleRes int theme, OnSubmitListener listener) {
        return newInstance(title, hint, null, theme, listener);
    }

    public static EditTextDialog newInstance(String title, String hint, String text, OnSubmitListener listener) {
        // Callers that give no theme get the app's alert dialog style.
        return newInstance(title,hint,text,R.style.AppAlertDialogStyle,listener);
    }

    public static EditTextDialog newInstance(String title, String hint, String text, @StyleRes int theme, OnSubmitListener listener) {
        EditTextDialog dialog = new EditTextDialog();
        Bundle args = new ArgumentsBuilder()
                            .putString("title",title)
                            .putString("hint",hint)
                            .putString("text",text)
                            .putInt("theme",theme)
                            .build();
        dialog.setArguments(args);
        // The listener is held only in a field, not in the arguments; a fragment recreated from
        // saved state hands the text to its activity when that is a listener.
        dialog.setListener(listener);
        return dialog;
    }

    private OnSubmitListener mListener;
    private EditText mEditText;

    private void setListener(OnSubmitListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mListener == null && getActivity() instanceof OnSubmitListener) {
            // Recreated from saved state: the host activity receives the text.
            mListener = (OnSubmitListener) getActivity();
        }
    }

    /**
     * Surrounding whitespace is trimmed before delivery, so "  hi " arrives as "hi"; with no
     * listener the dialog is simply dismissed.
     */
    private void onSubmit() {
        if(mListener!=null) {
            mListener.onTextSubmitted(mEditText.getText().toString().trim());
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // A missing bundle or a theme of 0 or less falls back to the app's dialog style, so the
        // wrapper always gets a real style.
        final int theme = args==null ? 0 : args.getInt("theme", 0);
        final Context context = new ContextThemeWrapper(requireActivity(),
                theme>0 ? theme : R.style.AppAlertDialogStyle);
        // The layout is inflated with the themed context, so the field picks up the dialog's
        // styling.
        final View view = View.inflate(context, R.layout.dialog_edit_text,null);
        mEditText = view.findViewById(R.id.edit_text);
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmit();
                return true;
            }
            return false;
        });
        // Enter submits only on key down, so a single press does not submit twice on down and up.
        mEditText.setOnKeyListener((v, keyCode, event) -> {
            if((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                onSubmit();
                return true;
            }
            return false;
        });
        final AlertDialog.Builder builder
                = new AlertDialog.Builder(context)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, (dialog,which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(android.R.string.ok, (dialog,which) -> {
                    onSubmit();
                });
        // Each argument is applied only when its key is present in the bundle.
        if(args!=null && args.containsKey("title")) {
            builder.setTitle(args.getString("title"));
        }
        if(args!=null && args.containsKey("hint")) {
            mEditText.setHint(args.getString("hint"));
        }
        if(args!=null && args.containsKey("text")) {
            mEditText.setText(args.getString("text"));
            // The caret is moved to the end of the prefilled text, ready for appending.
            mEditText.setSelection(mEditText.getText().length());
        }
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Focus is requested once the dialog is shown, so the field is ready for typing.
        dialog.setOnShowListener((_dialog) -> mEditText.requestFocus());
        return dialog;
    }
}

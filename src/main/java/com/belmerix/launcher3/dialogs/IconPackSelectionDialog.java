/*
 * Builds a single-choice dialog of icon packs: the system icons first, then every installed pack
 * sorted by label ignoring case, with the pack now in use checked. Two parallel lists, package
 * names and labels, are filled in the same order, so the tapped row index picks the package
 * directly. A tap passes that package name to the listener and closes the dialog, with the empty
 * string for the system row. Cancel closes it without calling the listener.
 */
package com.belmerix.launcher3.dialogs;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.apps.nexuslauncher.CustomIconUtils;
import com.home.cobalt.podcasts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the system icons and the icon packs installed (the apps answering an icon-pack action of
 * {@link CustomIconUtils#ICON_INTENTS}), the pack in use checked; a tap hands the chosen package
 * ("" for the system icons) to the listener.
 */
public class IconPackSelectionDialog extends DialogFragment {

    public interface OnIconPackSelectedListener {
        void onIconPackSelected(String packageName);
    }

    /**
     * Held only by this instance; a recreated fragment has none until the caller sets it again,
     * and a tap then just dismisses.
     */
    private OnIconPackSelectedListener mListener;

    public static IconPackSelectionDialog newInstance() {
        return new IconPackSelectionDialog();
    }

    public void setOnIconPackSelectedListener(OnIconPackSelectedListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final PackageManager pm = requireActivity().getPackageManager();
        // Packs by label
        final Map<String, String> packsByLabel = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (ResolveInfo info : CustomIconUtils.getInstalledPacks(pm).values()) {
            // The case-insensitive key means two packs whose labels differ only in case, say "Arc"
            // and "arc", keep one entry, the one put last.
            packsByLabel.put(info.loadLabel(pm).toString(), info.activityInfo.packageName);
        }
        final List<String> packages = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        // Index 0 is always the system row, so every pack's index in packages equals its row in
        // labels.
        packages.add("");
        labels.add(getString(R.string.system_default_title));
        for (Map.Entry<String, String> pack : packsByLabel.entrySet()) {
            labels.add(pack.getKey());
            packages.add(pack.getValue());
        }
        // indexOf gives -1 when the current pack is not in the list, and max turns that into 0 so
        // the system row is checked.
        final int checked = Math.max(0, packages.indexOf(CustomIconUtils.getCurrentPack(requireActivity())));
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.icon_pack_title)
                .setSingleChoiceItems(labels.toArray(new CharSequence[0]), checked, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onIconPackSelected(packages.get(which));
                    }
                    dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}

package com.belmerix.material.color;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmerix.materialcolors.R;

/**
 * Utility functions to help use colors with Material Design applications.
 */
public class MaterialColors {

    /**
     * Build an array of colors from multiple categories.
     *
     * @param context the application context
     * @param grade   the desired shade from each category
     * @param before  an array of colors to prepend
     * @param after   an array of colors to append
     * @return a set of colors from each category given a specified shade
     */
    public static int[] buildPalette(@NonNull Context context,
                                     @NonNull MaterialArray grade,
                                     @ColorInt @Nullable int[] before,
                                     @ColorInt @Nullable int[] after) {
        // A null before or after array counts as length zero, so either may be omitted.
        int first = before != null ? before.length : 0;
        int last = after != null ? after.length : 0;
        TypedArray array = context.getResources()
                                  .obtainTypedArray(grade.resId);

        // Example: 2 before colors, 19 grade colors and 1 after color give an array of 22, with
        // the grade colors at indexes 2 to 20.
        int length = array.length() + first + last;
        int[] array2 = new int[length];

        // Prepend the method caller's colors first in the new array.
        if (first > 0) {
            System.arraycopy(before, 0, array2, 0, first);
        }

        // Fill up the new array with colors from the selected grade.
        for (int i = 0; i < array.length(); i++) {
            // A missing or non-color entry in the resource array becomes 0, which is fully
            // transparent black.
            array2[first + i] = array.getColor(i, 0);
        }

        // Append user-specified colors to the final array.
        if (last > 0) {
            // The after colors always fill the tail, starting at length minus last.
            System.arraycopy(after, 0, array2, length - last, last);
        }

        // TypedArray must be recycled once all colors are read; reading from it after recycle is
        // not allowed.
        array.recycle();
        return array2;
    }

    /**
     * Enumeration that represents a Material Design color category shade.
     */
    public enum MaterialArray {
        MD_100(R.array.md_100),
        MD_200(R.array.md_200),
        MD_300(R.array.md_300),
        MD_400(R.array.md_400),
        MD_500(R.array.md_500),
        MD_600(R.array.md_600),
        MD_700(R.array.md_700),
        MD_800(R.array.md_800),
        MD_900(R.array.md_900);

        /**
         * Points to an array resource holding one shade from each color category.
         */
        @ArrayRes
        private final int resId;

        MaterialArray(int resId) {
            this.resId = resId;
        }
    }
}

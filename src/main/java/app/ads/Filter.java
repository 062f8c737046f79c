/*
 * Single predicate that decides whether a possibly null object is accepted.
 */
package app.ads;

import androidx.annotation.Nullable;

public interface Filter {
    boolean accept(@Nullable Object media);
}

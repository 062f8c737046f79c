/*
 * Extends Storage of CacheItem with size and fullness queries, clearing, opening on a directory
 * with a limit, and enabling.
 */
package app.ads;

import java.io.File;

public interface DiskCache extends Storage<CacheItem> {

    int size();

    boolean isFull();

    boolean isReady();

    void clear();

    void open(File directory, boolean immutable, int limit);

    void setEnabled(boolean enabled, boolean persistToDisk);
}

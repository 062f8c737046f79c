/*
 * A lazily created singleton. It loads a serialized collection of external log entries from a
 * private app file, then removes that file, and returns an empty list when nothing can be read.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.facebook.internal.logging.ExternalLog;
import com.facebook.internal.logging.nul;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PersistedLogStore implements  nul {
    private static final String PERSISTED_EVENTS_FILENAME = "facebooksdk.monitoring.persistedlogs";

    private static PersistedLogStore instance;

    /**
     * The method is synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static PersistedLogStore getInstance() {
        if (instance == null) {
            instance = new PersistedLogStore();
        }
        return instance;
    }

    private PersistedLogStore() {}

    // Reads the persisted logs and always deletes the file afterwards
    @Override
    public Collection<ExternalLog> a() {
        ObjectInputStream ois = null;
        Collection<ExternalLog> events = new ArrayList<>();
        Context context = com.facebook.com1.e();
        try {
            FileInputStream fis = context.openFileInput(PERSISTED_EVENTS_FILENAME);
            ois = new ObjectInputStream(new BufferedInputStream(fis));
            // The value is cast to Collection at runtime, but its element types are not checked.
            // Any failure, such as a missing file, unreadable data or a value that is not a
            // Collection, is swallowed and leaves the empty list in place.
            events = (Collection<ExternalLog>) ois.readObject();
        } catch (Exception e) {
        } finally {
            com.facebook.internal.lpt7.h(ois);
            try {
                // getFileStreamPath resolves the same name that openFileInput used. An exception
                // during deletion is ignored.
                context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete();
            } catch (Exception e) {}
        }
        return events;
    }
}

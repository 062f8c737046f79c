package app.ads;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a callback that has thrown from running again: the throwable is logged and its object blocked.
 */
final class SafeGuard {
    /**
     * Weak keys let a blocked object that is otherwise unreachable drop out, so the set doesn't
     * keep growing. Membership follows equals.
     */
    private static final Set<Object> sBlocked = Collections.newSetFromMap(new WeakHashMap<>());

    private SafeGuard() {
    }

    static synchronized boolean isBlocked(Object object) {
        return sBlocked.contains(object);
    }

    static synchronized void handleThrowable(Throwable throwable, Object object) {
        // There is no unblocking: the object stays blocked until it is collected.
        sBlocked.add(object);
        Logger.logException(throwable, "blocked " + object.getClass().getSimpleName());
    }
}

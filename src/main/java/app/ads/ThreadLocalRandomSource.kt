package app.ads

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Implementation of [Random] that wraps a ThreadLocalRandom from the JDK.
 */
internal class ThreadLocalRandomSource : kotlin.random.AbstractPlatformRandom() {
    /**
     * Fetched on every access, so each calling thread gets its own generator.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}

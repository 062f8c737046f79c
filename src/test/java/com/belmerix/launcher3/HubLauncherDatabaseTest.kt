/*
 * Tests the recommended-themes DAO of the app database. Inserting a theme whose package is already
 * stored keeps the first row. Rows come back equal to what was stored, including a null image and
 * an empty preview list. deleteAll leaves the table empty. Writes run off the main thread, and
 * reads are awaited through the DAO's LiveData.
 */
package com.belmerix.launcher3

import androidx.lifecycle.LiveData
import com.belmerix.launcher3.api.themes.model.RecommendedTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HubLauncherDatabaseTest {
    private val dao = HubLauncherDatabase.getInstance(RuntimeEnvironment.getApplication()).recommendedThemesDao()

    /**
     * Room rejects queries on the main thread by default. Each write runs on another thread, and
     * get() blocks until it finishes, rethrowing any failure.
     */
    private fun onDisk(work: () -> Unit) = Executors.newSingleThreadExecutor().submit(work).get()

    /**
     * The helper polls up to 100 times, 20 ms apart, so it gives up after about two seconds plus
     * looper time. It returns the first observed value that passes the check.
     */
    private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
        // A one-element array lets the observer lambda store the latest value where the loop can
        // read it.
        val seen = arrayOfNulls<Any>(1)
        observeForever { seen[0] = it }
        repeat(100) {
            // LiveData delivers to observers on the main looper, so the looper is drained before
            // each check.
            ShadowLooper.idleMainLooper()
            @Suppress("UNCHECKED_CAST")
            (seen[0] as T?)?.let { if (check(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no matching value, last: ${seen[0]}")
    }

    @Test
    fun themesAreStoredOncePerPackageWithTheirPreviewsAndCleared() {
        val dark = RecommendedTheme("com.theme.dark", "Dark", "https://img.example/dark.png", listOf("a.png", "b.png"))
        onDisk { dao.insertAll(listOf(dark, RecommendedTheme("com.theme.light", "Light", null, emptyList()))) }
        // the same package again keeps the stored row
        onDisk { dao.insertAll(listOf(dark.copy(title = "Dark 2"))) }

        // Two rows are expected after three inserts, because the second "com.theme.dark" insert is
        // ignored. Sorting by package removes any dependence on query order.
        val themes = dao.getAll().await { it.size == 2 }.sortedBy { it.packageName }
        // Equality with the original proves the stored title is still "Dark", not "Dark 2".
        assertEquals(dark, themes[0])
        assertEquals(RecommendedTheme("com.theme.light", "Light", null, emptyList()), themes[1])

        onDisk { dao.deleteAll() }
        dao.getAll().await { it.isEmpty() }
    }
}

/*
 * Robolectric tests of the personalize screen that ACTION_SET_WALLPAPER opens, a pager of
 * Featured, Themes and Icons tabs. install fakes another app in the shadow package manager: a
 * package, an activity that resolves for a given action, and Resources that serve the app's own
 * resources under that package name plus named string arrays. page switches the pager and finds
 * the fragment for the chosen tab. texts lays a list out and collects its title and text1 labels.
 * The featured test also polls a stub Unsplash server until collections arrive.
 */
package com.belmerix.launcher3.personalize

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.google.android.apps.nexuslauncher.CustomIconUtils
import com.google.android.material.tabs.TabLayout
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPackageManager
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersActivity
import stubserver.UnsplashBackend

/** The personalize screen as the system's "set wallpaper" choice opens it. */
@RunWith(RobolectricTestRunner::class)
class PersonalizeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A package of the app's own resources under another name, answering the action. */
    private class PackageResources(base: Resources, private val pkg: String, private val arrays: Map<String, Array<String>>) :
        Resources(base.assets, base.displayMetrics, base.configuration) {
        // Array names map to ids by their position plus one, so no array gets id 0. With keys
        // theme_icons and theme_wallpapers, theme_wallpapers is 2, and an unknown name gives -1 +
        // 1 = 0. Other lookups aimed at the fake package are redirected to the app's own package,
        // so its drawables resolve.
        override fun getIdentifier(name: String, defType: String?, defPackage: String?): Int =
            if (defType == "array") arrays.keys.indexOf(name) + 1 else super.getIdentifier(name, defType, if (defPackage == pkg) app.packageName else defPackage)
        // The inverse of getIdentifier: id n returns the nth array in iteration order. That order
        // is why the themes test passes a linkedMapOf.
        override fun getStringArray(id: Int): Array<String> = arrays.values.elementAt(id - 1)
        private val app get() = RuntimeEnvironment.getApplication()
    }

    private fun install(pkg: String, label: String, action: String, arrays: Map<String, Array<String>> = emptyMap()) {
        val appInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        // installPackage makes the package known, and addResolveInfoForIntent makes queries for a
        // bare Intent(action) return its activity. Both steps are needed for the screen to find
        // the app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(action), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo; nonLocalizedLabel = label }
        })
        // Registers the fake resources under the package name in ShadowPackageManager's resources
        // map.
        ShadowPackageManager.resources[pkg] = PackageResources(app.resources, pkg, arrays)
    }

    private fun start() = Robolectric.buildActivity(PersonalizeActivity::class.java, Intent(Intent.ACTION_SET_WALLPAPER)).setup().get()

    private fun page(activity: PersonalizeActivity, index: Int): RecyclerView {
        activity.findViewById<ViewPager>(R.id.pager).currentItem = index
        // Idling the main looper lets the pager create and resume the fragment for the new page.
        shadowOf(activity.mainLooper).idle()
        // More than one fragment can be resumed at once, so matching the title against the tab is
        // what picks the page.
        return activity.supportFragmentManager.fragments.first { it.isResumed && it.view is RecyclerView && it is PersonalizeFragment && it.getTitle(activity) == titles(activity)[index] }.view as RecyclerView
    }

    private fun titles(activity: PersonalizeActivity) = activity.findViewById<TabLayout>(R.id.tabs).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    private fun texts(list: RecyclerView): List<String> {
        // measure(0, 0) passes UNSPECIFIED specs. The layout to 1080 by 5000 then creates a child
        // for every item that fits.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // Each row contributes its title and text1 labels in that order and skips whichever it
        // lacks, so header rows and item rows both yield strings.
        return (0 until list.childCount).flatMap { i -> listOf(android.R.id.title, android.R.id.text1).mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() } }
    }

    @Test
    fun setWallpaperOpensThePagerOfWallpapersThemesAndIcons() {
        val activity = start()
        assertEquals(listOf("Featured", "Themes", "Icons"), titles(activity))
    }

    @Test
    fun featuredPageListsTheFeaturedCollectionsAndOtherWallpaperAppsAndOpensACollection() {
        UnsplashBackend.start()
        // Registered before start so that the featured page's list of other wallpaper apps
        // includes it.
        install("test.walls", "Photo Walls", Intent.ACTION_SET_WALLPAPER)
        val activity = start()
        val page = activity.supportFragmentManager.fragments.first { it is WallpapersFeaturedFragment }.requireView()
        val featured = page.findViewById<RecyclerView>(R.id.featured_recycler_view)
        // Collections arrive asynchronously. The loop sleeps and drains the main looper until
        // items appear or 20 seconds pass.
        val deadline = System.currentTimeMillis() + 20_000
        while (featured.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); shadowOf(activity.mainLooper).idle()
        }
        assertEquals(listOf("Spirituality (6)", "Mountains (3)"), texts(featured))
        val providers = page.findViewById<RecyclerView>(R.id.wallpaper_providers_recycler_view)
        assertEquals(listOf("Photo Walls"), (0 until providers.adapter!!.itemCount).map {
            providers.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.label).text.toString() })
        featured.getChildAt(0).performClick()
        val grid = shadowOf(activity).nextStartedActivity
        assertEquals(CollectionWallpapersActivity::class.java.name, grid.component!!.className)
        // The grid's intent carries the tapped collection's id, photo count, title and owner as
        // extras.
        assertEquals(listOf("326966", 6, "Spirituality", "Lena Hart"),
            listOf("collectionId", "collectionPhotos", "collectionTitle", "collectionUser").map { grid.extras!!.get(it) })
    }

    @Test
    fun themesPageShowsAnInstalledThemeWithItsWallpapersAndIcons() {
        // linkedMapOf keeps the order that PackageResources uses for ids. missing_icon names no
        // drawable, and the row is expected to show only the two icons that resolve.
        install("test.theme", "Blue Theme", PersonalizeThemesFragment.ACTION_THEMES, linkedMapOf(
            "theme_icons" to arrayOf("ic_delete_24dp", "ic_more_vert_24dp", "missing_icon"),
            "theme_wallpapers" to arrayOf("media_session_service_notification_ic_play")))
        val themes = page(start(), 1)
        assertEquals(listOf("Blue Theme"), texts(themes))
        val row = themes.getChildAt(0)
        assertEquals(2, row.findViewById<RecyclerView>(R.id.icons).adapter!!.itemCount)
        assertEquals(1, row.findViewById<ViewPager>(R.id.wallpapers).adapter!!.count)
    }

    @Test
    fun iconsPageListsInstalledAndRecommendedPacksAndAppliesOne() {
        install("test.iconpack", "Square Icons", CustomIconUtils.ICON_INTENTS[1])
        val icons = page(start(), 2)
        // Rows in order: header, current pack (the system default at first), installed header, the
        // fake pack, recommended header, then two recommended packs.
        assertEquals(listOf("Current\nPack", "System default", "Installed\nPacks", "Square Icons", "Recommended\nPacks", "Lines", "Circles"), texts(icons))
        // Child 3 is the installed Square Icons row. After the click and an idle, the current-pack
        // text at index 1 names it.
        icons.getChildAt(3).performClick()
        shadowOf(icons.context.mainLooper).idle()
        assertEquals("test.iconpack", CustomIconUtils.getCurrentPack(app))
        assertEquals("Square Icons", texts(icons)[1])
    }
}

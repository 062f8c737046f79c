package com.home.cobalt.podcasts

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garvolor.casts.mediaplayer.MediaHost
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubserver.OffersBackend
import stubserver.NewsGamesBackend
import stubserver.PodcastBackend
import stubserver.VideosBackend
import stubserver.WeatherBackend
import stubserver.UnsplashBackend
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start under Robolectric, which stands in for Android (not a test). It builds the
 * Application from the manifest, starts the stub backends (stubs/), hands each manifest service to
 * bindService and routes media controllers to their sessions as Android would, starts
 * the LAUNCHER activity (or the activity class or intent action given as -Dapp.start=...), follows
 * the activities it starts, lets the main looper run, then prints the visible view tree and writes
 * target/screenshots/<activity>.png. Further steps (-Dapp.then=...) tap a view by its id name or
 * start another activity the same way.
 *
 * Run: scripts/start.sh [activity class | intent action] [view id | activity class | intent action]...
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MediaHost.RoutingMediaSession::class, MediaHost.RoutingMediaController::class, MediaHost.RoutingTransportControls::class])
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        installManifestProviders()
        PodcastBackend.start()
        OffersBackend.start()
        NewsGamesBackend.start()
        VideosBackend.start()
        WeatherBackend.start()
        UnsplashBackend.start()
        stubserver.ArticlesBackend.start()
        bindManifestServices()
        LauncherAppsHost.fill(app)
        val intent = startIntent(System.getProperty("app.start").orEmpty())
        var activity = follow(show(launch(intent)))
        // Then each further step (-Dapp.then): a tap on the view of that id name, else a start as above.
        for (step in System.getProperty("app.then").orEmpty().split(' ').filter { it.isNotEmpty() }) {
            val id = app.resources.getIdentifier(step, "id", app.packageName)
            val view = if (id != 0) activity.findViewById<View>(id) else null
            activity = if (view != null) {
                println("== tap #$step")
                view.performClick()
                ShadowLooper.idleMainLooper()
                follow(activity)
            } else {
                follow(show(launch(startIntent(step))))
            }
        }
    }

    private fun startIntent(target: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        return when {
            target.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no LAUNCHER activity in the manifest")
            target.contains('.') && runCatching { Class.forName(target) }.isSuccess ->
                Intent().setClassName(app.packageName, target)
            else -> Intent(target).setPackage(app.packageName)
        }
    }

    /** Android would bring up the activities the current one starts; the last one is on top: follow it. */
    private fun follow(start: Activity): Activity {
        val app = RuntimeEnvironment.getApplication()
        var activity = start
        repeat(5) {
            var next: Intent? = null
            while (true) next = shadowOf(app).nextStartedActivity ?: break
            if (next == null || app.packageManager.resolveActivity(next, 0) == null) return activity
            activity = show(launch(next))
        }
        return activity
    }

    internal fun show(activity: Activity): Activity {
        println("== ${activity.javaClass.name}")
        printTree(activity.window.decorView, 0)
        screenshot(activity)
        return activity
    }

    internal fun launch(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity for $intent")
        val cls = Class.forName(info.name).asSubclass(Activity::class.java)
        intent.component = ComponentName(info.packageName, info.name)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Let the main looper and its clock run while background work (network, database) answers.
        repeat(SETTLE_MS / 10) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        return activity
    }

    /** Creates each service of the manifest and registers its binder for bindService calls. */
    // Android creates the manifest's content providers at process start; androidx.startup's provider runs the
    // app's initializers there.
    private fun installManifestProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
    }

    private fun bindManifestServices() {
        val app = RuntimeEnvironment.getApplication()
        // As on Android, binding fails where no service of the manifest answers.
        if (app.packageManager.queryIntentServices(Intent(MEDIA_BROWSER), 0).isEmpty()) {
            shadowOf(app).declareActionUnbindable(MEDIA_BROWSER)
        }
        val services = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services ?: return
        // Job services are bound by the system's job scheduler when work runs, never by the app.
        for (info in services.filter { it.permission != "android.permission.BIND_JOB_SERVICE" }) {
            val component = ComponentName(info.packageName, info.name)
            val cls = Class.forName(info.name).asSubclass(Service::class.java)
            val service = Robolectric.buildService(cls, Intent().setComponent(component)).create().get()
            for (action in listOf(MEDIA_BROWSER, null)) {
                val intent = Intent(action).setComponent(component)
                val binder = service.onBind(intent) ?: continue
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder)
            }
        }
    }

    private fun printTree(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("  ".repeat(depth) + view.javaClass.simpleName +
            (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }

    private fun screenshot(activity: Activity) {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File("target/screenshots/${activity.javaClass.simpleName}.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.path}")
    }

    private companion object {
        const val MEDIA_BROWSER = "android.media.browse.MediaBrowserService"
        const val SETTLE_MS = 3000
    }
}

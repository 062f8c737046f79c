/*
 * Pairs a live wallpaper's WallpaperInfo with its thumbnail, and loads the list of them in the
 * background. LoaderTask asks the package manager for the services that handle the wallpaper
 * service action. It builds a WallpaperInfo for each one and returns those that parse.
 */
package common;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.service.wallpaper.WallpaperService;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ads.Logger;

/**
 * An installed live wallpaper: its WallpaperInfo and its thumbnail, when it has one.
 */
public class LiveWallpaperInfo {
    @Nullable
    private final Drawable mIcon;
    private final WallpaperInfo mInfo;

    public LiveWallpaperInfo(@Nullable Drawable icon, WallpaperInfo info) {
        mIcon = icon;
        mInfo = info;
    }

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    public WallpaperInfo getInfo() {
        return mInfo;
    }

    /**
     * Finds the installed live wallpaper services off the main thread; a service whose description
     * can't be read is left out.
     */
    public static class LoaderTask extends AsyncTask<Void, Void, List<LiveWallpaperInfo>> {
        private final Context mContext;

        public LoaderTask(Context context) {
            // Keeps the application context, so a running task holds no reference to the caller's
            // Activity.
            mContext = context.getApplicationContext();
        }

        @Override
        protected List<LiveWallpaperInfo> doInBackground(Void... voids) {
            PackageManager pm = mContext.getPackageManager();
            // GET_META_DATA is needed because WallpaperInfo reads the wallpaper's description from
            // the service's meta-data.
            List<ResolveInfo> services = pm.queryIntentServices(
                    new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
            List<LiveWallpaperInfo> wallpapers = new ArrayList<>();
            for (ResolveInfo service : services) {
                try {
                    WallpaperInfo info = new WallpaperInfo(mContext, service);
                    // loadThumbnail returns null when the wallpaper declares no thumbnail, which
                    // is why the icon is nullable.
                    wallpapers.add(new LiveWallpaperInfo(info.loadThumbnail(pm), info));
                } catch (Exception e) {
                    // A service that fails to parse is logged and skipped instead of ending the
                    // whole scan.
                    Logger.log("LoaderTask: skipping %s, %s", service.serviceInfo.name, e.getMessage());
                }
            }
            return wallpapers;
        }
    }
}

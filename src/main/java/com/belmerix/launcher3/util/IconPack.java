/*
 * Serves the icons of an installed icon pack. It loads drawables by name from the pack's own
 * resources and maps a launcher component to its appfilter entry, which can be a fixed drawable or
 * a day-numbered calendar icon. Apps the pack does not cover get a composed icon: the app's icon
 * is scaled onto the pack's back layer, cut by its mask and covered by its upon layer. Every
 * returned pack icon passes through the optional shader last. The drawable.xml category list is
 * parsed on first request and cached in the instance.
 */
package com.belmerix.launcher3.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.Logger;

/**
 * A parsed icon pack: its appfilter (component to drawable, calendar prefixes), the back, upon and
 * mask layers and scale for the apps it has no icon for, and its shader.
 */
public class IconPack {
    /** An appfilter entry: the drawable of a component, or the prefix of its day-of-month icons. */
    public static class DrawableMapping {
        public String drawable;
        public String prefix;
    }

    /** A category of the pack's drawable.xml and the drawable names listed under it. */
    public static class IconCategory {
        public final String name;
        private final List<String> icons = new ArrayList<>();

        IconCategory(String name) {
            this.name = name;
        }

        public int getIconCount() {
            return icons.size();
        }
    }

    private final Context mContext;
    private final String mLabel;
    private final String mPackageName;
    /**
     * Keyed by ComponentName.toString() text, "ComponentInfo{package/class}", which both getEntry
     * and getIconForPackage rely on.
     */
    private final Map<String, DrawableMapping> mFilter;
    private final List<String> mCalendarPackages;
    @Nullable
    private final ShaderUtils.Shader mShader;
    @Nullable
    private final List<String> mBack;
    @Nullable
    private final List<String> mUpon;
    @Nullable
    private final List<String> mMask;
    private final float mScale;
    /**
     * Null until getCategories first runs, then kept for the life of the instance.
     */
    private List<IconCategory> mCategories;

    public IconPack(Context context, String label, String packageName, Map<String, DrawableMapping> filter,
            List<String> calendarPackages, @Nullable ShaderUtils.Shader shader, @Nullable List<String> back,
            @Nullable List<String> upon, @Nullable List<String> mask, float scale) {
        // The application context is kept, so an IconPack held long-term holds no activity.
        mContext = context.getApplicationContext();
        mLabel = label;
        mPackageName = packageName;
        mFilter = filter;
        mCalendarPackages = calendarPackages;
        mShader = shader;
        mBack = back;
        mUpon = upon;
        mMask = mask;
        mScale = scale;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getPackageName() {
        return mPackageName;
    }

    /** The pack's drawable of that name, or null when it has none. */
    @Nullable
    public Drawable getDrawable(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            // The drawable lives in the pack's package, so its Resources are fetched and the name
            // is resolved against that package.
            Resources res = mContext.getPackageManager().getResourcesForApplication(mPackageName);
            int id = res.getIdentifier(name, "drawable", mPackageName);
            // getIdentifier returns 0 when there is no drawable of that name. The XXHIGH density
            // is requested so the icon stays sharp when scaled down.
            return id != 0 ? res.getDrawableForDensity(id, DisplayMetrics.DENSITY_XXHIGH, null) : null;
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            // A missing package or resource yields null instead of an exception, so callers fall
            // back to the next choice.
            Logger.log("getDrawable: no drawable %s in %s", name, mPackageName);
            return null;
        }
    }

    /** The entry of the component, or null when the appfilter doesn't name it. */
    @Nullable
    public DrawableMapping getEntry(ComponentName component) {
        // ComponentName.toString() is "ComponentInfo{package/class}", the appfilter's form.
        return mFilter.get(component.toString());
    }

    /** The drawable of an entry: today's calendar icon for a calendar app, else its drawable. */
    @Nullable
    public Drawable getDrawable(DrawableMapping entry) {
        if (entry.prefix != null) {
            // Day icons are numbered from the prefix by day index plus one: with prefix "cal_" and
            // index 4 the name is "cal_5". If that drawable is missing, the entry's fixed drawable
            // is used instead.
            Drawable day = getDrawable(entry.prefix + (IconPacks.getDayIndex() + 1));
            if (day != null) {
                return day;
            }
        }
        return getDrawable(entry.drawable);
    }

    /** The pack's icon for the package's first entry, or null when it has none. */
    @Nullable
    public Drawable getIconForPackage(String packageName) {
        // Keys are matched by prefix, and the trailing slash keeps "com.a" from matching "com.ab".
        // "First" means first in the map's iteration order. An entry whose drawable fails to load
        // is skipped and the next entry is tried.
        for (Map.Entry<String, DrawableMapping> entry : mFilter.entrySet()) {
            if (entry.getKey().startsWith("ComponentInfo{" + packageName + "/")) {
                Drawable drawable = getDrawable(entry.getValue());
                if (drawable != null) {
                    return shade(drawable);
                }
            }
        }
        return null;
    }

    /** The pack's icon for the app: its own drawable, else the app's icon in the pack's layers. */
    public Drawable getIcon(LauncherActivityInfo info) {
        DrawableMapping entry = getEntry(info.getComponentName());
        Drawable drawable = entry != null ? getDrawable(entry) : null;
        // Only the pack's own drawable is shaded here; themeIcon applies the shader to the icon it
        // composes.
        return drawable != null ? shade(drawable) : themeIcon(info.getIcon(DisplayMetrics.DENSITY_XXHIGH));
    }

    /**
     * The icon scaled by the pack's factor over its back layer, cut by its mask and under its upon
     * layer; the icon as it is when the pack has none of these.
     */
    public Drawable themeIcon(Drawable icon) {
        Drawable back = pick(mBack);
        Drawable upon = pick(mUpon);
        Drawable mask = pick(mMask);
        Bitmap source = BitmapUtils.toBitmap(icon);
        // With no layer and a scale of 1 there is nothing to compose, and an icon that cannot
        // become a bitmap cannot be composed either. In both cases the input is returned as it
        // came.
        if ((back == null && upon == null && mask == null && mScale == 1f) || source == null) {
            return icon;
        }
        // The back layer fixes the canvas size when it has a width; otherwise the app icon's width
        // is used.
        int size = back != null && back.getIntrinsicWidth() > 0 ? back.getIntrinsicWidth() : source.getWidth();
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect bounds = new Rect(0, 0, size, size);
        if (back != null) {
            back.setBounds(bounds);
            back.draw(canvas);
        }
        // The icon is centred at the pack's scale: with size 192 and mScale 0.8, scaled is
        // round(153.6) = 154 and the inset is (192 - 154) / 2 = 19. A scale above 1 gives a
        // negative inset, and the icon spills past the edges.
        int scaled = Math.round(size * mScale);
        int inset = (size - scaled) / 2;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The icon goes into its own layer so the mask erases only icon pixels; drawn straight
        // onto the canvas, the mask would also cut the back layer.
        int layer = canvas.saveLayer(null, null);
        canvas.drawBitmap(source, null, new Rect(inset, inset, inset + scaled, inset + scaled), paint);
        if (mask != null) {
            Bitmap maskBitmap = BitmapUtils.toBitmap(mask);
            if (maskBitmap != null) {
                Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                // With DST_OUT, the icon stays where the mask is transparent and is cleared where
                // the mask is opaque.
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawBitmap(maskBitmap, null, bounds, maskPaint);
            }
        }
        // Restoring composites the masked icon onto the back layer.
        canvas.restoreToCount(layer);
        // The upon layer is drawn after the mask, so it is never cut.
        if (upon != null) {
            upon.setBounds(bounds);
            upon.draw(canvas);
        }
        return shade(new BitmapDrawable(mContext.getResources(), result));
    }

    private Drawable shade(Drawable drawable) {
        return mShader != null ? mShader.apply(drawable) : drawable;
    }

    @Nullable
    private Drawable pick(@Nullable List<String> names) {
        // Only the first name of a layer list is used; a null or empty list means no layer.
        return names == null || names.isEmpty() ? null : getDrawable(names.get(0));
    }

    /** The categories of the pack's drawable.xml, read once; empty when it has none. */
    public List<IconCategory> getCategories() {
        // The list is built once. A parse failure leaves whatever was read before the error, and
        // that partial list is cached too.
        if (mCategories == null) {
            mCategories = new ArrayList<>();
            XmlPullParser parser = IconPacks.getXml(mContext, mPackageName, "drawable");
            try {
                IconCategory category = null;
                // A null parser ends the loop at once, which leaves the list empty.
                while (parser != null && parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("category".equals(parser.getName())) {
                        category = new IconCategory(parser.getAttributeValue(null, "title"));
                        mCategories.add(category);
                    } else if ("item".equals(parser.getName()) && category != null) {
                        category.icons.add(parser.getAttributeValue(null, "drawable"));
                    }
                }
            } catch (Exception e) {
                Logger.log("getCategories: error parsing drawable.xml, %s", e.getMessage());
            }
        }
        return mCategories;
    }
}

/*
 * Loads, caches and applies third-party launcher icon packs. loadIconPack parses a pack's
 * appfilter once through parseAppFilter and keeps the result, or null on failure, in a static map
 * keyed by package name. loadIcons builds a preview list in one of two ways: straight from the
 * pack's own drawables via loadIconsFromAppFilter, or by theming installed apps' icons through
 * createCustomIconDrawable. getXml and openAppFilter both try a compiled xml resource first and
 * fall back to a same-named file in the pack's assets. applyIconPack and resetIconPack hand the
 * choice to CustomIconUtils behind a short progress dialog.
 */
package com.belmerix.launcher3.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.widget.Toast;

import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.google.android.apps.nexuslauncher.CustomIconDrawable;
import com.google.android.apps.nexuslauncher.CustomIconUtils;
import com.belmerix.common_library.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPacks {
    /**
     * Parsed packs by package name. A null value marks a pack that failed to load, and containsKey
     * in loadIconPack keeps it from being parsed again.
     */
    private static Map<String, IconPack> iconPacks = new ArrayMap<>();

    /**
     * The dialog appears only when showMessage is set and closes after a fixed 3500 ms, whether or
     * not the async re-theme has finished. new Handler() binds to the calling thread's Looper.
     */
    public static void applyIconPack(Context context, String packageName, boolean showMessage) {
        if (showMessage) {
            ProgressDialog progress = ProgressDialog.show(context, null, context.getString(R.string.applying), true, false);
            new Handler().postDelayed(progress::cancel, 3500);
        }
        CustomIconUtils.setCurrentPack(context, packageName);
        CustomIconUtils.applyIconPackAsync(context);
    }

    /**
     * A null current pack returns icons to their defaults. Unlike applyIconPack, the dialog is
     * always shown.
     */
    public static void resetIconPack(Context context) {
        ProgressDialog progress = ProgressDialog.show(context, null, context.getString(R.string.applying), true, false);
        CustomIconUtils.setCurrentPack(context, null);
        CustomIconUtils.applyIconPackAsync(context);
        new Handler().postDelayed(progress::cancel, 3500);
    }

    /**
     * Field 5 is Calendar.DAY_OF_MONTH, so the result is zero-based: the 1st gives 0 and the 31st
     * gives 30.
     */
    public static int getDayIndex() {
        return Calendar.getInstance().get(5) - 1;
    }

    /**
     * Any exception while building the themed drawable falls back to defaultIcon, so callers
     * always get a drawable.
     */
    public static Drawable createCustomIconDrawable(Context context, IconPack iconPack, String targetPackage, Drawable defaultIcon) {
        try {
            return new CustomIconDrawable(context, iconPack, targetPackage, defaultIcon);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultIcon;
        }
    }

    private static IconPack getIconPack(String packageName) {
        return iconPacks.get(packageName);
    }

    /**
     * Returns at most maxSize icons. If the pack's "all icons" category holds at least maxSize
     * entries, say 150 against 20, the icons come from the pack's appfilter. Otherwise, including
     * when the pack is missing or failed, installed apps' icons are used, themed when a pack
     * exists.
     */
    public static List<Drawable> loadIcons(Context context, String packageName, int maxSize) {
        IconPack iconPack = loadIconPack(context, packageName);

        // Number of icons in the pack's "all icons" category, 0 when there is none
        int iconCount = 0;
        if (iconPack != null) {
            List<IconPack.IconCategory> categories = iconPack.getCategories();
            if (categories != null) {
                for (IconPack.IconCategory category : categories) {
                    if (category.name.equals(context.getString(com.home.cobalt.podcasts.R.string.all_icons))) {
                        iconCount = category.getIconCount();
                        break;
                    }
                }
            }
        }


        if (iconCount >= maxSize) {
            return loadIconsFromAppFilter(context, packageName, maxSize);
        } else {
            ArrayList<Drawable> installedIcons = new ArrayList<>();
            List<LauncherActivityInfo> allApps = LauncherAppsCompat.getInstance(context).getActivityList(null, Process.myUserHandle());
            // Trimming comes before sorting, so the kept apps are the first maxSize in service
            // order, not alphabetically.
            if (allApps.size() > maxSize) {
                allApps = allApps.subList(0, maxSize);
            }
            Collections.sort(allApps, (o1, o2) -> o1.getLabel().toString().compareToIgnoreCase(o2.getLabel().toString()));
            for (LauncherActivityInfo appInfo : allApps) {
                Drawable icon = appInfo.getIcon(DisplayMetrics.DENSITY_DEFAULT);
                if (iconPack == null) {
                    installedIcons.add(icon);
                } else {
                    // An icon that can't be made into a bitmap is added unthemed; otherwise its
                    // bitmap becomes the fallback for the themed version.
                    Bitmap bitmap = BitmapUtils.toBitmap(icon);
                    if (bitmap == null) {
                        installedIcons.add(icon);
                    } else {
                        FastBitmapDrawable drawable = new FastBitmapDrawable(bitmap);
                        installedIcons.add(createCustomIconDrawable(context, iconPack, appInfo.getApplicationInfo().packageName, drawable));
                    }
                }
            }

            return installedIcons;
        }

    }

    /**
     * Collects up to maxSize distinct drawables, keyed by drawable name, so components sharing a
     * drawable count once. Any exception ends the walk and returns what was gathered: a missing
     * package, an unreadable file, or a drawable that is not a BitmapDrawable. HashMap order, not
     * file order, sets the list order.
     */
    private static List<Drawable> loadIconsFromAppFilter(Context context, String packageName, int maxSize) {
        Resources resources;
        Map<String, BitmapDrawable> bundledIcons = new HashMap<>(maxSize);
        try {
            resources = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY).getResources();
            XmlPullParser parser = openAppFilter(packageName, resources);

            if (parser == null) {
                return new ArrayList<>(bundledIcons.values());
            }


            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String type = parser.getName();
                    // Only item and calendar tags carry components; other tags are stepped over.
                    if (!type.equalsIgnoreCase("item") && !type.equalsIgnoreCase("calendar")) {
                        eventType = parser.next();
                        continue;
                    }

                    String component = parser.getAttributeValue(null, "component");
                    // For ComponentInfo{package/activity}, start is 14, just past the brace, and
                    // the text between the braces must contain a slash.
                    if (!TextUtils.isEmpty(component) && component.startsWith("ComponentInfo{")) {
                        int start = component.indexOf("{") + 1;
                        int end = component.indexOf("}");

                        if (start > 0 && end > start && component.substring(start, end).contains("/")) {
                            String drawableName = parser.getAttributeValue(null, "drawable");

                            // Names already collected are skipped, as are names that resolve to no
                            // drawable (identifier 0).
                            if (bundledIcons.get(drawableName) == null && !TextUtils.isEmpty(drawableName)) {
                                int resourceId = resources.getIdentifier(drawableName,
                                        "drawable", packageName);
                                if (resourceId > 0) {
                                    BitmapDrawable icon = (BitmapDrawable) resources.getDrawable(resourceId);
                                    bundledIcons.put(drawableName, icon);

                                    // Stops at the cap instead of reading the rest of the file.
                                    if (bundledIcons.size() == maxSize) {
                                        return new ArrayList<>(bundledIcons.values());
                                    }
                                }
                            }
                        }
                    }

                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            Logger.log("Error parsing icon pack, %s", e.getMessage());
        }
        return new ArrayList<>(bundledIcons.values());
    }

    /**
     * Every non-empty attribute value of the current tag, in attribute order; attribute names are
     * ignored.
     */
    private static List<String> readAttributeValues(XmlPullParser parser) {
        List<String> values = new ArrayList<>();
        int count = parser.getAttributeCount();
        for (int x = 0; x < count; x++) {
            String value = parser.getAttributeValue(x);
            if (!TextUtils.isEmpty(value)) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * Uses a compiled xml resource named name when one exists, otherwise assets/name.xml read as
     * UTF-8. It logs and returns null when the package is absent or the file can't be read, so
     * callers must handle null.
     */
    public static XmlPullParser getXml(Context context, String packageName,
                                       String name) {
        try {
            Resources activityResources = context.getPackageManager()
                    .getResourcesForApplication(packageName);
            int id = activityResources.getIdentifier(name, "xml", packageName);
            if (id == 0) {
                // Not an xml resource, fall back to the pack's assets
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser xpp = factory.newPullParser();
                AssetManager am = activityResources.getAssets();
                InputStream inputStream = am.open(name + ".xml");
                xpp.setInput(inputStream, Xml.Encoding.UTF_8.toString());
                return xpp;
            }
            XmlResourceParser xml = context.getPackageManager().getXml(packageName,
                    id, null);
            return xml;
        } catch (PackageManager.NameNotFoundException | IOException | XmlPullParserException e) {
            Logger.log("getXml: error getting xml [%s] for package [%s], %s", name, packageName, e.getMessage());
        }
        return null;
    }

    /**
     * Same lookup order as getXml, but exceptions propagate. The asset parser is moved by nextTag
     * onto its first start tag, while the resource parser starts at the document start; the
     * caller's loop handles both.
     */
    private static XmlPullParser openAppFilter(String packageName, Resources resources) throws IOException, XmlPullParserException {
        int resId = 0;
        resId = resources.getIdentifier("appfilter", "xml", packageName);

        if (resId > 0) {
            return resources.getXml(resId);

        } else {
            InputStream appfilterIs = resources.getAssets().open("appfilter.xml");
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(appfilterIs, "utf-8");
            xmlPullParser.nextTag();
            return xmlPullParser;
        }
    }

    /**
     * Empty or null names yield null without touching the cache.
     */
    public static IconPack loadIconPack(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        if (!iconPacks.containsKey(packageName)) {
            cacheIconPack(context, packageName);
        }

        return getIconPack(packageName);
    }

    /**
     * Any parse failure, including an uninstalled package, shows a toast and caches null.
     */
    private static void cacheIconPack(Context context, String packageName) {
        if ("".equals(packageName)) {
            iconPacks.put(packageName, null);
        }

        try {
            iconPacks.put(packageName, parseAppFilter(context, packageName));
        } catch (Exception e) {
            Toast.makeText(context, "Invalid IconPack", Toast.LENGTH_SHORT).show();
            iconPacks.put(packageName, null);
        }
    }
    
    /**
     * item tags map a component to a drawable name and calendar tags map one to a prefix; one
     * mapping per component can receive both. iconback, iconupon and iconmask keep their attribute
     * values, with later tags replacing earlier ones. scale sets factor, which stays 1.0 when
     * absent. A NameNotFoundException from getApplicationInfo propagates to cacheIconPack.
     */
    private static IconPack parseAppFilter(Context context, String packageName) throws Exception {
        XmlPullParser xml = getXml(context, packageName, "appfilter");
        Map<String, IconPack.DrawableMapping> iconPackFilter = new ArrayMap<>();
        List<String> blackList = new ArrayList<>();
        List<String> icBackAttr = null;
        List<String> icUponAttr = null;
        List<String> icMaskAttr = null;
        float factor = 1.0f;

        // When getXml returns null the loop is skipped and the pack has no mappings.
        while (xml != null && xml.next() != XmlPullParser.END_DOCUMENT) {
            int eventType = xml.getEventType();
            if (eventType != XmlPullParser.START_TAG) {
                continue;
            }
            String component = xml.getName();
            try {
                switch (component) {
                    case "iconback":
                        icBackAttr = readAttributeValues(xml);
                        continue;
                    case "iconupon":
                        icUponAttr = readAttributeValues(xml);
                        continue;
                    case "iconmask":
                        icMaskAttr = readAttributeValues(xml);
                        continue;
                    case "scale":
                        // A missing or unparseable factor throws; the catch below logs it and
                        // factor keeps its prior value.
                        factor = Float.parseFloat(xml.getAttributeValue(null, "factor"));
                        continue;
                }
                if ("item".equals(component)) {
                    component = xml.getAttributeValue(null, "component");
                    String drawable = xml.getAttributeValue(null, "drawable");
                    if (drawable != null && component != null) {
                        IconPack.DrawableMapping value;
                        if (!iconPackFilter.containsKey(component)) {
                            value = new IconPack.DrawableMapping();
                            iconPackFilter.put(component, value);
                        } else {
                            value = iconPackFilter.get(component);
                        }
                        if (value != null) {
                            value.drawable = drawable;
                        }
                    }
                    // Items leave the loop here, so only calendar tags reach the blackList step.
                    continue;
                } else if ("calendar".equals(component)) {
                    component = xml.getAttributeValue(null, "component");
                    String prefix = xml.getAttributeValue(null, "prefix");
                    if (prefix == null || component == null) {
                        continue;
                    }
                    IconPack.DrawableMapping value;
                    if (!iconPackFilter.containsKey(component)) {
                        value = new IconPack.DrawableMapping();
                        iconPackFilter.put(component, value);
                    } else {
                        value = iconPackFilter.get(component);
                    }
                    if (value != null) {
                        value.prefix = prefix;
                    }
                } else {
                    continue;
                }
            } catch (Exception ex) {
                Logger.log("parseAppFilter: error parsing xml, %s", ex.getMessage());
                continue;
            }
            // Record the package of the calendar component ("ComponentInfo{package/activity}")
            try {
                // ComponentInfo{com.example.cal/com.example.cal.Main} splits on the slash to
                // ComponentInfo{com.example.cal, then on the brace to com.example.cal. A component
                // with no brace throws and is skipped.
                blackList.add(component.split("/")[0].split("\\{")[1]);
            } catch (Exception ignored) { }
        }
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
        String launcherName = (String) context.getPackageManager().getApplicationLabel(info);
        XmlPullParser shaderParser = getXml(context, packageName, "shader");
        ShaderUtils.Shader shader = null;
        // Only a shader from a compiled xml resource is parsed; an assets file gives a plain
        // parser and leaves shader null.
        if (shaderParser instanceof XmlResourceParser) {
            shader = ShaderUtils.parseShader((XmlResourceParser) shaderParser);
        }
        return new IconPack(context, launcherName, packageName, iconPackFilter, blackList,
                shader, icBackAttr, icUponAttr, icMaskAttr, factor);
    }
}

/*
 * Keeps the last batch of sponsored articles as a JSON file in the app cache directory. Both the
 * read and the write run on the I/O executor. Loaded results are handed to the callback on the
 * callback executor. When Analytics.isRestricted reports true, loading answers at once with an
 * empty list and saving does nothing. A saved file counts as fresh for seven days after its last
 * modification.
 */
package com.belmerix.spoco;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.belmerix.launcher3.ext.Analytics;
import com.belmerix.launcher3.ExecutorProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.Logger;

public class SponsoredContentCache {
    @Keep
    private static final String SPOCO_CACHE_KEY = "spoco.json";

    public interface ArticlesCallback {
        void onArticlesLoaded(final List<SponsoredContentArticle> articles);
    }

    private static File getCacheDirectory(final Context context) {
        return context.getCacheDir();
    }

    private static File getCacheFile(final Context context) {
        return new File(getCacheDirectory(context), SPOCO_CACHE_KEY);
    }

    /**
     * Every path ends in the callback unless the callback is null, even when the file is missing,
     * stale or unreadable. In those cases it receives an empty list.
     */
    public static void loadArticles(final Context context,
                                    final ExecutorProvider executorProvider,
                                    final ArticlesCallback callback) {

        if (Analytics.isRestricted(context)) {
            // On this restricted path the callback runs on the calling thread, not on the callback
            // executor. It receives an immutable empty list.
            if (callback != null) {
                callback.onArticlesLoaded(Collections.emptyList());
            }
            return;
        }

        executorProvider
                .ioExecutor()
                .execute(() -> {
                    final List<SponsoredContentArticle> articles = new ArrayList<>();

                    // Only use the cached file if it is less than a week old.
                    final File file = getCacheFile(context);
                    // Freshness compares the modification time with now minus 7 days. A file
                    // written 8 days ago is skipped and an empty list is delivered. A file written
                    // 6 days ago is parsed.
                    if (file.exists() && file.lastModified() > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)) {
                        try (final BufferedReader reader = new BufferedReader(new FileReader(file))) {
                            articles.addAll((Collection<SponsoredContentArticle>) new Gson().fromJson(reader, SponsoredContentArticle.LIST_TYPE));
                        } catch (Exception e) {
                            // A read or parse error is only logged. The callback below still runs,
                            // receiving whatever was added, which is nothing when fromJson failed.
                            Logger.log("load: %s", e.getMessage());
                        }
                    }

                    executorProvider
                            .callbackExecutor()
                            .execute(() -> {
                                if (callback != null) {
                                    callback.onArticlesLoaded(articles);
                                }
                            });
                });
    }

    public static void saveArticles(final Context context,
                                    final ExecutorProvider executorProvider,
                                    final List<SponsoredContentArticle> articles) {

        if (Analytics.isRestricted(context)) {
            return;
        }

        // A null or empty list skips the write, so an earlier file stays in place with its old
        // modification time.
        if (articles != null && !articles.isEmpty()) {
            executorProvider
                    .ioExecutor()
                    .execute(() -> {
                        final File file = getCacheFile(context);
                        // FileWriter replaces the previous contents, and the new write also resets
                        // the file's modification time, which starts a new seven-day window for
                        // loadArticles.
                        try (final BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                            writer.write(new Gson().toJson(articles));
                        } catch (Exception e) {
                            Logger.log("write: %s", e.getMessage());
                        }
                    });
        }
    }
}

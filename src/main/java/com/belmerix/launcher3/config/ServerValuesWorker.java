/*
 * Periodically fetches Firebase Remote Config and hands the result to registered value groups.
 * enqueue adds the groups to a static list and schedules unique periodic work. Each run merges all
 * their defaults, sets them, fetches and activates, and on a true result calls onSuccess on each
 * group so it can persist its values. Any failure along the way becomes a failed work result
 * rather than an exception.
 */
package com.belmerix.launcher3.config;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.belmerix.launcher3.ext.Analytics;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ads.Logger;

@Keep
public class ServerValuesWorker extends RxWorker {

    private static final String TAG_SERVER_VALUES = "ServerValues";
    /**
     * Lives only in process memory, so a run sees only the groups registered earlier in the same
     * process; it is not synchronized.
     */
    private static final List<BaseServerValues> sExtensions = new ArrayList<>();

    public ServerValuesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Groups are registered even when the work is already scheduled, so later calls can add groups
     * to a running schedule.
     */
    public static void enqueue(Context context, BaseServerValues...extensions) {
        try {
            if (extensions != null && extensions.length > 0) {
                for (BaseServerValues extension : extensions) {
                    registerExtension(extension);
                }
            }

            // Only network connectivity is required; the other constraints are turned off
            // explicitly.
            Constraints.Builder builder = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(false)
                    .setRequiresStorageNotLow(false)
                    .setRequiresCharging(false);
            // The device-idle constraint exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.setRequiresDeviceIdle(false);
            }

            // Four-hour repeat interval with no initial delay set.
            PeriodicWorkRequest serverValuesRequest =
                    new PeriodicWorkRequest.Builder(ServerValuesWorker.class, 4, TimeUnit.HOURS)
                            .setConstraints(builder.build())
                            .build();

            // KEEP leaves an already scheduled request with this name untouched, so repeated
            // enqueue calls do not restart the period.
            WorkManager
                    .getInstance(context)
                    .enqueueUniquePeriodicWork(ServerValuesWorker.TAG_SERVER_VALUES,
                            ExistingPeriodicWorkPolicy.KEEP,
                            serverValuesRequest);
        } catch (Exception e) {
            // Errors are logged and reported rather than thrown, so callers never see scheduling
            // failures.
            Logger.log("enqueue: error enqueuing server values work, %s", e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("error enqueuing server values work", e));
        }
    }

    @NonNull
    private Map<String, Object> getDefaultValuesMap() {
        // putAll in registration order means that for a duplicate key the group registered last
        // wins.
        Map<String, Object> defaultsMap = new HashMap<>();
        for (BaseServerValues extension : sExtensions) {
            if (extension != null) {
                defaultsMap.putAll(extension.getDefaultValues());
            }
        }
        return defaultsMap;
    }

    public static void registerExtension(BaseServerValues extension) {
        // contains uses equals; the shown subclasses do not override it, so two separate instances
        // of the same class are both added.
        if (!sExtensions.contains(extension)) {
            sExtensions.add(extension);
        }
    }

    @NonNull
    @Override
    public Single<ListenableWorker.Result> createWork() {
        final FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        return Single
                .fromCallable(() -> {
                    try {
                        // Defaults are set before the fetch so keys missing on the server still
                        // resolve to the group's defaults.
                        Tasks.await(instance.setDefaultsAsync(getDefaultValuesMap()));

                        if (Analytics.isDebugMode(getApplicationContext())) {
                            // Debug builds may refetch after 15 minutes;
                            // TimeUnit.SECONDS.toSeconds(15) is simply 15, a 15 second fetch
                            // timeout.
                            final FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                                    .setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(15))
                                    .setFetchTimeoutInSeconds(TimeUnit.SECONDS.toSeconds(15))
                                    .build();
                            Tasks.await(instance.setConfigSettingsAsync(remoteConfigSettings));
                        }

                        // fetchAndActivate yields false when the fetched values were already
                        // active, so unchanged values skip onSuccess and the run reports failure.
                        return Tasks.await(instance.fetchAndActivate());
                    } catch (Exception e) {
                        Logger.log("createWork: error. %s", e.getMessage());
                        // Exceptions are turned into false, so the map step reports failure
                        // instead of erroring the Single.
                        return Boolean.FALSE;
                    }
                })
                .onErrorReturnItem(Boolean.FALSE)
                .map(result -> {
                    if (result) {
                        // Every group receives the same activated instance and reads only its own
                        // keys from it.
                        for (BaseServerValues extension : sExtensions) {
                            if (extension != null) {
                                extension.onSuccess(instance);
                            }
                        }
                    }
                    return result ? ListenableWorker.Result.success() : ListenableWorker.Result.failure();
                })
                .onErrorReturnItem(ListenableWorker.Result.failure());
    }
}

// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The ad unit the SDK starts with, its log level and the mediated networks' settings. */
public final class SdkConfiguration {
    private final String adUnitId;
    private final MoPubLog.LogLevel logLevel;
    private final Map<String, Map<String, String>> mediatedNetworkConfigurations;
    private final Set<String> additionalNetworks;

    private SdkConfiguration(String adUnitId, MoPubLog.LogLevel logLevel,
                             Map<String, Map<String, String>> mediatedNetworkConfigurations, Set<String> additionalNetworks) {
        this.adUnitId = adUnitId;
        this.logLevel = logLevel;
        this.mediatedNetworkConfigurations = mediatedNetworkConfigurations;
        this.additionalNetworks = additionalNetworks;
    }

    public static final class Builder {
        private final String adUnitId;
        private MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;
        private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();
        private final Set<String> additionalNetworks = new LinkedHashSet<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel level) {
            logLevel = level;
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterClassName, Map<String, String> configuration) {
            mediatedNetworkConfigurations.put(adapterClassName, configuration);
            return this;
        }

        public Builder withAdditionalNetwork(String adapterClassName) {
            additionalNetworks.add(adapterClassName);
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, logLevel, mediatedNetworkConfigurations, additionalNetworks);
        }
    }
}

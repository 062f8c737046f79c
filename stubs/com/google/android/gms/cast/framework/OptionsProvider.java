// Stand-in for Google Cast (play-services-cast-framework): Cast can't run here. Only the members the app calls.
package com.google.android.gms.cast.framework;

import android.content.Context;
import java.util.List;

/** Names the app's Cast options; found through the manifest meta-data OPTIONS_PROVIDER_CLASS_NAME. */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}

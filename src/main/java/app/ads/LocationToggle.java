/*
 * A settings toggle for location. Its icon shows whether any location provider is allowed.
 * Toggling opens the system location settings screen and does not change the setting itself.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.belmerix.common_library.R;

public class LocationToggle extends SettingsToggle {

    private final Context context;

    public LocationToggle(Context context) {
        this.context = context;
    }

    /**
     * Reads the secure setting that lists allowed providers. A null or empty value counts as off,
     * and any exception is logged and also reported as off.
     */
    private boolean isLocationEnabled() {
        try {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        } catch (Exception e) {
            Logger.logException(e, "isEnabled: ");
        }

        return false;
    }

    @Override
    public int getIconResource() {
        return isLocationEnabled() ? R.drawable.ic_location_on_white_24dp : R.drawable.ic_location_off_white_24dp;
    }

    @Override
    public int getTitle() {
        return R.string.location;
    }

    @Override
    public boolean toggle() {

        try {
            final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK is needed because the stored context may not be an activity, and starting
            // an activity from a non-activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            Logger.logException(ex, "toggle: no activity found");
            Toast.makeText(context, R.string.toast_activity_not_found, Toast.LENGTH_SHORT).show();
        }

        // Returns true whether or not the screen opened. A missing handler only produces a log
        // entry and a short toast.
        return true;
    }
}

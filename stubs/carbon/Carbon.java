// Stand-in for the Carbon UI library (not served from Maven Central): only the members the app's carbon
// overrides call, doing the same work with the platform's own classes.
package carbon;

import android.content.Context;
import android.util.TypedValue;

public final class Carbon {
    private Carbon() {
    }

    /** The colour the context's theme gives the attribute. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}

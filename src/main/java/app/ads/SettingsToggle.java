package app.ads;

/**
 * A quick-settings entry: its icon and title, which may follow the setting's state, and what a tap does.
 */
public abstract class SettingsToggle {

    public abstract int getIconResource();

    /**
     * Both getters return resource ids; the title is a string resource, not text.
     */
    public abstract int getTitle();

    /**
     * @return whether the tap was handled
     */
    public abstract boolean toggle();
}

package app.ads;

/** Marks the app's home screen activity. */
public interface HomeLauncherContract {
}

/*
 * A sensor listener that turns each three-axis reading into a total force in multiples of gravity
 * and calls the registered listener when that force passes 2.3 g. Every entry point first asks
 * SafeGuard whether this instance is blocked, and passes any Throwable to SafeGuard instead of
 * letting it reach the sensor framework.
 */
package app.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class ShakeDetector implements SensorEventListener {

    public interface ShakeListener{
        void onShake();
    }
    private ShakeListener listener;

    public void setListener(ShakeListener listener) {
        if (SafeGuard.isBlocked(this)) return;
        try {
            this.listener = listener;
        } catch (Throwable th){
            SafeGuard.handleThrowable(th,this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {
        if (SafeGuard.isBlocked(this)) return;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (SafeGuard.isBlocked(this)) return;
        try {

            // Readings are ignored until a listener is set. An event with fewer than three values
            // throws, and that Throwable goes to the handler below.
            if (listener != null){
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                double gX = x / SensorManager.GRAVITY_EARTH;
                double gY = y / SensorManager.GRAVITY_EARTH;
                double gZ = z / SensorManager.GRAVITY_EARTH;
                // Example: x=20, y=10 and z=9.81 give about 2.04, 1.02 and 1.00 g, and the
                // magnitude is √6.2 ≈ 2.49, so onShake fires. A device at rest reads about 1 g.
                // Each event over the threshold calls onShake separately.
                double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);

                // total acceleration in g above the shake threshold
                if (gForce > 2.3f){
                    listener.onShake();
                }
            }
        } catch (Throwable th){
            SafeGuard.handleThrowable(th,this);
        }
    }
}

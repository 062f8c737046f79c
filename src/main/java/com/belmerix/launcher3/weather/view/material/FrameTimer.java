/*
 * Measures the wall-clock milliseconds between successive tick() calls for frame-based animation.
 * Until the first gap can be measured, it reports a default interval derived from the display
 * refresh rate.
 */
package com.belmerix.launcher3.weather.view.material;

import android.content.Context;
import android.view.WindowManager;

public class FrameTimer
{

    private long currentTime;
    private double defaultFrameInterval;
    private double frameInterval;
    private long lastTime;

    public FrameTimer(Context context)
    {
        initRefreshRate(context);
    }

    public double getFrameInterval()
    {
        return frameInterval;
    }

    public void tick()
    {
        currentTime = System.currentTimeMillis();
        double interval;
        // initRefreshRate sets lastTime to -1, so the first tick after it has no previous time and
        // uses the default interval.
        if (lastTime == -1L)
        {
            interval = defaultFrameInterval;
        } else
        {
            interval = currentTime - lastTime;
        }
        frameInterval = interval;
        lastTime = currentTime;
    }

    public void initRefreshRate(Context context)
    {
        currentTime = -1L;
        lastTime = -1L;
        // "window" is the window-service name. When no WindowManager is returned, 60 Hz is
        // assumed.
        WindowManager windowManager = (WindowManager)context.getSystemService("window");
        double refreshRate;
        if (windowManager != null)
        {
            refreshRate = (double)windowManager.getDefaultDisplay().getRefreshRate();
        } else
        {
            refreshRate = 60D;
        }
        double usedRate = refreshRate;
        // Rates below 60 Hz are raised to 60, so the default interval never exceeds 1000 / 60 ≈
        // 16.7 ms. For example, 90 Hz gives about 11.1 ms, while 50 Hz gives 16.7 ms.
        if (refreshRate < 60D)
        {
            usedRate = 60D;
        }
        defaultFrameInterval = 1000D / usedRate;
        frameInterval = defaultFrameInterval;
    }
}

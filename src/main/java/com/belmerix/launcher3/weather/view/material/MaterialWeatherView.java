package com.belmerix.launcher3.weather.view.material;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The animated weather background of the forecast: the weather kind's sky colour with its drawer
 * (sun, stars, clouds, rain, snow...) animated frame by frame while drawing is on.
 * Kinds: 1 clear, 2 cloud, 3 cloudy, 4 rain, 5 snow, 6 sleet, 7 hail, 8 fog, 9 haze, 10 thunder,
 * 11 thunderstorm, 12 wind.
 */
public class MaterialWeatherView extends View
{

    /** Eases the scene's tilt (degrees) towards the one asked for at each frame. */
    public abstract static class RotateController
    {
        public abstract double getPosition();

        public abstract void step(double rotation, double interval);
    }

    /** Paints one weather kind; moved on by the frame interval (ms) before each draw. */
    public abstract static class WeatherDrawer
    {
        public abstract void updateData(int[] size, double interval, float rotation);

        public abstract void draw(int[] size, Canvas canvas, float rotation);
    }

    private final FrameTimer timer;
    private final int[] size = new int[2];
    private RotateController rotateController = new AngleAnimator(0);
    private WeatherDrawer drawer;
    private boolean drawable;
    private int weatherKind;
    private boolean daytime = true;

    public MaterialWeatherView(Context context)
    {
        this(context, null);
    }

    public MaterialWeatherView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        timer = new FrameTimer(context);
    }

    /** Starts (true) or stops (false) the animation. */
    public void setDrawable(boolean drawable)
    {
        this.drawable = drawable;
        if (drawable)
        {
            // This restarts the frame loop. Stopping needs no call, because onDraw stops posting
            // frames once drawing is off.
            timer.initRefreshRate(getContext());
            postInvalidateOnAnimation();
        }
    }

    /** Shows the weather kind, by day or night; the rotation controller eases the tilt (null: none). */
    public void setWeather(int weatherKind, boolean daytime, @Nullable RotateController rotateController)
    {
        this.weatherKind = weatherKind;
        this.daytime = daytime;
        // A null controller keeps the one already in use, which starts as an AngleAnimator at 0.
        if (rotateController != null)
        {
            this.rotateController = rotateController;
        }
        setBackgroundColor(MaterialIconFactory.getIconColor(getContext(), weatherKind, daytime));
        createDrawer();
        invalidate();
    }

    private void createDrawer()
    {
        // The drawer needs the view's size, so none exists until the view is laid out, and it is
        // rebuilt on every size change and every new weather.
        drawer = size[0] > 0 && size[1] > 0 ? MaterialIconFactory.createIcon(weatherKind, daytime, size) : null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        size[0] = w;
        size[1] = h;
        createDrawer();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (drawer == null)
        {
            return;
        }
        // The timer ticks before the interval is read, so the tilt and the drawer both move by the
        // time since the last frame.
        timer.tick();
        // A tilt of 0 is asked for on every frame, and the controller eases towards it.
        rotateController.step(0, timer.getFrameInterval());
        float rotation = (float) rotateController.getPosition();
        drawer.updateData(size, timer.getFrameInterval(), rotation);
        drawer.draw(size, canvas, rotation);
        // Only a shown view with drawing on asks for the next frame. Otherwise the loop rests
        // until setDrawable(true) or setWeather invalidates again.
        if (drawable && isShown())
        {
            postInvalidateOnAnimation();
        }
    }
}

/*
 * Draws forty twinkling stars over the top 70% of the view, then a crescent moon in the upper
 * right.
 */
package drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.belmerix.launcher3.weather.view.material.MaterialWeatherView;

import java.util.Random;

/** A clear night: a moon and twinkling stars. */
public class NightDrawer extends MaterialWeatherView.WeatherDrawer
{

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] x = new float[40], y = new float[40], phase = new float[40];
    private double time;

    public NightDrawer(int[] size)
    {
        // A fixed seed gives the same star field every time the drawer is built.
        Random random = new Random(3);
        for (int i = 0; i < x.length; i++)
        {
            x[i] = random.nextFloat() * size[0];
            y[i] = random.nextFloat() * size[1] * .7f;
            phase[i] = random.nextFloat() * 6.28f;
        }
    }

    public static int getThemeColor()
    {
        return 0xff141b2f;
    }

    @Override
    public void updateData(int[] size, double interval, float rotation)
    {
        time += interval;
    }

    @Override
    public void draw(int[] size, Canvas canvas, float rotation)
    {
        paint.setColor(0xffffffff);
        for (int i = 0; i < x.length; i++)
        {
            // Alpha swings between 55 and 255. Each star's phase offsets its twinkle, and one
            // cycle takes about 3770 units of interval (2π×600).
            paint.setAlpha((int) (155 + 100 * Math.sin(time / 600 + phase[i])));
            canvas.drawCircle(x[i], y[i], 3, paint);
        }
        float r = Math.min(size[0], size[1]) * .15f;
        paint.setAlpha(255);
        paint.setColor(0xfff5f3ce);
        canvas.drawCircle(size[0] * .75f, size[1] * .3f, r, paint);
        paint.setColor(getThemeColor());
        // A second disk in the theme color, shifted up and right and 0.85 times the size, covers
        // part of the moon. Over a background of that color, the moon reads as a crescent.
        canvas.drawCircle(size[0] * .75f + r * .45f, size[1] * .3f - r * .3f, r * .85f, paint);
    }
}

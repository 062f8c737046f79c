package drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.belmerix.launcher3.weather.view.material.MaterialWeatherView;

import java.util.Random;

/**
 * Falling particles (rain, sleet, snow, hail): each falls at its own speed, tilted by the scene's
 * rotation, and comes back in at the top once it leaves the bottom.
 */
abstract class ParticleDrawer extends MaterialWeatherView.WeatherDrawer
{

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed seed: the same starting layout and the same sequence of respawn positions each time.
     */
    final Random random = new Random(7);
    final float[] x, y, speed, radius;

    /** count particles of the given radius range (px) falling at the given speed range (px per ms). */
    ParticleDrawer(int[] size, int count, float minRadius, float maxRadius, float minSpeed, float maxSpeed)
    {
        x = new float[count];
        y = new float[count];
        speed = new float[count];
        radius = new float[count];
        for (int i = 0; i < count; i++)
        {
            x[i] = random.nextFloat() * size[0];
            y[i] = random.nextFloat() * size[1];
            speed[i] = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
            radius[i] = minRadius + random.nextFloat() * (maxRadius - minRadius);
        }
    }

    @Override
    public void updateData(int[] size, double interval, float rotation)
    {
        double angle = Math.toRadians(rotation);
        for (int i = 0; i < x.length; i++)
        {
            // Rotation tilts the fall: at 0 degrees particles move straight down, at 90 straight
            // right.
            y[i] += (float) (speed[i] * interval * Math.cos(angle));
            x[i] += (float) (speed[i] * interval * Math.sin(angle));
            // Respawns only once the particle's top edge is past the bottom, then re-enters just
            // above the top at a random x.
            if (y[i] - radius[i] > size[1])
            {
                y[i] = -radius[i];
                x[i] = random.nextFloat() * size[0];
            }
            // Wraps x into [0, width) even when negative, e.g. −10 with width 1000 gives 990; a
            // width of 0 would make x NaN.
            x[i] = (x[i] % size[0] + size[0]) % size[0];
        }
    }

    @Override
    public void draw(int[] size, Canvas canvas, float rotation)
    {
        for (int i = 0; i < x.length; i++)
        {
            drawParticle(canvas, i, rotation);
        }
    }

    abstract void drawParticle(Canvas canvas, int i, float rotation);
}

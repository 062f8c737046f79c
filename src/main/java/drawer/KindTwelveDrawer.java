/*
 * Draws sixteen horizontal streaks that slide right, each at its own speed, and start again at the
 * left edge.
 */
package drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.belmerix.launcher3.weather.view.material.MaterialWeatherView;

import java.util.Random;

/** Wind: light streaks blowing across. */
public class KindTwelveDrawer extends MaterialWeatherView.WeatherDrawer
{

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] x = new float[16], y = new float[16], length = new float[16], speed = new float[16];

    public KindTwelveDrawer(int[] size)
    {
        // A fixed seed gives the same layout every time the drawer is built.
        Random random = new Random(12);
        for (int i = 0; i < x.length; i++)
        {
            x[i] = random.nextFloat() * size[0];
            y[i] = random.nextFloat() * size[1];
            // Each streak is 10 to 30% of the width long and moves 0.4 to 1.0 px per unit of
            // interval.
            length[i] = size[0] * (.1f + random.nextFloat() * .2f);
            speed[i] = .4f + random.nextFloat() * .6f;
        }
        paint.setStrokeWidth(4);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0x88ffffff);
    }

    public static int getThemeColor()
    {
        return 0xffe1a552;
    }

    @Override
    public void updateData(int[] size, double interval, float rotation)
    {
        for (int i = 0; i < x.length; i++)
        {
            x[i] += (float) (speed[i] * interval);
            // A streak is reset only after its tail has passed the right edge. With x at 0 the
            // head sits at the left edge, and the rest of the streak slides in from off screen.
            if (x[i] - length[i] > size[0])
            {
                x[i] = 0;
            }
        }
    }

    @Override
    public void draw(int[] size, Canvas canvas, float rotation)
    {
        for (int i = 0; i < x.length; i++)
        {
            canvas.drawLine(x[i] - length[i], y[i], x[i], y[i], paint);
        }
    }
}

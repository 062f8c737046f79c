/*
 * Draws a sun in the upper right: a translucent halo, a yellow disk and twelve rays that turn as
 * time passes.
 */
package drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.belmerix.launcher3.weather.view.material.MaterialWeatherView;

/** A clear day: a sun whose rays turn slowly. */
public class DayDrawer extends MaterialWeatherView.WeatherDrawer
{

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float angle;

    public DayDrawer(int[] size)
    {
        // The sun's radius is 18% of the shorter side; for example, 1080×1920 gives 194.4 px.
        radius = Math.min(size[0], size[1]) * .18f;
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public static int getThemeColor()
    {
        return 0xff4a90d9;
    }

    @Override
    public void updateData(int[] size, double interval, float rotation)
    {
        // Turns the rays by 0.01 degree per unit of interval, so 1000 units turn them 10 degrees.
        // The modulo keeps the angle below 360.
        angle = (float) ((angle + interval * .01) % 360);
    }

    @Override
    public void draw(int[] size, Canvas canvas, float rotation)
    {
        float cx = size[0] * .75f, cy = size[1] * .3f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x33ffffff);
        canvas.drawCircle(cx, cy, radius * 1.6f, paint);
        paint.setColor(0xffffd54f);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStrokeWidth(radius * .12f);
        for (int i = 0; i < 12; i++)
        {
            double a = Math.toRadians(angle + rotation + i * 30);
            // The rays sit 30 degrees apart and run from 1.25 to 1.5 radii out, which keeps them
            // inside the halo drawn at 1.6 radii.
            canvas.drawLine(cx + (float) Math.cos(a) * radius * 1.25f, cy + (float) Math.sin(a) * radius * 1.25f,
                    cx + (float) Math.cos(a) * radius * 1.5f, cy + (float) Math.sin(a) * radius * 1.5f, paint);
        }
    }
}

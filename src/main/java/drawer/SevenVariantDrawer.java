/*
 * Draws a weather scene of ellipses whose look is chosen by a variant number clamped to 1..7. The
 * variant picks the cloud color for the paint and, through getThemeColor, a background color from
 * a matching table. updateData advances a running time and a horizontal drift offset, and draw
 * places every cloud from that offset. Clouds only move if updateData runs between frames.
 */
package drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belmerix.launcher3.weather.view.material.MaterialWeatherView;

/**
 * Clouds and murk, as soft drifting ellipses: 1 partly cloudy by day, 2 by night, 3 overcast by
 * day, 4 by night, 5 thunder (dark clouds with flashes), 6 fog, 7 haze.
 */
public class SevenVariantDrawer extends MaterialWeatherView.WeatherDrawer
{

    /**
     * Both tables are read at variant minus one, so entry 0 serves variant 1 and entry 6 serves
     * variant 7.
     */
    private static final int[] THEME_COLORS = {0xff00a5d9, 0xff222d43, 0xff9da3ad, 0xff263238, 0xff2b1d45, 0xff6f8db5, 0xffe6b450};
    private static final int[] CLOUD_COLORS = {0x99ffffff, 0x66b0bec5, 0xbbeceff1, 0x88607d8b, 0xaa37474f, 0x99dfe5ea, 0x77fff3d6};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int variant;
    private final int count;
    private float offset;
    private double time;

    public SevenVariantDrawer(int[] size, int variant)
    {
        // Out-of-range variants are clamped, for example 0 becomes 1 and 9 becomes 7, which keeps
        // every table index within 0..6.
        this.variant = Math.max(1, Math.min(7, variant));
        this.count = this.variant == 1 || this.variant == 2 ? 3 : 6;
        paint.setColor(CLOUD_COLORS[this.variant - 1]);
    }

    public static int getThemeColor(Context context, int variant)
    {
        return THEME_COLORS[Math.max(1, Math.min(7, variant)) - 1];
    }

    @Override
    public void updateData(int[] size, double interval, float rotation)
    {
        time += interval;
        // The offset grows 0.02 per unit of interval and wraps at the view width; an interval of
        // 16 adds 0.32.
        offset = (float) ((offset + interval * .02) % size[0]);
    }

    @Override
    public void draw(int[] size, Canvas canvas, float rotation)
    {
        // Variant 5 lights the whole canvas for the first 150 units of every 5000 of accumulated
        // time.
        if (variant == 5 && time % 5000 < 150)
        {
            canvas.drawColor(0x55ffffff);
        }
        float w = size[0], h = size[1];
        for (int i = 0; i < count; i++)
        {
            // Odd-indexed clouds drift twice as fast. The position wraps over 1.4 widths and is
            // shifted left by 0.2 width, so clouds leave and enter beyond both edges. For example,
            // with w=1000, three clouds, i=1 and offset 0, cx is 333 - 200 = 133.
            float cx = ((i * w / count + offset * (1 + i % 2)) % (w * 1.4f)) - w * .2f;
            // Fog and haze rows start at 0.2 of the height and step 0.13 apart, with wider
            // ellipses; the other variants start at 0.15 and step 0.07.
            float cy = variant >= 6 ? h * (.2f + .13f * i) : h * (.15f + .07f * i);
            float rx = w * (variant >= 6 ? .5f : .28f), ry = h * .07f;
            canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
        }
    }
}

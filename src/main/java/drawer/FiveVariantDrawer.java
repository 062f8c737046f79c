package drawer;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Rain and its kin, as falling streaks: 1 rain by day, 2 rain by night, 3 thunderstorm (rain with
 * lightning flashes), 4 sleet by day, 5 sleet by night (streaks with flakes).
 */
public class FiveVariantDrawer extends ParticleDrawer
{

    private static final int[] THEME_COLORS = {0xff4097e7, 0xff264e8f, 0xff2b1d45, 0xff68baff, 0xff1a5b92};

    private final int variant;
    private double time;

    public FiveVariantDrawer(int[] size, int variant)
    {
        // 70 streaks, radius 1.5–3 px, falling 0.6–1.1 px per ms.
        super(size, 70, 1.5f, 3f, .6f, 1.1f);
        this.variant = variant;
        paint.setColor(variant == 2 || variant == 5 ? 0xaa9bbcdc : 0xccdcefff);
    }

    public static int getThemeColor(Context context, int variant)
    {
        // Clamped to 1..5, so an out-of-range variant takes the nearest colour instead of
        // throwing.
        return THEME_COLORS[Math.max(1, Math.min(5, variant)) - 1];
    }

    @Override
    public void updateData(int[] size, double interval, float rotation)
    {
        super.updateData(size, interval, rotation);
        // Accumulated only for the thunder flash timing in draw.
        time += interval;
    }

    @Override
    public void draw(int[] size, Canvas canvas, float rotation)
    {
        // A short white flash about every four seconds.
        if (variant == 3 && time % 4000 < 120)
        {
            canvas.drawColor(0x66ffffff);
        }
        super.draw(size, canvas, rotation);
    }

    @Override
    void drawParticle(Canvas canvas, int i, float rotation)
    {
        // In sleet every third particle is a flake, drawn as a disc twice its radius.
        if (variant >= 4 && i % 3 == 0)
        {
            canvas.drawCircle(x[i], y[i], radius[i] * 2, paint);
            return;
        }
        double angle = Math.toRadians(rotation);
        // Streak length is 12× its width, e.g. radius 2 gives 24 px, drawn back up against the
        // direction of fall.
        float length = radius[i] * 12;
        paint.setStrokeWidth(radius[i]);
        canvas.drawLine(x[i], y[i], x[i] - (float) Math.sin(angle) * length, y[i] - (float) Math.cos(angle) * length, paint);
    }
}

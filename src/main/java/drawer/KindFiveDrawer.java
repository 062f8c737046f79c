/*
 * Snow: 60 flakes with a radius of 3 to 9 px, falling at 0.03 to 0.08 px per ms and drawn as
 * filled circles.
 */
package drawer;

import android.content.Context;
import android.graphics.Canvas;

/** Snow: slow white flakes; variant 1 by day, 2 by night. */
public class KindFiveDrawer extends ParticleDrawer
{

    public KindFiveDrawer(int[] size, int variant)
    {
        super(size, 60, 3, 9, .03f, .08f);
        paint.setColor(variant == 1 ? 0xffffffff : 0xccdde4f0);
    }

    public static int getThemeColor(Context context, int variant)
    {
        // Variant 1 gets the day color; any other value gets the night color.
        return variant == 1 ? 0xff68baff : 0xff1a5b92;
    }

    @Override
    void drawParticle(Canvas canvas, int i, float rotation)
    {
        canvas.drawCircle(x[i], y[i], radius[i], paint);
    }
}

/*
 * Hail: 50 pellets with a radius of 4 to 7 px, falling at 0.5 to 0.8 px per ms.
 */
package drawer;

import android.content.Context;
import android.graphics.Canvas;

/** Hail: small white pellets falling fast; variant 1 by day, 2 by night. */
public class KindSevenDrawer extends ParticleDrawer
{

    public KindSevenDrawer(int[] size, int variant)
    {
        super(size, 50, 4, 7, .5f, .8f);
        paint.setColor(variant == 1 ? 0xffffffff : 0xffcfd8dc);
    }

    public static int getThemeColor(Context context, int variant)
    {
        return variant == 1 ? 0xff50a0a0 : 0xff2a5050;
    }

    @Override
    void drawParticle(Canvas canvas, int i, float rotation)
    {
        // Each pellet is a filled square whose side is twice its radius, centered on its position.
        canvas.drawRect(x[i] - radius[i], y[i] - radius[i], x[i] + radius[i], y[i] + radius[i], paint);
    }
}

/*
 * Maps a weather kind number and a day/night flag to the drawer that paints that weather, and to
 * the drawer's theme color. Both methods use the same switch, sending each kind to the same drawer
 * class and variant number. A change to one must therefore be mirrored in the other, or the color
 * will not match the drawing. Kinds 8 to 12 use one form for both day and night, and kind 7 leaves
 * the switch and is handled after it.
 */
package com.belmerix.launcher3.weather.view.material;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.Size;

import drawer.DayDrawer;
import drawer.FiveVariantDrawer;
import drawer.KindFiveDrawer;
import drawer.KindSevenDrawer;
import drawer.KindTwelveDrawer;
import drawer.NightDrawer;
import drawer.SevenVariantDrawer;

public class MaterialIconFactory
{

    public MaterialIconFactory()
    {
    }

    // Picks the drawer for a weather kind, using the day or night variant where one exists.
    public static MaterialWeatherView.WeatherDrawer createIcon(int weatherKind, boolean daytime, @Size(2L) int size[])
    {
        // Example: kind 3 at night returns SevenVariantDrawer with variant 4, while kind 11
        // returns FiveVariantDrawer variant 3 whatever the daytime flag.
        switch (weatherKind)
        {
        default:
            // Unknown kinds, including 0 and negatives, give null, so callers must handle a
            // missing drawer.
            return null;

        case 1: // '\001'
            if (daytime)
            {
                // size goes to the drawer unchanged; the annotation expects exactly two entries.
                return new DayDrawer(size);
            } else
            {
                return new NightDrawer(size);
            }

        case 5: // '\005'
            if (daytime)
            {
                return new KindFiveDrawer(size, 1);
            } else
            {
                return new KindFiveDrawer(size, 2);
            }

        case 2: // '\002'
            if (daytime)
            {
                return new SevenVariantDrawer(size, 1);
            } else
            {
                return new SevenVariantDrawer(size, 2);
            }

        case 3: // '\003'
            if (daytime)
            {
                return new SevenVariantDrawer(size, 3);
            } else
            {
                return new SevenVariantDrawer(size, 4);
            }

        case 10: // '\n'
            return new SevenVariantDrawer(size, 5);

        case 6: // '\006'
            if (daytime)
            {
                return new FiveVariantDrawer(size, 4);
            } else
            {
                return new FiveVariantDrawer(size, 5);
            }

        case 4: // '\004'
            if (daytime)
            {
                return new FiveVariantDrawer(size, 1);
            } else
            {
                return new FiveVariantDrawer(size, 2);
            }

        case 8: // '\b'
            return new SevenVariantDrawer(size, 6);

        case 9: // '\t'
            return new SevenVariantDrawer(size, 7);

        case 11: // '\013'
            return new FiveVariantDrawer(size, 3);

        case 12: // '\f'
            return new KindTwelveDrawer(size);

        case 7: // '\007'
            // Kind 7 breaks out of the switch, and the code after it builds KindSevenDrawer
            // variant 1 for day or variant 2 for night.
            break;
        }
        if (daytime)
        {
            return new KindSevenDrawer(size, 1);
        } else
        {
            return new KindSevenDrawer(size, 2);
        }
    }

    @ColorInt
    public static int getIconColor(Context context, int weatherKind, boolean daytime)
    {
        // Returns the color for the same kind and variant that createIcon would draw.
        switch (weatherKind)
        {
        default:
            // Unknown kinds give 0, which as an ARGB color int is fully transparent.
            return 0;

        case 1: // '\001'
            if (daytime)
            {
                // The day and night drawers and kind 12 read their color without a context; the
                // other drawer classes get the context and the variant number.
                return DayDrawer.getThemeColor();
            } else
            {
                return NightDrawer.getThemeColor();
            }

        case 5: // '\005'
            if (daytime)
            {
                return KindFiveDrawer.getThemeColor(context, 1);
            } else
            {
                return KindFiveDrawer.getThemeColor(context, 2);
            }

        case 2: // '\002'
            if (daytime)
            {
                return SevenVariantDrawer.getThemeColor(context, 1);
            } else
            {
                return SevenVariantDrawer.getThemeColor(context, 2);
            }

        case 3: // '\003'
            if (daytime)
            {
                return SevenVariantDrawer.getThemeColor(context, 3);
            } else
            {
                return SevenVariantDrawer.getThemeColor(context, 4);
            }

        case 10: // '\n'
            return SevenVariantDrawer.getThemeColor(context, 5);

        case 6: // '\006'
            if (daytime)
            {
                return FiveVariantDrawer.getThemeColor(context, 4);
            } else
            {
                return FiveVariantDrawer.getThemeColor(context, 5);
            }

        case 4: // '\004'
            if (daytime)
            {
                return FiveVariantDrawer.getThemeColor(context, 1);
            } else
            {
                return FiveVariantDrawer.getThemeColor(context, 2);
            }

        case 8: // '\b'
            return SevenVariantDrawer.getThemeColor(context, 6);

        case 9: // '\t'
            return SevenVariantDrawer.getThemeColor(context, 7);

        case 11: // '\013'
            return FiveVariantDrawer.getThemeColor(context, 3);

        case 12: // '\f'
            return KindTwelveDrawer.getThemeColor();

        case 7: // '\007'
            // Mirrors createIcon: kind 7 falls through to the KindSevenDrawer color after the
            // switch.
            break;
        }
        if (daytime)
        {
            return KindSevenDrawer.getThemeColor(context, 1);
        } else
        {
            return KindSevenDrawer.getThemeColor(context, 2);
        }
    }
}

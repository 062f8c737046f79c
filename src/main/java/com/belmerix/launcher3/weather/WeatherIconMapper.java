/*
 * Maps a numeric weather condition code to a drawable resource; for some codes it also checks an
 * icon code string. The checks run in order and the first match wins.
 */
package com.belmerix.launcher3.weather;

import com.belmerix.launcher3.R;

public class WeatherIconMapper
{

    public WeatherIconMapper()
    {
    }

    /**
     * Ranges: 200–299 storms, 300–399 rain, 500–599 rain, 600–699 snow, 700–799 haze. Exact codes
     * 800 to 804 pick the sun, moon or cloud icons. Every other code, including 400–499, negatives
     * and anything above 804, falls through to the sunny icon. For example, 611 returns sleet and
     * 612 returns snowing.
     */
    public static int getIconResource(int conditionCode, String iconCode)
    {
        if (conditionCode >= 200 && conditionCode < 300)
        {
            return R.drawable.ic_cc_storms_1;
        }
        if (conditionCode >= 300 && conditionCode < 400)
        {
            return R.drawable.ic_cc_rain;
        }
        if (conditionCode >= 500 && conditionCode < 600)
        {
            if ("13d".equals(iconCode))
            {
                return R.drawable.ic_cc_sleet;
            }
            return R.drawable.ic_cc_rain;
        }
        if (conditionCode >= 600 && conditionCode < 700)
        {
            if (conditionCode == 611)
            {
                return R.drawable.ic_cc_sleet;
            }
            return R.drawable.ic_cc_snowing;
        }
        if (conditionCode >= 700 && conditionCode < 800)
        {
            if (conditionCode == 781)
            {
                return R.drawable.ic_cc_storm;
            } else
            {
                return R.drawable.ic_cc_hazy;
            }
        }
        if (conditionCode == 800)
        {
            // Only the exact icon code "01d" gives the sun. Any other value, null included, gives
            // the moon, because equals is called on the literal.
            if ("01d".equals(iconCode))
            {
                return R.drawable.ic_cc_sunny_1;
            } else
            {
                return R.drawable.ic_cc_moon;
            }
        }
        if (conditionCode == 801)
        {
            // Same pattern: "02d" gives cloudy_2, and any other value, null included, gives
            // cloudy.
            if ("02d".equals(iconCode))
            {
                return R.drawable.ic_cc_cloudy_2;
            } else
            {
                return R.drawable.ic_cc_cloudy;
            }
        }
        if (conditionCode == 802)
        {
            return R.drawable.ic_cc_cloudy_1;
        }
        if (conditionCode == 803)
        {
            return R.drawable.ic_cc_cloudy_1;
        }
        if (conditionCode == 804)
        {
            return R.drawable.ic_cc_cloudy_1;
        } else
        {
            // Fallback for every code not matched above.
            return R.drawable.ic_cc_sunny_1;
        }
    }
}

package com.belmerix.launcher3.util;

import android.content.res.XmlResourceParser;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import app.ads.Logger;

/**
 * An icon pack's shader.xml: colour changes the pack applies to the icons it draws. Elements:
 * &lt;saturation value="0.0"/&gt; and &lt;colormatrix values="20 numbers"/&gt;, applied in order.
 */
public final class ShaderUtils {
    private ShaderUtils() {
    }

    public static final class Shader {
        private final ColorMatrix mMatrix;

        Shader(ColorMatrix matrix) {
            mMatrix = matrix;
        }

        /** Draws the drawable through the shader's colour matrix. */
        public Drawable apply(Drawable drawable) {
            // Mutated so the colour filter doesn't reach other drawables that share its constant
            // state.
            Drawable shaded = drawable.mutate();
            shaded.setColorFilter(new ColorMatrixColorFilter(mMatrix));
            return shaded;
        }
    }

    /** The shader the xml describes, or null when it holds no colour change or can't be read. */
    public static Shader parseShader(XmlResourceParser parser) {
        ColorMatrix matrix = new ColorMatrix();
        boolean any = false;
        try {
            // Any failure (a missing attribute, a bad number, too few values) drops the whole
            // shader.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                ColorMatrix step = new ColorMatrix();
                if ("saturation".equals(parser.getName())) {
                    step.setSaturation(Float.parseFloat(parser.getAttributeValue(null, "value")));
                } else if ("colormatrix".equals(parser.getName())) {
                    // Trimmed first so a leading space doesn't yield an empty first value. Values
                    // split on whitespace or commas; fewer than 20 throws.
                    String[] values = parser.getAttributeValue(null, "values").trim().split("[\\s,]+");
                    float[] array = new float[20];
                    for (int i = 0; i < array.length; i++) {
                        array[i] = Float.parseFloat(values[i]);
                    }
                    step.set(array);
                } else {
                    continue;
                }
                // postConcat applies each step after the ones before it, in document order.
                matrix.postConcat(step);
                any = true;
            }
        } catch (Exception e) {
            Logger.log("parseShader: error parsing shader, %s", e.getMessage());
            return null;
        } finally {
            // Closed on every path, including early returns and failures.
            parser.close();
        }
        return any ? new Shader(matrix) : null;
    }
}

/*
 * Holds a color in CAM16 appearance terms (hue in degrees, chroma C, lightness J) plus CAM16-UCS
 * coordinates J*, a* and b*, and converts between these and packed ARGB. fromArgb linearizes an
 * sRGB pixel, maps it to XYZ and then to CAM16 RGB, adapts and compresses it under
 * ViewingConditions.DEFAULT, and derives hue, J and C from the opponent responses. fromJch fills
 * the same fields from a given J, C and h under the same defaults. toXyz runs the steps backwards
 * under caller-supplied conditions. Instances are immutable.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    /**
     * Degrees; fromArgb wraps it into [0, 360), while fromJch stores h exactly as given.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Derived from lightness as 1.7J / (1 + 0.007J).
     */
    public final float ucsLightness; // J*
    public final float redGreenAxis; // a*
    public final float blueYellowAxis; // b*

    public Cam16Color(float hue, float chroma, float lightness, float ucsLightness, float redGreenAxis, float blueYellowAxis) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.ucsLightness = ucsLightness;
        this.redGreenAxis = redGreenAxis;
        this.blueYellowAxis = blueYellowAxis;
    }

    /**
     * Every step uses ViewingConditions.DEFAULT, so the result does not depend on any
     * caller-chosen viewing conditions.
     */
    public static Cam16Color fromArgb(int argb) {
        ViewingConditions k = ViewingConditions.DEFAULT;

        // Linearize the sRGB channels
        float lX = ColorMatrices.linearized(Color.red(argb));
        float lY = ColorMatrices.linearized(Color.green(argb));
        float lZ = ColorMatrices.linearized(Color.blue(argb));

        // Linear RGB to XYZ
        float[][] srgbToXyz = ColorMatrices.SRGB_TO_XYZ;
        // Each output is the dot product of one matrix row with (lX, lY, lZ), which hold
        // linearized red, green and blue.
        float x = srgbToXyz[0][0] * lX + srgbToXyz[0][1] * lY + srgbToXyz[0][2] * lZ;
        float y = srgbToXyz[1][0] * lX + srgbToXyz[1][1] * lY + srgbToXyz[1][2] * lZ;
        float z = srgbToXyz[2][0] * lX + srgbToXyz[2][1] * lY + srgbToXyz[2][2] * lZ;

        // XYZ to CAM16 RGB matrix multiplication
        float[][] xyzToCam16Rgb = ColorMatrices.XYZ_TO_CAM16RGB;
        float red = xyzToCam16Rgb[0][0] * x + xyzToCam16Rgb[0][1] * y + xyzToCam16Rgb[0][2] * z;
        float green = xyzToCam16Rgb[1][0] * x + xyzToCam16Rgb[1][1] * y + xyzToCam16Rgb[1][2] * z;
        float blue = xyzToCam16Rgb[2][0] * x + xyzToCam16Rgb[2][1] * y + xyzToCam16Rgb[2][2] * z;

        // Chromatic adaptation
        float rD = k.rgbD[0] * red;
        float gD = k.rgbD[1] * green;
        float bD = k.rgbD[2] * blue;
        // The magnitude is compressed so that the fractional power is defined for negative
        // responses; signum restores the sign below. The response saturates toward 400: rAF =
        // 27.13 gives 400 * 27.13 / 54.26 = 200.
        float rAF = (float) Math.pow(Math.abs(rD) * k.fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * k.fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * k.fl / 100.0, 0.42);
        red = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        green = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        blue = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // Opposing responses
        float redOpponent = (float) (red * 11.0 + green * -12.0 + blue) / 11.0f;
        float greenOpponent = (float) (red + green - blue * 2.0) / 9.0f;

        float blueOpponentRaw = (21.0f * blue + (20.0f * red + 20.0f * green)) / 20.0f;
        float achromaticResponse = (40.0f * red + 20.0f * green + blue) / 20.0f;

        // atan2 result in degrees, wrapped into [0, 360).
        float hue = (float) Math.atan2(greenOpponent, redOpponent) * 180.0f / 3.1415927f;
        // For example, atan2 at -90 degrees becomes 270.
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        // The wrapped hue in radians later splits the UCS colorfulness into a* and b*.
        float hueRadians = 3.1415927f * hue / 180.0f;

        // J = 100 * (A * nbb / aw)^(z * c); when A * nbb equals aw, J is exactly 100.
        float j = (float) Math.pow(achromaticResponse * k.nbb / k.aw, k.z * k.c) * 100.0f;
        Math.sqrt(j / 100.0f);

        // Hues below 20.14 are shifted up by 360 only for the eccentricity term; hue 10 uses 370
        // there, and the stored hue stays 10.
        float huePrime = hue < 20.14 ? hue + 360 : hue;
        float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);
        float p1 = 50000.0f / 13.0f * eHue * k.nc * k.ncb;
        // t scales the length of the opponent vector by p1, divided by blueOpponentRaw + 0.305.
        float t = p1 * (float) Math.sqrt(redOpponent * redOpponent + greenOpponent * greenOpponent) / (blueOpponentRaw + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, k.n), 0.73) * (float) Math.pow(t, 0.9);
        // C = alpha * sqrt(J / 100), so J = 0 gives C = 0 whatever alpha is.
        float c = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * k.c / (k.aw + 4.0f));
        float m = c * k.fLRoot;

        // M' = ln(1 + 0.0228M) * 43.85965; the factor is about 1/0.0228, so small M maps to
        // roughly M, and M = 0 gives a* = b* = 0.
        float ma = (float) Math.log(m * 0.0228f + 1.0f) * 43.85965f;
        float ar = ma * (float) Math.cos(hueRadians);
        float br = ma * (float) Math.sin(hueRadians);

        // Example: J = 50 gives J* = 85 / 1.35, about 62.96, and J = 100 gives J* = 100.
        return new Cam16Color(hue, c, j, 1.7f * j / (1.0f + 0.007f * j), ar, br);
    }

    /**
     * Inverts the appearance model with the given conditions and returns the int produced by
     * XyzColor.argbFromXyz for the reconstructed X, Y, Z.
     */
    public int toXyz(ViewingConditions viewingConditions) {
        // A zero chroma or lightness forces alpha to 0, which avoids dividing by sqrt(0) when
        // lightness is 0.
        float alpha =
                (chroma == 0.0f || lightness == 0.0f) ? 0.0f : chroma / (float) Math.sqrt(lightness / 100.0);
        // Solves alpha = k * t^0.9 for t by raising alpha / k to the power 1 / 0.9.
        float t =
                (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.0 / 0.9);
        float hRad = hue * 3.1415927f / 180f;

        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        // Undoes J's power law: A = aw * (J / 100)^(1 / (c * z)), so J = 100 gives ac = aw.
        float ac =
                viewingConditions.aw
                        * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;

        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);

        // gamma is the opponent magnitude solved from p1, p2, t and the hue direction; a and b
        // split it by cosine and sine.
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        // A fixed linear combination of p2, a and b rebuilds the three adapted responses.
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Inverse of the compression step. When |rA| exceeds 400 the ratio turns negative and max
        // clamps it to 0; rA = 0 gives rC = 0.
        float rCBased = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(rCBased, 1.0 / 0.42);
        float gCBased = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(gCBased, 1.0 / 0.42);
        float bCBased = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(bCBased, 1.0 / 0.42);
        // Dividing by rgbD undoes the per-channel adaptation gain.
        float rF = rC / viewingConditions.rgbD[0];
        float gF = gC / viewingConditions.rgbD[1];
        float bF = bC / viewingConditions.rgbD[2];

        float[][] cam16RgbToXyz = ColorMatrices.CAM16RGB_TO_XYZ;
        float x = cam16RgbToXyz[0][0] * rF + cam16RgbToXyz[0][1] * gF + cam16RgbToXyz[0][2] * bF;
        float y = cam16RgbToXyz[1][0] * rF + cam16RgbToXyz[1][1] * gF + cam16RgbToXyz[1][2] * bF;
        float z = cam16RgbToXyz[2][0] * rF + cam16RgbToXyz[2][1] * gF + cam16RgbToXyz[2][2] * bF;

        return XyzColor.argbFromXyz(x, y, z);
    }

    /**
     * Uses DEFAULT conditions only for fLRoot; J, C and h are stored without any range check or
     * wrapping.
     */
    public static Cam16Color fromJch(float j, float c, float h) {
        ViewingConditions k = ViewingConditions.DEFAULT;
        Math.sqrt(j / 100.0);
        // Colorfulness M = fLRoot * C, which fromArgb also computes.
        float m = k.fLRoot * c;
        Math.sqrt(c / (float) Math.sqrt(j / 100.0) * k.c / (k.aw + 4.0f));
        // Same logarithmic compression as fromArgb, so both factories give matching a* and b* for
        // matching J, C and h.
        float u = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        float hueRadians = h * 3.1415927f / 180f;
        float ucsAr = u * (float) Math.cos(hueRadians);
        float ucsBr = u * (float) Math.sin(hueRadians);
        return new Cam16Color(h, c, j, 1.7f * j / (1.0f + 0.007f * j), ucsAr, ucsBr);
    }
}

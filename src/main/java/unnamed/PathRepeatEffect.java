/*
 * Turns a pattern path into a motion path between two points. The constructor normalizes the
 * pattern to run from the origin to (1, 0), and getPath scales, rotates and moves it so that it
 * runs from the start to the end point.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathRepeatEffect extends PathMotionBase {
    public final Path pattern;
    public final Matrix matrix;

    public PathRepeatEffect(Path path) {
        this.pattern = new Path();
        this.matrix = new Matrix();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float[] fArr = new float[2];
        pathMeasure.getPosTan(length, fArr, null);
        float f = fArr[0];
        float f2 = fArr[1];
        pathMeasure.getPosTan(0.0f, fArr, null);
        float f3 = fArr[0];
        float f4 = fArr[1];
        // A pattern whose end equals its start has zero chord length, which would make the scale
        // below 1/0.
        if (f3 == f && f4 == f2) {
            StringUtils.throwIllegal("pattern must not end at the starting point");
            throw null;
        }
        // Normalize the pattern so that it runs from the origin to (1, 0)
        this.matrix.setTranslate(-f3, -f4);
        float f5 = f - f3;
        float f6 = f2 - f4;
        // Worked example: start (2,3), end (5,7) gives a delta of (3,4), a length of 5 and a scale
        // of 0.2, then a rotation by -atan2(4,3), about -53.13 degrees.
        float sqrt = 1.0f / ((float) Math.sqrt((f6 * f6) + (f5 * f5)));
        // postScale and postRotate apply after the translate, so the start is first moved to the
        // origin and then scaled and turned about it.
        this.matrix.postScale(sqrt, sqrt);
        this.matrix.postRotate((float) Math.toDegrees(-Math.atan2(f6, f5)));
        path.transform(this.matrix, this.pattern);
    }

    @Override
    public final Path getPath(float f, float f2, float f3, float f4) {
        // Example: from (0,0) to (0,10) gives a scale of 10 and a rotation of 90 degrees, so the
        // pattern's end (1,0) maps to (0,10).
        float f5 = f3 - f;
        float f6 = f4 - f2;
        float sqrt = (float) Math.sqrt((f6 * f6) + (f5 * f5));
        double atan2 = Math.atan2(f6, f5);
        // The shared matrix is overwritten here, replacing the constructor's normalizing
        // transform, which is no longer needed after the pattern is built.
        Matrix matrix = this.matrix;
        matrix.setScale(sqrt, sqrt);
        matrix.postRotate((float) Math.toDegrees(atan2));
        matrix.postTranslate(f, f2);
        Path path = new Path();
        this.pattern.transform(matrix, path);
        return path;
    }
}

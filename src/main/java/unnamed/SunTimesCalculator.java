/*
 * Keeps the results of the latest calculate call in mutable fields, which each call overwrites
 * together; the static instance field lets one calculator be shared.
 */
package unnamed;

public final class SunTimesCalculator {
   public static SunTimesCalculator instance;
   public long sunset;
   public long sunrise;
   // 0 while the sun is up at the given time, 1 otherwise
   public int dayNightState;

   // Computes the day's sunrise and sunset in epoch milliseconds; both are -1 when the sun neither rises nor sets.
   public final void calculate(long time, double latitude, double longitude) {
      // Days since the reference instant 946728000000 ms; 8.64E07 is milliseconds per day, and the
      // same pair converts results back.
      float days = (time - 946728000000L) / 8.64E07F;
      float meanAnomaly = 0.01720197F * days + 6.24006F;
      double anomaly = meanAnomaly;
      double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
      double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
      double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
      double westLongitude = -longitude / 360.0;
      double approxTransit = Math.round(days - 0.0009F - westLongitude) + 0.0009F + westLongitude;
      double transitStep = Math.sin(anomaly) * 0.0053 + approxTransit;
      double transit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitStep;
      double sinEclipticLongitude = Math.sin(eclipticLongitude);
      double declination = Math.asin(Math.sin(0.4092797040939331) * sinEclipticLongitude);
      double latitudeRad = 0.01745329238474369 * latitude;
      double sinAltitude = Math.sin(-0.10471975803375244);
      double sinLatitude = Math.sin(latitudeRad);
      double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
      double cosLatitude = Math.cos(latitudeRad);
      double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
      // At or above 1 the sun never reaches the threshold altitude that day, so it stays down:
      // night, no times.
      if (cosHourAngle >= 1.0) {
         this.dayNightState = 1;
         this.sunset = -1L;
         this.sunrise = -1L;
         return;
      }

      // At or below -1 it never drops below it, so it stays up: day, no times.
      if (cosHourAngle <= -1.0) {
         this.dayNightState = 0;
         this.sunset = -1L;
         this.sunrise = -1L;
         return;
      }

      // Hour angle as a fraction of a day; acos giving π/2 yields 0.25, so sunset is transit plus
      // six hours and sunrise transit minus six.
      double hourAngle = (float)(Math.acos(cosHourAngle) / 6.283185307179586);
      this.sunset = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
      this.sunrise = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L;
      // Day only when time lies strictly between sunrise and sunset; equal to either counts as
      // night.
      if (this.sunrise < time && this.sunset > time) {
         this.dayNightState = 0;
         return;
      }

      this.dayNightState = 1;
   }
}

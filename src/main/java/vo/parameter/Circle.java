/*
 * Parses a CIRCLE value of three space-separated numbers (longitude, latitude, radius) into public
 * fields, checks each against its range, and prints it back in the same order.
 */
package vo.parameter;

import java.util.Map;

/**
   Size 3

   In VOB, spherical angle is in degree unit
 */
public class Circle
{
  private final static String ARG_CIRCLE = "CIRCLE";
  public double lon;
  public double lat;
  public double radius;

  /**
   * Returns null when CIRCLE is absent, so callers can treat the shape as optional; a repeated
   * CIRCLE throws from Parser.getSingleValue instead.
   */
  public static Circle parseCircle(Map<String,String[]> params)
  {
    String value = Parser.getSingleValue(params, ARG_CIRCLE);
    if (value==null)
      return null;
    return new Circle(value);
  }

  public Circle(String value)
  {
    parseCircle(value); // Circle
  }

  private void parseCircle(String str)
  {
    // strip() drops whitespace at both ends and " +" splits on runs of spaces, so "10  -5 0.5"
    // yields three tokens; tabs are not separators.
    String[] arr = str.strip().split(" +"); // split never returns null

    if (arr == null)  throw new IllegalArgumentException("CIRCLE : no value, or value contains no space");
    if (arr.length != 3)
      throw new IllegalArgumentException("CIRCLE : must have 3 elements delimited by space, but found " + arr.length);

    double dbl;
    dbl = Double.parseDouble(arr[0]);
    if (dbl < 0 || dbl > 360)
      throw new IllegalArgumentException("CIRCLE : first number must be in range [0,360] but found " + dbl);
    else
      lon = dbl;
    
    dbl = Double.parseDouble(arr[1]);
    if (dbl < -90 || dbl > 90)
      throw new IllegalArgumentException("CIRCLE : second number must be in range [-90,90] but found " + dbl);
    else
      lat = dbl;
    
    dbl = Double.parseDouble(arr[2]);
    // A zero radius is rejected but exactly 180 is accepted; a non-numeric token throws
    // NumberFormatException, which is also an IllegalArgumentException.
    if (dbl <= 0 || dbl > 180)
      throw new IllegalArgumentException("CIRCLE : third number must be in range (0,180] but found " + dbl);
    else
      radius = dbl;
  }
  
  @Override public String toString() 
  {
    return "CIRCLE " + lon + " " + lat + " " + radius;
  }
}

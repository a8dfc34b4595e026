package vo.parameter;

/**
   RANGE lon1 lon2 lat1 lat2

   4 decimal values separated by spaces, in degrees; each may be Inf, +Inf or -Inf
 */
public class Range
{
  private final static String ARG_RANGE = "RANGE";
  public double[] lon;
  public double[] lat;

  public Range(String value)
  {
    // Stripping first and splitting on runs of spaces keeps extra spaces from making empty
    // elements.
    String[] arr = value.strip().split(" +"); // split never returns null

    if (arr.length != 4)
      throw new IllegalArgumentException("RANGE : must have 4 elements delimited by space, but found " + arr.length);

    // The limits are kept as given, as Interval keeps its own.
    this.lon = Parser.parseIntervalString(arr[0] + " " + arr[1], ARG_RANGE);
    this.lat = Parser.parseIntervalString(arr[2] + " " + arr[3], ARG_RANGE);
  }

  /**
   * The box centred at (l, b), dl wide in longitude and db high in latitude.
   */
  public Range(double l, double b, double dl, double db)
  {
    // Example: l=10, dl=2 gives lon 9 to 11; no wrapping is applied.
    this.lon = new double[] { l - dl/2, l + dl/2 };
    this.lat = new double[] { b - db/2, b + db/2 };
  }

  @Override public String toString()
  {
    return ARG_RANGE + " " + lon[0] + " " + lon[1] + " " + lat[0] + " " + lat[1];
  }
}

/*
 * Parses a POLYGON value of alternating longitude and latitude numbers into two parallel arrays,
 * one vertex per index, checks each coordinate's range, and prints the vertices back in the same
 * order.
 */
package vo.parameter;

import java.util.Map;

/**
   POLYGON lon1 lat1 lon2 lat2 ...
   
   even & at least 6 decimal values separated by spaces

  */
public class Polygon
{
  private final static String ARG_POLYGON = "POLYGON";
  public double[] lon;
  public double[] lat;

  public static Polygon parsePolygon(Map<String,String[]> params)
  {
    String value = Parser.getSingleValue(params, ARG_POLYGON);
    if (value==null)
      return null;
    return new Polygon(value);
  }

  public Polygon(String value)
  {
    parsePolygon(value);
  }

  private void parsePolygon(String str) // may throw IllegalArgumentException
  {
    String[] arr = str.strip().split(" +"); // split never returns null

    if (arr == null)  throw new IllegalArgumentException("POLYGON : no value, or value contains no space");
    // At least 6 tokens means at least three vertices.
    if (arr.length < 6)
      throw new IllegalArgumentException("POLYGON : must have at least 6 elements delimited by space, but found " + arr.length);

    boolean isEven = (arr.length % 2 == 0);

    if (!isEven)
      throw new IllegalArgumentException("POLYGON must have even number of values, but has " + arr.length);

    // Both arrays get arr.length/2 slots, so 8 tokens give four vertices.
    this.lon = new double[arr.length/2];
    this.lat = new double[arr.length/2];
    
    // Steps through the tokens in pairs: token ii is the longitude and ii+1 the latitude, both
    // stored at index ii/2; because the count is even, the bound arr.length-1 still reaches the
    // last pair.
    for (int ii=0; ii<arr.length-1; ii+=2)
      {
        double dbl = Double.parseDouble(arr[ii]);
        // In the error messages "first" and "second" mean the position inside the failing pair,
        // not in the whole list.
        if (dbl < 0 || dbl > 360)
          throw new IllegalArgumentException("POLYGON : first number must be in range [0,360] but found " + dbl);
        lon[ii/2] = dbl;
        
        dbl = Double.parseDouble(arr[ii+1]);
        if (dbl < -90 || dbl > 90)
          throw new IllegalArgumentException("POLYGON : second number must be in range [-90,90] but found " + dbl);
        lat[ii/2] = dbl;
      }
  }
  
  @Override public String toString() 
  {
    StringBuilder sb = new StringBuilder("POLYGON ");
    int ii = 0;
    // Vertex 0 is appended without a leading space so that single spaces separate all values; a
    // parsed polygon always has at least one vertex here.
    sb.append( lon[ii] + " " + lat[ii] );
    for (ii=1; ii<lon.length; ii++) {
      sb.append(" " + lon[ii] + " " + lat[ii] );
    }
    return sb.toString();
  }
}

/*
 * Holds a low/up pair of doubles parsed from one request parameter; Band and Time extend it and
 * add a system tag.
 */
package vo.parameter;

import java.util.Map;

public class Interval
{
  private double[] range;

  public static Interval parseInterval(Map<String,String[]> params, String intervalParam)
  {
    String value = Parser.getSingleValue(params, intervalParam); // all 'intervalParam' are optional param
    if (value==null)
      return null;
    return new Interval(value);
  }
  
  Interval(String value)
  { 
    // Parser always returns two elements: a single token "5" becomes [5,5], and "Inf", "+Inf" or
    // "-Inf" become infinities, so "0 Inf" has no upper bound.
    range = Parser.parseIntervalString(value, "Interval");
  }

  public Interval(double low, double up)
  {
    this.range = new double[2];
    range[0] = low;
    range[1] = up;
  }

  public double getMin()
  {
    return range[0];
  }

  public double getMax()
  {
    return range[1]; 
  }

  public String toString(String prefix)
  {
    // For example, prefix "TIME" with range [1,2] gives "TIME=1.0 2.0".
    return prefix + "=" + range[0]+ (range.length>1 ? (" "+range[1]) : "");
  }
  
}

package vo.parameter;

import java.util.Map;
import java.util.logging.Logger;

// static class
class Parser
{
  // general logger
  protected final static Logger LOGGER = Logger.getLogger("Parser");

  public Parser() {  }

  /**
   * returns null if the parameter is absent; throws on multi-valued parameter
   */
  public static String getSingleValue(Map<String,String[]> params, String name)
  {
    return getSingleValue(params, name, null);
  }

  
  /**
   * An absent key and an empty array both yield defaultValue. Two or more values throw rather than
   * one being picked. Every lookup is logged at info level.
   */
  public static String getSingleValue(Map<String, String[]> params, String name, String defaultValue)
  {
    String[] valArr = params.get(name);
    if (valArr==null)
      {
        LOGGER.info("ParamDefault " + name + " : " + defaultValue);
        return defaultValue;
      }
    if (valArr.length==0)
      {
        LOGGER.info("ParamDefault " + name + " : " + defaultValue);
        return defaultValue;
      }
    else if (valArr.length==1)
      {
        LOGGER.info("ParamFound   " + name + " : " + valArr[0]);
        return valArr[0];
      }
    else
      throw new MultiValuedParamNotSupported(name + " was found " + valArr.length + " times");
  }

  /**
   * @return [low limit, upper limit]
   
     must be an array with one or two elements [low limit, upper limit]
     one may be omitted; then lower=upper limit
  */
  public static double[] parseIntervalString(String value, String errorMsgPrefix)
  {
    double[] dblArr = new double[2];
    // An empty or all-blank value splits into one empty element, which then fails
    // Double.parseDouble with NumberFormatException.
    String[] arr = value.strip().split(" +"); // split never returns null
    
    if (arr==null)
      throw new IllegalArgumentException(errorMsgPrefix + " : no value, or value contains no space");
    
    if (arr.length!=1 && arr.length!=2)
      throw new IllegalArgumentException(errorMsgPrefix +" : must have normally two (or one re-used for both limits) space-delimited elements, but found " + arr.length + "  (value = "+value+")");

    // One value is reused for both limits, and the limits are never reordered. For example, "1
    // Inf" gives [1, +infinity] and "3 1" stays [3, 1].
    dblArr[0] = parseDoubleInf(arr[0]);
    dblArr[1] = (arr.length==1) ? dblArr[0] : parseDoubleInf(arr[1]);
    
    return dblArr;
  }

  private static double parseDoubleInf(String str)
  {
    // Only these exact spellings are mapped here. Other text goes to Double.parseDouble, which
    // also accepts "Infinity" and "NaN".
    if ("Inf".equals(str) || "+Inf".equals(str))
      return Double.POSITIVE_INFINITY;
    else if ("-Inf".equals(str))
      return Double.NEGATIVE_INFINITY;
    else
      return Double.parseDouble(str);
  }
  
}

/*
 * Parses an optional TIME interval and its TIMESYS into Interval limits plus a System tag, and
 * prints both back as query text.
 */
package vo.parameter;

import java.util.Map;

/**
   TIME 
     "range"     //= time interval, decimal days (MJD)
   &TIMESYS    //= [MJD_UTC] MJD time system
     "..."
 */
public class Time extends Interval
{
  private static final String ARG_TIME = "TIME";
  private static final String ARG_TIMESYS = "TIMESYS";

  public static enum System { MJD_UTC, NONE };
  public System system;

  public static Time parseTime(Map<String,String[]> params, String defaultSystem)
  {
    String value = Parser.getSingleValue(params, ARG_TIME); // TIME is not mandatory
    if (value==null)
      return null;
    // TIMESYS is read only when TIME is present; a missing TIMESYS uses defaultSystem, which must
    // then be MJD_UTC or NONE, or valueOf throws.
    String system = Parser.getSingleValue(params, ARG_TIMESYS, defaultSystem);
    return new Time(value, system);
  }

  public Time(String strValue, String strSystem)
  {
    super(strValue);
    this.system = System.valueOf(strSystem);
  }

  public void setSystem(String strSystem)
  {
    this.system = System.valueOf(strSystem);
  }
  
  @Override public String toString()
  {
    // For example, limits [59000,59001] in MJD_UTC give "TIME=59000.0 59001.0&TIMESYS=MJD_UTC".
    return super.toString(ARG_TIME) + "&TIMESYS=" + system.toString();
  }

}

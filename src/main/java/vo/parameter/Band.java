package vo.parameter;

import java.util.Map;

/**
   BAND 
     "band"      //= wave interval, meters (astro-range)
   &BANDSYS    //= [WAVE_Barycentric]| VELO_LSRK
     "..."
     //if(BANDSYS=="WAVE_Barycentric") band = wave interval, meters (astro-range) 
     //if(BANDSYS=="VELO_LSRK") band = velocity interval (meters/sec)
 */
public class Band extends Interval
{
  // it might be used for 'band' or 'vel' value
  private static final String ARG_BAND = "BAND";
  private static final String ARG_BANDSYS = "BANDSYS";

  public static enum System { WAVE_Barycentric, VELO_LSRK, NONE };
  public System system;

  /**
     VLKB legacy velocity limits "vl" and "vu"; both must be given,
     they are taken as the band interval as they are.
   */
  private static Band vlkbReq_getVelocity(Map<String,String[]> params, String strSystem)
  {
    Band band = null;

    String cvlow = Parser.getSingleValue(params, "vl");
    String cvup = Parser.getSingleValue(params, "vu");
    
    boolean vel_valid = (cvlow!=null && cvup!=null);
    // If only one of vl and vu is given, no band is built and null is returned, the same as when
    // both are absent.
    if (vel_valid)
      {
        double vel_low = Double.parseDouble(cvlow);
        // Non-numeric input throws NumberFormatException. The limits are kept in the order given
        // and are not compared.
        double vel_up = Double.parseDouble(cvup);
        band = new Band(vel_low, vel_up, strSystem);
      }
      
    return band;
  }
      
  /**
   * BAND takes precedence over the legacy "vl"/"vu" pair. The system comes from BANDSYS, then
   * "specsystem", then defaultSystem. Returns null when neither BAND nor both of vl and vu are
   * given.
   */
  public static Band parseBand(Map<String,String[]> params, String defaultSystem)
  {
    String strSystem = Parser.getSingleValue(params, ARG_BANDSYS); // default is null
    if (strSystem==null)
      {
        strSystem = Parser.getSingleValue(params, "specsystem", defaultSystem);
      }

    String strValue = Parser.getSingleValue(params, ARG_BAND);
    if (strValue == null)
      {
        // now try VLKB's VEL parameter to workaround, the time-being
        return vlkbReq_getVelocity(params, strSystem);
      }
    else
      {
        return new Band(strValue, strSystem);
      }
  }

  public Band(String strValue, String strSystem)
  {
    super(strValue);
    // System.valueOf throws for an unknown name, and also when strSystem is null, for example when
    // defaultSystem is null and no system parameter is present.
    this.system = System.valueOf(strSystem);
  }
  public Band(double min, double max, String strSystem)
  {
    super(min, max);
    this.system = System.valueOf(strSystem);
  }
  public void setSystem(String strSystem)
  {
    this.system = System.valueOf(strSystem);
  }
  @Override public String toString()
  {
    return super.toString(ARG_BAND) + "&BANDSYS=" + system.toString();
  }
  
}

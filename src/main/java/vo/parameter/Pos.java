/*
 * Turns request parameters into one sky region tagged with a coordinate system: exactly one of
 * POS, CIRCLE or POLYGON, or else the legacy l and b with r or with dl and db. The static parsePos
 * reads every parameter first, then picks a branch by which ones are present. POS text is split
 * into a shape keyword and a value, which is handed to Circle, Range or Polygon. The shape field
 * says which of circle, range or polygon was set by a constructor, and toString reads only that
 * one.
 */
package vo.parameter;

import java.util.Map;
import java.util.logging.Logger;

/**
   Relative to VOBox, arguments POS, CIRCLE(-NORM), POLYGON are all integrated in this class.

   Legacy arguments l/b and skysystem are also handled here; this may be cheap hack..
 */
public class Pos
{
  private final static String ARG_POS = "POS";
  private final static String ARG_CIRCLE = "CIRCLE";
  private final static String ARG_POLYGON = "POLYGON";
  private final static String ARG_POSSYS = "POSSYS";

  // general logger
  protected final static Logger LOGGER = Logger.getLogger("Pos");

  public static enum System { NONE, ICRS, GALACTIC };
  public System system;
  
  public static enum Shape { CIRCLE, RANGE, POLYGON };

  public Shape shape;
  public Circle circle;
  public Range range;
  public Polygon polygon;

  /**
   * handle vlkb parameters "l","b","r"|("dl","db")
   */
  public static Pos parsePos(Map<String,String[]> params, String defaultSystem)
  {
    // All four values are read before branching, so a repeated POS, CIRCLE, POLYGON or POSSYS
    // throws even when that value would not be used.
    String valuePos       = Parser.getSingleValue(params, ARG_POS);
    String valueCircle    = Parser.getSingleValue(params, ARG_CIRCLE);
    String valuePolygon   = Parser.getSingleValue(params, ARG_POLYGON);    
    String valuePosSystem = Parser.getSingleValue(params, ARG_POSSYS);
    if (valuePosSystem==null)
      {
        // POSSYS takes precedence over the legacy skysystem, which falls back to defaultSystem;
        // the chosen text must name a System constant, or the constructors throw.
        valuePosSystem = Parser.getSingleValue(params, "skysystem", defaultSystem);
      }
                            
    Pos pos = null;

    if ((valuePos!=null) && (valueCircle==null) && (valuePolygon==null))
      {
        pos = new Pos(valuePos, valuePosSystem);
        LOGGER.info(pos.toString());
      }
    else if ((valuePos==null) && (valueCircle!=null) && (valuePolygon==null))
      {    
        Circle circle = new Circle(valueCircle);
        LOGGER.info(circle.toString());

        pos = new Pos(circle, valuePosSystem);
      }
    else if ((valuePos==null) && (valueCircle==null) && (valuePolygon!=null))
      {
        Polygon polygon = new Polygon(valuePolygon);
        LOGGER.info(polygon.toString());

        pos = new Pos(polygon, valuePosSystem);
      }
    else if ((valuePos==null) && (valueCircle==null) && (valuePolygon==null))
      {
        // When none of the three is given, the legacy parameters are tried; this returns null when
        // l and b are both absent, so the caller gets null for "no position".
        pos = vlkbReq_getCircleRect(params, valuePosSystem);
      }
    else
      throw new IllegalArgumentException("Exactly one of POS | CIRCLE | POLYGON must be given.");
    
    return pos;
  }

  
  public Pos(String value, String valuePosSystem)
  {
    LOGGER.info("trace: "+value);
    parsePos(value);
    // The shape is parsed before the system is set, so a bad shape reports its error before any
    // error in the system name.
    this.system = System.valueOf(valuePosSystem);
  }
  public Pos(Circle circle, String valuePosSystem)
  {
    this.shape = Shape.CIRCLE;
    this.circle = circle;
    this.system = System.valueOf(valuePosSystem);
  }
  public Pos(Range range, String valuePosSystem)
  {
    this.shape = Shape.RANGE;
    this.range = range;
    this.system = System.valueOf(valuePosSystem);
  }
  public Pos(Polygon polygon, String valuePosSystem)
  {
    this.shape = Shape.POLYGON;
    this.polygon = polygon;
    this.system = System.valueOf(valuePosSystem);
  }

  private void parsePos(String str)  // may throw IllegalArgumentException
  {
    // A limit of 2 splits only at the first run of spaces, for example "CIRCLE 10 20 1" gives
    // "CIRCLE" and "10 20 1", which leaves the rest to the shape's own parser.
    String[] strArr = str.strip().split(" +", 2);

    if (strArr.length > 1)
      {
        // Enum.valueOf is case-sensitive, so "circle" throws IllegalArgumentException.
        this.shape = Shape.valueOf(strArr[0].strip()); // throws IllegalArgumentException if not CIRCLE | RANGE | POLYGON
        String value = strArr[1].strip();
        
        switch (shape)
          {
          case CIRCLE:
            this.circle = new Circle(value);
            break;
          case RANGE:
            this.range = new Range(value);
            break;
          case POLYGON:
            this.polygon = new Polygon(value);
            break;
          default:
            throw new IllegalArgumentException("Valid POS shape is CIRCLE or RANGE or POLYGON but was: " + shape.toString());            
          }
        
      }
    else
      throw new IllegalArgumentException("POS value must have more then one space-separated elements but had " + strArr.length + " elements)");
  }

  public void setSystem(String strSystem)
  {
    this.system = System.valueOf(strSystem);
  }

  @Override public String toString()
  {
    String shapeStr;
    switch (shape)
      {
      case CIRCLE:
        shapeStr = circle.toString();
        break;
      case RANGE:
        shapeStr = range.toString();
        break;
      case POLYGON:
        shapeStr = polygon.toString();
        break;
      default:
        throw new IllegalArgumentException("Valid POS shape is CIRCLE or RANGE or POLYGON but was: " + shape.toString());
      }
    
    // A circle prints as "POS=CIRCLE 10.0 20.0 1.0&POSSYS=ICRS", because Circle.toString already
    // starts with the CIRCLE keyword.
    return ARG_POS + "=" + shapeStr +
      "&" + ARG_POSSYS + "=" + system.toString();
  }
                      

  /**
  // VLKB parameter conversion, optional

     allowed parameter config set:
       "l","b","r"
       "l","b","dl","db"
     throws IllegalArgumentException

     note:
       ("l"=="0")!=("l"==null)
   */
  private static Pos vlkbReq_getCircleRect(Map<String,String[]> params, String valuePosSystem)
  {
    Pos pos = null;

    String l_value  = Parser.getSingleValue(params, "l");
    String b_value  = Parser.getSingleValue(params, "b");
    // r is checked before dl and db, so when all three are given the result is a circle and dl and
    // db are ignored.
    if (l_value!=null && b_value!=null)
      {
        String r_value  = Parser.getSingleValue(params, "r");
        if (r_value!=null)
          {
            // The legacy values are joined into a CIRCLE string so they get the same three-token
            // and range checks; for example, l=10, b=-1, r=0.5 gives "10 -1 0.5".
            Circle circle = new Circle(l_value + " " + b_value + " " + r_value);
            pos = new Pos(circle, valuePosSystem);
          }
        else
          {            
            String dl_value = Parser.getSingleValue(params, "dl");
            String db_value = Parser.getSingleValue(params, "db");

            if (dl_value==null || db_value==null)
              {
                String msg = "one of 'r' or '(dl,db)' pair must be provided to designate sky area";
                throw new IllegalArgumentException(msg);
              }
            else // ok
              { // simplified l/b-based range, not celestial range 
                // Unlike the circle path, these four numbers are parsed here and passed to Range
                // as they are, with no range checks in this method.
                double l  = Double.parseDouble(l_value);
                double b  = Double.parseDouble(b_value);
                double dl = Double.parseDouble(dl_value);
                double db = Double.parseDouble(db_value);

                Range range = new Range(l, b, dl, db);
                pos = new Pos(range, valuePosSystem);
              }
          }
      }
    else if (l_value==null && b_value!=null || l_value!=null && b_value==null)
      {
        // Only one of l and b being present is an error; when both are absent the method falls
        // through and returns null.
        String msg = "VLKB sky position center (l,b): l or b is missing";
        throw new IllegalArgumentException(msg);
      }

    return pos;
    
  }
  
}

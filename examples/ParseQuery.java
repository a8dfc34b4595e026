import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import vo.parameter.Band;
import vo.parameter.Pol;
import vo.parameter.Pos;
import vo.parameter.Time;

/**
   Example: puts NAME=VALUE arguments into the map a servlet's getParameterMap() would give,
   and prints each parsed parameter back, or "none" where it is absent.

   java -cp target/classes examples/ParseQuery.java 'POS=CIRCLE 10 20 1' POL=I POL=V
 */
public class ParseQuery
{
  public static void main(String[] args)
  {
    // Insertion order is kept, so repeated POL values stay in the order given.
    Map<String,String[]> params = new LinkedHashMap<>();
    for (String arg : args)
      {
        // Limit 2 keeps any later '=' inside the value; an argument without '=' gets an empty
        // value below.
        String[] nameValue = arg.split("=", 2);
        String[] old = params.get(nameValue[0]);
        // a repeated NAME adds a value
        String[] values = (old == null) ? new String[1] : Arrays.copyOf(old, old.length + 1);
        values[values.length - 1] = (nameValue.length > 1) ? nameValue[1] : "";
        params.put(nameValue[0], values);
      }

    // Any parse error, including a repeated single-value parameter, prints its message and exits
    // with status 1.
    try
      {
        print(Pos.parsePos(params, "ICRS"));
        print(Band.parseBand(params, "WAVE_Barycentric"));
        print(Time.parseTime(params, "MJD_UTC"));
        print(Pol.parsePol(params));
      }
    catch (IllegalArgumentException e)
      {
        System.out.println(e.getMessage());
        System.exit(1);
      }
  }

  private static void print(Object parsed)
  {
    System.out.println(parsed == null ? "none" : parsed.toString());
  }
}

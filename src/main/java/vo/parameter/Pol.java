package vo.parameter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Polarization

   VO Table valid POL values are: I, Q, U, V, RR, LL, RL, LR, XX, YY, XY, YX
 */


public class Pol
{
  private final static String ARG_POL = "POL";

  public static Pol parsePol(Map<String,String[]> params)
  {
    // Reads the raw array instead of using getSingleValue, because POL may repeat and each
    // occurrence becomes one state.
    String[] valArr = params.get(ARG_POL);
    if (valArr == null)
      return null;
    if (valArr.length < 1) // should never happen?
      return null;
    return new Pol(valArr);
  }

  /**
   * Matching is exact and case-sensitive, so "i" or "I " is rejected.
   */
  final static Set<String> POL_STATES = new HashSet<>(Arrays.asList(
                                                       "I",
                                                       "Q",
                                                       "U",
                                                       "V",
                                                       "RR",
                                                       "LL",
                                                       "RL",
                                                       "LR",
                                                       "XX",
                                                       "YY",
                                                       "XY",
                                                       "YX"));
  //
  // a spectral-lines URL may have two POLs, e.g. 'dl_dat/slap2/pol=I&pol=V&format=votable'
  //
  public String[] states;

  Pol(String[] values) // probably valid VO values
  {
    for (String pol : values)
      {
        if (!POL_STATES.contains(pol))
          {
            // HashSet iteration order is unspecified, so the listed values may not follow the
            // order above.
            throw new IllegalArgumentException("POL value is " + pol + " but must be one of "+String.join(" ", POL_STATES));
          }
      }
    // The array passed in is stored as is.
    this.states = values;
  }
  @Override public String toString()
  {
    return ARG_POL + " " + String.join(" ", states);
  }
  
}

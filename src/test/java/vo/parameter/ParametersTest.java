/*
 * Tests for the query parameter parsers, each fed a map shaped like a servlet's getParameterMap()
 * result and checked through its parsed fields, getters or toString() output. Pos, Band and Time
 * take a default system name as their second argument and fall back to it when the query names
 * none. Missing parameters should give null, and malformed or conflicting ones should throw
 * IllegalArgumentException.
 */
package vo.parameter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ParametersTest
{
  /** The map a servlet's getParameterMap() gives, from NAME, VALUE pairs; a repeated NAME adds a value. */
  private static Map<String,String[]> params(String... nameValues)
  {
    Map<String,String[]> map = new HashMap<>();
    for (int ii=0; ii<nameValues.length; ii+=2)
      map.merge(nameValues[ii], new String[] { nameValues[ii+1] },
                (a, b) -> new String[] { a[0], b[0] });
    return map;
  }

  @Test void posCircleAndPolygon()
  {
    // The explicit POSSYS value replaces the ICRS default here.
    Pos pos = Pos.parsePos(params("POS", "CIRCLE 10 20 1", "POSSYS", "GALACTIC"), "ICRS");
    assertEquals(Pos.Shape.CIRCLE, pos.shape);
    assertEquals(Pos.System.GALACTIC, pos.system);
    assertEquals(1.0, pos.circle.radius);
    assertEquals("POS=CIRCLE 10.0 20.0 1.0&POSSYS=GALACTIC", pos.toString());

    pos = Pos.parsePos(params("POS", "POLYGON 0 0 10 0 10 10"), "ICRS");
    // POLYGON values are lon, lat pairs, so "0 0 10 0 10 10" gives the latitudes 0, 0 and 10.
    assertArrayEquals(new double[] {0, 0, 10}, pos.polygon.lat);
    assertEquals("POS=POLYGON 0.0 0.0 10.0 0.0 10.0 10.0&POSSYS=ICRS", pos.toString());

    // A bare CIRCLE or POLYGON parameter is accepted in place of POS and prints back as POS.
    assertEquals("POS=CIRCLE 1.0 2.0 3.0&POSSYS=ICRS",
                 Pos.parsePos(params("CIRCLE", "1 2 3"), "ICRS").toString());
    assertEquals(Pos.Shape.POLYGON, Pos.parsePos(params("POLYGON", "0 0 10 0 10 10"), "ICRS").shape);
  }

  @Test void posRange()
  {
    // -Inf parses to negative infinity, which Java prints as -Infinity.
    Pos pos = Pos.parsePos(params("POS", "RANGE 10 11 -Inf 5"), "ICRS");
    assertArrayEquals(new double[] {Double.NEGATIVE_INFINITY, 5}, pos.range.lat);
    assertEquals("POS=RANGE 10.0 11.0 -Infinity 5.0&POSSYS=ICRS", pos.toString());
    // toString gives a POS value that parses back to the same range
    assertEquals(pos.toString(), Pos.parsePos(params("POS", pos.range.toString()), "ICRS").toString());

    // Three numbers fail the four-element check in the Range constructor.
    assertThrows(IllegalArgumentException.class, () -> Pos.parsePos(params("POS", "RANGE 10 11 5"), "ICRS"));
  }

  @Test void posSystemPrecedence()
  {
    // POSSYS wins over skysystem, skysystem is used when POSSYS is absent, and the default is used
    // when both are absent.
    assertEquals(Pos.System.GALACTIC,
                 Pos.parsePos(params("CIRCLE", "1 2 3", "POSSYS", "GALACTIC", "skysystem", "ICRS"), "NONE").system);
    assertEquals(Pos.System.ICRS,
                 Pos.parsePos(params("CIRCLE", "1 2 3", "skysystem", "ICRS"), "NONE").system);
    assertEquals(Pos.System.NONE, Pos.parsePos(params("CIRCLE", "1 2 3"), "NONE").system);
  }

  @Test void posLegacy()
  {
    // l, b and r give a circle; when dl and db are also present, r still takes precedence.
    Pos pos = Pos.parsePos(params("l", "10", "b", "20", "r", "1", "dl", "2", "db", "1"), "ICRS");
    assertEquals("POS=CIRCLE 10.0 20.0 1.0&POSSYS=ICRS", pos.toString());

    // Without r, dl and db give a box: lon 10 ± 2/2 = 9..11 and lat 0 ± 1/2 = -0.5..0.5.
    pos = Pos.parsePos(params("l", "10", "b", "0", "dl", "2", "db", "1", "skysystem", "GALACTIC"), "ICRS");
    assertArrayEquals(new double[] {9, 11}, pos.range.lon);
    assertArrayEquals(new double[] {-0.5, 0.5}, pos.range.lat);
    assertEquals("POS=RANGE 9.0 11.0 -0.5 0.5&POSSYS=GALACTIC", pos.toString());
  }

  @Test void posErrors()
  {
    // POS and CIRCLE together are rejected.
    assertThrows(IllegalArgumentException.class,
                 () -> Pos.parsePos(params("POS", "CIRCLE 1 2 3", "CIRCLE", "1 2 3"), "ICRS"));
    // Incomplete legacy sets fail: r without b, and dl without db.
    assertThrows(IllegalArgumentException.class, () -> Pos.parsePos(params("l", "10", "r", "1"), "ICRS"));
    assertThrows(IllegalArgumentException.class, () -> Pos.parsePos(params("l", "10", "b", "0", "dl", "2"), "ICRS"));
    assertNull(Pos.parsePos(params(), "ICRS"));
  }

  @Test void band()
  {
    // BANDSYS wins over specsystem.
    Band band = Band.parseBand(params("BAND", "0.1 0.2", "BANDSYS", "VELO_LSRK", "specsystem", "NONE"), "WAVE_Barycentric");
    assertEquals(Band.System.VELO_LSRK, band.system);
    assertEquals(0.2, band.getMax());
    assertEquals("BAND=0.1 0.2&BANDSYS=VELO_LSRK", band.toString());
    assertEquals(Band.System.NONE, Band.parseBand(params("BAND", "1", "specsystem", "NONE"), "VELO_LSRK").system);
    // A single value becomes a zero-width interval, 1.0 to 1.0.
    assertEquals("BAND=1.0 1.0&BANDSYS=WAVE_Barycentric",
                 Band.parseBand(params("BAND", "1"), "WAVE_Barycentric").toString());

    assertEquals("BAND=-5.0 7.0&BANDSYS=VELO_LSRK",
                 Band.parseBand(params("vl", "-5", "vu", "7"), "VELO_LSRK").toString());
    // vl without vu yields no band.
    assertNull(Band.parseBand(params("vl", "-5"), "VELO_LSRK"));
  }

  @Test void time()
  {
    Time time = Time.parseTime(params("TIME", "59000 Inf", "TIMESYS", "NONE"), "MJD_UTC");
    assertEquals(Time.System.NONE, time.system);
    assertEquals(Double.POSITIVE_INFINITY, time.getMax());
    // The printed system is the default, MJD_UTC, even when TIMESYS is given.
    assertEquals("TIME=59000.0 59001.0&TIMESYS=MJD_UTC",
                 Time.parseTime(params("TIME", "59000 59001"), "MJD_UTC").toString());
    // TIMESYS alone, without TIME, gives null.
    assertNull(Time.parseTime(params("TIMESYS", "MJD_UTC"), "MJD_UTC"));
  }

  @Test void pol()
  {
    Pol pol = Pol.parsePol(params("POL", "V", "POL", "I"));
    // Repeated POL values are kept in query order, and lowercase states are rejected.
    assertArrayEquals(new String[] {"V", "I"}, pol.states);
    assertEquals("POL V I", pol.toString());
    assertThrows(IllegalArgumentException.class, () -> Pol.parsePol(params("POL", "i")));
  }

  @Test void shapesAndInterval()
  {
    assertEquals(20.0, Circle.parseCircle(params("CIRCLE", " 10  20 1 ")).lat);
    assertThrows(IllegalArgumentException.class, () -> Circle.parseCircle(params("CIRCLE", "10 20")));
    // A zero radius is rejected.
    assertThrows(IllegalArgumentException.class, () -> Circle.parseCircle(params("CIRCLE", "10 20 0")));

    assertEquals("POLYGON 0.0 0.0 10.0 0.0 10.0 10.0",
                 Polygon.parsePolygon(params("POLYGON", "0 0 10 0 10 10")).toString());
    // An odd number of values, and a latitude beyond 90, are both rejected.
    assertThrows(IllegalArgumentException.class, () -> Polygon.parsePolygon(params("POLYGON", "0 0 10 0 10 10 5")));
    assertThrows(IllegalArgumentException.class, () -> Polygon.parsePolygon(params("POLYGON", "0 0 10 0 10 91")));

    Interval interval = Interval.parseInterval(params("vel", "3 -Inf"), "vel");
    // Limits are kept as given, so here the upper limit is below the lower one.
    assertEquals(Double.NEGATIVE_INFINITY, interval.getMax());
    assertEquals("vel=3.0 -Infinity", interval.toString("vel"));
    assertThrows(IllegalArgumentException.class, () -> Interval.parseInterval(params("vel", "1 2 3"), "vel"));
  }

  @Test void repeatedParameterThrows()
  {
    // A repeated single-valued parameter throws this IllegalArgumentException subclass.
    assertThrows(MultiValuedParamNotSupported.class, () -> Time.parseTime(params("TIME", "1", "TIME", "2"), "MJD_UTC"));
  }
}

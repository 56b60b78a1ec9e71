/*
 * Tests four curve fits on points that lie exactly on their curves. Each test fits first, then
 * reads a, b, a prediction and the correlation text from the same object.
 */
package n4e.core.toolmath;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** Each fit on points that lie exactly on its curve, with a = 1 and b = 2; texts in German. */
public class Tool4FitTest {

  /**
   * Values alternate x and y, so 0,1,1,3,3,7 are the points (0,1), (1,3), (3,7) on y = 1 + 2x.
   */
  private static Vector points(Double... values) {
    return new Vector(Arrays.asList(values));
  }

  @Test
  public void linearRegression() throws Exception {
    Tool4LinearRegression fit = new Tool4LinearRegression();
    assertEquals("y = 1,0000 + 2,0000 * x", fit.getLinearRegressionFunction(points(0.0, 1.0, 1.0, 3.0, 3.0, 7.0)));
    assertEquals(1, fit.getA(), 1e-9);
    assertEquals(2, fit.getB(), 1e-9);
    // 1 + 2 * 10 = 21.
    assertEquals(21, fit.calcFunction(10), 1e-9);
    assertEquals("r = 1,0000  |  r^2 = 1,0000", fit.getCorrelationCoefficient());
    // (0,7), (1,5), (3,1) lie on y = 7 - 2x, so r is -1; with the extra argument 1 the expected
    // text has one decimal.
    fit.getLinearRegressionFunction(points(0.0, 7.0, 1.0, 5.0, 3.0, 1.0, 9.9), 1);
    assertEquals("r = -1,0  |  r^2 = 1,0", fit.getCorrelationCoefficient());
  }

  @Test
  public void powerFunction() throws Exception {
    // y = 10^(1 + 2 log x) = 10 x^2
    Tool4PowerFunction fit = new Tool4PowerFunction();
    assertEquals("y = 10^(1,0000 + 2,0000 * log(x))", fit.getPowerFunction(points(1.0, 10.0, 2.0, 40.0, 10.0, 1000.0)));
    assertEquals(1, fit.getA(), 1e-9);
    assertEquals(2, fit.getB(), 1e-9);
    // 10 * 3^2 = 90.
    assertEquals(90, fit.calcFunction(3), 1e-9);
    assertEquals("r = 1,0000  |  r^2 = 1,0000", fit.getCorrelationCoefficient());
  }

  @Test
  public void rootFunction() throws Exception {
    // y = 1 + 2 sqrt(x)
    Tool4RootFunction fit = new Tool4RootFunction();
    assertEquals("y = 1,0000 + 2,0000 * sqrt(x)", fit.getRootFunction(points(1.0, 3.0, 4.0, 5.0, 9.0, 7.0)));
    assertEquals(1, fit.getA(), 1e-9);
    assertEquals(2, fit.getB(), 1e-9);
    // 1 + 2 * sqrt(25) = 11.
    assertEquals(11, fit.calcFunction(25), 1e-9);
    // This fit's text has single spaces around the bar, unlike the other three.
    assertEquals("r = 1,0000 | r^2 = 1,0000", fit.getCorrelationCoefficient());
  }

  @Test
  public void exponentialFunction() throws Exception {
    // y = 10^(1 + 2x)
    Tool4ExpotentialFunction fit = new Tool4ExpotentialFunction();
    assertEquals("y = 10^(1,0000 + 2,0000 * x)", fit.getExpotentialFunction(points(0.0, 10.0, 0.5, 100.0, 1.5, 10000.0)));
    assertEquals(1, fit.getA(), 1e-9);
    assertEquals(2, fit.getB(), 1e-9);
    // 10^(1 + 2*2) = 1e5.
    assertEquals(1e5, fit.calcFunction(2), 1e-6);
    assertEquals("r = 1,0000  |  r^2 = 1,0000", fit.getCorrelationCoefficient());
  }
}

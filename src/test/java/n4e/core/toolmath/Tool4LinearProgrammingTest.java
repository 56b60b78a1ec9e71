package n4e.core.toolmath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class Tool4LinearProgrammingTest {

  /** Maximise 3x + 5y (minimise -3x - 5y) with x <= 4, 2y <= 12, 3x + 2y <= 18; columns s1 s2 s3 x y. */
  private Tool4LinearProgramming wyndor(int type) throws Exception {
    Tool4LinearProgramming lp = new Tool4LinearProgramming(type);
    lp.setParameter(new double[] {0, 0, 0, -3, -5}, 5, new double[] {1, 2, 3, 4, 5},
        3, new double[] {4, 12, 18},
        new double[][] {{1, 0, 0, 1, 0}, {0, 1, 0, 0, 2}, {0, 0, 1, 3, 2}}, 2, 3);
    return lp;
  }

  @Test
  public void simplexFindsTheOptimum() throws Exception {
    Tool4LinearProgramming lp = wyndor(Tool4LinearProgramming.LIN_PROG_SIMPLEX);
    assertEquals(Tool4LinearProgramming.OPTIMIZED_SOLUTION, lp.doOptimization());
    assertEquals(-36, lp.getGoalFunctionValue(), 1e-9);
    double x = 0, y = 0;
    for (int i = 0; i < 3; i++) {
      if (lp.getXI()[i] == 4) x = lp.getNeb()[i];
      if (lp.getXI()[i] == 5) y = lp.getNeb()[i];
    }
    assertEquals(2, x, 1e-9);
    assertEquals(6, y, 1e-9);
  }

  @Test
  public void simplexSeesASecondOptimum() throws Exception {
    // minimise -a - 2b with a + 2b <= 4: b = 2 and a = 4 both give -4
    Tool4LinearProgramming lp = new Tool4LinearProgramming(Tool4LinearProgramming.LIN_PROG_SIMPLEX);
    lp.setParameter(new double[] {0, -1, -2}, 3, new double[] {1, 2, 3}, 1, new double[] {4},
        new double[][] {{1, 1, 2}}, 2, 1);
    assertEquals(Tool4LinearProgramming.MORE_THAN_ONE_OPTIMIZED_SOLUTION, lp.doOptimization());
    assertEquals(-4, lp.getGoalFunctionValue(), 1e-9);
  }

  @Test
  public void gomoryCutsUntilTheSolutionIsIntegral() throws Exception {
    // maximise 2x + 3y with 2x + 2y <= 9, 2y <= 3: the simplex gives y = 1.5, x = 3; whole
    // numbers give x = 3, y = 1 and 9; columns s1 s2 x y
    Tool4LinearProgramming lp = new Tool4LinearProgramming(Tool4LinearProgramming.LIN_PROG_GOMORY);
    lp.setParameter(new double[] {0, 0, -2, -3}, 4, new double[] {1, 2, 3, 4}, 2, new double[] {9, 3},
        new double[][] {{1, 0, 2, 2}, {0, 1, 0, 2}}, 2, 2);
    assertEquals(Tool4LinearProgramming.OPTIMIZED_SOLUTION, lp.doOptimization());
    assertEquals(-9, lp.getGoalFunctionValue(), 1e-9);
    double[] solution = new double[5];
    for (int i = 0; i < lp.getNeb().length; i++) {
      assertEquals(Math.rint(lp.getNeb()[i]), lp.getNeb()[i], 1e-9);
      if (lp.getXI()[i] <= 4) solution[(int) lp.getXI()[i]] = lp.getNeb()[i];
    }
    // s1 = 9 - 8, s2 = 3 - 2
    assertArrayEquals(new double[] {0, 1, 1, 3, 1}, solution, 1e-9);
  }

  /** Runs Gomory on max c1 x + c2 y with two rows (columns s1 s2 x y) and checks result type, goal, x and y. */
  private static void gomoryGives(int type, double[] costs, double[] rhs, double[][] rows, double goal, double x, double y) throws Exception {
    Tool4LinearProgramming lp = new Tool4LinearProgramming(Tool4LinearProgramming.LIN_PROG_GOMORY);
    lp.setParameter(costs, 4, new double[] {1, 2, 3, 4}, 2, rhs, rows, 2, 2);
    assertEquals(type, lp.doOptimization());
    assertEquals(goal, lp.getGoalFunctionValue(), 1e-9);
    double[] solution = new double[5];
    for (int i = 0; i < lp.getNeb().length; i++) {
      if (lp.getXI()[i] <= 4) solution[(int) lp.getXI()[i]] = lp.getNeb()[i];
    }
    assertEquals(x, solution[3], 1e-9);
    assertEquals(y, solution[4], 1e-9);
  }

  @Test(timeout = 5000)
  public void gomoryCountsRoundedRightSidesAndCoefficientsAsWhole() throws Exception {
    gomoryGives(Tool4LinearProgramming.OPTIMIZED_SOLUTION, new double[] {0, 0, -1, -1}, new double[] {5, 7}, new double[][] {{1, 0, 2, 1}, {0, 1, 3, 1}}, -5, 0, 5);
    gomoryGives(Tool4LinearProgramming.OPTIMIZED_SOLUTION, new double[] {0, 0, -5, -4}, new double[] {5, 45}, new double[][] {{1, 0, 1, 1}, {0, 1, 10, 6}}, -23, 3, 2);
    gomoryGives(Tool4LinearProgramming.OPTIMIZED_SOLUTION, new double[] {0, 0, -7, -10}, new double[] {6, 35}, new double[][] {{1, 0, -1, 3}, {0, 1, 7, 1}}, -58, 4, 3);
    // max 3x + 6y, x + 9y <= 18, 9x + 4y <= 30: after many cuts a whole coefficient reads 0.9999999984
    gomoryGives(Tool4LinearProgramming.OPTIMIZED_SOLUTION, new double[] {0, 0, -3, -6}, new double[] {18, 30}, new double[][] {{1, 0, 1, 9}, {0, 1, 9, 4}}, -12, 2, 1);
  }

  @Test(timeout = 5000)
  public void gomoryKeepsEveryRowAfterACut() throws Exception {
    // max 5x + y, x + 7y <= 14, 3x + 2y <= 26: best 40 at (8, 0); y = 0 leaves a right side 0
    gomoryGives(Tool4LinearProgramming.DEGENERATED_SOLUTION, new double[] {0, 0, -5, -1}, new double[] {14, 26},
        new double[][] {{1, 0, 1, 7}, {0, 1, 3, 2}}, -40, 8, 0);
    // max 6x + 7y, 5x + 4y <= 13, 7x + 9y <= 29: best 21 at (0, 3)
    gomoryGives(Tool4LinearProgramming.OPTIMIZED_SOLUTION, new double[] {0, 0, -6, -7}, new double[] {13, 29},
        new double[][] {{1, 0, 5, 4}, {0, 1, 7, 9}}, -21, 0, 3);
  }

  @Test
  public void simplexResultTypes() throws Exception {
    // minimise -x - y with x - y <= 1: no row limits y, which the simplex reports as impossible
    Tool4LinearProgramming lp = new Tool4LinearProgramming(Tool4LinearProgramming.LIN_PROG_SIMPLEX);
    lp.setParameter(new double[] {0, -1, -1}, 3, new double[] {1, 2, 3}, 1, new double[] {1},
        new double[][] {{1, 1, -1}}, 2, 1);
    assertEquals(Tool4LinearProgramming.IMPOSSIBLE_SOLUTION, lp.doOptimization());
    // x <= 0 leaves the right side 0
    lp = new Tool4LinearProgramming(Tool4LinearProgramming.LIN_PROG_SIMPLEX);
    lp.setParameter(new double[] {0, 0, -1, -1}, 4, new double[] {1, 2, 3, 4}, 2, new double[] {0, 2},
        new double[][] {{1, 0, 1, 0}, {0, 1, 0, 1}}, 2, 2);
    assertEquals(Tool4LinearProgramming.DEGENERATED_SOLUTION, lp.doOptimization());
    assertEquals(-2, lp.getGoalFunctionValue(), 1e-9);
    // minimise x with x <= 2 and x - e >= 5 (artificial a, cost 100; columns s1 a x e): a stays
    // in the basis
    lp = new Tool4LinearProgramming(Tool4LinearProgramming.LIN_PROG_SIMPLEX);
    lp.setParameter(new double[] {0, 100, 1, 0}, 4, new double[] {1, 2, 3, 4}, 2, new double[] {2, 5},
        new double[][] {{1, 0, 1, 0}, {0, 1, 1, -1}}, 2, 1);
    assertEquals(Tool4LinearProgramming.INFINITE_SOLUTION, lp.doOptimization());
    assertThrows(Exception.class, () -> new Tool4LinearProgramming(Tool4LinearProgramming.LIN_PROG_SIMPLEX).doOptimization());
  }
}

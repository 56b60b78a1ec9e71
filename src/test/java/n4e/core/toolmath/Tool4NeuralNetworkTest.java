package n4e.core.toolmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import n4e.core.tool.Tool4Math;

import org.junit.Test;

public class Tool4NeuralNetworkTest {

  @Test
  public void learnsTheOrTable() {
    Tool4NeuralNetwork nn = new Tool4NeuralNetwork("x;x;y\r\n0;0;0\r\n0;1;1\r\n1;0;1\r\n1;1;1\r\n", 2, 0.5, true);
    // fixed starting weights instead of random ones
    for (int i = 0; i < nn._w1_i; i++)
      for (int k = 0; k < nn._w1_j; k++)
        nn._w1[i][k] = 0.1 * (i - k);
    for (int k = 0; k < nn._w2_i; k++)
      nn._w2[k][0] = 0.1 * k;
    for (int step = 0; step < 3000; step++)
      nn.learning();
    assertEquals(3000, nn._nLearnStep);
    assertTrue(nn._nMaxError < 0.1);
    assertTrue(nn.executeFunction(new double[] {0, 0})[0] < 0.1);
    assertTrue(nn.executeFunction(new double[] {0, 1})[0] > 0.9);
    assertTrue(nn.executeFunction(new double[] {1, 1})[0] > 0.9);
  }

  @Test
  public void executesWithSetValuesAndScalesByTheFactors() {
    Tool4NeuralNetwork nn = new Tool4NeuralNetwork("x;y\n4;2", 1, 0.5, false);
    // inputs scale by 1/(4+1), outputs by 1/(2+1)
    assertEquals(0.2, nn.factor[0], 1e-12);
    nn.setValues(1, 1, 1, new double[] {0.5, 0.25}, 0.5);
    // h = t(x), y = t(2h - 1); x = 0 gives h = 0.5 and y = 0.5, so 0.5 / 0.25
    nn._w1[0][0] = 1;
    nn._w2[0][0] = 2;
    nn._w2[1][0] = -1;
    assertEquals(2, nn.executeFunction(new double[] {0})[0], 1e-12);
    // x = 2 ln 3 gives h = 0.75 and y = t(0.5)
    assertEquals(4 / (1 + Math.exp(-0.5)), nn.executeFunction(new double[] {2 * Math.log(3)})[0], 1e-12);
  }

  @Test
  public void errorStatisticsAreOverTheSamples() throws Exception {
    Tool4NeuralNetwork nn = new Tool4NeuralNetwork("x;y\n0;0.1\n0;0.3\n1;0.9\n1;1", 2, 0.5, true);
    // all weights 0 and no learning: every output is 0.5, so the errors are 0.4, 0.2, 0.4, 0.5
    nn.setValues(2, 1, 1, nn.factor, 0.0);
    nn.learning();
    assertEquals(0.375, nn._nAverageError, 1e-9);
    assertEquals(0.2, nn._nMinError, 1e-9);
    assertEquals(0.5, nn._nMaxError, 1e-9);
    double[] errors = {0.4, 0.2, 0.4, 0.5};
    assertEquals(new Tool4Math().calcStandardDeviation(errors, null), nn._nStdDeviationError, 1e-9);
  }
}

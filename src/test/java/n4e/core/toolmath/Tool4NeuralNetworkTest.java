package n4e.core.toolmath;

import static org.junit.Assert.assertEquals;

import n4e.core.tool.Tool4Math;

import org.junit.Test;

public class Tool4NeuralNetworkTest {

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

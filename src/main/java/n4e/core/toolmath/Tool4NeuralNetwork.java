/*
 * Trains a network of sigmoid units with one hidden layer on sample rows parsed from text, then
 * maps new inputs through it. The constructor counts input and output columns from a header line
 * of "x" and "y" tokens, stores each following semicolon-separated line as a sample, and derives a
 * scale factor per column from its maximum. learning() makes one pass in which, for each sample,
 * inputs and targets are scaled into _x and _d, execute() fills _h and _y, and backPropagate()
 * adjusts _w2 and _w1 in place. executeFunction() scales a caller's input the same way and divides
 * the outputs back by their factors.
 */
package n4e.core.toolmath;

import java.util.StringTokenizer;

/**
 * neural network with one hidden layer, learning by back propagation
 */
public class Tool4NeuralNetwork {

  /**
   * One row per data line, holding the input columns first and then the output columns, by
   * position.
   */
  private double[][] _aBsp;
  /**
   * Scale per column: a column whose maximum exceeds 1 gets 1/(max+1), so max 9 gives 0.1 and
   * scales to 0.9; other columns keep 1.0.
   */
  public double[] factor;

  private double[] _x, _h, _y, _d;
  /**
   * _w1[i][k] links input i to hidden unit k; input index count_x is the constant bias input.
   */
  public double[][] _w1;
  public int _w1_i, _w1_j;
  /**
   * _w2[k][j] links hidden unit k to output j; hidden index _nH is the constant bias unit.
   */
  public double[][] _w2;
  public int _w2_i, _w2_j;

  public int _nH;
  public double _nEpsilon;
  public long _nLearnStep;
  private double _nMaxErrorNet, _nMinErrorNet;

  public double _nMaxError, _nMinError;
  public double _nAverageError;
  public double _nStdDeviationError;

  private int count_x;
  private int count_y;

  private boolean std_deviation;

  public Tool4NeuralNetwork(String content, int hidden, double epsilon, boolean std_deviation) {

    this.std_deviation = std_deviation;

    // Consecutive delimiters count as one, so CRLF endings and blank lines yield no empty rows.
    StringTokenizer st = new StringTokenizer(content,"\r\n");
    if (st.hasMoreTokens()) {
      String line = st.nextToken();
      StringTokenizer st2 = new StringTokenizer(line,";");
      while (st2.hasMoreTokens()) {
        String token = st2.nextToken();
        if (token.equals("x")) {
          this.count_x ++;
        } else if (token.equals("y")) {
          this.count_y ++;
        } else {
          System.out.println(token + " is not defined.");
        }
      }
    }

    double[] max_value = new double[count_x + count_y];
    int len = max_value.length;
    for (int ndx=0;ndx<len;ndx++) {
      max_value[ndx] = Double.MIN_VALUE;
    }

    int ndx=0;
    // Counted after the header is taken, so it sizes _aBsp to the data lines only.
    len = st.countTokens();
    _aBsp = new double[len][this.count_x+this.count_y];

    while (st.hasMoreTokens()) {
      String line = st.nextToken();
      StringTokenizer st2 = new StringTokenizer(line,";");
      int count=0;
      while (st2.hasMoreTokens()) {
        String sval = st2.nextToken();
        // A non-numeric field throws NumberFormatException; a row with more fields than counted
        // columns overruns the row array.
        double val = Double.parseDouble(sval);
        if (val>max_value[count]) {
          max_value[count] = val;
        }
        _aBsp[ndx][count] = val;
        count++;
      }
      ndx++;
    }

    len = max_value.length;
    factor = new double[len];
    for (ndx=0;ndx<len;ndx++) {
      if (max_value[ndx]>1.0D) {
        factor[ndx] = 1.0D / (max_value[ndx]+1.0D);
      } else {
        factor[ndx] = 1.0;
      }
    }

    _x = new double[this.count_x+1];
    _y = new double[this.count_y];
    _d = new double[this.count_y];

    _nEpsilon = epsilon;
    _nH = hidden;
    _nLearnStep = 0;

    // Bias slots hold 1.0; execute() and the input loops only write indices below count_x and _nH,
    // so these stay fixed.
    _x[this.count_x] = 1.0;
    _h = new double[_nH+1];
    _h[_nH] = 1.0;

    _w1_i = this.count_x+1;
    _w1_j = _nH+1;
    _w1 = new double[_w1_i][_w1_j];

    _w2_i = _nH+1;
    _w2_j = this.count_y;
    _w2 = new double[_w2_i][_w2_j];

    // Weights start uniformly in [0, 1).
    for (int i=0; i<_nH+1; i++)
      for (int j=0; j<this.count_x+1; j++)
        _w1[j][i] = Math.random();

    for (int i=0; i<_nH+1; i++)
      for (int j=0; j<this.count_y; j++)
        _w2[i][j] = Math.random();

  }

  /**
   * Rebuilds all state arrays for the given sizes; the weight matrices come back all zero, and
   * _aBsp is left unchanged.
   */
  public void setValues(int nH, int count_x, int count_y, double[] factor, double epsilon) {

    int len = factor.length;
    this.factor = new double[len];
    for (int ndx=0;ndx<len;ndx++) {
      this.factor[ndx] = factor[ndx];
    }

    this._nEpsilon = epsilon;
    this._nH = nH;
    this.count_x = count_x;
    this.count_y = count_y;

    this._x = new double[this.count_x+1];
    this._y = new double[this.count_y];
    this._d = new double[this.count_y];

    this._x[this.count_x] = 1.0;
    this._h = new double[this._nH+1];
    this._h[this._nH] = 1.0;

    this._w1_i = this.count_x+1;
    this._w1_j = this._nH+1;
    this._w1 = new double[this._w1_i][this._w1_j];

    this._w2_i = this._nH+1;
    this._w2_j = this.count_y;
    this._w2 = new double[this._w2_i][this._w2_j];

  }

  private void backPropagate() {
    double nDelta;
    double[] aErr_H = new double[_nH+1];

    for (int k=0; k<_nH+1; k++)
      aErr_H[k] = 0.0;

    _nMaxErrorNet = Double.MIN_VALUE;
    _nMinErrorNet = Double.MAX_VALUE;

    for (int j=0; j<this.count_y; j++) {
      nDelta = Math.abs(_d[j] - _y[j]);
      if (nDelta > _nMaxErrorNet)
        _nMaxErrorNet = nDelta;
      if (nDelta < _nMinErrorNet)
        _nMinErrorNet = nDelta;

      // Output delta uses the sigmoid derivative y(1-y) on the scaled target difference.
      nDelta = (_d[j] - _y[j]) * _y[j] * (1.0 - _y[j]);

      for (int k=0; k<_nH+1; k++) {
        // Hidden error is summed from the weight before it is updated on the next line.
        aErr_H[k] += nDelta*_w2[k][j];
        _w2[k][j] = _w2[k][j] + _nEpsilon * nDelta * _h[k];
      }
    }

    // The bias unit at _nH is skipped, since its value never changes.
    for (int k=0; k<_nH; k++) {
      nDelta = aErr_H[k] * _h[k] * (1.0 - _h[k]);
      for (int i=0; i<this.count_x+1; i++) {
        _w1[i][k] = _w1[i][k] + _nEpsilon * nDelta * _x[i];
      }
    }
  }

  // sigmoid activation
  private double t(double a) {
    return 1.0 / (1.0 + Math.exp(-a));
  }

  public double[] executeFunction (double[] x) {

    int lenx = x.length;
    for (int ndx=0;ndx<lenx;ndx++) {
      _x[ndx] = x[ndx] * factor[ndx];
    }

    execute();

    double[] result = new double[_y.length];

    int len = _y.length;
    for (int ndx=0;ndx<len;ndx++) {
      // Output factors follow the input factors, so this needs x.length to equal count_x.
      result[ndx] = _y[ndx] / factor[lenx+ndx];
    }

    return result;
  }

  private void execute() {
    double a;

    for (int k=0; k<_nH; k++)
      _h[k] = 0.0;
    for (int j=0; j<this.count_y; j++)
      _y[j] = 0.0;

    for (int k=0; k<_nH; k++)
    {
      a = 0.0;
      for (int i=0; i<this.count_x+1; i++)
        a = a + _w1[i][k] * _x[i];
      _h[k] = t(a);
    }
    for (int j=0; j<this.count_y; j++)
    {
      a = 0.0;
      for (int k=0; k<_nH+1; k++)
        a = a + _w2[k][j] * _h[k];
      _y[j] = t(a);
    }
  }

  public void learning() {
    double nSummXQ, nSummXi;
    double nN;

    // One pass over all samples, with weights updated after each sample. The average divides by
    // the sample count, the standard deviation by the sample count-1.
    _nLearnStep++;
    _nMaxError = Double.MIN_VALUE;
    _nMinError = Double.MAX_VALUE;
    _nAverageError = 0.0;
    nSummXQ = 0.0;
    nSummXi = 0.0;

    int len = _aBsp.length;

    for (int p=0;p<len;p++) {
      for (int i=0; i<this.count_x; i++) {
        _x[i] = _aBsp[p][i] * this.factor[i];
      }

      for (int j=0; j<this.count_y; j++) {
        _d[j] = _aBsp[p][this.count_x + j] * this.factor[this.count_x+j];
      }

      this.execute();
      this.backPropagate();

      if (_nMaxErrorNet > _nMaxError)
        _nMaxError = _nMaxErrorNet;
      if (_nMinErrorNet < _nMinError)
        _nMinError = _nMinErrorNet;
      // The average is taken over each sample's largest output error.
      _nAverageError += _nMaxErrorNet;

      if (this.std_deviation) {
        nSummXQ += Math.pow(_nMaxErrorNet, 2);
        nSummXi += _nMaxErrorNet;
      }
    }

    nN = len;
    _nAverageError = _nAverageError / nN;

    if (this.std_deviation) {
      // With a single sample the divisor nN-1 is zero and the result is NaN; with no samples the
      // average above is NaN too.
      _nStdDeviationError = Math.sqrt(1/(nN-1)*(nSummXQ-(1/nN)*Math.pow(nSummXi, 2)));
    }
  }
}

package n4e.core.toolmath;

import java.util.Vector;

import n4e.core.system.SystemService;
import n4e.core.tool.Tool4Number;

/**
 * linear regression of a list of points
 */
public class Tool4LinearRegression {

	private int y_max;
	private double x[],y[];
	private double koeff[][];
	private double a=0,b=0;
	private String s_r;

	/**
	 * get the linear regression (y = a + b*x)
	 * @return the linear regression a in (y = a + b*x)
	 */
	public double getA() {
		return this.a;
	}

	/**
	 * get the linear regression (y = a + b*x)
	 * @return the linear regression b in (y = a + b*x)
	 */
	public double getB() {
		return this.b;
	}

	/**
	 *  get the linear regression as text
	 *  @return the linear regression
	 *  @throws Exception
	 */
	public String getLinearRegressionFunction(Vector points) 
	throws Exception {
		return this.getLinearRegressionFunction(points,4);
	}

	/**
	 *  get the linear regression as text
	 *  
	 *  @param digits the count of digits of the numbers in the text
	 *  
	 *  @return the linear regression
	 *  @throws Exception
	 */
	public String getLinearRegressionFunction(Vector points, int digits)
	throws Exception {
		/*
		 * y_max : laenge der vectoren
		 * x, y  : array der supports
		 * der oben beschriebene array koeff[][5] :
		 *
		 * Erster index  : Zeilen x0..x4
		 * erster Wert : 0 = Aufsummationsmatrix
		 *               1 = mittelwert- und Werte- bildungsmatrix
		 *
		 *
		 * x0 x1 x2 x3 x4
		 *   eqix
		 *    x
		 *    y
		 *  x x
		 *  x y
		 *  y y...
		 *
		 */

		y_max = points.size() / 2;
		// Anlegen der Arrays
		x = new double[y_max];
		// points alternates x and y values as Double. An odd trailing element is ignored. Any
		// other element type fails on the cast.
		y = new double[y_max];
		// Row 0 holds the sums of x, y, x², xy and y². Row 1 holds those sums divided by the point
		// count.
		koeff = new double[2][5];

		double tempx, tempy;

		int j = 0;

		for (int i=0;i<y_max*2;i=i+2) {
			tempx = ((Double)points.get(i)).doubleValue();
			tempy = ((Double)points.get(i+1)).doubleValue();
			x[j] = tempx;
			y[j] = tempy;
			j++;
		}

		for (int i=0;i<5;i++) {
			koeff[0][i] = 0;
			koeff[1][i] = 0;
		}

		for (int i=0;i<y_max;i++) {
			koeff[0][0] += x[i];                   // x
			koeff[0][1] += y[i];                   // y
			koeff[0][2] += Math.pow(x[i],2);       // x^2
			koeff[0][3] += (x[i]*y[i]);            // x*y
			koeff[0][4] += Math.pow(y[i],2);       // y^2
		}

		for (int i=0;i<5;i++) {
			// With an empty vector y_max is 0, so all means and results become NaN.
			koeff[1][i] = koeff[0][i]/y_max;
		}

		// Vorbereitung der Berechnung
		double Sxx = (koeff[1][2]) - Math.pow(koeff[1][0],2);
		double Sxy = (koeff[1][3]) - (koeff[1][0]*koeff[1][1]);
		double Syy = (koeff[1][4]) - Math.pow(koeff[1][1],2);

		// Least squares fit with b = Sxy/Sxx. Example: points (1,2),(2,4),(3,6) give Sxx=2/3 and
		// Sxy=4/3, so b=2 and a=0. If all x are equal, Sxx is 0 and b is not finite.
		b = Sxy/Sxx;
		a = koeff[1][1] - (b*koeff[1][0]);

		// Bildung des Korrelationskoeffizienten und dessen Quadrat
		double r = koeff[0][3] - (this.divide_one_by_x(y_max)*(koeff[0][0]*koeff[0][1]));
		// Correlation coefficient. It is NaN when all x or all y are equal, because a square root
		// factor is 0.
		r = r / (Math.sqrt(koeff[0][2] - (this.divide_one_by_x(y_max)*Math.pow(koeff[0][0],2))) * Math.sqrt(koeff[0][4] - (this.divide_one_by_x(y_max)*Math.pow(koeff[0][1],2))));
		double r2 = Math.pow(r,2);
		Tool4Number t4n = new Tool4Number();
		String ergebnis = "y = " + t4n.getNumber2String(a,digits,SystemService.getLocaleDef()) + " + " + t4n.getNumber2String(b,digits,SystemService.getLocaleDef()) + " * x";
		this.s_r = "r = " + t4n.getNumber2String(r,digits,SystemService.getLocaleDef()) + "  |  r^2 = " + t4n.getNumber2String(r2,digits,SystemService.getLocaleDef());
		return ergebnis;
	}

	/**
	 * calculates an x value with an linear regression function 
	 * @return return the y value
	 */
	public double calcFunction(double x) {
		// Uses a and b from the last getLinearRegressionFunction call. Both are 0 before any call.
		return (a + b * x);
	}

	/**
	 * dividiert 1 durch x
	 *
	 * @param x other value
	 * @return 1/x
	 */
	private double divide_one_by_x(int x) {
		// The casts avoid integer division, which would give 0 for any x above 1.
		return (double) 1 / (double) x;
	}

	/**
	 * return the corelation coefficient as text
	 *
	 * @return the corelation coefficient r and r^2 as text
	 */
	public String getCorrelationCoefficient() {
		// Null until getLinearRegressionFunction has run.
		return this.s_r;
	}

}

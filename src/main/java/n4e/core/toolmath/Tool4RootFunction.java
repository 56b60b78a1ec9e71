package n4e.core.toolmath;

import java.util.Vector;

import n4e.core.system.SystemService;
import n4e.core.tool.Tool4Number;

/**
 * Fits y = a + b * sqrt(x) by least squares on sqrt(x) and y. The other methods report the last
 * fit.
 */
public class Tool4RootFunction {

    private int y_max;
    private double y[];
    private double x[];
    private double koeff[][];
    private double a = 0, b = 0;
    private String s_r;

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public String getRootFunction(Vector xandyvariables) throws Exception {
        return getRootFunction(xandyvariables, 4);
    }

    /**
     * getRootFunction
     *
     * @param xandyvariables : eine Wertetabelle, die aus x- und y-Wertepaaren besteht,
     * jeweils ein x-Wert gefolgt von seinem y-Wert
     * @return String Funktions-Bestimmungsgleichung
     *
     */
    public String getRootFunction(Vector xandyvariables, int digits) throws Exception {

        double x_temp, y_temp;
        /**Get the X - coord and Y-cord all in on vector*/
        y_max = xandyvariables.size() / 2;
        x = new double[y_max];
        y = new double[y_max];
        koeff = new double[2][5];
        int k = 0;
        // Elements must be Doubles. An odd trailing element is ignored.
        for (int i = 0; i < y_max * 2; i = i + 2) {
            x_temp = ((Double) xandyvariables.get(i)).doubleValue();
            y_temp = ((Double) xandyvariables.get(i + 1)).doubleValue();
            x[k] = x_temp;
            y[k] = y_temp;
            k++;
        }
        for (int i = 0; i < 5; i++) {
            koeff[0][i] = 0;
            koeff[1][i] = 0;
        }
        // x must not be negative, or sqrt gives NaN. For such x, sqrt(x^2) equals x, the square of
        // sqrt(x) that Sxx needs.
        for (int i = 0; i < y_max; i++) {
            /*Z = Sum sqrt(X)*/
            koeff[0][0] = koeff[0][0] + Math.sqrt(x[i]);
            /*S = Sum Y*/
            koeff[0][1] = koeff[0][1] + y[i];
            /*U = Sum sqrt(X^2)*/
            koeff[0][2] = koeff[0][2] + Math.sqrt(Math.pow(x[i], 2));
            /*T = Sum sqrt(X) * Y*/
            koeff[0][3] = koeff[0][3] + (Math.sqrt(x[i]) * y[i]);
            /*V = Sum Y^2*/
            koeff[0][4] = koeff[0][4] + Math.pow(y[i], 2);
        }
        for (int i = 0; i < 5; i++) {
            // Empty input makes y_max 0, so every mean is NaN.
            koeff[1][i] = koeff[0][i] / y_max;
        }
        double Sxx = 0, Sxy = 0, Syy = 0;
        // Sxx is the variance of sqrt(x). It is zero when all x are equal.
        Sxx = koeff[1][2] - Math.pow(koeff[1][0], 2);
        Sxy = koeff[1][3] - (koeff[1][0] * koeff[1][1]);
        Syy = koeff[1][4] - Math.pow(koeff[1][1], 2);
        /*calc the gradient*/
        b = Sxy / Sxx;
        // Example: points (1,3) and (4,5) give b = 0.5 / 0.25 = 2 and a = 4 - 3 = 1, so y = 1 + 2
        // * sqrt(x).
        a = koeff[1][1] - (b * koeff[1][0]);
        /*Calculate the correlation coefficient*/
        double r = 0;
        /*Sum (sqrtX - 1/n Z) (Y - 1/n S) in Zaehler*/
        r = koeff[0][3] - divide_one_by_x(y_max) * (koeff[0][0] * koeff[0][1]);
        /*oberes * unteres .... sqrt(unteres oberes)*/
        r = r / (Math.sqrt(
                (koeff[0][2] - (divide_one_by_x(y_max) * Math.pow(koeff[0][0], 2)))) * Math.sqrt(koeff[0][4] - (divide_one_by_x(y_max) * Math.pow(koeff[0][1], 2))));
        /*Determine quality of fit*/
        double r2 = 0;
        r2 = Math.pow(r, 2);
        // Rundung
        Tool4Number t4n = new Tool4Number();
        // Rounding is only in the text. The fields a and b stay unrounded.
        String ergebnis = "y = " + t4n.getNumber2String(a, digits, SystemService.getLocaleDef()) + " + " + t4n.getNumber2String(b, digits, SystemService.getLocaleDef()) + " * sqrt(x)";
        s_r = "r = " + t4n.getNumber2String(r, digits, SystemService.getLocaleDef()) + " | r^2 = " + t4n.getNumber2String(r2, digits, SystemService.getLocaleDef());

        return ergebnis;
    }

    private double divide_one_by_x(int x) {
        return ((double) 1 / x);
    }

    /**
     * Berechnet den Graph der Funktion
     *
     * @return double Funktions-Wert
     */
    public double calcFunction(double x) {
        double y = 0;
        // Before any fit, a and b are 0, so this returns 0.
        y = a + b * Math.sqrt(x);
        return y;
    }

    /**
     * Gibt den Korrelations-Koeffizient r und r^2 zurueck
     *
     * @return String r und r^2
     */
    public String getCorrelationCoefficient() {
        // Null until getRootFunction has run.
        return s_r;
    }
}

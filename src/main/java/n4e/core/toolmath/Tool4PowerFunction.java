package n4e.core.toolmath;

import java.util.Vector;

import n4e.core.system.SystemService;
import n4e.core.tool.Tool4Number;

/**
 * Fits y = 10^(a + b * log10(x)) by least squares on log10(x) and log10(y). getA, getB,
 * calcFunction and getCorrelationCoefficient report the last fit.
 */
public class Tool4PowerFunction {

    private int y_max;
    private double y[];
    private double x[];
    private double koeff[][];
    private double a = 0, b = 0;
    private String s_r;

    /** Getter for property a.
     * @return Value of property a.
     *
     */
    public double getA() {
        return a;
    }

    /** Getter for property b.
     * @return Value of property b.
     *
     */
    public double getB() {
        return b;
    }

    /**
     * Berechnet die Potenzfunktion mit 4 Nachkommastellen
     *
     * @param p_x_and_y_variables eine Wertetabelle, die aus x- und y-Wertepaaren besteht,
     * jeweils ein x-Wert gefolgt von seinem y-Wert
     * @return String Funktions-Bestimmungsgleichung
     */
    public String getPowerFunction(Vector p_x_and_y_variables) throws Exception {
        return getPowerFunction(p_x_and_y_variables, 4);
    }

    /**
     * Berechnet die Potenzfunktion y = 10^(a + b * log(x))
     *
     * @param p_x_and_y_variables eine Wertetabelle, die aus x- und y-Wertepaaren besteht,
     * jeweils ein x-Wert gefolgt von seinem y-Wert
     * @param digits
     * @return String Funktions-Bestimmungsgleichung
     */
    public String getPowerFunction(Vector p_x_and_y_variables, int digits) throws Exception {
        double x_temp, y_temp;
        /**Get the X - coord and Y-cord all in on vector*/
        y_max = p_x_and_y_variables.size() / 2;
        // An odd trailing element is ignored: 7 elements give 3 pairs. Every element must be a
        // Double, or the cast throws ClassCastException.
        x = new double[y_max];
        y = new double[y_max];
        koeff = new double[2][5];
        int k = 0;
        for (int i = 0; i < y_max * 2; i = i + 2) {
            x_temp = ((Double) p_x_and_y_variables.get(i)).doubleValue();
            y_temp = ((Double) p_x_and_y_variables.get(i + 1)).doubleValue();
            x[k] = x_temp;
            y[k] = y_temp;
            k++;
        }
        for (int i = 0; i < 5; i++) {
            koeff[0][i] = 0;
            koeff[1][i] = 0;
        }
        // Every x and y must be positive. A zero gives -Infinity and a negative gives NaN in every
        // sum.
        for (int i = 0; i < y_max; i++) {
            /*Z = Sum log(X)*/
            koeff[0][0] = koeff[0][0] + log10(x[i]);
            /*S = Sum log(Y)*/
            koeff[0][1] = koeff[0][1] + log10(y[i]);
            /*U = Sum log(X)^2*/
            koeff[0][2] = koeff[0][2] + Math.pow(log10(x[i]), 2);
            /*T = Sum log(X) log(Y)*/
            koeff[0][3] = koeff[0][3] + (log10(x[i]) * log10(y[i]));
            /*V = Sum log(Y)^2*/
            koeff[0][4] = koeff[0][4] + Math.pow(log10(y[i]), 2);
        }
        for (int i = 0; i < 5; i++) {
            // Empty input makes y_max 0, so every mean is NaN and no exception is thrown.
            koeff[1][i] = koeff[0][i] / y_max;
        }
        double Sxx = 0, Sxy = 0, Syy = 0;
        // Sxx is the variance of log10(x). It is zero when all x are equal, making b infinite or
        // NaN.
        Sxx = koeff[1][2] - Math.pow(koeff[1][0], 2);
        Sxy = koeff[1][3] - (koeff[1][0] * koeff[1][1]);
        Syy = koeff[1][4] - Math.pow(koeff[1][1], 2);
        /*calc the gradient*/
        b = Sxy / Sxx;
        // Example: points (1,10) and (10,100) give b = 0.25 / 0.25 = 1 and a = 1.5 - 0.5 = 1, so y
        // = 10x.
        a = koeff[1][1] - (b * koeff[1][0]);
        /*Calculate the correlation coefficient*/
        double r = 0;
        /*Sum (Log X log Y) - (1/n Z S) in Zaehler*/
        r = koeff[0][3] - divide_one_by_x(y_max) * (koeff[0][0] * koeff[0][1]);
        /*oberes * unteres .... sqrt(unteres oberes)*/
        r = r / (Math.sqrt(
                (koeff[0][2] - (divide_one_by_x(y_max) * Math.pow(koeff[0][0], 2)))) * Math.sqrt(koeff[0][4] - (divide_one_by_x(y_max) * Math.pow(koeff[0][1], 2))));
        /*Determine quality of fit*/
        double r2 = 0;
        // r lies between -1 and 1. It is NaN when either log spread is zero.
        r2 = Math.pow(r, 2);
        // Rundung
        Tool4Number t4n = new Tool4Number();
        // Rounding to digits happens only in the text. The fields a and b keep full precision for
        // calcFunction.
        String ergebnis = "y = 10^(" + t4n.getNumber2String(a, digits, SystemService.getLocaleDef()) + " + " + t4n.getNumber2String(b, digits, SystemService.getLocaleDef()) + " * log(x))";
        s_r = "r = " + t4n.getNumber2String(r, digits, SystemService.getLocaleDef()) + "  |  r^2 = " + t4n.getNumber2String(r2, digits, SystemService.getLocaleDef());

        return ergebnis;
    }

    /**
     * Calculate the log10 -> base ten
     */
    private double log10(double d_a) {
        // Change of base. The result can differ slightly from an exact base-ten logarithm because
        // of rounding.
        return Math.log(d_a) / Math.log(10);
    }

    private double divide_one_by_x(int x) {
        // An argument of 0 gives Infinity, not an exception.
        return ((double) 1 / x);
    }

    /**
     * Berechnet den Graph der Funktion
     *
     * @return double Funktions-Wert
     */
    public double calcFunction(double x) {
        double y = 0;
        // Before any fit, a and b are 0, giving 1 for every positive x.
        y = Math.pow(10, a + b * log10(x));
        return y;
    }

    /**
     * Gibt den Korrelations-Koeffizient r und r^2 zurueck
     *
     * @return String r und r^2
     */
    public String getCorrelationCoefficient() {
        // Null until getPowerFunction has run.
        return s_r;
    }
}

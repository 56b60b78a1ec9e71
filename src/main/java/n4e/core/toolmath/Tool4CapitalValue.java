package n4e.core.toolmath;

import java.util.Vector;

/**
 * The Tool4CapitalValue is the calculation of the capital value (KW).<br>
 * Der Kapitalwert wird als Summe der Abzinsungsfaktoren aller Ein- und
 * Ausgaben definiert, diese fließen mit ihrem jeweiligen Zahltermin
 * in die Berechnung ein.<br>
 * This class uses the net present value (NPV).
 */
public class Tool4CapitalValue {
    
    private int t_max;
    private double[] z;
    
    public Tool4CapitalValue() {
    }
    
    public double getCapitalValue(double s, double h, Vector zahlungsreihe) throws Exception {
        //Param    s           Sollzins
        //         h           Habenzins
        //         zahlungs-   Eingabewerte für
        //         reihe       Zahlungsreihe
        //Info     berechnet den Kapitalwert
        
        this.t_max = zahlungsreihe.size();
        z = new double[this.t_max];
        for (int i = 0; i < this.t_max; i++) z[i]=((Double)zahlungsreihe.get(i)).doubleValue();
        return c_0(s,h);
    }
    
    private double c_0(double s, double h) throws Exception{
        //Param    s           Sollzins
        //         h           Habenzins
        //Info     Net Present Value
        
        double[] st = new double[this.t_max];
        for(int i = 0; i < this.t_max; i++) st[i]=0;
        
        double[] e = new double[this.t_max];
        for(int i = 0; i < this.t_max; i++) e[i]=0;
        
        double temp;
        // e holds the negated value of all payments from t on, so the result is -e[0]; an empty
        // series fails here.
        e[this.t_max-1] = -z[this.t_max-1];
        
        // Walks backwards one period at a time, e.g. [-100, 110] at 10% gives e = [0, -110] and a
        // capital value of 0.
        for (int t = this.t_max - 2; t > -1; t--) {
            temp = e[t + 1];
            if (temp>0){
                temp/=(1.0+h);
            } else {
                temp/=(1.0+s);
            }
            st[t]=temp;
            temp = st[t];
            temp -= z[t];
            e[t] = temp;
        }
        return -e[0];
    }
}

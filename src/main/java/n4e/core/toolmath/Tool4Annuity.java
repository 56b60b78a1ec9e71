package n4e.core.toolmath;

import java.util.Vector;

/**
 * The Tool4Annuity is the calculation of the annuity.<br>
 * An annuity is a series of payments made at equal intervals.<br>
 * Annuities can be classified according to the frequency of payments.<br>
 * If the payments are done at the end of each period, it is called an ordinary annuity.<br>
 * If the payments are done at the beginning of each period, it is called an annuity due.<br>
 * This class uses the ordinary annuity.
 */
public class Tool4Annuity {
    
    private int t_max;
    private Vector z;
    
    private double c_e = 0.0001;
    
    public Tool4Annuity() {
    }
    
    public double getAnnuity(double s, double h, Vector zahlungsreihe) throws Exception {
        //Param    s           Sollzins
        //         h           Habenzins
        //         zahlungsreihe Eingabewerte für Zahlungsreihe
        //Info     calculate Annuity
        
        t_max = zahlungsreihe.size();
        z = zahlungsreihe;
        return c(s,h);
    }
    
    private double c(double s, double h) throws Exception{
        //Param    s           Sollzins
        //         h           Habenzins
        //Info     Annuity
        
        double c_temp = 0.0;
        int count = 0;
        
        double temp;
        
        Vector st = new Vector();
        for(int i = 0; i < this.t_max; i++) st.add(new Double(0));
        // Each pass replays the schedule with c_temp deducted from every payment after the first,
        // then adjusts c_temp by the leftover final balance until it lies within c_e.
        do {
            count++;
            temp = ((Double)z.get(0)).doubleValue();
            st.set(0, Double.valueOf(temp));
            for (int t = 1; t < this.t_max; t++) {
                temp = ((Double)st.get(t-1)).doubleValue();
                if (temp>0){
                    temp = temp*(1.0+h) + ((Double)z.get(t)).doubleValue()-c_temp;
                } else {
                    temp = temp*(1.0+s) + ((Double)z.get(t)).doubleValue()-c_temp;
                }
                st.set(t, Double.valueOf(temp));
            }
            // The factor s/((1+s)^n-1) spreads the leftover over n periods; s must not be 0, as
            // the divisor then becomes zero.
            c_temp += ((Double)st.get(this.t_max-1)).doubleValue()
            * s / (Math.pow((1.0+s), this.t_max)-1.0);
        } while (!((Math.abs(((Double)st.get(this.t_max-1)).doubleValue()) <= c_e)
        || (count>=5000)));
        // After 5000 passes without convergence 0 is returned, which callers cannot tell from a
        // real zero annuity.
        if (count>=5000) {
            c_temp=0;
        }
        return c_temp;
    }
}

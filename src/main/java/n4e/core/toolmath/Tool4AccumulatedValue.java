package n4e.core.toolmath;

import java.util.Vector;

/**
 * The Tool4AccumulatedValue is the calculation of the accumulated value.<br>
 * In finance, there are three flavors of accumulated value.<br>
 * One: The future value (FV) is the value of an investment at a specified date in the future, based on a presumed value at the current time.<br> 
 * Two: The accumulated value is the value of an investment at the end of the last period based on a presumed value and cash flows during intermediate points in time.<br>
 * Three: The present value (PV) is the value on a prior date of a future payment or series of future payments, discounted to reflect the time value of money and other factors such as investment risk.<br>
 * This class uses the accumulated value.
 */
public class Tool4AccumulatedValue {
    
    private int t_max;
    private Vector z;
    
    public Tool4AccumulatedValue() {
    }
    
    /**
     * Entries must be Double and an empty vector fails at the first get. Returns the final
     * balance, e.g. [-100, 50, 60] with s=0.1 gives -110+50=-60, then -66+60=-6.
     */
    public double getAccumulatedValue(double s, double h, Vector zahlungsreihe) throws Exception {
        //Param    s           Sollzins
        //         h           Habenzins
        //         zahlungsreihe        Eingabewerte für Zahlungsreihe
        //Info     accumulation of a cashflow a given time
        
        t_max = zahlungsreihe.size();
        z = zahlungsreihe;
        return c_t(s,h);
    }
    
    private double c_t(double s, double h) throws Exception{
        //Param    s           Sollzins
        //         h           Habenzins
        //Info     accumulation

        Vector st = new Vector();
        for(int i = 0; i < this.t_max; i++) st.add(new Double(0));
        
        double temp;
        // With a single entry the loop is skipped and this value is returned.
        temp = ((Double)z.get(0)).doubleValue();
        st.set(0, Double.valueOf(temp));
        
        for (int t = 1; t < this.t_max; t++) {
            temp = ((Double)st.get(t-1)).doubleValue();
            // A positive balance earns the credit rate h; zero or negative is charged the debit
            // rate s.
            if (temp>0){
                temp*=(1.0+h);
            } else {
                temp*=(1.0+s);
            }
            temp+=((Double)z.get(t)).doubleValue();
            st.set(t, Double.valueOf(temp));
        }
        return temp;
    }
}

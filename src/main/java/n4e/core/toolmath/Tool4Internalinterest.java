package n4e.core.toolmath;

import java.util.Vector;

/**
 * The Tool4Internalinterest is the calculation of the internal interest rate.<br>
 * The rate is searched by bisection in the interval from 0 to 1 until the
 * net present value of the cash flow is close to zero.
 */
public class Tool4Internalinterest {
    
    private int t_max;
    private Vector z;
    
    private double r_e = 0.0001;
    
    public Tool4Internalinterest() {
    }
    
    public double getInternalInterest(Vector zahlungsreihe) throws Exception {
        //Param    zahlungsreihe Eingabewerte für Zahlungsreihe
        //Info     Berechnen des internen Zinses
        
        this.t_max = zahlungsreihe.size();
        z = zahlungsreihe;
        return r();
    }
    
    private double c_0(double s, double h) throws Exception{
        //Param    s           Sollzins
        //         h           Habenzins
        //Info     Net Present Value
        
        Vector st = new Vector();
        for(int i = 0; i < this.t_max; i++) st.add(new Double(0));
        
        Vector e = new Vector();
        for(int i = 0; i < this.t_max; i++) e.add(new Double(0));
        
        double temp;
        
        temp = ((Double)z.get(this.t_max-1)).doubleValue();
        e.set(this.t_max-1, Double.valueOf(-temp));
        
        for (int t = this.t_max - 2; t > -1; t--) {
            temp = ((Double)e.get(t+1)).doubleValue();
            if (temp>0){
                temp/=(1.0+h);
            } else {
                temp/=(1.0+s);
            }
            st.set(t, Double.valueOf(temp));
            temp = ((Double)st.get(t)).doubleValue();
            temp -= ((Double)z.get(t)).doubleValue();
            e.set(t, Double.valueOf(temp));
        }
        temp=-(((Double)e.get(0)).doubleValue());
        return temp;
    }
    
    /**
     * Bisection on [0, 1] with one rate for debit and credit; e.g. [-100, 110] converges towards
     * 0.1, where the value crosses zero.
     */
    private double r() throws Exception{
        //Param    --
        //Info     Berechnen des internen Zinses
        
        double iu = 0.0, im = 0.0, io = 1.0, c_temp = 0.0;
        int count = 0;
        do {
            count++;
            im = (io - iu)/ 2.0 + iu;
            c_temp = c_0(im,im);
            // Assumes the value falls as the rate rises, as for an outlay followed by returns; a
            // negative value means the rate is too high.
            if (c_temp<0) {
                io = im;
            } else {
                iu = im;
            }
        } while (!((Math.abs(c_temp) < r_e)
        || (count>=5000)));
        // If the value never comes within r_e inside [0, 1], the search runs out of passes and 0
        // is returned.
        if (count>=5000) {
            im=0;
        }
        return im;
    }
}

package n4e.core.toolmath;

import java.util.Vector;

import n4e.core.system.SystemService;
import n4e.core.tool.Tool4Number;

/**
 * Tool4ExpotentialFunction is the calculation of the exponential function.<br>
 * Zu einer Wertetabelle bestehend aus den tupel (y,x) will man eine
 * Kurve y=f(x) definieren, so dass die Werte so gut wie möglich ineinander
 * übergehen.
 */
public class Tool4ExpotentialFunction {
    
    private int y_max;
    private double[] y;
    private double[] x;
    
    private double[][] koeff;
    
    private double a=0;
    private double b=0;
    
    private String s_r;

    
    public Tool4ExpotentialFunction() {
    }
    
    public double getA() {
        return a;
    }
    
    public double getB() {
        return b;
    }
    
    public String getExpotentialFunction(Vector points) throws Exception {
        //Param    Vector points Vector containing the x/y-points as a double-tupel
        //Info     Berechnung der Ausgleichsfunktion
        // y=f(x) = 10^(b0 + b1*x)
        return this.getExpotentialFunction(points,4);
    }
    
    /**
     * points alternates x and y as Double: x0, y0, x1, y1; with an odd count the last value is
     * ignored. Every y must be positive, as log10 of zero or less gives -Infinity or NaN.
     */
    public String getExpotentialFunction(Vector points, int digits) throws Exception {
        //Param    Vector points Vector containing the x/y-points as a double-tupel
        //         mit Angabe der Nachkommastellen
        //Info     Berechnung der Ausgleichsfunktion
        // y=f(x) = 10^(b0 + b1*x)
                
        //Datenbestand zuweisen
        //Anzahl der Daten ermitteln
        this.y_max = points.size()/2;
        
        //Dimension für Koordinaten setzen
        this.x=new double[y_max];
        this.y=new double[y_max];
        
        //Summen (Zeile 0) und Mittelwerte (Zeile 1)
        this.koeff = new double[2][5];
        
        int j=0;
        for(int i=0; i<y_max*2; i+=2){
            double tempx = ((Double)points.get(i)).doubleValue();
            double tempy = ((Double)points.get(i+1)).doubleValue();
            this.x[j] = tempx;
            this.y[j] = tempy;
            j++;
        }
        
        for (int i=0; i<5; i++){
            this.koeff[0][i]=0;
            this.koeff[1][i]=0;
        }

        // Row 0 collects the sums of x, log10 y, x², x·log10 y and (log10 y)²; row 1 turns them
        // into means.
        for(int i=0; i<this.y_max; i++) {
            this.koeff[0][0]+=this.x[i];                            // für b0, b1 der Gleichung
            this.koeff[0][1]+=this.log10(this.y[i]);
            this.koeff[0][2]+=Math.pow(this.x[i],2.0);
            this.koeff[0][3]+=this.x[i]*this.log10(this.y[i]);
            this.koeff[0][4]+=Math.pow(this.log10(this.y[i]),2.0);
        }
        
        for(int i=0; i<5; i++) {
            this.koeff[1][i]=this.koeff[0][i]/this.y_max;
        }

        // Sxx is the variance of x; it is 0 when all x are equal or only one point is given, and b
        // then becomes NaN or infinite.
        double Sxx = this.koeff[1][2] - Math.pow(this.koeff[1][0],2.0);
        double Sxy = this.koeff[1][3] - this.koeff[1][0]*this.koeff[1][1];
        double Syy = this.koeff[1][4] - Math.pow(this.koeff[1][1],2.0);
        
        // b0 und b1
        this.b=Sxy/Sxx;
        this.a=this.koeff[1][1]-this.b*this.koeff[1][0];
        
        // r,r^2
        double r = this.koeff[0][3] - this.divide_one_by_x(this.y_max)*(this.koeff[0][0]*this.koeff[0][1]);
        r/=( Math.sqrt(this.koeff[0][2] - this.divide_one_by_x(this.y_max)*Math.pow(this.koeff[0][0],2.0))
        * Math.sqrt(this.koeff[0][4] - this.divide_one_by_x(this.y_max)*Math.pow(this.koeff[0][1],2.0)));
        double r2=Math.pow(r,2.0);
        
        //Rückgabe
        Tool4Number t4n = new Tool4Number();
        String ergebnis ="y = 10^(" + t4n.getNumber2String(this.a, digits, SystemService.getLocaleDef())
        + " + " + t4n.getNumber2String(this.b, digits, SystemService.getLocaleDef()) + " * x)";
        // Kept for getCorrelationCoefficient, which returns null until this method has run.
        this.s_r ="r = "
        + t4n.getNumber2String(r, digits, SystemService.getLocaleDef())
        + "  |  r^2 = " + t4n.getNumber2String(r2, digits, SystemService.getLocaleDef());
        return ergebnis;
    }
    
    private double log10(double arg){
        return Math.log(arg)/Math.log(10);
    }
    
    private double divide_one_by_x(int x){
        return 1d/x;
    }
    
    /**
     * Uses the a and b of the last fit; before any fit both are 0 and every x gives 1.
     */
    public double calcFunction(double x) {
        //Param    x          Werte für die Funktion
        //Info     Berechnung einzelner Werte der globalen Funktion
        // y=f(x) = 10^(b0 + b1*x)
        return (Math.pow(10, (this.a + this.b*x)));
    }
    
    public String getCorrelationCoefficient(){
        return this.s_r;
    }
}

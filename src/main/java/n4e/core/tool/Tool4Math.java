/*
 * Provides numeric helpers: mean and sample standard deviation, an in-place quicksort for doubles
 * that can carry a second array along in step, a string quicksort, a line through two points, and
 * the crossing of two lines. The sorts keep their arrays in instance fields that the recursive
 * helpers read, so one instance must not run two sorts at once.
 */
package n4e.core.tool;

import java.util.ArrayList;

public class Tool4Math {
	
	 public static final int NO_VALUES = 1; 
	    		  	    	
	 public int errCode;
	 
	 private double[] dvalue;
	 private double[] d2value;
	 private String[] d3value;
	 private String[] svalue;

	 public double calcAverageValue (double[] val) throws Exception {
		 
		    // errCode is the only way to tell an empty input from a real mean of zero.
		    errCode = 0;
		    	    	
	    	double average = 0;
	    	int len = val.length;
	    	if (len == 0) {
	    		errCode = NO_VALUES;
	    		return 0.0;
	    	}
	    	for (int ndx=0; ndx < len; ndx++) {
	    		average += val[ndx];
	    	}
	    	return average/len;
	    }
     
	 /**
	  * Uses divisor n-1: for {2, 4, 6} the mean is 4, the squared differences sum to 8, 8/2 = 4,
	  * and the root is 2. A given aver is used as is. With one value or none the result is 0.
	  */
	 public double calcStandardDeviation (double[] val, Double aver) throws Exception {

	    double std_dev = 0;
	    if (aver == null) {
	    	aver = new Double(calcAverageValue(val)); 
	    }
		int len = val.length;
	    if (len > 1) {
		    for (int ndx=0; ndx < len; ndx++) {
		    	std_dev += Math.pow(val[ndx] - aver, 2);
		    }
		    std_dev = (1/((double)len -1) * std_dev); 
		    std_dev = Math.sqrt(std_dev); 
	    }
	    return std_dev;
	 }
	
	/**
	 * Sorts xvalue in place and swaps x3value alongside it: {3, 1, 2} with {c, a, b} becomes {1,
	 * 2, 3} with {a, b, c}. The list holds the same two arrays that were passed in.
	 */
	public ArrayList quickSort(double[] xvalue, String[] x3value) {
		dvalue = xvalue;
		d2value = null;
		d3value = x3value;
		sortDouble(0, dvalue.length -1);
		ArrayList result = new ArrayList();
		result.add(dvalue);
		result.add(d3value);
		return result; 
	}
	
	public ArrayList quickSort(double[] xvalue, double[] x2value) {
		dvalue = xvalue;
		d2value = x2value;
		d3value = null;
		sortDouble(0, dvalue.length -1);
		ArrayList result = new ArrayList();
		result.add(dvalue);
		result.add(d2value);
		return result; 
	}
	
	public double[] quickSort(double[] xvalue) {
		dvalue = xvalue;
		d2value = null;
		d3value = null;
		sortDouble(0, dvalue.length -1);
		return dvalue; 
	}
		
	public String[] quickSort(String[] xvalue) {
		svalue = xvalue;
		sortString(0, svalue.length -1);
		return svalue; 
	}
		
	private void sortDouble(int l, int r) {
		
		// an empty array (r = -1) has nothing to sort
		if (l > r) return;
		int i = l;
		int j = r;
		double x = dvalue[(l+r)/2];
		double temp;
		String stemp;

		do {
			while (dvalue[i] < x) i++; 
			while (x < dvalue[j]) j--;
			if (i <= j) {
				temp      = dvalue[i];
				dvalue[i] = dvalue[j];
				dvalue[j] = temp;
				if (d2value != null) {
					temp       = d2value[i];
					d2value[i] = d2value[j];
					d2value[j] = temp;
				}
				if (d3value != null) {
					stemp      = d3value[i];
					d3value[i] = d3value[j];
					d3value[j] = stemp;
				}
				i++; j--;
				}
		} while (i <= j);

		if (l < j) sortDouble(l, j);
		if (i < r) sortDouble(i, r);
	}

	private void sortString(int l, int r) {
		
		// an empty array (r = -1) has nothing to sort
		if (l > r) return;
		int i = l;
		int j = r;
		String x = svalue[(l+r)/2];
		String temp;

		do {
			while (svalue[i].compareTo(x) < 0) i++; 
			while (x.compareTo(svalue[j]) < 0) j--;
			if (i <= j) {
				temp      = svalue[i];
				svalue[i] = svalue[j];
				svalue[j] = temp;
				i++; j--;
				}
		} while (i <= j);

		if (l < j) sortString(l, j);
		if (i < r) sortString(i, r);
	}
	
	public double twoPointFormLinearEquation(double x, double x1, double y1, double x2, double y2) {
		// Through (0, 1) and (2, 5), x = 1 gives 1 + 2*1 = 3. Equal x1 and x2 divide by zero and
		// give an infinite or NaN double.
		return y1+(y2-y1)/(x2-x1)*(x-x1);      
	}
	
	/**
	 * Treats both segments as infinite lines: (0,0)-(2,2) and (0,2)-(2,0) give zx = -8, zy = -8
	 * and n = -8, so the result is (1, 1), returned as x then y.
	 */
	public ArrayList intersectLines(double l1_x1, double l1_y1, double l1_x2, double l1_y2, double l2_x1, double l2_y1, double l2_x2, double l2_y2, boolean outside_test) 
		throws IllegalArgumentException {
	    
		double x1, x2, x3, x4, y1, y2, y3, y4;
	    x1 = l1_x1;
	    x2 = l1_x2;
	    x3 = l2_x1;
	    x4 = l2_x2;
	    y1 = l1_y1;
	    y2 = l1_y2;
	    y3 = l2_y1;
	    y4 = l2_y2;

	    // calculate intersection point ("cutting point") first row
	    // zx = (x1*y2-y1*x2)*(x3-x4)-(x1-x2)*(x3*y4-y3*x4)
	    double zx = (x1*y2-y1*x2)*(x3-x4)-(x1-x2)*(x3*y4-y3*x4);
	    // second row
	    // zy = (x1*y2-y1*x2)*(y3-y4)-(y1-y2)*(x3*y4-y3*x4)
	    double zy = (x1*y2-y1*x2)*(y3-y4)-(y1-y2)*(x3*y4-y3*x4);
	    // divisor
	    // n = (x1-x2)*(y3-y4)-(y1-y2)*(x3-x4)
	    double n = (x1-x2)*(y3-y4)-(y1-y2)*(x3-x4);

	    double x = zx/n; 
	    double y = zy/n;
	    
	    // Throws only when both coordinates are NaN, as 0/0 gives for lines lying on each other.
	    // Other parallel cases return NaN or infinite values.
	    if (Double.isNaN(x) & Double.isNaN(y)) {
	    	throw new IllegalArgumentException("intersection not unique.");
	    }
	    
	    if (outside_test) {
	    	// The point must lie between the ends of both segments: every ratio from 0 to 1.
	    	if ((x-x1)/(x2-x1) > 1 || (x-x1)/(x2-x1) < 0 ||
	    		(x-x3)/(x4-x3) > 1 || (x-x3)/(x4-x3) < 0 ||
	    		(y-y1)/(y2-y1) > 1 || (y-y1)/(y2-y1) < 0 ||
	    		(y-y3)/(y4-y3) > 1 || (y-y3)/(y4-y3) < 0 ) {
		    	throw new IllegalArgumentException("intersection lies outside.");
	    	}
	    	
	    }
	    
	    ArrayList result = new ArrayList();
	    result.add(x);
	    result.add(y);
	    return result;
	    
	}
	
}

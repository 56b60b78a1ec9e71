package n4e.core.toolmath;

/**
 * linear programming with the simplex and the gomory algorithm
 */
public class Tool4LinearProgramming {

	/**
	 * Pass LIN_PROG_SIMPLEX or LIN_PROG_GOMORY to the constructor. With any other value
	 * doOptimization returns 0, which matches none of the result types.
	 */
	public static final int LIN_PROG_SIMPLEX = 1;
	public static final int LIN_PROG_GOMORY  = 2;

	// result typen  der berechnung
	public static final int OPTIMIZED_SOLUTION = 1;  // optimiert
	/**
	 * Result codes returned by doOptimization. When several apply, doSimplex reports the first
	 * match in this order: INFINITE, MORE_THAN_ONE, DEGENERATED, otherwise OPTIMIZED.
	 */
	public static final int MORE_THAN_ONE_OPTIMIZED_SOLUTION = 2;  // mehr als eine opt. Lösung
	public static final int DEGENERATED_SOLUTION = 3;  // degeneriert
	public static final int IMPOSSIBLE_SOLUTION = 4;	// nicht lösbar
	public static final int INFINITE_SOLUTION = 5;	// unbeschränkt

	private boolean debug_this = false;

	// --- allgemeine Variablen ---

	private double nZielFunkt = 0;
	// Zielfunktion (Kosten pro Einheit)
	private double[] aZielFunkt = null;
	private double[] aZielFunktOld = null;
	// Koeffizienten (Hilfsspalte)
	private double[] CI = null;
	// Basisvariablen
	private double[] XI = null;
	// Variablenanzahl
	private int anzVar = 0;
	// Stützvektoren der x-Variablen
	private double[] aVars = null;
	// Anzahl aller erzeugten Nebenbedingungen
	private int anzNeb = 0;
	// Konstantenvektor b
	private double[] aNeb = null;
	// Koeffizientenmatrix
	private double[][] aKoeff = null;

	// Anzahl der erzeugten Schlupfvariablen
	private int anzEVar = 0;
	// Anzahl kleiner-gleich-Nebenbedingungen
	private int anzKlein = 0;
	// Anzahl der erzeugten Gomory-Nebenbedingungen
	private int anzGomory = 0;

	private int type_of_opt;

	// initializes ok
	private boolean init_done = false;
	// row if an Gomory condition
	private int gomory_row = -1;

	public Tool4LinearProgramming(int type_of_opt) {
		this.type_of_opt = type_of_opt;
	}

	/**
	 * set up the data for all of the algorithms
	 *
	 * @param paZielFunkt the vector of the goal condition
	 * @param panzVar  the count of the variables
	 * @param paVars  the vector of the variables
	 * @param panzNeb the count of the conditions
	 * @param paNeb the vector of the conditions
	 * @param paKoeff the matrix of the conditions
	 * @param panzEVar the count of the extra variables
	 * @param panzKlein the count of the results for the conditions (smaller as)
	 * @throws Exception
	 */
	public void setParameter(double[] paZielFunkt, int panzVar, double[] paVars,
               int panzNeb, double[] paNeb, double [][] paKoeff,
               int panzEVar, int panzKlein) throws Exception {
		aZielFunkt = paZielFunkt;
		// Both fields refer to the caller's array. aNeb, aKoeff and aVars are also kept by
		// reference, so simplex steps change the caller's right sides and matrix in place.
		aZielFunktOld = paZielFunkt;
		anzVar = panzVar;
		aVars = paVars;
		anzNeb = panzNeb;
		aNeb = paNeb;
		aKoeff = paKoeff;
		anzEVar = panzEVar;
		anzKlein = panzKlein;

		// XI has anzVar slots but is filled for anzNeb rows, so anzNeb must not exceed anzVar. Row
		// i starts with aVars[i] as its basis label.
		XI = new double[anzVar];
		for (int i=0; i<anzNeb; i++) {
			XI[i] = aVars[i];
		}

		CI = new double[anzVar];
		for (int i=0; i<anzVar; i++) {
			CI[i]=aZielFunkt[i];
		}

		init_done = true;

		if (this.debug_this) {
			if (type_of_opt==Tool4LinearProgramming.LIN_PROG_SIMPLEX) {
				System.out.println("optimization with simplex algorithm.");
			}
			else if (type_of_opt==Tool4LinearProgramming.LIN_PROG_GOMORY) {
				System.out.println("optimization with gomory algorithm.");
			}
			print_debug_data("inital values...");
		}
	}

	/**
	 * returns the value of the goal funktion (Zielfunction)
	 *
	 * @return the value of the goal funktion (Zielfunction)
	 */
	public double getGoalFunctionValue() {
		return this.nZielFunkt;
	}

	/**
	 * returns the result of the basic variables
	 *
	 * @return the result of the basic variables
	 */
	public double[] getXI() {
		return this.XI;
	}

	/**
	 * returns the result of all the neb vars
	 *
	 * @return the result of all the neb vars
	 */
	public double[] getNeb() {
		return this.aNeb;
	}

	/**
	 * do the selected optimization type
	 *
	 * @return the result type of the calculation
	 * @throws Exception
	 */
	public int doOptimization() throws Exception {
		// setParameter must run first. It is what sets init_done.
		if (init_done==false) {
			throw new Exception ("no initialization already done!");
		}
		int result=0;
		switch (type_of_opt) {
			case LIN_PROG_SIMPLEX:
				result = doSimplex();
				if (debug_this) {
					print_debug_data("after simplex...");
				}
				break;

			case LIN_PROG_GOMORY:
				result = doGomory();
				break;
		}
		return result;
	}

	/**
	 * do the optimization with simplex algorithm
	 *
	 * @return the result type of the calculation
	 * @throws Exception
	 */
	private int doSimplex() throws Exception {

		int M0, M1, M3, M4;	// counters
		int JM=0, IM=0;	// pivot counters

		double CM, Z, XX, XM;	// temporäre Variablen

		double[] ZC = new double[anzVar];
		boolean lbreak = false;
		int result_type=0;

		int iteration=0;

		while (true) {

			iteration++;
			// Reduced cost per column. The column with the largest ZC enters, and on ties the
			// first such column wins because of the strict comparison.
			CM = -Double.MAX_VALUE;
			for (int j=0; j<anzVar; j++) {
				Z = 0;
				for (int i=0; i<anzNeb; i++) {
					Z += CI[i] * aKoeff[i][j];
				}
				ZC[j] = Z - aZielFunkt[j];
				if (ZC[j] > CM) {
					CM = ZC[j];
					JM = j;
				}
			}
			// After a Gomory cut, a row whose right side is below zero is the next pivot row.
			if (anzGomory > 0) {
				gomory_row = -1;
				for (int i=0; i<anzNeb; i++) {
					if (aNeb[i] < -1e-9) {
						gomory_row = i;
						break;
					}
				}
			}
			// Stops when no ZC is positive and no right side is below zero. A NaN maximum also
			// stops here.
			if (gomory_row==-1 && !(CM > 0)) {
				break;
			}

			IM = -1;
			if (gomory_row==-1) {
				// use linear program pivot search
				XM = Double.MAX_VALUE;
				// Ratio test over rows with a positive entry in the pivot column. Ties keep the
				// first row.
				for (int i=0; i<anzNeb; i++) {
					if (aKoeff[i][JM]>0) {
						XX = aNeb[i] / aKoeff[i][JM];
						if (XX < XM) {
							XM = XX;
							IM = i;
						}
					}
				}
			}
			else {
				// Dual simplex step: among the columns with a negative entry in the row below zero,
				// the one with the smallest ZC / entry enters. With none, no whole-number point exists.
				XM = Double.MAX_VALUE;
				for (int j=0; j<anzVar; j++) {
					if (aKoeff[gomory_row][j] < -1e-9) {
						XX = ZC[j] / aKoeff[gomory_row][j];
						if (XX < XM) {
							XM = XX;
							JM = j;
							IM = gomory_row;
						}
					}
				}
				gomory_row=-1;
			}

			if (debug_this) {
				System.out.println("> pivot row: " + Integer.toString(IM) + " pivot column: " + Integer.toString(JM));
			}

			// No row qualified, so the loop ends. The later checks are skipped, but the goal value
			// is still summed.
			if (IM==-1) {
				result_type=Tool4LinearProgramming.IMPOSSIBLE_SOLUTION;
				lbreak=true;
				break;
			}
			// neue Tabelle aufbauen - Simplex-Schritt
			XX = aKoeff[IM][JM];
			aNeb[IM] = aNeb[IM] / XX;
			for (int j=0; j<anzVar; j++) {
				aKoeff[IM][j] = aKoeff[IM][j] / XX;
			}
			for (int i=0; i<anzNeb; i++) {
				if (i != IM) {
					XX = aKoeff[i][JM];
					aNeb[i] = aNeb[i] - (XX * aNeb[IM]);
					for (int j=0; j<anzVar; j++) {
						aKoeff[i][j] = aKoeff[i][j] - (XX * aKoeff[IM][j]);
					}
				}
			}
			// aVars(JM) (Spaltenvektor) in aVars(IM) (Zeilenvektor) ersetzen
			CI[IM] = aZielFunkt[JM];
			XI[IM] = aVars[JM];

			if (debug_this) {
				print_debug_data("after simplex step ("+Integer.toString(iteration)+")...");
			}
		}

		nZielFunkt=0;
		for (int i=0; i<anzNeb; i++) {
			nZielFunkt += (CI[i] * aNeb[i]);
		}

		// Variables aVars[anzNeb .. M3-1] are checked below, which needs anzNeb+anzEVar <=
		// anzVar.
		M3 = anzNeb + anzEVar;
		M0 = anzNeb;

		if (!lbreak) {
			// dual optimal (theoretisch unbeschränkt)
			if (anzNeb != (anzKlein + anzGomory)) {
				for (int i=0; i<anzNeb; i++) {
					M4 = anzKlein;
					for (int j=M4; j<anzNeb; j++) {
						if (XI[i]==aVars[j]) {
							result_type=Tool4LinearProgramming.INFINITE_SOLUTION;
							nZielFunkt = Double.NaN;
							lbreak=true;
							break;
						}
					}
					if (lbreak) {
						break;
					}
				}
			}
		}

		if (!lbreak) {
			for (int k=M0;k<M3;k++) {
				// If variable k is not in the basis, M1 ends at anzNeb. XI[anzNeb] is then read,
				// so XI needs more than anzNeb slots.
				for (M1=0;M1<anzNeb;M1++) {
					if (aVars[k] == XI[M1]) break;
				}

				// A non-basic variable with exactly zero reduced cost marks a second optimum. The
				// comparison is exact on doubles.
				if ((aVars[k] != XI[M1]) && (ZC[k] == 0)) {
					result_type=Tool4LinearProgramming.MORE_THAN_ONE_OPTIMIZED_SOLUTION;
					lbreak=true;
					break;
				}
			}
		}

		if (!lbreak) {
			result_type = Tool4LinearProgramming.OPTIMIZED_SOLUTION;
			for (int i=0; i<anzNeb; i++) {
				// Any right side that is exactly 0 marks the solution as degenerated.
				if (aNeb[i]==0) {
					result_type = Tool4LinearProgramming.DEGENERATED_SOLUTION;
					break;
				}
			}
		}

		return result_type;
	}

	/**
	 * start of the gomory algorithm
	 *
	 * @return result type
	 * @throws Exception
	 */
	private int doGomory() throws Exception {
		int result_type = doSimplex();
		int ndx;
		boolean go = true;
		try {
			// Cuts are added and the simplex is rerun only while the result is OPTIMIZED_SOLUTION.
			// Any other result ends the loop and is returned.
			while (go) {
				switch (result_type) {
					case (Tool4LinearProgramming.DEGENERATED_SOLUTION):
						go=false;
						break;
					case (Tool4LinearProgramming.IMPOSSIBLE_SOLUTION):
						go=false;
						break;
					case (Tool4LinearProgramming.INFINITE_SOLUTION):
						go=false;
						break;
					case (Tool4LinearProgramming.MORE_THAN_ONE_OPTIMIZED_SOLUTION):
						go=false;
						break;
					case (Tool4LinearProgramming.OPTIMIZED_SOLUTION):
						if (debug_this) {
							print_debug_data("after simplex and before gomory...");
						}

						ndx = gomory_cut_row();
						if (ndx<0) {	// reality optimized
							go=false;
							break;
						}
						double[] new_line = gomory_cut_line(ndx);

						if (debug_this) {
							System.out.println("gomory line...");
							int line_len = new_line.length;
							for (int line_ndx=0;line_ndx<line_len;line_ndx++) {
								System.out.print( new_line[line_ndx] + "|");
							}
							System.out.println();
						}

						gomory_add_cut(new_line);

						if (debug_this) {
							print_debug_data("after gomory...");
						}

						result_type = doSimplex();
						break;
				}
			}
		}
		catch (Exception ex) {
			System.out.println(ex.getMessage());
			// The exception is printed and rethrown as a plain Exception carrying only the
			// message.
			throw new Exception(ex.getMessage());
		}

		return result_type;
	}

	/**
	 * checks if an gomory row / column is needed
	 *
	 * @return index of the gomory row
	 * @throws Exception
	 */
	private int gomory_cut_row() throws Exception {
		double[] aH = new double[aNeb.length];
		boolean end=true;
		int len = aNeb.length;
		for (int i=0;i<len;i++) {
			// Fractional part in [0,1). Negative values count from below, so -2.3 gives 0.7.
			aH[i] = aNeb[i] - Math.floor(aNeb[i]);
			// A fraction within 1e-9 of 0 or of 1 is rounding from the simplex steps: the right
			// side counts as whole.
			if ((aH[i] < 1e-9) || (aH[i] > 1 - 1e-9)) {
				aH[i] = 0;
			}
			if (aH[i]!=0) {
				end=false;
			}
		}
		// All right sides are whole within the tolerance, so no cut is needed.
		if (end) {
			return -1;
		}

		// Picks the row with the largest fractional part, keeping the first on ties. Example: b =
		// {2.0, 3.25, 1.5} gives fractions {0, 0.25, 0.5}, so the method returns 2.
		double the_high = -Double.MAX_VALUE;
		double high = Double.MIN_VALUE;
		int max_ndx=0;
		for (int i=0;i<len;i++) {
			if (aH[i]!=0) {
				high = Math.max(high, aH[i]);
				if (high > the_high) {
					the_high = high;
					max_ndx = i;
				}
			}
		}

		return max_ndx;
	}

	/**
	 * fill a new gomory line
	 *
	 * @param ndx the index of the row were the line comes from
	 * @return gomory line
	 * @throws Exception
	 */
	private double[] gomory_cut_line(int ndx) throws Exception {
		// Holds the fractional parts of row ndx, with the right side's fraction stored in the
		// extra last slot anzVar.
		double[] new_line = new double[anzVar+1];
		for (int j=0; j<anzVar; j++) {
			new_line[j] = aKoeff[ndx][j] - Math.floor(aKoeff[ndx][j]);
			// As for the right sides in gomory_cut_row: a fraction within 1e-9 of 0 or of 1 is
			// rounding from the simplex steps, so the coefficient counts as whole.
			if ((new_line[j] < 1e-9) || (new_line[j] > 1 - 1e-9)) {
				new_line[j] = 0;
			}
		}
		new_line[anzVar] = aNeb[ndx] - Math.floor(aNeb[ndx]);
		return new_line;
	}

	/**
	 * create a new extra row (row) at the bottom
	 *
	 * @param new_line the new gomory extra row
	 * @throws Exception
	 */
	private void gomory_add_cut(double[] new_line) throws Exception {
		int len = new_line.length;

		// erzeugen einer weiteren Nebenbedingung (rechte Seite)

		if (debug_this) {
			System.out.println("erzeugen einer weiteren Nebenbedingung (rechte Seite)");
		}

		// new aNeb - array
		double[] aNebTemp = new double[anzNeb+1];
		// old aNeb in new aNeb kopieren
		for (int i=0;i<anzNeb;i++) {
			aNebTemp[i] = aNeb[i];
		}
		// new expanded part
		aNebTemp[anzNeb] =  - new_line[len-1];
		aNeb = aNebTemp;

		// Erweiterung der Koeffizientenmatrix

		if (debug_this) {
			System.out.println("Erweiterung der Koeffizientenmatrix um eine weitere Zeile");
		}

		// new aKoeff - array
		double[][] aKoeffTemp = new double[anzNeb+1][anzVar+1];
		// old aKoeff in new aKoeff kopieren
		for (int i=0;i<anzNeb;i++) {
			for (int j=0;j<anzVar;j++) {
				aKoeffTemp[i][j] = aKoeff[i][j];
			}
		}
		// new expanded part
		for (int j=0;j<(anzVar+1);j++) {
			if (new_line[j]!=0.0D) {
				aKoeffTemp[anzNeb][j] = -new_line[j];
			}
			else {
				aKoeffTemp[anzNeb][j] = 0.0D;
			}
		}
		// The new column anzVar is 1 only in the cut row and overwrites the right-side fraction
		// stored there. Older rows get 0 from array defaults.
		aKoeffTemp[anzNeb][anzVar] = 1.0D;
		aKoeff = aKoeffTemp;

		// indicate the gomory row
		gomory_row = anzNeb;

		// anlegen einer neuen Variablen

		if (debug_this) {
			System.out.println("anlegen einer weiteren Variablen");
		}

		double[] aVarsTemp = new double[anzVar+1];
		// old aVars in new aVars kopieren
		for (int j=0;j<anzVar;j++) {
			aVarsTemp[j] = aVars[j];
		}
		// vlen is the length before extension, so the new variable gets label aVars.length+1.
		double vlen = aVars.length;
		aVarsTemp[anzVar] = vlen+1.0D;
		aVars = aVarsTemp;

		// anlegen einer neuen Basis - Variablen

		if (debug_this) {
			System.out.println("anlegen einer weiteren Basis - Variablen");
		}

		double[] XITemp = new double[anzVar+1];
		// Entries from anzNeb on shift up by one to free slot anzNeb for the cut variable.
		for (int j=anzNeb+1;j<anzVar+1;j++) {
			XITemp[j] = XI[j-1];
		}
		for (int j=0;j<anzNeb;j++) {
			XITemp[j] = XI[j];
		}
		XITemp[anzNeb] = vlen+1.0D;
		XI = XITemp;

		// Erweiterung der Zielfunktion

		if (debug_this) {
			System.out.println("Erweiterung der Zielfunktion");
		}

		double[] aZielFunktTemp = new double[anzVar+1];
		for (int j=anzNeb;j<anzVar;j++) {
			aZielFunktTemp[j] = aZielFunkt[j];
		}
		for (int j=0;j<anzNeb;j++) {
			aZielFunktTemp[j] = aZielFunkt[j];
		}
		aZielFunktTemp[anzVar] = 0.0D;
		aZielFunkt = aZielFunktTemp;

		// Each old row keeps the cost of its basic variable, shifted as XI is; the cut row's basic
		// variable is the new one, which costs 0.
		double[] CITemp = new double[anzVar+1];
		for (int j=anzNeb+1;j<anzVar+1;j++) {
			CITemp[j] = CI[j-1];
		}
		for (int j=0;j<anzNeb;j++) {
			CITemp[j] = CI[j];
		}
		CITemp[anzNeb] = aZielFunkt[anzVar];

		CI = CITemp;
		// The counters grow only after all arrays are built, because the copy loops above rely on
		// the old sizes.
		anzNeb += 1;
		anzVar += 1;
		anzGomory += 1;
	}

	private void print_debug_data(String message) throws Exception {

		System.out.println();
		System.out.println(message);

		int len;

		System.out.println("right site of the clauses (b*)");
		len = aNeb.length;
		for (int i=0;i<len;i++) {
			System.out.println(aNeb[i]);
		}

		System.out.println("variables (aVars)");
		len = aVars.length;
		for (int i=0;i<len;i++) {
			System.out.println(aVars[i]);
		}

		System.out.println("basis variables (XI)");
		len = aNeb.length;
		for (int i=0;i<len;i++) {
			System.out.println(XI[i]);
		}

		System.out.println("help goal paras (CI)");
		len = aNeb.length;
		for (int i=0;i<len;i++) {
			System.out.println(CI[i]);
		}

		System.out.println("goal function (aZielFunkt)");
		len = aZielFunkt.length;
		for (int i=0;i<len;i++) {
			System.out.println(aZielFunkt[i]);
		}

		System.out.println("coeffitient matrix (aKoeff)");
		for (int i=0;i<anzNeb;i++) {
			for (int j=0;j<anzVar;j++) {
				System.out.print(aKoeff[i][j] + "|");
			}
			System.out.println();
		}
	}

}

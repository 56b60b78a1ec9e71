package n4e.core.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

public class Tool4Number {

	private static final Random rng = new Random();

	/********************************************
	 * Just cast from long-value to int-value.
	 * @param number to convert
	 * @return int-value.
	 * @throws Exception on conversion errors.
	 */
	public int getLong2Int(long number) throws Exception {
		return Integer.parseInt(Long.toString(number));
	}

	/********************************************
	 * Just cast from int-value to short-value.
	 * @param number to convert
	 * @return short-value.
	 * @throws Exception on conversion errors.
	 */
	public short getInt2Short(int number) throws Exception {
		return Short.parseShort(Integer.toString(number));
	}

	/********************************************
	 * Convert an int number to bytes.
	 * @param number to convert
	 * @return byte-value.
	 * @throws Exception on conversion errors.
	 */
	public byte[] getInt2ByteArray(int number) throws Exception {
		byte[] data = new byte[4];
		for (int i=0; i < data.length; i++) { 
			int shift = i<<3;
			data[3-i] = (byte)((number & (0xFF << shift)) >>> shift);
		}
		return data;
	}

	/********************************************
	 * Convert bytes from an array back to an int number.
	 * @param data bytes to convert.
	 * @return int-value.
	 * @throws Exception on conversion errors.
	 */
	public int getByteArray2Int(byte[] data) throws Exception {
		int number = 0;
		for (int i=0; i < 4; i++) { 
			number |= (data[3-i] & 0xFF) << (i << 3);
		}
		return number;
	}


	/**********************************************
	  * Return the number as big decimal
	  *
	  * @param number number string.
	  * @return BigDecimal the number as BigDecimal.
	  */
	  public BigDecimal getBigDecimal(String number) {
		if ( number == null ) return null;
		if ( ! isNumber(number) ) return null;
		BigDecimal bd = new BigDecimal(number);
		bd = getBigDecimal(bd);
		return bd;
	  }

	/**********************************************
	  * Return the number as big decimal
	  *
	  * @param number number string.
	  * @param scale precision.
	  * @return BigDecimal the number as BigDecimal.
	  */
	  public BigDecimal getBigDecimal(String number, int scale) {
		if ( number == null ) return null;
		if ( ! isNumber(number) ) return null;
		BigDecimal bd = new BigDecimal(number);
		bd = getBigDecimal(bd, scale);
		return bd;
	  }

	/***********************************************
	  * Return the double as big decimal
	  *
	  * @param number the number as double.
	  * @return BigDecimal.
	  */
	  public BigDecimal getBigDecimal(double number) {
		BigDecimal bd = BigDecimal.valueOf(number);
		bd = getBigDecimal(bd);
		return bd;
	  }

	/***********************************************
	  * Return the double as big decimal
	  *
	  * @param number the number as double.
	  * @param scale precision.
	  * @return BigDecimal.
	  */
	  public BigDecimal getBigDecimal(double number, int scale) {
		BigDecimal bd = BigDecimal.valueOf(number);
		bd = getBigDecimal(bd, scale);
		return bd;
	  }

	  /**********************************************
	  * Return the number as big decimal
	  *
	  * @param number the number as long.
	  * @return BigDecimal the number as BigDecimal.
	  */
	  public BigDecimal getBigDecimal(long number) {
		BigDecimal bd = new BigDecimal(number);
		bd = getBigDecimal(bd);
		return bd;
	  }

	  /**********************************************
	  * Return the number as big decimal
	  *
	  * @param number the number as long.
	  * @param scale precision.
	  * @return BigDecimal the number as BigDecimal.
	  */
	  public BigDecimal getBigDecimal(long number, int scale) {
		BigDecimal bd = new BigDecimal(number);
		bd = getBigDecimal(bd, scale);
		return bd;
	  }

	 /***********************************************
	  * Return the big decimal with two digits behind the decimal point.
	  *
	  * @param number the number as BigDecimal.
	  * @return BigDecimal.
	  */
	  public BigDecimal getBigDecimal(BigDecimal number) {
		if ( number == null ) return null;
		number = number.setScale(2, RoundingMode.HALF_UP);
		return number;
	  }

	 /***********************************************
	  * Return the big decimal with the given scale.
	  *
	  * @param number the number as BigDecimal.
	  * @param scale precision.
	  * @return BigDecimal.
	  */
	  public BigDecimal getBigDecimal(BigDecimal number, int scale) {
		if ( number == null ) return null;
		number = number.setScale(scale, RoundingMode.HALF_UP);
		return number;
	  }

	 /***********************************************
	  * Return the big decimal as double
	  *
	  * @param number the number as BigDecimal.
	  * @return Double.
	  */
	  public Double getDouble(BigDecimal number) {
		if ( number == null ) return null;
		Double db = new Double(number.toString());
		return db;
	  }


	 /***********************************************
	  * Return the number string as double
	  *
	  * @param number number string.
	  * @return Double.
	  */
	  public Double getDouble(String number) {
		if ( number == null ) return null;
		Double db = new Double(number);
		return db;
	  }

	 /**************************************************************
	  * read BigDecimal value number from a locale string
	  *
	  * @param number number string
	  * @param double_count count of decimals
	  * @param localedef Locale your locale
	  * @return BigDecimal BigDecimal result
	  * @exception Exception
	  */
	  public BigDecimal getString2BigDecimal(String number,
				int double_count, Locale localedef) throws Exception {
		BigDecimal bd = null;
		if (number == null)
			return null;
		number = getValideNumberString(number, "BigDecimal");
		Tool4String t4s = new Tool4String();
		number = t4s.replaceToken(number," ","");
		NumberFormat nfformat = NumberFormat.getInstance(localedef);
		Number nbobj = nfformat.parse(number);
		if (nbobj.getClass().getName().equals("java.lang.Double")) {
			bd = getBigDecimal(nbobj.doubleValue(),double_count);
		} else if (nbobj.getClass().getName().equals("java.lang.Long")) {
			bd = getBigDecimal(nbobj.longValue(),double_count);
		} else {
			throw new Exception("Tool4Number.getString2BigDecimal: class not supported. ("+nbobj.getClass().getName()+")");
		}
		return bd;
	  }

	 /**************************************************************
	  * read BigDecimal value number from a locale string
	  *
	  * @param number number string
	  * @param localedef Locale your locale
	  * @return BigDecimal BigDecimal result
	  * @exception Exception
	  */
	  public BigDecimal getString2BigDecimal(String number, Locale localedef)
		throws Exception {
		return getString2BigDecimal(number, 2, localedef);
	  }

	 /**************************************************************
	  * read double value number from a locale string
	  *
	  * @param number number string
	  * @param localedef Locale your locale
	  * @return double double result
	  * @exception Exception
	  */
	  public double getString2Double(String number, Locale localedef)
		throws Exception {
		double dbnumber = 0.0;
		if (number == null)
			return 0.0;
		number = getValideNumberString(number, "double");
		Tool4String t4s = new Tool4String();
		number = t4s.replaceToken(number," ","");
		NumberFormat nf = NumberFormat.getInstance(localedef);
		Number nbobj = nf.parse(number);
		dbnumber = nbobj.doubleValue();
		return dbnumber;
	  }

	 /**************************************************************
	  * read float value number from a locale string
	  *
	  * @param number number string
	  * @param localedef Locale your locale
	  * @return float float result
	  * @exception Exception
	  */
	  public float getString2Float(String number, Locale localedef)
		  throws Exception {
		float dbnumber = 0;
		if (number == null)
			return 0;
		number = getValideNumberString(number, "double");
		Tool4String t4s = new Tool4String();
		number = t4s.replaceToken(number," ","");
		NumberFormat nf = NumberFormat.getInstance(localedef);
		Number nbobj = nf.parse(number);
		dbnumber = nbobj.floatValue();
		return dbnumber;
	}

	 /**************************************************************
	  * read long value number from a locale string
	  *
	  * @param number number string
	  * @param localedef Locale your locale
	  * @return long long result
	  * @exception Exception
	  */
	  public long getString2Long(String number, Locale localedef)
		throws Exception {
		long dbnumber = 0;
		if (number == null)
			return 0;
		number = getValideNumberString(number, "long");
		NumberFormat nf = NumberFormat.getInstance(localedef);
		Number nbobj = nf.parse(number);
		dbnumber = nbobj.longValue();
		return dbnumber;
	  }

	 /**************************************************************
	  * read int value number from a locale string
	  *
	  * @param number number string
	  * @param localedef Locale your locale
	  * @return int int result
	  * @exception Exception
	  */
	  public int getString2Int(String number, Locale localedef)
		throws Exception {
		int dbnumber = 0;
		if (number == null)
			return 0;
		number = getValideNumberString(number, "long");
		NumberFormat nf = NumberFormat.getInstance(localedef);
		Number nbobj = nf.parse(number);
		dbnumber = nbobj.intValue();
		return dbnumber;
	  }

	 /**************************************************************
	  * write BigDecimal value number to a locale string
	  * (currency format without the currency symbol).
	  *
	  * @param number number string
	  * @param localedef Locale your locale
	  * @return String String result
	  * @exception Exception
	  */
	  public String getNumber2String(BigDecimal number, Locale localedef)
		throws Exception {
		NumberFormat nformat = NumberFormat.getCurrencyInstance(localedef);
		if (number == null)
			return "";
		String tempnumber = nformat.format(number);
		String currency = nformat.getCurrency().getSymbol();
		Tool4String t4st = new Tool4String();
		tempnumber = t4st.replaceString(tempnumber, currency, "");
		tempnumber = getValideNumberString(tempnumber, "BigDecimal");
		return tempnumber.trim();
	  }

	 /**************************************************************
	  * write double value number to a locale string
	  * (currency format without the currency symbol).
	  *
	  * @param number number
	  * @param localedef Locale your locale
	  * @return String String result.
	  * @exception Exception
	  */
	  public String getNumber2String(double number, Locale localedef)
		throws Exception {
		NumberFormat nformat = NumberFormat.getCurrencyInstance(localedef);
		String tempnumber = nformat.format(number);
		String currency = nformat.getCurrency().getSymbol();
		Tool4String t4st = new Tool4String();
		tempnumber = t4st.replaceString(tempnumber, currency, "");
		tempnumber = getValideNumberString(tempnumber, "double");
		return tempnumber.trim();
	  }

	 /**************************************************************
	  * write double value number to a locale string (with thousand-points).
	  * rounded behind decimal point.
	  *
	  * @param number number
	  * @param digits number of digits behind decimal point.
	  * @param localedef Locale your locale
	  * @return String String result.
	  * @exception Exception
	  */
	  public String getNumber2String(double number, int digits, Locale localedef)
		throws Exception {
			return getNumber2String(number, digits, localedef, true);
	  }


		  /**************************************************************
		   * Get result in scientific notation.
		   *
		   * @param number number
		   * @param localedef Locale your locale
		   * @return String String result.
		   * @exception Exception
		   */
		   public String getNumber2StringScience(double number, Locale localedef)
			 throws Exception {
		 String pattern = "0.##E0";
		     DecimalFormat nformat = (DecimalFormat) NumberFormat.getInstance(localedef);
		     nformat.applyPattern(pattern);
		 String tempnumber = nformat.format(number);
		 tempnumber  = getValideNumberString(tempnumber, "double");
		 return tempnumber.trim();
		}


   /**************************************************************
   * double value number to a locale string.
   * rounded behind decimal point.
   *
   * @param number number
   * @param digits number of digits behind decimal point.
   * @param localedef Locale your locale
   * @param thousand_points if set then the number will be represented
   *        with thousand-points.
   * @return String String result.
   * @exception Exception
   */
  public String getNumber2String(double number, int digits, Locale localedef,
                                 boolean thousand_points)
	throws Exception {
   String pattern =  null;
   if (thousand_points)  {
     pattern = "###,###,###,##0";
   } else {
     pattern = "###########0";
   }
   if (digits > 0) {
     pattern += ".";
   }
   for (int ndx = 0; ndx < digits; ndx++) {
     pattern += "0";
   }
   DecimalFormat nformat = (DecimalFormat) NumberFormat.getInstance(localedef);
   nformat.applyPattern(pattern);
   String tempnumber = nformat.format(number);
   tempnumber  = getValideNumberString(tempnumber, "double");
   return tempnumber.trim();
  }


	  /*****************************************************************
	   * write a long value number to a locale string.
	   * @param number long-value.
	   * @param localedef locale.
	   * @exception Exception.
	   */
	  public String getNumber2String(long number, Locale localedef) throws Exception {
			return getNumber2String(number,localedef,false);
	  }


  /*****************************************************************
   * write a long value number to a locale string.
   * @param number long-value.
   * @param localedef locale.
   * @param thousand_points if set then the number will be represented
   *        with thousand-points.
   * @exception Exception.
   */
  public String getNumber2String(long number, Locale localedef, boolean thousand_points) throws Exception {
    String pattern =  null;
    if (thousand_points)  {
    	pattern = "###,###,###,##0";
	} else {
	    pattern = "###########0";
	}
    DecimalFormat nformat = (DecimalFormat) NumberFormat.getInstance(localedef);
	nformat.applyPattern(pattern);
	String tempnumber = nformat.format(number);
	tempnumber = getValideNumberString(tempnumber, "long");
    return tempnumber.trim();
  }

	  /*****************************************************************
	   * write long value number to a locale string. (as fix long number)
	   * Missing leading digits will be filled up with zeroes.
	   *
	   * @param number long number
	   * @param size fix len of long
	   * @param localedef Locale your local
	   * @return String
	   * @exception Exception
	   */
	  public String getNumber2String(long number, int size, Locale localedef)
		  throws Exception {
		  String pattern_zeroes = "0000000000000000000000";
		  NumberFormat nformat = NumberFormat.getInstance(localedef);
		  // no thousand points: only digits and a sign count toward the size
		  nformat.setGroupingUsed(false);
		  String tempnumber = nformat.format(number);
		  tempnumber = getValideNumberString(tempnumber, "long");
		  tempnumber = tempnumber.trim();
		  int len = tempnumber.length();
		  if (len < size) {
			  // missing digits, behind the minus sign
			  size = size - len;
			  if (tempnumber.startsWith("-"))
				  tempnumber = "-" + pattern_zeroes.substring(0, size) + tempnumber.substring(1);
			  else
				  tempnumber = pattern_zeroes.substring(0, size) + tempnumber;
		  }
		  return tempnumber;
	  }

	/*****************************************************************
	* get only a valid number string
	*
	* @param number the number to read
	* @param type the type of the number as string
	* @return String
	* @exception Exception
	*/
	public String getValideNumberString(String number, String type)
	 throws Exception {
		if ((number == null) || (number.length() == 0))
			return "";
		int len = number.length();
		String result = "";
		for (int i=0; i < len; i++) {
			String chr = number.substring(i,i+1);
			if ((type.equals("double")) || (type.equals("BigDecimal"))) {
				if (isNumber(chr)) {
					result += chr;
				}
			} else if (type.equals("long")) {
				if (isLongNumber(chr)) {
					result += chr;
				}
			} else if (isNumber(chr)) {
				result += chr;
			}
		}
		return result;
	}

	/**************************************************************
	* test if code contains only long number characters
	*
	* @param number the number to test
	* @return boolean true if code is a valid long format.
	*/
	public boolean isLongNumber(String number) {
		if (number == null) return false;
		String pattern = "0123456789-,.";
		String[] test = number.split("");
		int len = test.length;
		for ( int i = 0; i < len; i++) {
			if (test[i] != null && test[i].length() != 0) {
				if ( pattern.indexOf(test[i]) == -1) return false;
			}
		}
		return true;
	}


	/**************************************************************
	* test if code contains only number characters
	*
	* @param number the number to test
	* @return boolean true if code is a valid double format.
	*/
	public boolean isNumber(String number) {
		if (number == null) return false;
		String pattern = "0123456789,.+-Ee ";
		String[] test = number.split("");
		int len = test.length;
		for ( int i = 0; i < len; i++) {
			if (test[i] != null && test[i].length() != 0) {
				if ( pattern.indexOf(test[i]) == -1) return false;
			}
		}
		return true;
	}


	 /***************************************************************
	 * Get a random as int-value.
	 */
	 public int getRandAsInt(int max){
		 return (int)(rng.nextDouble()*max);
	 }


	 /***************************************************************
	 * Get a random as double-value.
	 */
	 public double getRandAsDouble(){
		 return rng.nextDouble();
	 }

}

package n4e.core.tool;

import java.util.ArrayList;

public class Tool4String {

	/***************************************************************
	 *    replace special chars as (&,?) to be send with URL.
	 *
	 *@param input the string to replace characters.
	 *@return String the string with replaced strings.
	 */
	public String replaceCharsForUrlSend(String input) {
		if (input == null) {
			return null;
		}
		input = replaceToken(input, "&", "%%%");
		input = replaceToken(input, "?", "~~~");
		return input;
	}

	/***************************************************************
	 *     replace special chars (as &,?) coming from an URL.
	 *
	 *@param input the string to replace strings.
	 *@return String the string with replaced characters
	 */
	public String replaceCharsForUrlReceve(String input) {
		if (input == null) {
			return null;
		}
		input = replaceToken(input, "%%%", "&");
		input = replaceToken(input, "~~~", "?");
		return input;
	}


	/***************************************************************
	 * replaceCharsWithHTML
	 *
	 *@param input the string to replace characters.
	 *@return String the string with replaced strings.
	 */
	public String replaceCharsWithHTML(String input) {
		if (input == null) {
			return null;
		}
		input = replaceToken(input, "<", "&lt;");
		input = replaceToken(input, ">", "&gt;");
		input = replaceToken(input, "\"", "&quot;");
		input = replaceToken(input, "\u00c3\u00a4", "&auml;");
		input = replaceToken(input, "\u00c3\u00bc", "&uuml;");
		input = replaceToken(input, "\u00c3\u00b6", "&ouml;");
		input = replaceToken(input, "\u00c3\u201e", "&Auml;");
		input = replaceToken(input, "\u00c3\u2013", "&Ouml;");
		input = replaceToken(input, "\u00c3\u0153", "&Uuml;");
		input = replaceToken(input, "\u00c3\u0178", "&szlig;");
		input = replaceToken(input, "\u00e2\u201a\u00ac", "&#8364;");
		input = replaceToken(input, "\u0387", "&middot;");
		input = replaceToken(input, "\u00c2\u00a9", "&copy;");  // copyright with special characters
		input = replaceToken(input, "\r\n", "<BR>");
		return input;
	}





	/***************************************************************
	 * replaceCharsWithXML
	 *
	 *@param input the string to replace characters.
	 *@return String the string with replaced strings.
	 */
	public String replaceCharsWithXML(String input) {
		return replaceCharsWithXMLGTLT(input, true);
	}

	/***************************************************************
	 * replaceCharsWithXMLLTGT
	 *
	 * @param input the string to replace characters.
	 * @param gtlt replace the "less then/greater then" signs (&lt;, &gt;).
	 * @return String the string with replaced strings.
	 */
	public String replaceCharsWithXMLGTLT(String input, boolean gtlt) {
		return replaceCharsWithXMLGTLT(input, gtlt, true);
	}

	/***************************************************************
	 * replaceCharsWithXMLLTGT
	 *
	 * @param input the string to replace characters.
	 * @param gtlt replace the "less then/greater then" signs (&lt;, &gt;).
	 * @param amp replace the "ampersand" signs (&).
	 * @return String the string with replaced strings.
	 */
	public String replaceCharsWithXMLGTLT(String input, boolean gtlt, boolean amp) {
		if (input == null) {
			return null;
		}
		// XML TAGS
		if (amp) {
			input = replaceToken(input, "&", "&amp;");
		}
		if (gtlt) {
			input = replaceToken(input, "<", "&lt;");
			input = replaceToken(input, ">", "&gt;");
		}
		input = replaceToken(input, "\"", "&quot;");
		input = replaceToken(input, "'", "&apos;");
		// special character
		input = replaceToken(input, "\u00c2\u00b7", "&#183;");
		input = replaceToken(input, "\u0095", "&#149;");
		return input;
	}


	/***************************************************************
	 * replaceCharsWithSQL
	 *
	 *@param input the string to replace characters.
	 *@return String the string with replaced strings.
	 */
	public String replaceCharsWithSQL(String input) {
		if (input == null) {
			return null;
		}
		input = replaceToken(input, "'", "&apos;");
		return input;
	}

	/***************************************************************
	 * replaceCharsWithSQLToString
	 *
	 *@param input the string to replace characters.
	 *@return String the string with replaced strings.
	 */
	public String replaceSQLWithChars(String input) {
		if (input == null) {
			return null;
		}
		input = replaceToken(input, "&apos;", "'");
		return input;
	}


	/**************************************************************
	   * replace an string in a listing
	   *
	   * @param listing listing.
	   * @param token token to replace.
	   * @param text text to replaced in token.
	   * @return String the new listing with replaced string.
	   */
	   public String replaceToken(String listing, String token, String text) {
		int ndx = 0;
		// replace chars
		while (true) {
			ndx = listing.indexOf(token,ndx);
			if (ndx < 0) break;
			listing = replaceString(ndx,listing,token,text);
			ndx = ndx + text.length();
		}
		return listing;
	   }


	/**************************************************************
	   * replace an string in a listing from index
	   *
	   * @param from substitution from source index
	   * @param source string to substitute
	   * @param target target to replace
	   * @param replace the string
	   * @return String the string with replaced characters
	   */
	   public String replaceString(int from, String source, String target,
		String replace) {
		int i = source.indexOf(target,from);
		if (i == -1)
			return source;
		int j = i + target.length();
		return source.substring(0,i) + replace + source.substring(j);
	   }

	/**************************************************************
	   * replace an string in a listing
	   *
	   * @return String
	   */
	   public String replaceString(String source, String target, String replace) {
		int i = source.indexOf(target);
		if (i == -1) {
			return source;
		}
		int j = i + target.length();
		return source.substring(0,i) + replace + source.substring(j);
	   }

	/**************************************************************
	   * insert a string with source -> insert-string
	   *   before target
	   * @param source string to substitute
	   * @param target target to replace
	   * @param insert string to insert
	   * @return String the new string with inserted characters
	   */
	   public String preInsertString(String source, String target,
		String insert) {
		int i = source.indexOf(target);
		if (i == -1) {
			return source;
		} else {
		return source.substring(0,i) + insert + source.substring(i);
		}
	   }

	/**************************************************************
	 * create a string with spaces.
	 *
	 * @param len len the length by spaces will filled.
	 * @return String
	 */
	public String getSpaces(int len) {
		if (len <= 0) {
			return "";
		}
		String spaces = "";
		for (int i=0; i < len; i++) {
			spaces += " ";
		}
		return spaces;
	}

	/***************************************************************
	* create a string from an char or string in a specivied count.
	*
	* @param character string to replace
	* @param len count of characters
	* @return String the string with characters
	*/
	public String getChars(String character, int len) {
		if (len <= 0) {
			return "";
		}
		String result = "";
		for (int i=0; i < len; i++) {
				result += character;
		}
		return result;
	}

   /************************************************************** 
	* completion ini xml-tags
	*   '<form> .. <author> -> <author/>'
	* @param tag 
	* @param source 
	* @return String xml processed string
	*/
	public String completeXMLTag(String tag, String source) {
		int i=0;
		while (i != -1) {
			i = source.indexOf(tag,i);
			if (i > -1) {
				i++;
				source = replaceString(i,source,">","/>");
			}
		}
		return source;
	}

	/**************************************************************
	* create a string-list for a prefered length
	*
	* @param text the string to split
	* @param len the length of a line
	* @return ArrayList of string-lines
	*/
	public ArrayList stringList(String text, int len) {
		ArrayList string_list = new ArrayList();
		if (text == null) {
			return string_list;
		}
		String text_part = "";
		if (text.length() > len) {
			while (text != null) {
				text_part = "";
				if (text.length() > len) {
					text_part = text.substring(0,len).trim();
					text = text.substring(len);
				} else {
					text_part = text.trim();
					text = null;
				}
				string_list.add(text_part);
			}
		} else {
			string_list.add(text);
		}
		return string_list;
	}


	/**************************************************************
	 * replace characters in a text with RTF characters
	 * @param text
	 * @return String
	 */
	public String replaceCharsWithRtf(String text) {
		text = replaceToken(text, "\u00e4", "\\'e4");
		text = replaceToken(text, "\u00f6", "\\'f6");
		text = replaceToken(text, "\u00fc", "\\'fc");
		text = replaceToken(text, "\u00c4", "\\'c4");
		text = replaceToken(text, "\u00d6", "\\'d6");
		text = replaceToken(text, "\u00dc", "\\'dc");
		text = replaceToken(text, "\u00df", "\\'df");
		return text;
	}

	/**************************************************************
	* replace RTF characters in a text with LOCALE characters
	* @param text
	* @return String
	*/
	public String replaceRtfWithChars(String text) {
		text = replaceToken(text, "\\'e4", "\u00e4");
		text = replaceToken(text, "\\'f6", "\u00f6");
		text = replaceToken(text, "\\'fc", "\u00fc");
		text = replaceToken(text, "\\'c4", "\u00c4");
		text = replaceToken(text, "\\'d6", "\u00d6");
		text = replaceToken(text, "\\'dc", "\u00dc");
		text = replaceToken(text, "\\'df", "\u00df");
		return text;
	}

	/**************************************************************
	* crypt a string
	* @param text
	* @return String
	*/
	public String cryptString(String text) {
		String result = "";
		char[] atext = text.toCharArray();
		int len = atext.length;
		for (int ndx = 0; ndx < len; ndx++) {
			char crypt = atext[ndx];
			crypt = (char)(crypt + ndx + 1);
			// wrap up on special characters
			if (crypt > 16384+1) {
				crypt = (char)(crypt - 16384 - 1);
			}
			result += crypt;
		}
		return result;
	}

	/**************************************************************
	* decrypt a string
	* @param text
	* @return String
	*/
	public String decryptString(String text) {
		String result = "";
		char[] atext = text.toCharArray();
		int len = atext.length;
		for (int ndx = 0; ndx < len; ndx++) {
			int crypt = atext[ndx];
			crypt = crypt - ndx - 1;
			// wrap down on special characters
			if (crypt < 0) {
				crypt = (char)(crypt + 16384 + 1);
			}
			result += (char)crypt;
		}
		return result;
	}

}

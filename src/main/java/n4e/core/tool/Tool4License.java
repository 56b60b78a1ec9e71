package n4e.core.tool;

public class Tool4License {

	/**
	 * first_line is prepended unchanged with no separator, so it must carry its own line break.
	 * Every line ends with CRLF.
	 */
	public static String getGNULicense(String year, String first_line) {
		
		String text = "";
		
		text += first_line;
		text += "Copyright (C) " + year + "  Alex Example, Sampletown, Exampleland.\r\n";
		text += " \r\n";
		text += "This program is free software: you can redistribute it and/or modify ";
		text += "it under the terms of the GNU General Public License as published by ";
		text += "the Free Software Foundation, either version 1 of the License, or ";
		text += "(at your option) any later version.\r\n"; 
		text += " \r\n";
		text += "This program is distributed in the hope that it will be useful, ";
		text += "but WITHOUT ANY WARRANTY; without even the implied warranty of ";
		text += "MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  See the ";
		text += "GNU General Public License for more details.\r\n"; 
		text += " \r\n";
		text += "You should have received a copy of the GNU General Public License ";
		text += "along with this program.  If not, see <http://www.gnu.org/licenses/>.\r\n";
			
		return text;
	}
	
}

package n4e.core.tool;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Tool4Throwable {

	private static final String lineend = "\r\n";

	/*************************************************
	 * Get current date and time in a flat format. 
	 * @return date/time string.
	 */
	private synchronized static String getCurrTime() {
		SimpleDateFormat date4log = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		return date4log.format(new Date());
	}

	/*************************************************
	 * Put a new log line at the end of the file.
	 * @throws Exception on putLog
	 */
	private synchronized static void putLog(String fileName, String xlog) throws Exception {
		try (BufferedWriter xfile = new BufferedWriter(new FileWriter(fileName, true))) {
			xfile.write(xlog);
			xfile.newLine();
			xfile.flush();
		}
	}

	/**************************************************************************
	 * Get out the calling stack of an throwable in an string.
	 * @param error a throwable.
	 * @return a String with the calling stack. 
	 */
	public synchronized static String getCallStackOut(Throwable error) {
		String log = "*****************************************"+lineend;
		log += "< "+getCurrTime()+" >"+" call stack out..."+lineend;
		log += "message: "+error.getMessage()+lineend;
		log += "localized message: "+error.getLocalizedMessage()+lineend;
		StackTraceElement[] ste = error.getStackTrace();
		int len = ste.length;
		for (int ndx=0; ndx < len; ndx++) {
			StackTraceElement stelement = ste[ndx];
			String className = stelement.getClassName();
			String methodName = stelement.getMethodName();
			String lineNumber = Integer.toString(stelement.getLineNumber());
			log += "... class: "+className+" ... method: "+methodName+" ... (";
			log += lineNumber+")."+lineend;
		}
		log += "*****************************************"+lineend+lineend;
		return log;
	}

	/**************************************************************************
	 * Get a message in an string 
	 * @return String.
	 */
	public synchronized static String getMessage4Log(String message) {
		if ((message == null) || (message.length() == 0)) {
			return "";
		}
		if (!message.endsWith(lineend)) {
			message += lineend;
		}
		String log = "*****************************************"+lineend;
		log += "< "+getCurrTime()+" >"+" message..."+lineend;
		log += message;
		log += "*****************************************"+lineend+lineend;
		return log;
	}

	/**************************************************************************
	 * Save a message to an log-file. Name will placed in an string.
	 * @param path to place the message-log to..
	 * @param errMess message to log.
	 * @return log-file name, or null if the log could not be written.
	 */
	public synchronized static String saveThrowableFile(String path, String errMess) {
		String errorFile = null;
		try {
			SimpleDateFormat date4log = new SimpleDateFormat("-yyyy-MM-dd=HH-mm-ss");
			errorFile = "exception" + date4log.format(new Date()) + ".log";
			putLog(path+errorFile, errMess);
		} catch (Exception ex) {
			errorFile = null;
			System.out.println(getCallStackOut(ex));
			System.out.println("Exception to report:...");
			System.out.println(errMess);
		}
		return errorFile;
	}



}

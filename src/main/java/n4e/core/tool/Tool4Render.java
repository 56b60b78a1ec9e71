package n4e.core.tool;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.fop.apps.Driver;
import org.apache.fop.messaging.MessageHandler;
import org.xml.sax.InputSource;

public class Tool4Render {

	private Logger log = null;

	/** ************************************************************
	 * Constructor
	 */
	public Tool4Render () {
		if (log == null) {
			log = new ConsoleLogger(ConsoleLogger.LEVEL_WARN);
			MessageHandler.setScreenLogger(log);
		}
	}


	/** ***********************************************************
	 * Render a formatting object to PDF as byte[].
	 *
	 * @param fofile formating object.
	 * @return PDF byte[] to persist.
	 * @exception Exception.
	 */
	public byte[] renderFO2Pfd(String fofile) throws Exception {
		return renderFO(fofile, Driver.RENDER_PDF);
	}

	/** ***********************************************************
	 * Render a formatting object to Text as byte[].
	 *
	 * @param fofile formating object.
	 * @return Text as byte[] to persist.
	 * @exception Exception.
	 */
	public byte[] renderFO2Txt(String fofile) throws Exception {
		return renderFO(fofile, Driver.RENDER_TXT);
	}

	/** ***********************************************************
	 * Render a formatting object.
	 *
	 * @param fofile formating object.
	 * @param target renderer.
	 * @return rendered byte[] to persist.
	 * @exception Exception.
	 */
	public byte[] renderFO(String fofile, int target) throws Exception {
		StringReader simplereader = new StringReader(fofile);
		InputSource inps = new InputSource(simplereader);
		ByteArrayOutputStream out  = new ByteArrayOutputStream();
		Driver driver = new Driver(inps, out);
		driver.setLogger(log);
		driver.setRenderer(target);
		driver.run();
		return out.toByteArray();
	}

}

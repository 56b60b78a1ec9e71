package n4e.core.tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Tool4Zip {

	/**************************************************************
	 * Zip an content of a file (byte[]). 
	 * @param blobBytes let convert. 
	 * @param fieldname mane of file entry. 
	 * @exception Exception.
	 * @return ByteArrayOutputStream the zippt blob.
	 */
	public ByteArrayOutputStream zipData(byte[] blobBytes, String fieldname) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(buffer);
		ZipEntry zipEntry = new ZipEntry(fieldname); 
		zip.putNextEntry(zipEntry);
		zip.write(blobBytes, 0, blobBytes.length);
		zip.closeEntry();
		zip.close();
		return buffer;
	}

	/**************************************************************
	 * Unzip an zipped content. 
	 * @param blobBytes let convert. 
	 * @param length unzip bytecount of file entry. 
	 * @exception Exception.
	 * @return byte[]
	 */
	public byte[] unzipData(byte[] blobBytes, int length) throws Exception {
		byte[] retBytes = null;
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(blobBytes));
		zip.getNextEntry();
		retBytes = new byte[length];
		int read = 0;
		int offset = 0;
		while (length-offset > 0) {
			read = zip.read(retBytes, offset, length-offset);
			if (read == -1) {
				break;
			}
			offset += read;
		}
		zip.closeEntry();
		zip.close();
		if (length-offset <= 0) {
			return retBytes;
		}
		// not correct unzipped.
		return blobBytes;
	}

}

/*
 * Contract for AES decryption of buffer data, plus a final authentication code.
 */
package n4e.core.zip.impl;

public interface AESDecrypter {

    public void decrypt(byte[] buff, int len);

    public byte[] getFinalAuthentication();
}

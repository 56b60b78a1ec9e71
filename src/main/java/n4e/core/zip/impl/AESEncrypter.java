/*
 * AES encryption contract for buffers, also supplying salt, password-verification and final
 * authentication bytes.
 */
package n4e.core.zip.impl;

public interface AESEncrypter {

    public void encrypt(byte[] buff, int len);

    public byte[] getSalt();

    public byte[] getPwVerification();

    public byte[] getFinalAuthentication();
}

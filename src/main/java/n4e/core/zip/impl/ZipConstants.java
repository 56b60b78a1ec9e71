package n4e.core.zip.impl;

public interface ZipConstants {
    public static long LOCSIG = 0x04034b50L; // "PK\003\004"
    /**
     * Data descriptor signature, stored little-endian like the other signatures.
     */
    public static long EXTSIG = 0x08074b50L;

    public static long CENSIG = 0x02014b50L; // "PK\001\002"
    // end of central directory record
    public static long ENDSIG = 0x06054b50L;
}

package n4e.core.sitelogic;

/**
 * Carries the build number of n4e core. SystemService loads this class by name and reads its
 * public field buildno for the start log.
 */
public class buttonlinesl {

  public String buildno = "1.0";

}

package n4e.core.system;

import n4e.core.tool.Tool4Date;

/**
 * A <code>SystemEnvironment</code> implements a representation of constants and<br/>
 * their related constant getter for all system connections.<br/>
 *
 */
public class SystemEnvironment {
  /**
   * All values are final and set exactly once in the static block below. Every customer getter
   * returns the private value when its flag is false and the business value otherwise.
   */
  private static final String customerShortLowBusiness;
  private static final String customerShortBusiness;
  private static final String companyformBusiness;
  private static final String customerBusiness;
  private static final String customerCompleteBusiness;
  private static final String customerAdressBusiness;
  private static final String customerWebShortBusiness;
  private static final String customerWebBusiness;
  private static final String customerCopyrightBusiness;
  private static final String customerPhoneHelpDeskBusiness;
  private static final String customerMailHelpDeskBusiness;
  private static final String customerMailInfoBusiness;

  private static final String customerShortLowPrivate;
  private static final String customerShortPrivate;
  private static final String companyformPrivate;
  private static final String customerPrivate;
  private static final String customerCompletePrivate;
  private static final String customerAdressPrivate;
  private static final String customerWebShortPrivate;
  private static final String customerWebPrivate;
  private static final String customerCopyrightPrivate;
  private static final String customerPhoneHelpDeskPrivate;
  private static final String customerMailHelpDeskPrivate;
  private static final String customerMailInfoPrivate;

  private static final String sessPara;
  private static final String sessButPara;
  private static final String sessNavPara;
  private static final String sessParaSolo;
  private static final String sessParaNotDelete;
  private static final String sessParaNick;
  /**
   * 2048000 bytes is 2000 × 1024, i.e. 2000 KiB or about 1.95 MiB.
   */
  private static final int maxlen4upload;
  private static final String n4e_transaltion_file_praefix;

  static {
    customerShortLowBusiness = "x.y.";
    customerShortBusiness = "X.Y.";
    // While this is empty, getCustomer still appends a blank before it, so its result ends with a
    // trailing space.
    companyformBusiness = "";
    customerBusiness = "business.example";
    customerCompleteBusiness = " \u0387 sampletown \u0387 germany";
    customerAdressBusiness = "musterstr. 1 \u0387 D-00000 sampletown";
    customerWebShortBusiness = "business.example";
    // Only a prefix: getCustomerWeb appends the short web name to it without any separator.
    customerWebBusiness = "http://www.";
    // Ends with a hyphen because getCustomerCopyright appends the current year, forming a year
    // range.
    customerCopyrightBusiness = "(c) 2009-";
    customerPhoneHelpDeskBusiness = "+49(0)000 / ---- ----";
    customerMailHelpDeskBusiness = "info@mail.example";
    customerMailInfoBusiness = "info@mail.example";

    customerShortLowPrivate = "x.y.";
    customerShortPrivate = "X.Y.";
    companyformPrivate = "";
    customerPrivate = "dipl.-kfm.(mba) max mustermann";
    customerCompletePrivate = " \u0387 sampletown \u0387 germany";
    customerAdressPrivate = "musterstr. 1 \u0387 D-00000 sampletown";
    customerWebShortPrivate = "private.example";
    customerWebPrivate = "http://www.";
    customerCopyrightPrivate = "(c) 2006-";
    customerPhoneHelpDeskPrivate = "+49 (0)000 / ---- ----";
    customerMailHelpDeskPrivate = "info@mail.example";
    customerMailInfoPrivate = "info@mail.example";

    // Session-Präfixe
    sessPara = "n4ePara";
    sessButPara = "n4eButPara";
    sessNavPara = "n4eNavPara";
    // sessPara is a prefix of both sessParaSolo and sessParaNotDelete, so a check whether a name
    // starts with sessPara is also true for names starting with either of these two.
    sessParaSolo = "n4eParaSolo";
    sessParaNotDelete = "n4eParaNotDelete";

    // Nickname für sessParaSolo
    sessParaNick = "URANUS";

    // Max Uploadgroesse in Byte
    maxlen4upload = 2048000;

    // Präfix für die Translationfiles
    n4e_transaltion_file_praefix = "n4ecore";
  }

  /**
   * Returns the short customer lower case notation of the customer data.
   * 
   * @return Returns the short customer lower case notation of the customer data.
   */
  public static final String getCustomerShortLow(boolean business) {
    if (!business)
      return SystemEnvironment.customerShortLowPrivate;
    return SystemEnvironment.customerShortLowBusiness;
  }

  /**
   * Returns the short customer notation of the customer data.
   * 
   * @return Returns the short customer notation of the customer data.
   */
  public static final String getCustomerShort(boolean business) {
    if (!business)
      return SystemEnvironment.customerShortPrivate;
    return SystemEnvironment.customerShortBusiness;
  }

  /**
   * Returns the notation of the customer data.
   * 
   * @return Returns the notation of the customer data.
   */
  public static final String getCustomer(boolean business) {
    // Only the private notation is prefixed with the short lower-case name and a separator;
    // getCustomerShortLow receives false here and so returns the private value.
    if (!business)
      return SystemEnvironment.getCustomerShortLow(business) + " \u0387 " + SystemEnvironment.customerPrivate + " "
          + SystemEnvironment.companyformPrivate;
    else
      return SystemEnvironment.customerBusiness + " " + SystemEnvironment.companyformBusiness;
  }

  /**
   * Returns the notation of the customer data.
   * 
   * @return Returns the notation of the customer data.
   */
  public static final String getCustomerComplete(boolean business) {
    if (!business)
      return SystemEnvironment.getCustomer(business) + SystemEnvironment.customerCompletePrivate;
    else
      return SystemEnvironment.getCustomer(business) + SystemEnvironment.customerCompleteBusiness;
  }

  /**
   * Returns the notation of the customer data.
   * 
   * @return Returns the notation of the customer data.
   */
  public static final String getCustomerAdress(boolean business) {
    if (!business)
      return SystemEnvironment.customerAdressPrivate;
    else
      return SystemEnvironment.customerAdressBusiness;
  }

  /**
   * Returns the online notation of the customer data.
   * 
   * @return Returns the online notation of the customer data.
   */
  public static final String getCustomerWebShort(boolean business) {
    if (!business)
      return SystemEnvironment.customerWebShortPrivate;
    else
      return SystemEnvironment.customerWebShortBusiness;
  }

  /**
   * Returns the online notation of the customer data.
   * 
   * @return Returns the online notation of the customer data.
   */
  public static final String getCustomerWeb(boolean business) {
    if (!business)
      return SystemEnvironment.customerWebPrivate + SystemEnvironment.getCustomerWebShort(business);
    else
      return SystemEnvironment.customerWebBusiness + SystemEnvironment.getCustomerWebShort(business);
  }

  /**
   * Returns the copyright notation of the customer data.
   * 
   * @return Returns the copyright notation of the customer data.
   */
  public static final String getCustomerCopyright(boolean business) {
    // The year is requested on every call rather than fixed at class loading, so each call builds
    // the notation anew.
    Tool4Date t4d = new Tool4Date();
    if (!business)
      return SystemEnvironment.customerCopyrightPrivate + t4d.getCurrYear() + " "
          + SystemEnvironment.getCustomerComplete(business);
    else
      return SystemEnvironment.customerCopyrightBusiness + t4d.getCurrYear() + " "
          + SystemEnvironment.getCustomerComplete(business);
  }

  /**
   * Returns the Phone-notation of the customer data for the customer helpdesk.
   * 
   * @return Returns the Phone-notation of the customer data for the customer helpdesk.
   */
  public static final String getCustomerPhoneHelpDesk(boolean business) {
    if (!business)
      return SystemEnvironment.customerPhoneHelpDeskPrivate;
    else
      return SystemEnvironment.customerPhoneHelpDeskBusiness;
  }

  /**
   * Returns the Mail-notation of the customer data for the customer helpdesk.
   * 
   * @return Returns the Mail-notation of the customer data for the customer helpdesk.
   */
  public static final String getCustomerMailHelpDesk(boolean business) {
    if (!business)
      return SystemEnvironment.customerMailHelpDeskPrivate;
    else
      return SystemEnvironment.customerMailHelpDeskBusiness;
  }

  /**
   * Returns the Mail-notation of the customer data information staff.
   * 
   * @return Returns the Mail-notation of the customer data information staff.
   */
  public static final String getCustomerMailInfo(boolean business) {
    if (!business)
      return SystemEnvironment.customerMailInfoPrivate;
    else
      return SystemEnvironment.customerMailInfoBusiness;
  }

  /**
   * Returns the session parameter value for the parameter-map.
   * 
   * @return Returns the session parameter value for the parameter-map.
   */
  public static final String getSessPara() {
    return SystemEnvironment.sessPara;
  }

  /**
   * Returns the session button parameter value for the parameter-map.
   * 
   * @return Returns the session button parameter value for the parameter-map.
   */
  public static final String getSessButPara() {
    return SystemEnvironment.sessButPara;
  }

  /**
   * Returns the session navigation parameter value for the parameter-map.
   * 
   * @return Returns the session navigation parameter value for the parameter-map.
   */
  public static final String getSessNavPara() {
    return SystemEnvironment.sessNavPara;
  }

  /**
   * Returns the session solo parameter value for the parameter-map.
   * 
   * @return Returns the session solo parameter value for the parameter-map.
   */
  public static final String getSessParaSolo() {
    return SystemEnvironment.sessParaSolo;
  }

  /**
   * Returns the critical session parameters must not delete.
   * 
   * @return Returns the critical session parameters must not delete.
   */
  public static final String getSessParaNotDelete() {
    return SystemEnvironment.sessParaNotDelete;
  }

  /**
   * Returns the nick name of solo accounts.
   * 
   * @return Returns the nick name of solo accounts.
   */
  public static final String getSessParaNick() {
    return SystemEnvironment.sessParaNick;
  }

  /**
   * Returns the max length of an upload in bytes.
   * 
   * @return Returns the max length of an upload in bytes.
   */
  public static final int getMaxlen4upload() {
    return SystemEnvironment.maxlen4upload;
  }

  /**
   * Returns the prae-fix for the use of translation files.
   * 
   * @return Returns the prae-fix for the use of translation files.
   */
  public static final String getN4eTransaltionFilePraefix() {
    return SystemEnvironment.n4e_transaltion_file_praefix;
  }
  

}

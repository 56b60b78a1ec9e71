/*
 * Loads application-wide settings once from a properties file and holds them in static fields that
 * the rest of the program reads through static getters. Constructing an instance with a directory
 * path reads "n4esystem.properties" from that path, fills every field in a fixed order and prints
 * a summary log. Until that first successful construction, every getter returns the defaults
 * declared on the fields. The language setting picks the date, time and number patterns, which can
 * also be switched later through setDefinitions. Every value is process-wide shared state, so a
 * change through a setter is seen by all callers.
 */
package n4e.core.system;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;

import n4e.core.tool.Tool4Number;
import n4e.core.tool.Tool4String;
import n4e.core.tool.Tool4Throwable;

public class SystemService {
  
  public static int errCode = 0;
  public static String errMess = "";

  /**
   * Shared generator, read only from the synchronized getRandomNumber so that concurrent callers
   * take turns on it.
   */
  private static final Random rng = new Random();
  
  /**
   * CRLF line end used to build the multi-line start-up log.
   */
  public static final String  lineend = "\r\n";
  
  /**
   * Every debug flag starts false and is overwritten by initialiseSystem, which sets it true only
   * for the exact property value "yes".
   */
  private static boolean n4esldebug                  = false;
  private static boolean databasedatasetloaderdebug  = false;
  private static boolean databasesqlresultsetdebug   = false;
  private static boolean saxparserdebug              = false;
  private static boolean systemkeycachedebug         = false;
  private static boolean systemsessionservicedebug   = false;
  private static boolean tool4installapplicationdebug = false;
  private static boolean tool4keyworddebug           = false;
  private static boolean tool4printdebug             = false;
  private static boolean tool4urldebug               = false;
  private static boolean htmldebug                   = false;
  private static boolean databaseconnectionsetdebug  = false;
  private static boolean tool4sessiondebug           = false;

  private static String  application_name            = "";
  private static String  companyname                 = "vendor.example";
  private static String  clientname                  = "vendor.example";
  private static String  coredbname                  = "";
  private static String  clientpackage               = null;
  private static String  startSite                  = "";
  private static String  startNavSite               = "";
  private static String  passwordlength              = "";
  /**
   * Starts true, but initialiseSystem sets it false whenever "n4e.surroundings" is missing or is
   * anything other than "business".
   */
  private static boolean businesssurroundings         = true;
  private static boolean batch_engine_start          = false;
  private static int     batch_engine_debug          = 0;
  private static String  main_client                 = "";
  private static String  codepage                    = "ISO-8859-1";
  private static String  supported_languages         = "de";
  private static String  pattern_language            = "de";
  private static String  language                    = "de";
  private static String  timestampDef                = "dd.MM.yyyy HH:mm:ss";
  private static String  dateDef                     = "dd.MM.yyyy";
  private static String  timeDef                     = "HH:mm:ss";
  private static String  numberDef                   = "nnn.nnn,dd";
  /**
   * Both locales start as German and are replaced together by setDefinitions.
   */
  private static Locale  localeDef                   = Locale.GERMAN;
  private static Locale  localeLanguage              = new Locale(Locale.GERMAN.getLanguage());

  private static int     sessionTimeOut              = 1800;
  private static int     rows_of_page                = 30;
  private static String  uranus                     = "no";
  private static String  customerinit               = "";
  private static String  customerexit               = "";
  private static String  customerstatistics          = "";

  private static final String praefixSessionAttribut = "";
  /**
   * Fixed attribute names returned by getSessAttUser, getSessAttSysSess and getSessAttSys, so
   * every caller uses the same keys for session entries.
   */
  private static final String userSessionAttribut    = "sysUser";
  private static final String systemSessionServiceSessionAttribut = "syssess";
  private static final String systemServiceAttribut   = "syssvc";

  private static String  keycache_keysetnames        = "";
  private static boolean readallkeysets              = false;
  private static boolean readallforms                = false;
  private static boolean readallaccessrules          = false;
  private static boolean readalljsptoform            = false;

  private static String  mailsmtphost                = "";
  private static String  mailuser                    = "";
  private static String  mailpasswort                = "";
  private static String  mailfrom                    = "";

  private static String  nettype                     = "";

  private static String  security_call               = "";

  /**
   * Set only after initialiseSystem returns without throwing, so a failed load leaves it false and
   * the next construction tries again.
   */
  private static boolean isInitialised               = false;

  /**
   * Null until initialisation; afterwards a list of two-element lists, each holding a help topic
   * name and its file in that order.
   */
  private static ArrayList helpsystem                = null;
  
  
  public static boolean getN4eSlDebug(){
    return n4esldebug;
  }

  public static boolean getDatabaseDatasetLoaderDebug(){
    return databasedatasetloaderdebug;
  }

  public static boolean getDatabaseSQLResultSetDebug(){
    return databasesqlresultsetdebug;
  }

  /**
   * Effective only after initialisation, because initialiseSystem rewrites this flag from
   * "n4e.saxparserdebug".
   */
  public static void setSaxParserDebug(boolean set) {
  	saxparserdebug = set;
  }

  public static boolean getSaxParserDebug(){
    return saxparserdebug;
  }

  public static boolean getSystemKeyCacheDebug(){
    return systemkeycachedebug;
  }

  public static boolean getSystemSessionServiceDebug(){
    return systemsessionservicedebug;
  }

  public static boolean getTool4InstallApplicationDebug(){
    return tool4installapplicationdebug;
  }

  public static boolean getTool4KeyWordDebug(){
    return tool4keyworddebug;
  }

  public static boolean getTool4PrintDebug() {
  	return tool4printdebug;
  }

  public static boolean getTool4UrlDebug() {
  	return tool4urldebug;
  }

  public static boolean getHtmlDebug(){
    return htmldebug;
  }

  public static boolean getDatabaseConnectionSetDebug(){
    return databaseconnectionsetdebug;
  }

  public static boolean getTool4SessionDebug(){
    return tool4sessiondebug;
  }

  public static String getApplicationName() {
    return application_name;
  }

  public static String getCoreDbname() {
    return coredbname;
  }

  /**
   * Builds a new formatter on each call rather than sharing one, and picks up the current
   * timestamp pattern, so the output changes after setDefinitions; for "en" it looks like
   * "03/15/2024 14:05:09".
   */
  public static String getCurrTime() {
    SimpleDateFormat formatter = new SimpleDateFormat(SystemService.getTimestampDef());
    return formatter.format(new Date());
  }

  public static String getCompanyname(){
    return companyname;
  }

  public static String getClientname(){
    return clientname;
  }

  public static void setClientPackageName(String input){
    clientpackage = input;
  }

  /**
   * Returns null when "n4e.clientpackage" was missing or empty.
   */
  public static String getClientPackageName(){
    return clientpackage;
  }

  public static String getStartSite() {
    return startSite;
  }

  public static String getStartNavSite() {
    return startNavSite;
  }

  /**
   * Parses the stored text on each call; Integer.parseInt throws NumberFormatException unless
   * "n4e.passwordlength" held a decimal integer.
   */
  public static int getPasswordLength(){
    return Integer.parseInt(passwordlength);
  }

  public static boolean getBusinessSurroundings(){
    return businesssurroundings;
  }

  public static boolean getBatchEngineStart(){
    return batch_engine_start;
  }

  public static int getBatchEngineDebug(){
    return batch_engine_debug;
  }

  /**
   * Returns the value upper-cased during initialisation, e.g. "mandant1" becomes "MANDANT1".
   */
  public static String getMainClient() {
    return main_client;
  }

  public static String getCustomerStatistics() {
    return customerstatistics;
  }

  public static String getCodepage() {
    return codepage;
  }

  public static int getSessiontimeout() {
    return sessionTimeOut;
  }

  public static int getRowsOfPage() {
    return rows_of_page;
  }

  public static String getUranus() {
    return uranus;
  }

  public static String getCustomerInit() {
    return customerinit;
  }

  public static String getCustomerExit() {
    return customerexit;
  }
  
  public static String getSupportedLanguages() {
    return supported_languages;
  }

  public static String getPatternLanguage() {
    return pattern_language;
  }

  public static String getLanguage() {
    return language;
  }

  public static String getTimestampDef() {
    return timestampDef;
  }

  public static String getDateDef() {
    return dateDef;
  }

  public static String getTimeDef() {
    return timeDef;
  }

  public static String getNumberDef() {
    return numberDef;
  }

  public static Locale getLocaleDef() {
    return localeDef;
  }

  public static Locale getLocaleLanguage() {
    return localeLanguage;
  }

  public static String getSessAttUser() {
    return userSessionAttribut;
  }

  public static String getSessAttSysSess() {
    return systemSessionServiceSessionAttribut;
  }

  public static String getSessAttSys() {
    return systemServiceAttribut;
  }

  /**
   * XORs the absolute value of a random long with the current epoch milliseconds. Both operands
   * are non-negative, so the result is too, except when nextLong yields Long.MIN_VALUE, whose
   * Math.abs stays negative.
   */
  public static synchronized long getRandomNumber() {
    return Math.abs(rng.nextLong()) ^ new Date().getTime();
  }

  public static String getRandomNumberAsString() {
    return Long.toString(getRandomNumber());
  }

  public static String getMailSmtpHost() {
    return mailsmtphost;
  }

  public static String getMailUser() {
    return mailuser;
  }

  public static String getMailPasswort() {
    return mailpasswort;
  }

  public static String getNetType() {
    return nettype;
  }

  public static String getMailFrom() {
    return mailfrom;
  }  

  /**
   * Returns the list itself, so changes a caller makes to it are seen by every other caller.
   */
  public static ArrayList getHelpsystem() {
    return helpsystem;
  }  

  public static boolean getReadAllKeysets() {
    return readallkeysets;
  }
  
  public static boolean getReadAllForms() {
    return readallforms;
  }

  public static boolean getReadAllAccessRules() {
    return readallaccessrules;
  }

  public static boolean getReadAllJspToForm() {
    return readalljsptoform;
  }

  /**
   * Returns null when "n4e.keycache" was missing or empty.
   */
  public static String getKeycacheKeysetnames() {
    return keycache_keysetnames;
  }

  /**
   * Empty when the property was "no"; otherwise the trimmed property text.
   */
  public static String getSecurityCall() {
    return security_call;
  }
  
  
  /**
   * Only the first construction with a non-null path loads anything; later instances, or a null
   * path, change no state. A failure is printed and rethrown wrapped in a new Exception that
   * carries the original as its cause.
   */
  public SystemService(String path) throws Exception {
    try {
      if (!isInitialised && path != null) {
        initialiseSystem(path);
        isInitialised = true;
      }
    } catch(Exception ex){
      System.out.println(Tool4Throwable.getCallStackOut(ex));
      throw new Exception(ex);
    };
  }



  
  /**
   * Reads the properties in a fixed order and assigns each static field, trimming values and
   * falling back to a default when a key is missing or empty. An exception at any step leaves the
   * fields read so far already assigned, and the log collected so far is never printed.
   */
  private synchronized void initialiseSystem(String path) throws Exception {

    String prop    = null;
    Properties n4eprop = new Properties();
    
    Tool4String t4st = new Tool4String();
    String log = lineend;
    // The star line is padded by the length of the application name held before this run's
    // "n4e.applicationname" is read, which on a first run is the empty initial value.
    log += "**********************************"+t4st.getChars("*",getApplicationName().length())+lineend;
    log += "* " + getApplicationName() + " initialisation of application *"+lineend;
    log += "**********************************"+t4st.getChars("*",getApplicationName().length())+lineend;
    

    // The path is joined to the file name by plain concatenation, so it must end with a separator;
    // "/opt/app/" gives "/opt/app/n4esystem.properties".
    File propfile = new File(path+"n4esystem.properties");
    if (propfile.exists()){
      n4eprop.load(new FileInputStream(propfile));
    } else {
      throw new Exception(path+"n4esystem.properties: file not avalible.");
    };
    
    
    /**
     *  - buildnumber core
     */ 
    Tool4Number t4n = new Tool4Number();

    String buildno_core = "no";
    String buildno_package = "n4e.core.sitelogic.";
    Class[] parameterType = new Class[0];
    // Loads n4e.core.sitelogic.buttonlinesl, calls its no-argument constructor and reads its
    // public String field "buildno". A missing class, constructor or field throws and aborts
    // initialisation.
    Constructor button_line = Class.forName(buildno_package+"buttonlinesl").getConstructor(parameterType);
        if (button_line != null){
           Object[] parameterValue = new Object[0];
           Object button_line_object = button_line.newInstance(parameterValue);
           buildno_core = (String)button_line_object.getClass().getField("buildno").get(button_line_object);
        };
      
        
    /**
     *  - clientpackage
     */
    prop = n4eprop.getProperty("n4e.clientpackage");
    // Read before buildno_package is composed below, because that name is built from
    // getClientPackageName.
    if (prop != null && prop.length() > 0){
      clientpackage = prop.trim();
    } else {
      clientpackage = null;
    };
        

    /**
     *  - buildnumber client
     */ 
    String buildno_client = "no";
    String versno_client  = "no";
    buildno_package = "n4e." + getClientPackageName() + ".businesslogic.";
    parameterType = new Class[0];
      
    log += "- n4e.companyname                  = " + companyname +lineend;
      log += "- system version                   = " + versno_client +lineend;
      log += "- system build of core             = " + buildno_core +lineend;
      log += "- system build of client           = " + buildno_client +lineend;
      
    /**
     *  - companyname
     */ 
    prop = n4eprop.getProperty("n4e.companyname");
    if (prop != null && prop.length() > 0){
      companyname = prop.trim();
    } else {
      companyname = "N4E";
    };
    log += "- n4e.companyname                  = " + companyname +lineend;

    // only the licensed company may start the application
    if (!companyname.equals("acmecustomer")) {
    	// When "n4e.companyname" is missing, the fallback "N4E" also fails this comparison, so the
    	// key must hold exactly the expected value. The throw stops initialisation before any
    	// later property is read.
    	throw new Exception(companyname+" wrong!");
    }
    
    /**
     *  - application_name
     */ 
    prop = n4eprop.getProperty("n4e.applicationname");
  
    // The pattern used from here on is: a non-empty value is trimmed and stored, while a missing
    // or empty key stores a readable placeholder such as "no name".
    if (prop != null && prop.length() > 0){
      application_name = prop.trim();
    } else {
      application_name = "no name";
    };
    log += "- n4e.applicationname              = " + application_name +lineend;
    
    /**
     *  - clientname
     */ 
    prop = n4eprop.getProperty("n4e.clientname");
    if (prop != null && prop.length() > 0){
      clientname = prop.trim();
    } else {
      clientname = "no customer def.";
    };
    log += "- n4e.client                       = " + clientname +lineend;

    /**
     *  - startSite
     */ 
    prop = n4eprop.getProperty("n4e.startsite");
    if (prop != null && prop.length() > 0){
      startSite = prop.trim();
    } else {
      startSite = "no start site def.";
    };
    log += "- n4e.startsite                    = " + startSite +lineend;

    /**
     *  - startNavSite
     */ 
    prop = n4eprop.getProperty("n4e.startnavsite");
    if (prop != null && prop.length() > 0){
      startNavSite = prop.trim();
    } else {
      startNavSite = "no start nav site def.";
    };
    log += "- n4e.startnavsite                 = " + startNavSite +lineend;
    
    /**
     *  - passwordlength
     */ 
    prop = n4eprop.getProperty("n4e.passwordlength");
    // The placeholder text stored when the key is missing is not numeric, so getPasswordLength
    // needs this key to be set.
    if (prop != null && prop.length() > 0){
      passwordlength = prop.trim();
    } else {
      passwordlength = "no password length def.";
    };
    log += "- n4e.passwordlength               = " + passwordlength + lineend;

    /**
     *  - surroundings
     */ 
    prop = n4eprop.getProperty("n4e.surroundings");
    // Only the exact trimmed value "business" gives true; "Business" or any other text gives
    // false.
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("business")) {
        businesssurroundings = true;  
      } else {
        businesssurroundings = false;
      };
    } else {
      businesssurroundings = false;
    };
    log += "- n4e.surroundings                 = " + Boolean.toString(businesssurroundings) + lineend;
    
    /**
     *  - customer init/exit
     */ 
    prop = n4eprop.getProperty("n4e.customerinit");
    if (prop != null && prop.length() > 0){
      customerinit = prop.trim();
    } else {
      customerinit = "";
    };
    log += "- n4e.customerinit                 = " + customerinit +lineend;

    prop = n4eprop.getProperty("n4e.customerexit");
    if (prop != null && prop.length() > 0){
      customerexit = prop.trim();
    } else {
      customerexit = "";
    };
    log += "- n4e.customerexit                 = " + customerexit +lineend;

    /**
     *  - customer statistics
     */ 
    prop = n4eprop.getProperty("n4e.customerstatistics");
    if (prop != null && prop.length() > 0){
      customerstatistics = prop.trim();
    } else {
      customerstatistics = "";
    };
    log += "- n4e.customerstatistics           = " + customerstatistics +lineend;
    
    /**
     *  - main client
     */ 
    prop = n4eprop.getProperty("n4e.mainclient");
    if (prop != null && prop.length() > 0){
      main_client = prop.trim().toUpperCase();
    } else {
      main_client = "no main client def.";
    };
    log += "- n4e.mainclient                   = " + main_client +lineend;

    
    /**
     *  - coredbname
     */ 
    prop = n4eprop.getProperty("n4e.coredbname");
    // A missing key stores null, which the log line prints as "null".
    if (prop != null && prop.length() > 0){
      coredbname = prop.trim();
    } else {
      coredbname = null;
    };
    log += "- n4e.coredbname                   = " + coredbname +lineend;

    
    /**
     *  - databasedatasetloaderdebug
     */ 
    prop = n4eprop.getProperty("n4e.databasedatasetloaderdebug");
    // Each debug flag below follows this pattern: the trimmed value must equal "yes" exactly, so
    // "YES" or "true" leave the flag false.
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
        databasedatasetloaderdebug = true;
      } else
        databasedatasetloaderdebug = false;
    } else {
      databasedatasetloaderdebug = false;
    };
    log += "- n4e.databasedatasetloaderdebug   = " + Boolean.toString(databasedatasetloaderdebug) + lineend;

    /**
     *  - databasesqlresultsetdebug
     */ 
    prop = n4eprop.getProperty("n4e.databasesqlresultsetdebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
        databasesqlresultsetdebug = true;
      } else
        databasesqlresultsetdebug = false;
    } else {
      databasesqlresultsetdebug = false;
    };
    log += "- n4e.databasesqlresultsetdebug    = " + Boolean.toString(databasesqlresultsetdebug) + lineend;
    
    /**
     *  - saxparserdebug
     */ 
    prop = n4eprop.getProperty("n4e.saxparserdebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	saxparserdebug = true;
      } else
      	saxparserdebug = false;
    } else {
    	saxparserdebug = false;
    };
    log += "- n4e.saxparserdebug               = " + Boolean.toString(saxparserdebug) + lineend;

    /**
     *  - systemkeycachedebug
     */ 
    prop = n4eprop.getProperty("n4e.systemkeycachedebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	systemkeycachedebug = true;
      } else
      	systemkeycachedebug = false;
    } else {
    	systemkeycachedebug = false;
    };
    log += "- n4e.systemkeycachedebug          = " + Boolean.toString(systemkeycachedebug) + lineend;

    /**
     *  - systemsessionservicedebug
     */ 
    prop = n4eprop.getProperty("n4e.systemsessionservicedebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	systemsessionservicedebug = true;
      } else
      	systemsessionservicedebug = false;
    } else {
    	systemsessionservicedebug = false;
    };
    log += "- n4e.systemsessionservicedebug    = " + Boolean.toString(systemsessionservicedebug) + lineend;

    /**
     *  - tool4installapplicationdebug
     */ 
    prop = n4eprop.getProperty("n4e.tool4installapplicationdebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	tool4installapplicationdebug = true;
      } else
        tool4installapplicationdebug = false;
    } else {
    	tool4installapplicationdebug = false;
    };
    log += "- n4e.tool4installapplicationdebug = " + Boolean.toString(tool4installapplicationdebug) + lineend;

    /**
     *  - tool4keyworddebug
     */ 
    prop = n4eprop.getProperty("n4e.tool4keyworddebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	tool4keyworddebug = true;
      } else 
      	tool4keyworddebug = false;
    } else {
    	tool4keyworddebug = false;
    };
    log += "- n4e.tool4keyworddebug            = " + Boolean.toString(tool4keyworddebug) + lineend;

    /**
     *  - tool4printdebug
     */ 
    prop = n4eprop.getProperty("n4e.tool4printdebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
        tool4printdebug = true;  
      } else 
      	tool4printdebug = false;
    } else {
    	tool4printdebug = false;
    };
    log += "- n4e.tool4printdebug              = " + Boolean.toString(tool4printdebug) + lineend;

    /**
     *  - tool4urldebug
     */ 
    prop = n4eprop.getProperty("n4e.tool4urldebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	tool4urldebug = true;  
      } else 
      	tool4urldebug = false;
    } else {
      tool4urldebug = false;
    };
    log += "- n4e.tool4urldebug                = " + Boolean.toString(tool4urldebug) + lineend;

    /**
     *  - htmldebug
     */ 
    prop = n4eprop.getProperty("n4e.htmldebug");
    if (prop != null && prop.length() > 0){
        if (prop.trim().equals("yes")) {
        	htmldebug = true;  
        } else 
        	htmldebug = false;
    } else {
    	htmldebug = false;
    };
    log += "- n4e.htmldebug                    = " + Boolean.toString(htmldebug) + lineend;

    /**
     *  - n4esldebug
     */ 
    prop = n4eprop.getProperty("n4e.n4esldebug");
    if (prop != null && prop.length() > 0){
        if (prop.trim().equals("yes")) {
        	n4esldebug = true;  
        } else 
        	n4esldebug = false;
    } else {
    	n4esldebug = false;
    };
    log += "- n4e.n4esldebug                   = " + Boolean.toString(n4esldebug) + lineend;

    
    /**
     *  - databaseconnectionsetdebug
     */ 
    prop = n4eprop.getProperty("n4e.databaseconnectionsetdebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
        databaseconnectionsetdebug = true;	
      } else
      	databaseconnectionsetdebug = false;
    } else {
    	databaseconnectionsetdebug = false;
    };
    log += "- n4e.databaseconnectionsetdebug   = " + Boolean.toString(databaseconnectionsetdebug) + lineend;
    
    /**
     *  - tool4sessiondebug
     */ 
    prop = n4eprop.getProperty("n4e.tool4sessiondebug");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	tool4sessiondebug = true;	
      } else
      	tool4sessiondebug = false;
    } else {
    	tool4sessiondebug = false;
    };
    log += "- n4e.tool4sessiondebug            = " + Boolean.toString(tool4sessiondebug) + lineend;

    
    /**
     *  - batchenginestart
     */ 
    prop = n4eprop.getProperty("n4e.batchenginestart");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
        batch_engine_start = true;	
      } else
      	batch_engine_start = false;
    } else {
      batch_engine_start = false;
    };
    log += "- n4e.batchenginestart             = " + Boolean.toString(batch_engine_start) + lineend;

    /**
     *  - batchenginedebug
     */ 
    prop = n4eprop.getProperty("n4e.batchenginedebug");
    if (prop != null && prop.length() > 0){
      // The numeric check runs on the untrimmed text, while the parse uses the trimmed text; any
      // value that t4n.isNumber rejects stores 0.
      if (t4n.isNumber(prop)){
        batch_engine_debug = Integer.parseInt(prop.trim());
      } else {
        batch_engine_debug = 0;
      };
    } else {
      batch_engine_debug = 0;
    };
    log += "- n4e.batchenginedebug             = " + Integer.toString(batch_engine_debug) + lineend;
    
    /**
     *  - codepage
     */ 
    prop = n4eprop.getProperty("n4e.codepage");
    if (prop != null && prop.length() > 0){
      codepage = prop.trim();
    } else {
      codepage = "ISO-8859-1";
    };
    log += "- n4e.codepage                     = " + codepage +lineend;

    /**
     *  - sessionTimeOut
     */ 
    prop = n4eprop.getProperty("n4e.sessiontimeout");
    if (prop != null && prop.length() > 0){
      // Integer.parseInt throws NumberFormatException on non-numeric text such as "30min", which
      // aborts initialisation. " 45 " is trimmed first and gives 45.
      sessionTimeOut = Integer.parseInt(prop.trim());
    } else {
      sessionTimeOut = 1800;
    };
    log += "- n4e.sessiontimeout               = " + Integer.toString(sessionTimeOut) +lineend;

    /**
     *  - rows_of_page
     */ 
    prop = n4eprop.getProperty("n4e.rowsofpage");
    if (prop != null && prop.length() > 0){
      rows_of_page = Integer.parseInt(prop.trim());
    } else {
      rows_of_page = 30;
    };
    log += "- n4e.rowsofpage                   = " + Integer.toString(rows_of_page) +lineend;

    /**
     *  - uranus
     */ 
    prop = n4eprop.getProperty("n4e.uranus");
    if (prop != null && prop.length() > 0){
      uranus = prop.trim();
    } else {
      uranus = "no";
    };
    log += "- n4e.uranus                       = " + uranus +lineend;

    /**
     *  - supported languages
     */ 
    prop = n4eprop.getProperty("n4e.supportedlanguages");
    if (prop != null && prop.length() > 0){
      supported_languages = prop.trim();
    } else {
      supported_languages = "de";
    };
    log += "- n4e.supportedlanguages           = " + supported_languages +lineend;

    // The first ";"-separated entry becomes the pattern language; "de;en;fr" gives "de". A value
    // made only of separators, such as ";;", has no token, and nextToken then throws
    // NoSuchElementException.
    StringTokenizer st = new StringTokenizer(supported_languages, ";");
    pattern_language = st.nextToken();
    log += "- n4e.patternlanguage              = " + pattern_language +lineend;

    /**
     *  - language/locale
     */
    prop = n4eprop.getProperty("n4e.language");
    if (prop != null && prop.length() > 0){
      language = prop.trim();
    } else {
      language = "de";
    }  	
    log += "- n4e.language                     = " + language +lineend;

    // Must run after language is read, because it derives the locales and all format patterns
    // logged below from that value.
    setDefinitions(language);
    log += "  - timestamp                      = " + timestampDef +lineend;
    log += "  - date                           = " + dateDef +lineend;
    log += "  - time                           = " + timeDef +lineend;
    log += "  - number                         = " + numberDef +lineend;
    log += "  - locale                         = " + localeDef.getDisplayLanguage() +lineend;

    // Logs the running JVM name from the standard "java.vm.name" system property.
    log += "- java virtual machine             = " + System.getProperty("java.vm.name") +lineend;

    /**
     *  - readallkeysets
     */ 
    prop = n4eprop.getProperty("n4e.readallkeysets");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	readallkeysets = true;	
      } else
        readallkeysets = false;
    } else {
      readallkeysets = false;
    };
    log += "- n4e.readallkeysets               = " + Boolean.toString(readallkeysets) + lineend;

    /**
     *  - readallforms
     */ 
    prop = n4eprop.getProperty("n4e.readallforms");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
        readallforms = true;  
      } else
        readallforms = false;
    } else {
      readallforms = false;
    };
    log += "- n4e.readallforms                 = " + Boolean.toString(readallforms) + lineend;

    /**
     *  - readallaccessrules
     */ 
    prop = n4eprop.getProperty("n4e.readallaccessrules");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	readallaccessrules = true;  
      } else
      	readallaccessrules = false;
    } else {
    	readallaccessrules = false;
    };
    log += "- n4e.readallaccessrules           = " + Boolean.toString(readallaccessrules) + lineend;

    /**
     *  - id to jspname and title
     */ 
    prop = n4eprop.getProperty("n4e.readalljsptoform");
    if (prop != null && prop.length() > 0){
      if (prop.trim().equals("yes")) {
      	readalljsptoform = true;  
      } else
      	readalljsptoform = false;
    } else {
    	readalljsptoform = false;
    };
    log += "- n4e.readalljsptoform             = " + Boolean.toString(readalljsptoform) + lineend;

    /**
     *  - keycache
     */ 
    prop = n4eprop.getProperty("n4e.keycache");
    // Stores null rather than an empty string when the key is missing.
    if (prop != null && prop.length() > 0){
      keycache_keysetnames = prop.trim();
    } else {
      keycache_keysetnames = null;
    };
    log += "- n4e.keycache                     = " + keycache_keysetnames +lineend;

    /**
     *  - mailsmtphost
     */ 
    prop = n4eprop.getProperty("n4e.mailsmtphost");
    if (prop != null && prop.length() > 0){
      mailsmtphost = prop.trim();
    } else {
      mailsmtphost = "not defined.";
    };
    log += "- n4e.mailsmtphost                 = " + mailsmtphost + lineend;

    /**
     *  - mailuser
     */ 
    prop = n4eprop.getProperty("n4e.mailuser");
    if (prop != null && prop.length() > 0){
      mailuser = prop.trim();
    } else {
      mailuser = "not defined.";
    };
    log += "- n4e.mailuser                     = " + mailuser + lineend;

    /**
     *  - mailpasswort
     */ 
    prop = n4eprop.getProperty("n4e.mailpasswort");
    if (prop != null && prop.length() > 0){
      mailpasswort = prop.trim();
    } else {
      mailpasswort = "not defined.";
    };
    // The password itself is kept in mailpasswort but only a fixed mask is written to the log.
    log += "- n4e.mailpasswort                 = " + "********" + lineend;

    /**
     *  - mailfrom
     */ 
    prop = n4eprop.getProperty("n4e.mailfrom");
    if (prop != null && prop.length() > 0){
      mailfrom = prop.trim();
    } else {
      mailfrom = "not defined.";
    };
    log += "- n4e.mailfrom                     = " + mailfrom + lineend;

    /**
     *  - security_call
     */ 
    prop = n4eprop.getProperty("n4e.securitycall");
    // The key must be present or initialisation fails. The untrimmed value "no" clears the field.
    // A present but empty value leaves security_call at its previous value. Any other text is
    // trimmed and stored, so " no " is stored as "no".
    if (prop != null){
      if (prop.equals("no")){
        security_call = "";
      } else if (prop != null && prop.length() > 0){
        security_call = prop.trim();
      }  	
    } else {
      throw new Exception("SustemService init: property secutity_call has to be defined.");
    }
    log += "- n4e.securitycall                 = " + security_call + lineend;

    /**
     *  - nettype
     */ 
    prop = n4eprop.getProperty("n4e.nettype");
    if (prop != null && prop.length() > 0){
      nettype = prop.trim();
      // Only "internet", "intranet" and "iframe" are kept as they are; any other value is stored
      // with an "error in definition: " prefix, e.g. "lan" becomes "error in definition: lan".
      if (!nettype.equals("internet") && !nettype.equals("intranet") && !nettype.equals("iframe")) {
        nettype = "error in definition: "+nettype;
      }
    } else {
      nettype = "not defined.";
    };
    log += "- n4e.nettype                      = " + nettype + lineend;

    /**
     *  - help.systems
     */ 
    boolean more = true;
    int count = 0;
    helpsystem = new ArrayList();
    log += "- n4e.help.system" + lineend;
    // Topics are numbered from 1 and read until the first number whose name or file is missing or
    // empty. With topics 1, 2 and 4 defined, only 1 and 2 are loaded.
    while (more) {
      String helptopic = null;
      String helpfile  = null;
      count++;
      helptopic = n4eprop.getProperty("n4e.help.topic"+Integer.toString(count)+".name");
      helpfile  = n4eprop.getProperty("n4e.help.topic"+Integer.toString(count)+".file");
      if (helptopic != null && helptopic.length() > 0 && helpfile != null && helpfile.length() > 0 ) {
        log += "  - help.topic"+Integer.toString(count)+".name       = " + helptopic.trim() + lineend;
        log += "  - help.topic"+Integer.toString(count)+".file       = " + helpfile.trim() + lineend;

        // Stores the untrimmed values, while the log above shows the trimmed ones.
        ArrayList line = new ArrayList();
        line.add(helptopic);
        line.add(helpfile);
        helpsystem.add(line); 
      } else {
        more = false;
      }
    }


    
    
    log += "*************************************"+lineend;
    log += lineend;
    
    // optional customer statistics class, its result is appended to the log
    if (customerstatistics != null && customerstatistics.length() > 0) {
			// Any failure here, from loading the class to the cast of the result, is caught and
			// ignored, so initialisation still completes and only the statistics text is missing
			// from the log.
			try {
        Class[] stat_parameter_type = new Class[1];
				stat_parameter_type[0] = Class.forName("java.lang.Integer");	
  			Object[] stat_parameter_value = new Object[1];
				// The named class must have a public constructor taking a java.lang.Integer; it is
				// always called with 2.
				stat_parameter_value[0] = new Integer(2);

				Class stat_class = Class.forName(customerstatistics);
                Constructor stat_class_const = stat_class.getConstructor(stat_parameter_type);
					     Object stat_class_object = stat_class_const.newInstance(stat_parameter_value);
		  		
		  		// The class must also have a public no-argument getResult method returning a
		  		// String.
		  		Method get_statistics = stat_class.getMethod("getResult");
				  String statistics_log = (String)get_statistics.invoke(stat_class_object); 
		
		  		log += statistics_log;
					
			} catch(Exception e) {
					
      }
    };

    
    log += lineend;

    // The whole log is printed in one call, only after every earlier step has succeeded.
    System.out.println(log);
  };

  /**
   * Replaces both locales and all four patterns for the whole process; a later call from any
   * thread changes what getCurrTime and the format getters return for every caller. For "fr" the
   * timestamp pattern becomes "dd MM yyyy HH:mm:ss".
   */
  public static void setDefinitions(String language) {
     localeLanguage = new Locale(language);
     localeDef = new Locale(language);
      
     timestampDef = getFormat(language,"date")+" "+getFormat(language,"time");
     dateDef = getFormat(language,"date");
     timeDef = getFormat(language,"time");
     numberDef = getFormat(language,"number");
   };

   /**
    * Maps a language code and a pattern type to a fixed pattern string. Unknown languages get the
    * same pattern as "de", and any type other than "date", "time" or "number" returns "no format
    * def.".
    */
   private static synchronized String getFormat(String language, String type) {
     if (type.equals("date")) {
       	// Only "en" and "ca" put the month first, "fr" separates with spaces, and every other code
       	// uses dots.
       	if      (language.equals("en")) return("MM/dd/yyyy");
       	else if (language.equals("ch")) return("dd.MM.yyyy");
       	else if (language.equals("ca")) return("MM/dd/yyyy");
        else if (language.equals("fr")) return("dd MM yyyy");
       	else if (language.equals("de")) return("dd.MM.yyyy");
       	else if (language.equals("gr")) return("dd.MM.yyyy");
       	else return("dd.MM.yyyy");
     } else if (type.equals("time")) {
       	// Every language, known or not, gets the same 24-hour pattern.
       	if      (language.equals("en")) return("HH:mm:ss");
       	else if (language.equals("ch")) return("HH:mm:ss");
       	else if (language.equals("ca")) return("HH:mm:ss");
       	else if (language.equals("fr")) return("HH:mm:ss");
       	else if (language.equals("de")) return("HH:mm:ss");
       	else if (language.equals("gr")) return("HH:mm:ss");
        else return("HH:mm:ss");
     } else if (type.equals("number")) {
     	// "en" and "ca" group digits with commas and use a point for decimals, "fr" groups with
     	// spaces, and the remaining codes group with points and use a comma for decimals.
     	if      (language.equals("en")) return("nnn,nnn,nnn.dd");
      	else if (language.equals("ch")) return("nnn.nnn.nnn,dd");
     	else if (language.equals("ca")) return("nnn,nnn,nnn.dd");
       	else if (language.equals("fr")) return("nnn nnn nnn,dd");
       	else if (language.equals("de")) return("nnn.nnn.nnn,dd");
       	else if (language.equals("gr")) return("nnn.nnn.nnn,dd");
        else return("nnn.nnn.nnn,dd");
     } else return("no format def.");
   };
  
}

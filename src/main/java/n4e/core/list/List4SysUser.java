/*
 * Carries the signed-in user's session object, identifiers, language, user group and client
 * details. All three constructors derive user_locale from the language code. Only the first
 * computes the language index itself, from a semicolon-separated list of supported codes; the
 * others take it as given. The setters copy single fields, so setUserLanguageCode leaves
 * user_locale and the index as they were.
 */
package n4e.core.list;

import java.util.Locale;
import java.util.StringTokenizer;

public class List4SysUser
{
 /**
  * Kept as a plain Object; this class never looks at it.
  */
 private Object session;

 private String user_uniqueid;
 private String user_userid;
 private String user_name;
 private String user_language_code;
 private Locale user_locale;
 private int user_language_ndx;

 private String usergroup_uniqueid;
 private String usergroup_licenselist;
 private String usergroup_authorizationtype;

 private String client_uniqueid;
 private String client_name1;
 private String client_name2;
 private String client_errormail;
 private String client_dbsystemforen4e;
 private String client_dbsystemforeclient;

 /**
  * Set only by the first constructor and read nowhere in this class.
  */
 private String supported_languages;

 public void setUserSession(Object input)
 {session=input;}

 public void setUserUniqueid(String input)
 {user_uniqueid=input;}

 public void setUserUserid(String input)
 {user_userid=input;}

 public void setUserName(String input)
 {user_name=input;}

 public void setUserLanguageCode(String input)
 {user_language_code=input;}

 public void setUserLanguageIndex(int input)
 {user_language_ndx=input;}

 /**
  * Sets the locale alone; it is not kept in step with the language code.
  */
 public void setUserLocale(Locale input)
 {user_locale=input;}

 public void setUserGroupUniqueid(String input)
 {usergroup_uniqueid=input;}

 public void setUserGroupLicenselist(String input)
 {usergroup_licenselist=input;}

 public void setUserGroupAuthorizationtype(String input)
 {usergroup_authorizationtype=input;}

 public void setClientUniqueid(String input)
 {client_uniqueid=input;}

 public void setClientName1(String input)
 {client_name1=input;}

 public void setClientName2(String input)
 {client_name2=input;}

 public void setClientErrormail(String input)
 {client_errormail=input;}

 public void setClientDbsystemforen4e(String input)
 {client_dbsystemforen4e=input;}

 public void setClientDbsystemforeclient(String input)
 {client_dbsystemforeclient=input;}

 public Object getUserSession()
 {return session;}

 public String getUserUniqueid()
 {return user_uniqueid;}

 public String getUserUserid()
 {return user_userid;}

 public String getUserName()
 {return user_name;}

 public String getUserLanguageCode()
 {return user_language_code;}

 /**
  * Returns the stored index, either counted by the first constructor or passed in by the others or
  * by setUserLanguageIndex.
  */
 public int getUserLanguageIndex()
 {return user_language_ndx;}

 public Locale getUserLocale()
 {return user_locale;}

 public String getUsergroupUniqueid()
 {return usergroup_uniqueid;}

 public String getUsergroupLicenselist()
 {return usergroup_licenselist;}

 public String getUsergroupAuthorizationtype()
 {return usergroup_authorizationtype;}

 public String getClientUniqueid()
 {return client_uniqueid;}

 public String getClientName1()
 {return client_name1;}

 public String getClientName2()
 {return client_name2;}

 public String getClientErrormail()
 {return client_errormail;}

 public String getClientDbsystemforen4e()
 {return client_dbsystemforen4e;}

 public String getClientDbsystemforeclient()
 {return client_dbsystemforeclient;}

 public List4SysUser (String client_dbsystemforen4e,String client_dbsystemforeclient,String user_language_code,String supported_languages)
 {
  this.client_dbsystemforen4e=client_dbsystemforen4e;
  this.client_dbsystemforeclient=client_dbsystemforeclient;
  this.user_language_code=user_language_code;
  this.supported_languages=supported_languages; // example: de;en;fr

  // The code must not be null, since equals is called on it. Only de, en, fr, es and gr are
  // mapped: fr gives a locale with a country, es a bare language, and gr the language el with
  // country GR. Any other code leaves user_locale null.
  if (this.user_language_code.equals("de")) this.user_locale=Locale.GERMAN;
  else if (this.user_language_code.equals("en")) this.user_locale=Locale.ENGLISH;
  else if (this.user_language_code.equals("fr")) this.user_locale=Locale.FRANCE;
  else if (this.user_language_code.equals("es")) this.user_locale=new Locale("es");
  else if (this.user_language_code.equals("gr")) this.user_locale=new Locale("el","GR");

  // Counts tokens up to and including the match, giving a 1-based position: with de;en;fr and code
  // en, the loop counts de, then en, and stops at 2. A code not in the list ends at the number of
  // tokens, and a list with no tokens leaves 0.
  StringTokenizer st=new StringTokenizer(supported_languages,";");
  user_language_ndx=0;
  while (st.hasMoreTokens())
  {
   user_language_ndx++;
   String lang=st.nextToken();
   if (lang.equals(user_language_code)) break;
  }
 }

 /**
  * Takes the language index ready-made and also sets the authorization type; the other user, group
  * and client fields stay null until set.
  */
 public List4SysUser (String client_dbsystemforen4e,String client_dbsystemforeclient,String user_language_code,int user_language_ndx,String authorization_type)
 {
  this.client_dbsystemforen4e=client_dbsystemforen4e;
  this.client_dbsystemforeclient=client_dbsystemforeclient;
  this.user_language_code=user_language_code;
  this.user_language_ndx=user_language_ndx;
  this.usergroup_authorizationtype=authorization_type;

  if (this.user_language_code.equals("de")) this.user_locale=Locale.GERMAN;
  else if (this.user_language_code.equals("en")) this.user_locale=Locale.ENGLISH;
  else if (this.user_language_code.equals("fr")) this.user_locale=Locale.FRANCE;
  else if (this.user_language_code.equals("es")) this.user_locale=new Locale("es");
  else if (this.user_language_code.equals("gr")) this.user_locale=new Locale("el","GR");

 }

 /**
  * Copies every argument into its field; supported_languages is not among them and stays null.
  */
 public List4SysUser (
                      Object session,
                      String user_uniqueid,
                      String user_userid,
                      String user_name,
                      String user_language_code,
                      int user_language_ndx,
                      String usergroup_uniqueid,
                      String usergroup_licenselist,
                      String usergroup_authorizationtype,
                      String client_uniqueid,
                      String client_name1,
                      String client_name2,
                      String client_errormail,
                      String client_dbsystemforen4e,
                      String client_dbsystemforeclient
                     )
 {
  this.session=session;
  this.user_uniqueid=user_uniqueid;
  this.user_userid=user_userid;
  this.user_name=user_name;
  this.user_language_code=user_language_code;
  this.user_language_ndx=user_language_ndx;

  if (this.user_language_code.equals("de")) this.user_locale=Locale.GERMAN;
  else if (this.user_language_code.equals("en")) this.user_locale=Locale.ENGLISH;
  else if (this.user_language_code.equals("fr")) this.user_locale=Locale.FRANCE;
  else if (this.user_language_code.equals("es")) this.user_locale=new Locale("es");
  else if (this.user_language_code.equals("gr")) this.user_locale=new Locale("el","GR");

  this.usergroup_uniqueid=usergroup_uniqueid;
  this.usergroup_licenselist=usergroup_licenselist;
  this.usergroup_authorizationtype=usergroup_authorizationtype;

  this.client_uniqueid=client_uniqueid;
  this.client_name1=client_name1;
  this.client_name2=client_name2;
  this.client_errormail=client_errormail;
  this.client_dbsystemforen4e=client_dbsystemforen4e;
  this.client_dbsystemforeclient=client_dbsystemforeclient;
 }
 
}

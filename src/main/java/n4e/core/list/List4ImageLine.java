/*
 * Holds one drawing item whose kind is given by type, with two 3D endpoints, optional text and a
 * recalc flag. Both constructors also copy the endpoints into the *_old fields. Those fields have
 * getters but no setters, so after setX1 and the like the *_old values still give the coordinates
 * passed at construction.
 */
package n4e.core.list;

public class List4ImageLine    
{

 /**
  * These are the kinds stored in type; neither constructor checks that a value is one of these
  * nine.
  */
 public static final int POINT=1;
 public static final int LINE=2;
 public static final int TEXT=3;
 public static final int X=4;
 public static final int Y=5;
 public static final int Z=6;
 public static final int MAX_X=7;
 public static final int MAX_Y=8;
 public static final int MAX_Z=9;
 
 private int type;
 private double x1,x2,y1,y2,z1,z2;
 private double x1_old,x2_old,y1_old,y2_old,z1_old,z2_old;
 /**
  * Set from the precalc argument and read back through getRecalc; nothing in this class acts on
  * it.
  */
 private boolean is_recalc=false;
 private String text;

 public int getType()
 {return type;}
 
 public boolean getRecalc()
 {return is_recalc;}
  
 public double getX1()
 {return x1;}

 public double getX2()
 {return x2;}

 public double getY1()
 {return y1;}

 public double getY2()
 {return y2;}

 public double getZ1()
 {return z1;}

 public double getZ2()
 {return z2;}

 public double getX1_old()
 {return x1_old;}

 public double getX2_old()
 {return x2_old;}

 public double getY1_old()
 {return y1_old;}

 public double getY2_old()
 {return y2_old;}

 public double getZ1_old()
 {return z1_old;}

 public double getZ2_old()
 {return z2_old;}

 public String getText()
 {return text;}
 
 public void setType(int input)
 {this.type=input;}

 public void setRecalc(boolean input)
 {this.is_recalc=input;}
 
 public void setX1(double input)
 {this.x1=input;}
 
 public void setX2(double input)
 {this.x2=input;}

 public void setY1(double input)
 {this.y1=input;}

 public void setY2(double input)
 {this.y2=input;}

 public void setZ1(double input)
 {this.z1=input;}

 public void setZ2(double input)
 {this.z2=input;}

 public void setText(String input)
 {this.text=input;}

 public List4ImageLine (int type,double px1,double py1,double pz1,double px2,double py2,double pz2,boolean precalc)
 {
  this.type=type;
  this.x1=px1;
  this.x2=px2;
  this.y1=py1;
  this.y2=py2;
  this.z1=pz1;
  this.z2=pz2;
  this.x1_old=px1;    // setup default values
  this.x2_old=px2;
  this.y1_old=py1;
  this.y2_old=py2;
  this.z1_old=pz1;
  this.z2_old=pz2;
  this.is_recalc=precalc;
 }

 /**
  * Same as the first constructor but also stores text, which the first constructor leaves null.
  */
 public List4ImageLine (int type,String text,double px1,double py1,double pz1,double px2,double py2,double pz2,boolean precalc)
 {
  this.type=type;
  this.text=text;
  this.x1=px1;
  this.x2=px2;
  this.y1=py1;
  this.y2=py2;
  this.z1=pz1;
  this.z2=pz2;
  this.x1_old=px1;    // setup default values
  this.x2_old=px2;
  this.y1_old=py1;
  this.y2_old=py2;
  this.z1_old=pz1;
  this.z2_old=pz2;
  this.is_recalc=precalc;
 }

}

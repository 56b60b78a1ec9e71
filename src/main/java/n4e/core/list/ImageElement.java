package n4e.core.list;

import java.awt.Color;
import java.util.ArrayList;

import n4e.core.tool.Tool4Number;

/**
 * Base class to fetch the calculation (2D and 3D).
 * 
 *
 */
public class ImageElement
{
	/**
	 * Coordinates of the first pixel.
	 */
	protected double x1, y1, z1;

	/**
	 * Initial coordinates of the first pixel.
	 */
	protected double x1_old, y1_old, z1_old;

	/**
	 * Shows whether the image should be unequivocally redrawn.
	 */
	protected boolean is_recalc=false;

	/**
	 * Color of the object.
	 */
	protected Color color;

	/**
	 * Graphical parameters.
	 */
  protected GraphicParameter gp;

	/**
	 * 3D-Parameter.
	 */
  protected double center_x=Double.MAX_VALUE, center_y=Double.MAX_VALUE;

  /**
   * t4n - Tool4Number calculations.
   */
  protected Tool4Number t4n;
	
	/**
	 * Returns whether the image should be accurately drawn again.
	 * 
	 * @return <code>true</code> - The image will be anew drawn exactly.
	 * <code>false</code> - The image will not be anew drawn exactly.
	 */
  public boolean getRecalc() {return is_recalc;}
	
	/**
	 * Returns the absciss of the first pixel.
	 *
	 * @return The absciss of the first pixel.
	 */
  public double getX1() {return x1;}

	/**
	 * Returns the ordinate of the first pixel.
	 * 
	 * @return The ordinate of the first pixel.
	 */
  public double getY1() {return y1;}

	/**
	 * Returns the applicate of the first pixel.
	 * 
	 * @return The applicate of the first pixel.
	 */
  public double getZ1() {return z1;}
	
	/**
	 * Returns the starting value for the absciss of the first pixel.
	 *
	 * @return The initial starting value for the absciss of the first pixel.
	 */
  public double getX1_old() {return x1_old;}

	/**
	 * Returns the starting value for the ordinate of the first pixel.
	 * 
	 * @return The initial starting value for the ordinate of the first pixel.
	 */
  public double getY1_old() {return y1_old;}

	/**
	 * Returns the starting value for the applicate of the first pixel.
	 * 
	 * @return The initial starting value for the applicate of the first pixel.
	 */
  public double getZ1_old() {return z1_old;}	
	
	/**
	 * Return the color of the object.
	 *
	 * @return The color of the object.
	 */
  public Color getColor() {return color;}
	
	/**
	 * Defines whether the image should be exactly drawn again.
	 *
	 * @param input <code>true</code> - The image should be anew drawn exactly.
	 * <code>false</code> - The image should not be anew drawn exactly.
	 */
  public void setRecalc(boolean input) {is_recalc=input;}
	
	/**
	 * Defines the absciss of the first pixel.
	 *
	 * @param input The absciss of the first pixel.
	 */
  public void setX1(double input) {x1=input;}

	/**
	 * Defines the ordinate of the first pixel.
	 * 
	 * @param input The ordinate of the first pixel.
	 */
  public void setY1(double input) {y1=input;}

	/**
	 * Defines the applicate of the first pixel.
	 * 
	 * @param input The applicate of the first pixel.
	 */
  public void setZ1(double input) {z1=input;}
	
	/**
	 * Defines the color of the image.
	 * 
	 * @param input The color of the image.
	 */
  public void setColor(Color input) {color=input;}

  /**
   * Drawing objects that are pixels.
   *
	 * @param px1 Absciss of the first pixel.
	 * @param py1 Ordinate of the first pixel.
	 * @param pz1 Applicate of the first pixel.
   * @param precalc Direct drawing without calculation by recursive convert-algorithm.
   * @param pcolor Color of the image.
   */
  public ImageElement(double px1, double py1, double pz1,
                  boolean precalc, Color pcolor)
  {
    // Current and _old coordinates start equal. Only x1, y1 and z1 have setters, so _old keeps the
    // construction values.
    this.x1=px1; this.y1=py1; this.z1=pz1;
    this.x1_old=px1; this.y1_old=py1; this.z1_old=pz1;
    this.is_recalc=precalc;
    // Each element owns its own Tool4Number instance.
    this.t4n=new Tool4Number();
    this.color=pcolor;
  }

	/**
	 * Drawing objects that are pixels in 3D.
   *
	 * @param px1 Absciss of the first pixel.
	 * @param py1 Ordinate of the first pixel.
	 * @param pz1 Applicate of the first pixel.
   * @param center_x Abscissa of the center of the isometric view.
   * @param center_y Ordinate of the center of the isometric view.
   * @param precalc Direct drawing without calculation by recursive convert-algorithm.
   * @param pcolor Color of the image.
   */
  public ImageElement(double px1, double py1, double pz1,
  									double center_x, double center_y,
                  boolean precalc, Color pcolor)
  {
    // This constructor is identical to the one above, except that it also stores the projection
    // centre.
    this.x1=px1; this.y1=py1; this.z1=pz1;
    this.x1_old=px1; this.y1_old=py1; this.z1_old=pz1;
    this.is_recalc=precalc;
    this.t4n=new Tool4Number();
    this.color=pcolor;
    // The 2D constructor leaves the centre at Double.MAX_VALUE. Subclass draw3D methods read that
    // value as "take the centre from gp".
    this.center_x=center_x; this.center_y=center_y;
  }

  /**
   * Frame.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * of the invisible y axis.
   * @exception Throwable If error occurs.
   */
  public void draw2D(GraphicParameter gp, boolean convert_coordinates)
    throws Exception
  {
    // Only stores gp. calc3DCoords reads this field, so gp must be set through draw2D or draw3D
    // before projecting.
    this.gp=gp;
  }

  /**
   * Frame.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * of the invisible y axis.
   * @exception Throwable If error occurs.
   */
  public void draw3D(GraphicParameter gp, boolean convert_coordinates)
    throws Exception
  {this.gp=gp;}
  
  /**
   * Calculate the 2D coordinates from the 3d coordinates.
   *
   * @param x x coordinate from 3D model.
   * @param y y coordinate from 3D model.
   * @param z z coordinate from 3D model.
   * @param center_x Abscissa of the center of the isometric view.
   * @param center_y Ordinate of the center of the isometric view.
   * @return ArrayList with x and y coordinates from 2D model.
   */
  public ArrayList calc3DCoords(double x, double y, double z, 
  															double center_x, double center_y)
  {
  // gp.theta and gp.phi are given in degrees. If gp has not been set yet, this line throws a
  // NullPointerException.
  double ctheta=gp.theta*Math.PI/180;
  double cphi=gp.phi*Math.PI/180;
  double s1=Math.sin(ctheta); double s2=Math.sin(cphi);
  double c1=Math.cos(ctheta); double c2=Math.cos(cphi);
  // Rotates the model point into viewer coordinates. ze is the depth, pushed back by gp.rho.
  double xe=-y*s1+x*c1;
  double ye=-y*c1*c2-x*s1*c2+z*s2;
  double ze=-y*s2*c1-x*s2*s1-z*c2+gp.rho;
  // Perspective divide: a point at depth ze is scaled by distance/ze. For example, distance 100,
  // xe 2 and ze 50 give sx = 4 + center_x. A ze of 0 yields an infinite or NaN result.
  double sx=(gp.distance*xe/ze)+center_x;
  // Subtracted, so a larger ye gives a smaller screen y.
  double sy=center_y-(gp.distance*ye/ze);
  // Raw list: index 0 holds the screen x and index 1 the screen y, both as Double. Callers cast
  // them back.
  ArrayList result = new ArrayList();
    result.add(new Double(sx));
    result.add(new Double(sy));
  return result;
  }
  
//End ImageElement
}

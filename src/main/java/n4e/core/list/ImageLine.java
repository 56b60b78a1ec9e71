package n4e.core.list;

import java.util.ArrayList;

/**
 * Class for generating lines.
 *
 *
 */
public class ImageLine
    extends ImageElement
{

  /**
   * Shorten the line on both sides.
   */
  public static final int SHORTEN_BOTH=0;

  /**
   * Shorten the line to the starting point.
   */
  public static final int SHORTEN_FROM=1;

  /**
   * Shorten the line to the end point.
   */
  public static final int SHORTEN_TO=2;

  /**
   * Do not shorten the line.
   */
  public static final int SHORTEN_NO=3;


  /**
   * Coordinates of the second pixel.
   */
  protected double x2, y2, z2;

  /**
   * Initial coordinates of the second pixel.
   */
  protected double x2_old, y2_old, z2_old;

  /**
   * Factor, to which the image should be limited.
   */
  protected double factor;

  /**
   * Model, to which the image should be limited.
   */
  protected int model;

  /**
   * Corrected coordinates for the line.
   */
  protected double x1_fac, y1_fac, x2_fac, y2_fac;

  /**
   * Factor to which the image should be limited.
   *
   * @return Factor, to which the image should be limited.
   */
  public double getFactor() {return factor;}

  /**
   * Model, to which the image should be limited.
   *
   * @return Model, to which the image should be limited.
   */
  public int getModel() {return model;}

  /**
   * Returns whether the image should be accurately drawn again.
   *
   * @return <code>true</code> - The image will be anew drawn exactly.
   * <code>false</code> - The image will not be anew drawn exactly.
   */
  @Override
  public boolean getRecalc() {return is_recalc;}

  /**
   * Returns the absciss of the first pixel.
   *
   * @return The absciss of the first pixel.
   */
  @Override
  public double getX1() {return x1;}

  /**
   * Returns the absciss of the second pixel.
   *
   * @return The absciss of the second pixel.
   */
  public double getX2() {return x2;}

  /**
   * Returns the ordinate of the first pixel.
   *
   * @return The ordinate of the first pixel.
   */
  @Override
  public double getY1() {return y1;}

  /**
   * Returns the ordinate of the second pixel.
   *
   * @return The ordinate of the second pixel.
   */
  public double getY2() {return y2;}

  /**
   * Returns the applicate of the first pixel.
   *
   * @return The applicate of the first pixel.
   */
  @Override
  public double getZ1() {return z1;}

  /**
   * Returns the applicate of the second pixel.
   *
   * @return The applicate of the second pixel.
   */
  public double getZ2() {return z2;}

  /**
   * Returns the starting value for the absciss of the first pixel.
   *
   * @return The initial starting value for the absciss of the first pixel.
   */
  @Override
  public double getX1_old() {return x1_old;}

  /**
   * Returns the starting value for the absciss of the second pixel.
   *
   * @return The the initial starting value for the absciss of the second pixel.
   */
  public double getX2_old() {return x2_old;}

  /**
   * Returns the starting value for the ordinate of the first pixel.
   *
   * @return The initial starting value for the ordinate of the first pixel.
   */
  @Override
  public double getY1_old() {return y1_old;}

  /**
   * Returns the starting value for the ordinate of the second pixel.
   *
   * @return The the initial starting value for the ordinate of the second pixel.
   */
  public double getY2_old() {return y2_old;}

  /**
   * Returns the starting value for the applicate of the first pixel.
   *
   * @return The initial starting value for the applicate of the first pixel.
   */
  @Override
  public double getZ1_old() {return z1_old;}

  /**
   * Returns the starting value for the applicate of the second pixel.
   *
   * @return The the initial starting value for the applicate of the second pixel.
   */
  public double getZ2_old() {return z2_old;}

  /**
   * Defines the factor to which the image should be limited.
   *
   * @param input Factor to which the image should be limited.
   */
  public void setFactor(double input) {factor=input;}

  /**
   * Defines the  model to which the image should be limited.
   *
   * @param input Model to which the image should be limited.
   */
  public void setModel(int input) {model=input;}

  /**
   * Defines whether the image should be exactly drawn again.
   *
   * @param input <code>true</code> - The image should be anew drawn exactly.
   * <code>false</code> - The image should not be anew drawn exactly.
   */
  @Override
  public void setRecalc(boolean input) {is_recalc=input;}
  /**
   * Defines the absciss of the first pixel.
   *
   * @param input The absciss of the first pixel.
   */
  @Override
  public void setX1(double input) {x1=input;}

  /**
   * Defines the absciss of the second pixel.
   *
   * @param input The absciss of the second pixel.
   */
  public void setX2(double input) {x2=input;}

  /**
   * Defines the ordinate of the first pixel.
   *
   * @param input The ordinate of the first pixel.
   */
  @Override
  public void setY1(double input) {y1=input;}

  /**
   * Defines the ordinate of the second pixel.
   *
   * @param input The ordinate of the second pixel.
   */
  public void setY2(double input) {y2=input;}

  /**
   * Defines the applicate of the first pixel.
   *
   * @param input The applicate of the first pixel.
   */
  @Override
  public void setZ1(double input) {z1=input;}

  /**
   * Defines the applicate of the second pixel.
   *
   * @param input The applicate of the second pixel.
   */
  public void setZ2(double input) {z2=input;}

  /**
   * Drawing objects that are points.
   *
   * @param x1 Abscissa of the first point.
   * @param y1 Ordinate of the first point.
   * @param z1 Applicate of the first point.
   * @param x2 Abscissa of the second point.
   * @param y2 Ordinate of the second point.
   * @param z2 Applicate of the second point.
   * @param precalc Direct drawing without calculation by recursive convert-algorithm.
   */
  public ImageLine(double x1, double y1, double z1,
                      double x2, double y2, double z2,
                      boolean precalc)
  {
    // Color starts null, so drawing uses whatever color gp.graph already holds until setColor is
    // called.
    super(x1, y1, z1, precalc, null);
    this.x2=x2; this.y2=y2; this.z2=z2;
    this.x2_old=x2; this.y2_old=y2; this.z2_old=z2;
  }

  /**
   * Drawing objects that are points in 3D.
   *
   * @param x1 Abscissa of the first point.
   * @param y1 Ordinate of the first point.
   * @param z1 Applicate of the first point.
   * @param x2 Abscissa of the second point.
   * @param y2 Ordinate of the second point.
   * @param z2 Applicate of the second point.
   * @param center_x Abscissa of the center of the isometric view.
   * @param center_y Ordinate of the center of the isometric view.
   * @param precalc Direct drawing without calculation by recursive convert-algorithm.
   */
  public ImageLine(double x1, double y1, double z1,
                      double x2, double y2, double z2,
                      double center_x, double center_y,
                      boolean precalc)
  {
    // factor stays 0 here, so calcFactors leaves both ends unchanged.
    super(x1, y1, z1, center_x, center_y, precalc, null);
    this.x2=x2; this.y2=y2; this.z2=z2;
    this.x2_old=x2; this.y2_old=y2; this.z2_old=z2;
  }

  /**
   * Drawing AND shortening objects that are points.
   *
   * @param factor Factor that determines the number of factors in the final line.
   * @param model Model that determines to which point(s) the factors apply.
   * @param x1 Abscissa of the first point.
   * @param y1 Ordinate of the first point.
   * @param z1 Applicate of the first point.
   * @param x2 Abscissa of the second point.
   * @param y2 Ordinate of the second point.
   * @param z2 Applicate of the second point.
   * @param precalc Direct drawing without calculation by recursive convert-algorithm.
   */
  public ImageLine(double factor, int model,
  												 double x1, double y1, double z1,
                           double x2, double y2, double z2,
                           boolean precalc)
  {
    // Only this constructor sets factor and model. model is expected to be one of the SHORTEN_
    // constants.
    super(x1, y1, z1, precalc, null);
    this.factor=factor; this.model=model;
    this.x2=x2; this.y2=y2; this.z2=z2;
    this.x2_old=x2; this.y2_old=y2; this.z2_old=z2;
  }

  /**
   * Creating a slope for calculating the line equation of two points.
   *
   * @param x1 Abscissa of the first point.
   * @param y1 Ordinate of the first point.
   * @param x2 Abscissa of the second point.
   * @param y2 Ordinate of the second point.
   * @return the slope for calculating the line equation.
   */
  private double slope(double x1, double y1, 
  										 double x2, double y2)
  {return (y2-y1)/(x2-x1);}
  
  /**
   * Calculate the y-coordinate from two points on the line.
   *
   * @param x calculate y for this x coordinate.
   * @param x1 Abscissa of the first point.
   * @param y1 Ordinate of the first point.
   * @param x2 Abscissa of the second point.
   * @param y2 Ordinate of the second point.
   * @return y-coordinate for given x coordinate.
   */
  protected double linearEquation(double x, 
  																double x1, double y1,
                                  double x2, double y2)
  {return y1+slope(x1, y1, x2, y2)*(x-x1);}
	
  /**
   * Calculate the coordinates from two points on the line with factor.
   */
 	protected void calcFactors()
 	{
 		// The _fac copies are reset from the current endpoints on every call. Repeated draws
 		// therefore never shorten the line cumulatively.
 		x1_fac=x1; y1_fac=y1; x2_fac=x2; y2_fac=y2;
 		double calc_factor=0;
 		// The cut is a fraction of the horizontal extent. For example, x1=0, x2=10 and factor 0.1
 		// give a cut of 1, so SHORTEN_BOTH draws x from 1 to 9, with y taken from the line.
 		double diff=Math.abs(x2_fac-x1_fac);
 		calc_factor=diff*factor;
 		// The x1!=x2 guard keeps slope from dividing by zero. Vertical lines fall to the y-only
 		// branch below. A factor of 0 or less, or SHORTEN_NO, leaves all ends as they are.
 		if(factor>0&&x1!=x2)
 		{
 			// Each chosen end moves toward the other end, whichever way the line runs. Nothing
 			// clamps the cut. With SHORTEN_BOTH, a factor of 0.5 meets at the midpoint and a
 			// larger one makes the ends cross.
 			if(x1_fac<x2_fac)
 			{
 				if(model==SHORTEN_BOTH||model==SHORTEN_FROM)
 				{
 					x1_fac=x1_fac+calc_factor;
 					// y is taken from the original endpoints, so the shortened end stays on the
 					// same line.
 					y1_fac=linearEquation(x1_fac, x1, y1, x2, y2);
 				}
 				if(model==SHORTEN_BOTH||model==SHORTEN_TO)
 				{
 					x2_fac=x2_fac-calc_factor;
 					y2_fac=linearEquation(x2_fac, x1, y1, x2, y2);
 				}
 			}
 			else
 			{
 				// Here x1 > x2, so the signs are reversed to keep moving inward.
 				if(model==SHORTEN_BOTH||model==SHORTEN_FROM)
 				{
 					x1_fac=x1_fac-calc_factor;
 					y1_fac=linearEquation(x1_fac, x1, y1, x2, y2);
 				}
 				if(model==SHORTEN_BOTH||model==SHORTEN_TO)
 				{
 					x2_fac=x2_fac+calc_factor;
 					y2_fac=linearEquation(x2_fac, x1, y1, x2, y2);
 				}
 			}
 		}
		else
		{
      // Vertical line: x stays put and the same fraction is cut from the vertical extent. If y1 ==
      // y2 as well, diff is 0 and nothing moves.
      if(factor>0)
      {
        diff=Math.abs(y2_fac-y1_fac);
        calc_factor=diff*factor;
        // The signs follow which end is higher, so both ends again move toward each other.
        if(y1_fac>y2_fac)
        {
          if(model==SHORTEN_BOTH||model==SHORTEN_FROM)
          {
            y1_fac=y1_fac-calc_factor;
          }
          if(model==SHORTEN_BOTH||model==SHORTEN_TO)
          {
            y2_fac=y2_fac+calc_factor;
          }
        }
        else
        {
          if(model==SHORTEN_BOTH||model==SHORTEN_FROM)
          {
            y1_fac=y1_fac+calc_factor;
          }
          if(model==SHORTEN_BOTH||model==SHORTEN_TO)
          {
            y2_fac=y2_fac-calc_factor;
          }
        }
      }
    }
 	}

  /**
   * Drawing line in a graphic object.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * of the invisible y axis.
   * @exception Throwable If error occurs.
   */
  @Override
  public void draw2D(GraphicParameter gp, boolean convert_coordinates)
    throws Exception
  {
    // The plain 2D draw never mirrors.
    this.draw2D(gp, convert_coordinates, false);
  }

  /**
   * Drawing line in a graphic object.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * of the invisible y axis.
   * @param mirror Mirror figure.
   * @exception Throwable If error occurs calculating factors.
   */
  public void draw2D(GraphicParameter gp, boolean convert_coordinates, boolean mirror)
      throws Exception
  {
    // Must run before mapping, because the pixel positions use the _fac coordinates.
    this.calcFactors();
    // Example: min_x 2, x_fac_mult 10, x_fac_add 5 and x1_fac 3.26 give round(12.6)+5 = 18.
    int px1=t4n.getLong2Int(Math.round((this.x1_fac-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
    int py1=t4n.getLong2Int(Math.round((this.y1_fac-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
    int px2=t4n.getLong2Int(Math.round((this.x2_fac-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
    int py2=t4n.getLong2Int(Math.round((this.y2_fac-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
    if(mirror)
    {
      // Mirroring measures from max_y-y_corr and uses the shortened y1_fac/y2_fac, as x does.
      py1=t4n.getLong2Int(Math.round((gp.max_y-gp.y_corr-this.y1_fac)*gp.y_fac_mult))+gp.y_fac_add;
      py2=t4n.getLong2Int(Math.round((gp.max_y-gp.y_corr-this.y2_fac)*gp.y_fac_mult))+gp.y_fac_add;
    }
    if(convert_coordinates)
    {
      // Applied after mirroring. For example, image_height 400 turns py 30 into 370.
      py1=gp.image_height-py1;
      py2=gp.image_height-py2;
    }
    // A null color keeps the color already set on gp.graph.
    if(color!=null){gp.graph.setColor(color);}
    gp.graph.drawLine(px1, py1, px2, py2);
  }

  /**
   * Drawing line in a graphic object in 3D.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * of the invisible y axis.
   * @exception Throwable If error occurs in 2D calculation.
   */
  @Override
  public void draw3D(GraphicParameter gp, boolean convert_coordinates)
    throws Exception
  {
    // Stores gp, which calc3DCoords reads below.
    super.draw3D(gp, convert_coordinates);
		// Double.MAX_VALUE in both fields marks "no own centre". gp's centre is copied once and
		// then kept for all later draws, even if gp's centre changes.
		if(this.center_x==Double.MAX_VALUE&&this.center_y==Double.MAX_VALUE)
		{
			this.center_x=gp.center_x;
			this.center_y=gp.center_y;
		}
    ArrayList result=calc3DCoords(x1, y1, z1, center_x, center_y);
    // The 3D path skips calcFactors and the min_x/min_y offset. The projected value is only scaled
    // and shifted.
    int sx1=t4n.getLong2Int(Math.round(((Double)result.get(0)).doubleValue()*gp.x_fac_mult))+gp.x_fac_add;
    int sy1=t4n.getLong2Int(Math.round(((Double)result.get(1)).doubleValue()*gp.y_fac_mult))+gp.y_fac_add;
    result=calc3DCoords(x2, y2, z2, center_x, center_y);
    int sx2=t4n.getLong2Int(Math.round(((Double)result.get(0)).doubleValue()*gp.x_fac_mult))+gp.x_fac_add;
    int sy2=t4n.getLong2Int(Math.round(((Double)result.get(1)).doubleValue()*gp.y_fac_mult))+gp.y_fac_add;
    if (convert_coordinates){sy1=gp.image_height-sy1; sy2=gp.image_height-sy2;}
    if (color!=null){gp.graph.setColor(color);}
    gp.graph.drawLine(sx1, sy1, sx2, sy2);
  }

//End ImageLine
}

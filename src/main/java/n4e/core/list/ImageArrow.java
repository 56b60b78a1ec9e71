package n4e.core.list;

import java.awt.Polygon;
import java.awt.geom.AffineTransform;

/**
 * Equipped with arrowhead.
 *
 */
public class ImageArrow
	extends ImageLine
{
  /**
   * Width of the arrow.
   */
  protected double arrow_width;

	/**
   * Equipped with arrowhead.
	 *
	 * @param factor Factor that determines the number of factors in the final line.
   * @param model Model that determines to which point(s) the factors apply.
   * @param arrow_width The width of the arrow.
	 * @param x1 Abscissa first point of the line.
	 * @param y1 Ordinate first point of the line.
	 * @param z1 Applicate first point of the line.
	 * @param x2 Abscissa second point of the line.
	 * @param y2 Ordinate second point of the line.
	 * @param z2 Applicate second point of the line.
	 * @param precalc Direct drawing without calculation by recursive convert-algorithm.
	 */
  public ImageArrow(double factor, int model, double arrow_width, double x1, double y1, double z1,
											 double x2, double y2, double z2,
											 boolean precalc)
  {
    super(factor, model, x1, y1, z1, x2, y2, z2, precalc);
    this.arrow_width = arrow_width;
  }

	/**
	 * Returns a point rotated by a defined angle.
	 *
	 * @param a Point to rotate.
	 * @param theta Angle which gives the angle of rotation [radians].
   * @param rel_x Abscissa which gives the center of rotation.
   * @param rel_y Ordinate which gives the center of rotation.*/
	protected ImagePoint rotation(ImagePoint a,
                               double theta, double rel_x, double rel_y)
	{
	// Only x and y are rotated. z, point size and the recalc flag are carried over unchanged. A
	// positive theta turns the +x axis toward +y.
	double[] pt={a.getX1(), a.getY1()};
		AffineTransform.getRotateInstance(theta, rel_x, rel_y).transform(pt, 0, pt, 0, 1);
    ImagePoint result=new ImagePoint(pt[0], pt[1], a.getZ1(), a.getPointSize(), a.getRecalc());
		return result;
	}
  
	/**
	 * Draws the arrow in a graphic object.
	 *
	 * @param gp Gives the object with all necessary drawing parameters.
	 * @param convert_coordinates Sign of inversion for correction
	 * of the invisible y axis.
   * @exception Throwable If error occurs calculating factors.
	 */
  @Override
  public void draw2D(GraphicParameter gp, boolean convert_coordinates)
  	throws Exception
  {
		// Must run first. It calls calcFactors, which fills x1_fac..y2_fac read below, and it
		// draws the shaft.
		super.draw2D(gp, convert_coordinates);
   	// Same pixel mapping as the shaft, but without the mirror option, because the three-argument
   	// draw2D is not used here.
   	double x1=t4n.getLong2Int(Math.round((this.x1_fac-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
   	double y1=t4n.getLong2Int(Math.round((this.y1_fac-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
   	double x2=t4n.getLong2Int(Math.round((this.x2_fac-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
   	double y2=t4n.getLong2Int(Math.round((this.y2_fac-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
  	// Flip before atan2, so the head's angle matches the flipped shaft on screen.
  	if (convert_coordinates)
  	{
      y1=gp.image_height-y1;
      y2=gp.image_height-y2;
    }
   	if (color!=null){gp.graph.setColor(color);}
    ImagePoint rel=new ImagePoint(0, 0, 0, 0, false);
    //Ansetzen des Pfeils auf ursprung
   	rel.setX1(x2-x1);
   	rel.setY1(y2-y1);
		//Winkel
   	double angle=Math.atan2(rel.getY1(), rel.getX1());
		//1. Eck
   	ImagePoint eck1=new ImagePoint(x2-arrow_width, y2+arrow_width, 0, 0, false);
		//2. Eck
   	ImagePoint eck2=new ImagePoint(x2, y2, 0, 0, false);
		//3. Eck
   	ImagePoint eck3=new ImagePoint(x2-arrow_width, y2-arrow_width, 0, 0, false);
		//Rotationen
   	eck1=rotation(eck1, angle, x2, y2);
   	// eck2 is the pivot itself, so this rotation leaves it where it is.
   	eck2=rotation(eck2, angle, x2, y2);
   	eck3=rotation(eck3, angle, x2, y2);
		//Darstellen
   	Polygon pfeil=new Polygon();
   	// Corners are truncated to int, not rounded.
   	pfeil.addPoint((int)eck1.getX1(), (int)eck1.getY1());
   	pfeil.addPoint((int)eck2.getX1(), (int)eck2.getY1());
   	pfeil.addPoint((int)eck3.getX1(), (int)eck3.getY1());
   	// Repeats the first corner. fillPolygon closes the outline by itself, so this only adds a
   	// zero-length edge.
   	pfeil.addPoint((int)eck1.getX1(), (int)eck1.getY1());
   	gp.graph.fillPolygon(pfeil);
  }

//End ImageArrow
}

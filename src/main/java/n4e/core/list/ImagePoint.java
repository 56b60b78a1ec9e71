package n4e.core.list;

import java.util.ArrayList;

/**
 * A pixel.
 *
 */
public class ImagePoint
  extends ImageElement
{
  /**
   * Size of the drawn rectangle by the point.
   */
  private int point_size=0;

  /**
   * Size of the drawn rectangle by the point.
   *
   * @return Size of the drawn rectangle by the point.
   */
  public int getPointSize() {return point_size;}

  /**
   * Initialization of the list element.
   *
   *
   * @param x1 The absciss of the pixel.
   * @param y1 The ordinate of the pixel.
   * @param z1 The applicate of the pixel.
   * @param point_size The size of the drawn rectangle by the point.
   * @param precalc Direct drawing without calculation by recursive convert-algorithm.
   */
  public ImagePoint(double x1, double y1, double z1,
                    int point_size,
                    boolean precalc)
  {
    // Color starts null, so the point is drawn in the current Graphics color until setColor is
    // called.
    super(x1, y1, z1, precalc, null);
    this.point_size=point_size;
  }

  /**
   * Initialization of the list element in 3D.
   *
   *
   * @param x1 The absciss of the pixel.
   * @param y1 The ordinate of the pixel.
   * @param z1 The applicate of the pixel.
   * @param center_x Abscissa of the center of the isometric view.
   * @param center_y Ordinate of the center of the isometric view.
   * @param point_size The size of the drawn rectangle by the point.
   * @param precalc Direct drawing without calculation by recursive convert-algorithm.
   */
  public ImagePoint(double x1, double y1, double z1,
  										double center_x, double center_y,
                    int point_size,
                    boolean precalc)
  {
    super(x1, y1, z1, center_x, center_y, precalc, null);
    this.point_size=point_size;
  }
	
  /**
   * Drawing a pixel in a graphic object.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * of the invisible y axis.
   * @exception Throwable If no numbers.
   */
  @Override
  public void draw2D(GraphicParameter gp, boolean convert_coordinates)
    throws Exception
  {
      this.draw2D(gp, convert_coordinates, false);
  }

  /**
   * Drawing a pixel in a graphic object.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * of the invisible y axis.
   * @param mirror Mirror figure.
   * @exception Throwable If no numbers.
   */
  public void draw2D(GraphicParameter gp, boolean convert_coordinates,
                     boolean mirror)
  	throws Exception
  {
    // A NaN in any coordinate skips drawing without error. z1 is checked too, so a NaN z1 hides
    // the point even in 2D.
    if(!Double.isNaN(this.x1)&&!Double.isNaN(this.y1)&&!Double.isNaN(this.z1))
    {
      int px1=t4n.getLong2Int(Math.round((this.x1-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
      int py1=t4n.getLong2Int(Math.round((this.y1-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
      if(mirror)
      {
        // Mirrored y is measured down from max_y-y_corr.
        py1=t4n.getLong2Int(Math.round((gp.max_y-gp.y_corr-y1)*gp.y_fac_mult))+gp.y_fac_add;
      }
      if(convert_coordinates)
      {
        py1=gp.image_height-py1;
      }
      // Integer half size centres the square on the point. Size 5 gives 2, so the square starts 2
      // pixels left of and above the point. Size 1 gives 0.
      int coord_corr=point_size/2;
      if(color!=null){gp.graph.setColor(color);}
      //pixel, i.e. square point
      if(point_size==1)
      {gp.graph.drawRect(px1-coord_corr, py1-coord_corr, point_size, point_size);}
      else
      {gp.graph.fillRect(px1-coord_corr, py1-coord_corr, point_size, point_size);}
    }
    else {return;}
  }

  /**
   * Drawing a pixel in a graphic object in 3D.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * of the invisible y axis.
   * @exception Throwable If no numbers.
   */
  @Override
  public void draw3D(GraphicParameter gp, boolean convert_coordinates)
    throws Exception
  {
    // Stores gp, which calc3DCoords reads below.
    super.draw3D(gp, convert_coordinates);
		// Double.MAX_VALUE in both fields marks "no own centre". gp's centre is copied once and
		// kept afterwards.
		if(this.center_x==Double.MAX_VALUE&&this.center_y==Double.MAX_VALUE)
		{
			this.center_x=gp.center_x;
			this.center_y=gp.center_y;
		}
    // Unlike 2D, the square's top-left corner sits on the projected point and is not centred.
    ArrayList result=calc3DCoords(x1, y1, z1, center_x, center_y);
    int sx1=t4n.getLong2Int(Math.round(((Double)result.get(0)).doubleValue()*gp.x_fac_mult))+gp.x_fac_add;
    int sy1=t4n.getLong2Int(Math.round(((Double)result.get(1)).doubleValue()*gp.y_fac_mult))+gp.y_fac_add;
		if (convert_coordinates){sy1=gp.image_height-sy1;}
		if (color!=null){gp.graph.setColor(color);}
    //pixel, i.e. square point
    if(this.point_size==1){gp.graph.drawRect(sx1, sy1, this.point_size, this.point_size);}
    else{gp.graph.fillRect(sx1, sy1, this.point_size, this.point_size);}
  }

// End ImagePoint
}

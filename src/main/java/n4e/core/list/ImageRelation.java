/*
 * Draws a relation's ends as filled triangular heads, chosen by one of eight arr_model codes.
 * draw2D turns both endpoints into pixels, optionally flips y, and takes the line direction from
 * atan2. drawArrow then fills one head with its tip on a given pixel, turned by that angle through
 * the inherited rotation. The last four models call the inherited draw2D before adding heads; the
 * first four do not.
 */
package n4e.core.list;

import java.awt.Polygon;

public class ImageRelation extends ImageArrow
{

 /**
  * Selects which heads draw2D places; a value outside 1 to 8 matches no branch, so only the colour
  * is set and nothing is drawn.
  */
 private int arr_model;
 // 1: ONE:NULL
 // 2: NULL:ONE
 // 3: N:NULL
 // 4: NULL:N
 // 5: ONE:ONE
 // 6: ONE:N
 // 7: N:ONE
 // 8: M:N

 public static final int ONE_NULL=1;
 public static final int NULL_ONE=2;
 public static final int N_NULL=3;
 public static final int NULL_N=4;
 public static final int ONE_ONE=5;
 public static final int ONE_N=6;
 public static final int N_ONE=7;
 public static final int M_N=8;

 /**
  * Every argument except arr_model goes unchanged to ImageArrow; arr_model is stored without a
  * range check.
  */
 public ImageRelation (double factor,int arr_model,int dec_model,double parrow_width,double px1,double py1,double pz1,double px2,double py2,double pz2,boolean precalc)
 {
  super(factor,dec_model,parrow_width,px1,py1,pz1,px2,py2,pz2,precalc);
  this.arr_model=arr_model;
 }
 
 /**
  * Fills one triangle whose tip is (px,py) and whose two base corners lie arrow_width behind it
  * and arrow_width to either side, all turned by angle about the tip.
  */
 public void drawArrow(GraphicParameter gp,double px,double py,double angle) throws Exception
 {
  // setup Arrow-Peak
  ImagePoint eck1=new ImagePoint(px-arrow_width,py+arrow_width,0d,0,false);
  ImagePoint eck2=new ImagePoint(px,py,0d,0,false);
  ImagePoint eck3=new ImagePoint(px-arrow_width,py-arrow_width,0d,0,false);

  eck1=rotation(eck1,angle,px,py);
  eck2=rotation(eck2,angle,px,py);
  eck3=rotation(eck3,angle,px,py);

  Polygon pfeil=new Polygon(); // Pfeilspitze zusammenbauen
  pfeil.addPoint((int) eck1.getX1(),(int) eck1.getY1());
  pfeil.addPoint((int) eck2.getX1(),(int) eck2.getY1());
  pfeil.addPoint((int) eck3.getX1(),(int) eck3.getY1());
  pfeil.addPoint((int) eck1.getX1(),(int) eck1.getY1());
  gp.graph.fillPolygon(pfeil);
 }
 
 public void draw2D(GraphicParameter gp,boolean convert_coordinates) throws Exception 
 {
  calcFactors();

  // Each coordinate is shifted by the visible minimum, scaled, rounded to a long, narrowed by
  // getLong2Int and offset by the add term, all taken from gp.
  double px1=t4n.getLong2Int(Math.round((x1_fac-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
  double py1=t4n.getLong2Int(Math.round((y1_fac-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
  double px2=t4n.getLong2Int(Math.round((x2_fac-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
  double py2=t4n.getLong2Int(Math.round((y2_fac-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
  if (convert_coordinates)
  {
   // Flips y against the image height; for example 100 becomes 300 when image_height is 400.
   py1=gp.image_height-py1;
   py2=gp.image_height-py2;
  }
  if (color != null) gp.graph.setColor(color);

  ImagePoint rel=new ImagePoint(0d,0d,0d,0,false);
  if (arr_model == ONE_NULL)
  {
   rel.setX1(px2-px1);
   rel.setY1(py2-py1);
   // For a line from (0,0) to (100,50), atan2 gives about 0.46 rad, the direction from the first
   // point to the second; subtracting PI makes the head at the first point face the other way.
   double angle=Math.atan2(rel.getY1(),rel.getX1());
   angle=angle-Math.PI;
   drawArrow(gp,px1,py1,angle);
  }
  else
  if (arr_model == NULL_ONE)
  {
   rel.setX1(px2-px1);
   rel.setY1(py2-py1);
   double angle=Math.atan2(rel.getY1(),rel.getX1());
   drawArrow(gp,px2,py2,angle);
  }
  else
  if (arr_model == N_NULL)
  {
   // Two heads at the first point, the second one 10 pixels further on along the line.
   rel.setX1(px2-px1);
   rel.setY1(py2-py1);
   double angle=Math.atan2(rel.getY1(),rel.getX1())-Math.PI;
   drawArrow(gp,px1,py1,angle);
   // On a vertical line the 10-pixel offset is applied in y instead, so linearEquation is never
   // asked for a y at a single x; otherwise the offset is 10 in x, not 10 along the line.
   double pnewx=(px1 == px2) ? px1 : px1+10d;
   double pnewy=(px1 == px2) ? py1+10d : linearEquation(pnewx,px1,py1,px2,py2);
   drawArrow(gp,pnewx,pnewy,angle);
  }
  else
  {
   if (arr_model == NULL_N)
   {
    if (px1 == px2)
    {
     rel.setX1(px2-px1);
     rel.setY1(py2-py1);
     double angle=Math.atan2(rel.getY1(),rel.getX1());
     drawArrow(gp,px2,py2,angle);
     double pnewy=py2-10d;
     drawArrow(gp,px2,pnewy,angle);
    }
    else
    {
     rel.setX1(px2-px1);
     rel.setY1(py2-py1);
     double angle=Math.atan2(rel.getY1(),rel.getX1());
     drawArrow(gp,px2,py2,angle);
     double pnewx=px2-10d;
     double pnewy=linearEquation(pnewx,px1,py1,px2,py2);
     drawArrow(gp,pnewx,pnewy,angle);
    }
   }
   else
   if (arr_model == ONE_ONE)
   {
    // Only ONE_ONE, ONE_N, N_ONE and M_N run the inherited draw2D, and each does so before any
    // head is filled.
    super.draw2D(gp,convert_coordinates);
    rel.setX1(px2-px1);
    rel.setY1(py2-py1);
    double angle=Math.atan2(rel.getY1(),rel.getX1());
    angle=angle-Math.PI;
    drawArrow(gp,px1,py1,angle);
   }
   else
   if (arr_model == ONE_N)
   {
    super.draw2D(gp,convert_coordinates);
    if (px1 == px2)
    {
     rel.setX1(px2-px1);
     rel.setY1(py2-py1);
     double angle=Math.atan2(rel.getY1(),rel.getX1());
     double pnewy=py2-10d;
     drawArrow(gp,px2,pnewy,angle);
     angle=angle-Math.PI;
     drawArrow(gp,px1,py1,angle);
    }
    else
    {
     rel.setX1(px2-px1);
     rel.setY1(py2-py1);
     double angle=Math.atan2(rel.getY1(),rel.getX1());
     double pnewx=px2-10d;
     double pnewy=linearEquation(pnewx,px1,py1,px2,py2);
     drawArrow(gp,pnewx,pnewy,angle);
     angle=angle-Math.PI;
     drawArrow(gp,px1,py1,angle);
    }
   }
   else
   if (arr_model == N_ONE)
   {
    super.draw2D(gp,convert_coordinates);
    if (px1 == px2)
    {
     rel.setX1(px2-px1);
     rel.setY1(py2-py1);
     double angle=Math.atan2(rel.getY1(),rel.getX1());
     angle=angle-Math.PI;
     double pnewy=py1+10d;
     drawArrow(gp,px1,pnewy,angle);
     drawArrow(gp,px1,py1,angle);
    }
    else
    {
     rel.setX1(px2-px1);
     rel.setY1(py2-py1);
     double angle=Math.atan2(rel.getY1(),rel.getX1());
     angle=angle-Math.PI;
     drawArrow(gp,px1,py1,angle);
     double pnewx=px1+10;
     double pnewy=linearEquation(pnewx,px1,py1,px2,py2);
     drawArrow(gp,pnewx,pnewy,angle);
    }
   }
   else
   if (arr_model == M_N)
   {
    super.draw2D(gp,convert_coordinates);
    if (px1 == px2)
    {
     rel.setX1(px2-px1);
     rel.setY1(py2-py1);
     double angle=Math.atan2(rel.getY1(),rel.getX1());
     double pnewy=py2-10d;
     drawArrow(gp,px2,pnewy,angle);
     angle=angle-Math.PI;
     pnewy=py1+10d;
     drawArrow(gp,px1,pnewy,angle);
     drawArrow(gp,px1,py1,angle);
    }
    else
    {
     rel.setX1(px2-px1);
     rel.setY1(py2-py1);
     double angle=Math.atan2(rel.getY1(),rel.getX1());
     // M_N fills three heads: a reversed one 10 pixels in x past the first point, a forward one 10
     // pixels in x before the second point, and a reversed one on the first point.
     double pnewx=px1+10d;
     double pnewy=linearEquation(pnewx,px1,py1,px2,py2);
     double angle_reverse=angle-Math.PI;
     drawArrow(gp,pnewx,pnewy,angle_reverse);
     pnewx=px2-10d;
     pnewy=linearEquation(pnewx,px1,py1,px2,py2);
     drawArrow(gp,pnewx,pnewy,angle);
     angle=angle-Math.PI;
     drawArrow(gp,px1,py1,angle);
    }
   }
  }
 }

}

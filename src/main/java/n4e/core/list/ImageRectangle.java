package n4e.core.list;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import n4e.core.tool.Tool4String;

/**
 * A rectangle.
 *
 */
public class ImageRectangle
  extends ImageElement
{
  /**
   * Drawn rectangle will have rounded corners and fitted text size.
   */
  public static final int ROUND_RECT=1;

  /**
   * Drawn rectangle will have angular corners and basic size.
   */
  public static final int ANGULAR_RECT=2;

  /**
   * The text in the rectangle.
   */
  private String text;

  /**
   * Maximum number characters per row.
   */
  private int text_len;

  /**
   * Font to take for drawing.
   */
  private Font font=new Font("Monospaced", Font.PLAIN, 12);

  /**
   * The color of the text in the rectangle.
   */
  private Color font_color;

  /**
   * Width of the drawn rectangle.
   */
  private int width;

  /**
   * Height of the drawn rectangle.
   */
  private int height;

  /**
   * Shape of the drawn rectangle.
   */
  private int rect_type;

  /**
   * Tool for correct text length.
   */
  private Tool4String t4s;

  /**
   * Initialization of the list element.
   *
   *
   * @param x1 The absciss of the pixel.
   * @param y1 The ordinate of the pixel.
   * @param z1 The applicate of the pixel.
   * @param width Width of the filled rectangle.
   * @param height Height of the filled rectangle.
   * @param text Text in the rectangle.
   * @param text_len The maximum length of the text in the rectangle.
   * @param precalc Direct drawing without calculation by recursive convert-algorithm.
   * @param color The color of the rectangle.
   */
  public ImageRectangle(double x1, double y1, double z1,
                        int width, int height,
                        String text, int text_len,
                        boolean precalc, Color color)
  {
    // The fill color goes through this.color, which is set just below.
    super(x1, y1, z1, precalc, null);
    this.text=text;
    this.text_len=text_len;
    this.width=width; this.height=height;
    this.color=color;
    // Rounded is the default. A rect_type other than the two constants fills nothing but still
    // draws the text.
    this.rect_type=ROUND_RECT;
    this.t4s=new Tool4String();
  }

  /**
   * Returns the text in the rectangle.
   *
   * @return The text in the rectangle.
   */
  public String getText() {return text;}

  /**
   * Defines the text in the rectangle.
   *
   * @param input The text in the rectangle.
   */
  public void setText(String input) {text=input;}

  /**
   * Defines the font for the text.
   *
   * @param input The font for the text.
   */
  public void setFont(Font input) {font=input;}

  /**
   * Defines the color of the text in the rectangle.
   *
   * @param input The color of the text in the rectangle.
   */
  public void setFontColor(Color input) {font_color=input;}

  /**
   * Defines the shape of the rectangle.
   *
   * @param input The shape of the rectangle.
   */
  public void setRectType(int input) {rect_type=input;}

  /**
   * Drawing a filled rectangle with text.
   *
   * @param gp Gives the GraphicParameter with all necessary drawing parameters.
   * @param convert_coordinates Sign of inversion for correction
   * to invisible y axis.
   * @exception If an errors occurs while drawing the rectangle.
   */
  @Override
  public void draw2D(GraphicParameter gp, boolean convert_coordinates)
      throws Exception
  {
    // Same pixel mapping as the other elements. There is no mirror option here.
    int px1=t4n.getLong2Int(Math.round((this.x1-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
    int py1=t4n.getLong2Int(Math.round((this.y1-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
    if(convert_coordinates)
    {
      py1=gp.image_height-py1;
    }
    if(color!=null){gp.graph.setColor(color);}
    int rect_width=width, rect_height=height;
		// Each list entry becomes one text row.
		ArrayList text_list=t4s.stringList(text, text_len);
    int len=text_list.size();
    // Wenn mehr als nur ein Anfangswert gegeben ist
    if(len>0)
    {
			// With text rows, the given width and height are ignored. The box becomes 8 px per
			// allowed character by 12 px per row. For example, text_len 10 with 3 rows gives 80 x
			// 36.
			rect_width=(text_len)*8;
			rect_height=len*12;
    }
    // The box is centred horizontally on the point, with a third of its height above it.
    px1=px1-rect_width/2;
    py1=py1-rect_height/3;
    if(rect_type==ROUND_RECT)
    {gp.graph.fillRoundRect(px1, py1, rect_width, rect_height, 15, 15);}
    else if(rect_type==ANGULAR_RECT)
    {gp.graph.fillRect(px1, py1, rect_width, rect_height);}
		// Text defaults to black when no font color was set.
		if(font_color==null){gp.graph.setColor(Color.BLACK);}
		else {gp.graph.setColor(font_color);}
		if(text!=null)
		{
			gp.graph.setFont(font);
      for(int ndx=0;ndx<len;ndx++)
      {
        String text_part=(String)text_list.get(ndx);
        // The first baseline uses the constructor height, not rect_height. Rows are 12 px apart
        // and inset 4 px from the left edge.
        int y=py1+height/2+12*ndx;
        gp.graph.drawString(text_part, px1+4, y);
      }
    }
  }
//End ImageRectangle
}

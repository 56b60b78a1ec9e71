/*
 * Draws text at one scaled point in the element's colour and font. When text_len is positive, it
 * draws the pieces that Tool4String.stringList returns, each one font size lower; otherwise it
 * draws the whole string once.
 */
package n4e.core.list;

import java.awt.Font;
import java.util.ArrayList;

import n4e.core.tool.Tool4String;

public class ImageText extends ImageElement
{

 private String text=null;
 private int text_len=0;

 private Font font=new Font("Monospaced",Font.PLAIN,12);

 private Tool4String t4s;

 public ImageText(double px1,double py1,double pz1,String ptext,int text_len,boolean precalc)
 {
  super(px1,py1,pz1,precalc,null);

  this.text=ptext;
  this.text_len=text_len;

  t4s=new Tool4String();
 }
 
 public String getText()
 {return text;}
  
 public void setText(String input)
 {this.text=input;}

 public void setFont(Font input)
 {this.font=input;}

 public void draw2D(GraphicParameter gp,boolean convert_coordinates) throws Exception 
 {
  // Null text returns before the colour or font is changed on the graphics.
  if (text == null) return;

  int px1=t4n.getLong2Int(Math.round((x1-gp.min_x)*gp.x_fac_mult))+gp.x_fac_add;
  int py1=t4n.getLong2Int(Math.round((y1-gp.min_y)*gp.y_fac_mult))+gp.y_fac_add;
  if (convert_coordinates) py1=gp.image_height-py1;
  
  if (color != null) gp.graph.setColor(color);
  gp.graph.setFont(font);

  int point=font.getSize();

  if (text_len > 0)
  {
   ArrayList text_list=t4s.stringList(text,text_len);
   int len=text_list.size();
   for (int ndx=0;ndx < len;ndx++)
   {
    String text_part=(String) text_list.get(ndx);
    // With the default 12-point font, three pieces are drawn at py1, py1+12 and py1+24, each
    // shifted 4 pixels right.
    int y=py1+point*ndx;
    gp.graph.drawString(text_part,px1+4,y);
   }
  }
  else
  {
   gp.graph.drawString(text,px1,py1);
  }
 }

}

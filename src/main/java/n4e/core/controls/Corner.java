/*
 * Swing component that fills its whole bounds with one color, given at construction and reused on
 * every repaint.
 */
package n4e.core.controls;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class Corner
    extends JComponent
{
   private Color corner_color;

   public Corner(Color corner_color) {
     this.corner_color = corner_color;
   }

   @Override
   protected void paintComponent(Graphics g) {
     g.setColor(corner_color);
     g.fillRect(0, 0, getWidth(), getHeight());
   }
}

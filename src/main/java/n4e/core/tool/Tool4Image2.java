/*
 * Keeps a list of mixed drawing elements on top of the base image tool and draws it. calcFactors
 * scans the list for coordinate bounds. The draw methods walk the list once per element kind and
 * call each element's own draw2D or draw3D, and drawAddons2D paints axis labels from
 * List4ImageLine entries. Kinds are matched by exact simple class name, so a subclass with another
 * name is passed over. calcFactors should run before drawAddons2D, because the maximum labels
 * print the bounds it sets.
 */
package n4e.core.tool;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;

import n4e.core.list.ImageArrow;
import n4e.core.list.ImageElement;
import n4e.core.list.ImageLine;
import n4e.core.list.ImagePoint;
import n4e.core.list.ImageRectangle;
import n4e.core.list.ImageRelation;
import n4e.core.list.ImageText;
import n4e.core.list.List4ImageLine;

public class Tool4Image2 extends Tool4Image {
		
	public Tool4Image2(Graphics graph, int coordinate_system, int coordinate_dimension, int width, int height, boolean make_pic) {
		super(graph, coordinate_system, coordinate_dimension, width, height, make_pic);
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so removals made by draw calls with
	 * candelete show up in the caller's list.
	 */
	public void setElements(ArrayList input) {
		lines = input;
	}
		
	/**
	 * Bounds are taken over absolute values, so they measure distance from zero: points at x = -5
	 * and x = 3 give max_x 5 and min_x 3. Only the first point of each element counts, plus the
	 * second end of an ImageLine. A null list keeps the start values and skips the base
	 * computation.
	 */
	public void calcFactors(int type) throws Exception {
		
		// The max starts at the smallest positive double and the min at the largest, so any real
		// magnitude replaces them, and an axis with no counted value keeps these start values.
		max_x = Double.MIN_VALUE;
		min_x = Double.MAX_VALUE;

		max_y = Double.MIN_VALUE;
		min_y = Double.MAX_VALUE;

		max_z = Double.MIN_VALUE;
		min_z = Double.MAX_VALUE;
		
		if (lines == null) return;

		Object obj;
		ImageElement ie;
		ImageLine il;
		double value;
		
		int len = lines.size();
		for (int i=0; i<len; i++) {
			obj = lines.get(i);
			// Relations and List4ImageLine axis entries are left out of the bounds.
			if (obj.getClass().getSimpleName().equals("ImageLine") ||
				obj.getClass().getSimpleName().equals("ImageText") ||
				obj.getClass().getSimpleName().equals("ImagePoint") ||
				obj.getClass().getSimpleName().equals("ImageArrow") ||
				obj.getClass().getSimpleName().equals("ImageRectangle")
			) {
				ie = (ImageElement)obj;
				il = null;
				// il stays null for the other kinds, and every later use of il sits behind the
				// same ImageLine test.
				if (obj.getClass().getSimpleName().equals("ImageLine")) {
					il = (ImageLine)obj;
				}
				// A NaN in the first point drops the whole element from every axis, including the
				// second end of a line.
				if (Double.isNaN(ie.getX1()) ||
					Double.isNaN(ie.getY1()) ||
					Double.isNaN(ie.getZ1())
				) {
						continue;
				}
					
					value = Math.abs(ie.getX1());
					max_x = Math.max(max_x, value);
					min_x = Math.min(min_x, value);

					if (obj.getClass().getSimpleName().equals("ImageLine")) {
					value = Math.abs(il.getX2());
					max_x = Math.max(max_x, value);
					min_x = Math.min(min_x, value);
					}

					value = Math.abs(ie.getY1());
					max_y = Math.max(max_y, value);
					min_y = Math.min(min_y, value);

					if (obj.getClass().getSimpleName().equals("ImageLine")) {
					value = Math.abs(il.getY2());
					max_y = Math.max(max_y, value);
					min_y = Math.min(min_y, value);
					}
					
					// The z range is collected only in 3D.
					if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3) {
					value = Math.abs(ie.getZ1());
					max_z = Math.max(max_z, value);
					min_z = Math.min(min_z, value);
	
					if (obj.getClass().getSimpleName().equals("ImageLine")) {
					value = Math.abs(il.getZ2());
					max_z = Math.max(max_z, value);
					min_z = Math.min(min_z, value);
					}
					
				}
			}
		}
		// Hands off to the base class's two-argument calcFactors once the bounds fields are
		// filled.
		super.calcFactors(type, false);
	}

	public void drawLines2D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements2D("ImageLine", candelete, convert_coordinates);
	}

	public void drawLines3D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements3D("ImageLine", candelete, convert_coordinates);
	}
	
	public void drawArrows2D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements2D("ImageArrow", candelete, convert_coordinates);
	}

	public void drawPoints3D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements3D("ImagePoint", candelete, convert_coordinates);
	}

	public void drawPoints2D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements2D("ImagePoint", candelete, convert_coordinates);
	}

	public void drawText2D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements2D("ImageText", candelete, convert_coordinates);
	}

	public void drawRectangle2D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements2D("ImageRectangle", candelete, convert_coordinates);
	}

	public void drawAllElements2D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawAllElements2D(candelete, convert_coordinates, false);
	}

	/**
	 * Draw order sets stacking, so text and rectangles paint over lines and points. Only lines and
	 * points receive the mirror flag.
	 */
	public void drawAllElements2D(boolean candelete, boolean convert_coordinates, boolean mirror) throws Exception {
		drawElements2D("ImageLine", candelete, convert_coordinates, mirror);
		drawElements2D("ImageArrow", candelete, convert_coordinates);
		drawElements2D("ImageRelation", candelete, convert_coordinates);
		drawElements2D("ImagePoint", candelete, convert_coordinates, mirror);
		drawElements2D("ImageText", candelete, convert_coordinates);
		drawElements2D("ImageRectangle", candelete, convert_coordinates);
	}
	
	public void drawAllElements3D(boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements3D("ImageLine", candelete, convert_coordinates);
		drawElements3D("ImagePoint", candelete, convert_coordinates);
	}

	private void drawElements2D(String object, boolean candelete, boolean convert_coordinates) throws Exception {
		drawElements2D(object, candelete, convert_coordinates, false);
	}
	
	/**
	 * Walks the whole list on each call and draws only the entries whose simple class name equals
	 * object, so drawing every kind costs one pass per kind.
	 */
	private void drawElements2D(String object, boolean candelete, boolean convert_coordinates, boolean mirror) throws Exception {
		
		// Fails with an exception before any graphics call is made.
		if (!isinitialized) {
			throw new Exception("not initialized.");
		}
		// The colour is set before the null check, so it changes even when there is nothing to
		// draw.
		graph.setColor(paint_color);
		
		if (lines == null) return;

		Object obj;
		ImageLine il;
		ImagePoint ip; 
		ImageText it;
		ImageRectangle ira;
		ImageArrow ia;	
		ImageRelation ir;

		int len = lines.size();
		for (int i=0; i<len; i++) {
			obj = lines.get(i); 
			
			// the axis with labeled values
			if (obj.getClass().getSimpleName().equals("List4ImageLine")) {
				continue;
			}
			
			if (object.equals("ImageLine") && obj.getClass().getSimpleName().equals("ImageLine")) {
				il = (ImageLine)obj;
				il.draw2D(gp, convert_coordinates, mirror);
			}
			else if (object.equals("ImagePoint") && obj.getClass().getSimpleName().equals("ImagePoint")) {
				ip = (ImagePoint)obj;
				ip.draw2D(gp, convert_coordinates, mirror);
			}
			else if (object.equals("ImageText") && obj.getClass().getSimpleName().equals("ImageText")) {
				it = (ImageText)obj;
				it.draw2D(gp, convert_coordinates);
			}
			else if (object.equals("ImageRectangle") && obj.getClass().getSimpleName().equals("ImageRectangle")) {
				ira = (ImageRectangle)obj;
				ira.draw2D(gp, convert_coordinates);
			}
			else if (object.equals("ImageArrow") && obj.getClass().getSimpleName().equals("ImageArrow")) {
				ia = (ImageArrow)obj;
				ia.draw2D(gp, convert_coordinates);
			}
			else if (object.equals("ImageRelation") && obj.getClass().getSimpleName().equals("ImageRelation")) {
				ir = (ImageRelation)obj;
				ir.draw2D(gp, convert_coordinates);
			}
				
			// With candelete, each entry drawn in this pass is removed after its turn. The index and
			// length step back so the element that shifts into slot i is not skipped.
			if (candelete && obj.getClass().getSimpleName().equals(object)) {
				lines.remove(i);
				i--;
				len--;
			}

		}
		
	}
		
	/**
	 * Paints the axis names and the maximum values as text at the position each List4ImageLine
	 * entry holds. X names end left of the anchor by ten pixels per character, so a 4-letter name
	 * starts 40 pixels to the left. The other labels start at the anchor.
	 */
	public void drawAddons2D(boolean candelete, boolean convert_coordinates) throws Exception {
		
		if (!isinitialized) {
			throw new Exception("not initialized.");
		}
		graph.setColor(paint_color);
		
		if (lines == null) return;

		Object obj;
				
		List4ImageLine line;
		int x1, y1;

		int len = lines.size();
		for (int i=0; i<len; i++) {
			obj = lines.get(i); 
			
			if (obj.getClass().getSimpleName().equals("List4ImageLine")) {
				line = (List4ImageLine)obj;
				x1 = t4n.getLong2Int(Math.round(line.getX1()));
				y1 = t4n.getLong2Int(Math.round(line.getY1()));
				
				if (convert_coordinates) {
					// Flips y so it grows upwards: with an image height of 400, an anchor at y =
					// 100 is drawn at y = 300.
					y1 = gp.image_height - y1;
				}

				if (line.getType() == List4ImageLine.X) {
					graph.setFont(new Font("Monospaced", Font.BOLD, 12));	
					graph.drawString(x_axis_name, x1-x_axis_name.length()*10, y1);
				}
				else if (line.getType() == List4ImageLine.Y) {
					graph.setFont(new Font("Monospaced", Font.BOLD, 12));	
					graph.drawString(y_axis_name, x1, y1);
				}
				else if (line.getType() == List4ImageLine.MAX_X) {
					graph.setFont(new Font("Monospaced", Font.PLAIN, 9));	
					graph.drawString(Double.toString(max_x), x1, y1);
				}
				else if (line.getType() == List4ImageLine.MAX_Y) {
					graph.setFont(new Font("Monospaced", Font.PLAIN, 9));	
					graph.drawString(Double.toString(max_y), x1, y1);
				}
				
				// Every List4ImageLine is removed once it is seen, whatever its type, including
				// types with no label branch. The index steps back so the entry that shifts into
				// slot i is still visited.
				if (candelete) {
					lines.remove(i);
					i--;
					len--;
				}
			}
		}
		
		
	}
	
	
		
	/**
	 * Only lines and points are drawn. The same removal rule as in 2D applies: only what was drawn.
	 */
	private void drawElements3D(String object, boolean candelete, boolean convert_coordinates) throws Exception {
		
		if (!isinitialized) {
			throw new Exception("not initialized.");
		}
		graph.setColor(paint_color);
		
		Object obj;
		ImageLine il;
		ImagePoint ip; 

		int len = lines.size();
		for (int i=0; i<len; i++) {
			obj = lines.get(i); 
			
			// the axis with labeled values
			if (obj.getClass().getSimpleName().equals("List4ImageLine")) {
				continue;
			}
			
			if (object.equals("ImageLine") && obj.getClass().getSimpleName().equals("ImageLine")) {
				il = (ImageLine)obj;
				il.draw3D(gp, convert_coordinates);
			}
			else if (object.equals("ImagePoint") && obj.getClass().getSimpleName().equals("ImagePoint")) {
				ip = (ImagePoint)obj;
				ip.draw3D(gp, convert_coordinates);
			}
							
			if (candelete && obj.getClass().getSimpleName().equals(object)) {
				lines.remove(i);
				i--;
				len--;
			}

		}
		
	}
		
	
	
	/**
	 * Builds a wire mesh of ImageLine segments from a flat list of [x, y, z] lists and appends
	 * them to graphic_data, reading the points as rows of data_len/10 entries. With 100 points,
	 * row 0 yields segments 0-1 through 8-9 plus the link 9-19. Row 1 yields 10-11 through 18-19,
	 * the links 0-10 through 8-18 back to the row above, and the link 19-29. A null or empty input
	 * adds nothing.
	 */
	public void draw3DFigure(ArrayList data_points, ArrayList graphic_data, double center_x, double center_y, Color color) {
		
		if (data_points == null || data_points.size() == 0) return;
		
		int data_len = data_points.size();
		int data_len_i = data_len/10;
		int data_len_j = data_len/10;
		
		// Holds each column's point from the previous row so the next row can link back to it. The
		// last column is linked forward after the inner loop instead.
		double[][] line_old = new double[data_len_j][3];
		int count = 0;
		
		ArrayList line;
		double x_new, y_new, z_new;
		double x_old, y_old, z_old;
		
		ImageLine i_line;
			
		for (int i=0; i<data_len_i; i++) {
			for (int j=0; j<data_len_j-1; j++) {
				
				// Each point must be a list whose first three entries are Double x, y and z.
				line = (ArrayList)data_points.get(count);
				x_old = (Double)line.get(0);
				y_old = (Double)line.get(1);
				z_old = (Double)line.get(2);
				
				line = (ArrayList)data_points.get(count+1);
				x_new = (Double)line.get(0);
				y_new = (Double)line.get(1);
				z_new = (Double)line.get(2);

				// Links back to the row above start with the second row, once line_old has been
				// filled.
				if (i > 0) {
					i_line = new ImageLine(line_old[j][0], line_old[j][1], line_old[j][2], x_old, y_old, z_old, center_x, center_y, false);
					i_line.setColor(color);
					graphic_data.add(i_line);
				}
				
				i_line = new ImageLine(x_old, y_old, z_old, x_new, y_new, z_new, center_x, center_y, false);
				i_line.setColor(color);
				graphic_data.add(i_line);
				
				line_old[j][0] = x_old;
				line_old[j][1] = y_old;
				line_old[j][2] = z_old;
				
				// Stops at the final point so that count+1 never reads past the end of the list.
				if (count == data_len-1) break;
				count++;
			}
			if (count == data_len-1) break;
			
			// Links the row's last point to the point data_len_j places later, which is the same
			// column in the next row.
			line = (ArrayList)data_points.get(count);
			x_old = (Double)line.get(0);
			y_old = (Double)line.get(1);
			z_old = (Double)line.get(2);

			line = (ArrayList)data_points.get(count+data_len_j);

			x_new = (Double)line.get(0);
			y_new = (Double)line.get(1);
			z_new = (Double)line.get(2);
			
			i_line = new ImageLine(x_old, y_old, z_old, x_new, y_new, z_new, center_x, center_y, false);
			i_line.setColor(color);
			graphic_data.add(i_line);	
			
			count++;
		}		
		
	}
	
	/**
	 * Shifts ImagePoint and ImageLine coordinates so that none is negative on x or y. An axis
	 * whose minimum is below zero is moved by that minimum's magnitude: a minimum x of -3.5 adds
	 * 3.5 to every x, so -3.5 becomes 0 and 2 becomes 5.5. Other kinds are neither measured nor
	 * moved. An empty list leaves the minima at Double.MAX_VALUE, so nothing shifts.
	 */
	public void adjustData(ArrayList graphic_data) {

		Object object;
		double adjust_x = Double.MAX_VALUE;
		double adjust_y = Double.MAX_VALUE;
		
		int len = graphic_data.size();
		for (int ndx = 0; ndx < len; ndx++) {
			object = graphic_data.get(ndx);
			if (object.getClass().getSimpleName().equals("ImagePoint")) {
				ImagePoint point = (ImagePoint)object;
				adjust_x = Math.min(adjust_x, point.getX1());
				adjust_y = Math.min(adjust_y, point.getY1());
			}
			else if (object.getClass().getSimpleName().equals("List4ImageLine")) {
				continue;
			}
			else if (object.getClass().getSimpleName().equals("ImageLine")) {
				ImageLine line= (ImageLine)object;
				adjust_x = Math.min(adjust_x, line.getX1());
				adjust_x = Math.min(adjust_x, line.getX2());
				adjust_y = Math.min(adjust_y, line.getY1());
				adjust_y = Math.min(adjust_y, line.getY2());				
			}
		}
		
		// adjust negative values
		boolean ad_x = false;
		if (adjust_x < 0.0) {
			ad_x = true;
			adjust_x = Math.abs(adjust_x);
		}
		
		boolean ad_y = false;
		if (adjust_y < 0.0) {
			ad_y = true;
			adjust_y = Math.abs(adjust_y);
		}
		
		// Each axis is shifted on its own, and an axis whose minimum is zero or more is left as it
		// is.
		if (ad_x || ad_y) {
			for (int ndx = 0; ndx < len; ndx++) {
				object = graphic_data.get(ndx);
				if (object.getClass().getSimpleName().equals("ImagePoint")) {
					ImagePoint point = (ImagePoint)object;
					if (ad_x) point.setX1(point.getX1()+adjust_x);
					if (ad_y) point.setY1(point.getY1()+adjust_y);
				}
				else if (object.getClass().getSimpleName().equals("List4ImageLine")) {
					continue;
				}
				else if (object.getClass().getSimpleName().equals("ImageLine")) {
					ImageLine line= (ImageLine)object;
					if (ad_x) {
						line.setX1(line.getX1()+adjust_x);
						line.setX2(line.getX2()+adjust_x);
					}
					if (ad_y) {
						line.setY1(line.getY1()+adjust_y);
						line.setY2(line.getY2()+adjust_y);
					}
				}
			}				
		}
		
	}
	
}

/*
 * Plots data lines, points, text and axis labels onto an AWT Graphics. The Graphics is either
 * supplied by the caller or backed by an image this class creates, and the data is drawn either in
 * 2D or as a 3D perspective projection, from Cartesian or polar (degree) input. Every item is a
 * List4ImageLine held in the shared lines list: set methods queue items, calcFactors scans them
 * for value ranges and derives per-axis scale and offset, and the draw methods map items to pixels
 * and can remove what they drew. doInitialize must run before any draw call, and axes set by
 * setKoordSystem2D/3D should exist before calcFactors, which otherwise scales to the whole image.
 * calcFactors copies its results into a GraphicParameter that the calc*axisValue methods read to
 * turn pixels back into values for grid labels.
 */
package n4e.core.tool;

import com.sun.jimi.core.Jimi;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import javax.imageio.ImageIO;

import n4e.core.list.GraphicParameter;
import n4e.core.list.List4ImageLine;

public class Tool4Image {
	
	/**
	 * Coordinate-system kinds passed to the constructor; POLAR makes setLine, setPoint and
	 * setLines read coordinates as rho, theta and phi in degrees.
	 */
	public static final int COORDSYS_CARTESIAN = 1;
	public static final int COORDSYS_POLAR	= 2;
	
	/**
	 * Dimension kinds passed to the constructor; DIM3 routes drawing through the perspective
	 * projection and adds a z range.
	 */
	public static final int COORDSYS_DIM2		= 3;
	public static final int COORDSYS_DIM3		= 4;
	
	/**
	 * Range modes for calcFactors: XISY gives every axis one shared min/max, and any other value
	 * keeps the ranges separate.
	 */
	public static final int COORDSYS_XISY		= 5;
	public static final int COORDSYS_XNOTY		= 6;
	
	
	/**
	 * Set once by doInitialize; drawLines, drawPoints and drawText throw while it is false.
	 */
	protected boolean isinitialized = false;
	
	/**
	 * Target of every draw call; when the constructor builds its own image this is that image's
	 * Graphics.
	 */
	protected Graphics	graph = null;
	private int image_width = 0;
	protected int image_height = 0;
	/**
	 * Edge length in pixels of a drawn point and of the hit box used by getMousePoint.
	 */
	private int point_size = 1;
	
	/**
	 * Margin in pixels used by the default axis positions, grid lines, labels and the graphic
	 * name.
	 */
	private int graphic_border = 10;
	
	/**
	 * Spacing in pixels between grid lines; also the default start offset of both axes.
	 */
	private int grid_width = 40;
	
	
	/**
	 * Colour doInitialize fills the whole area with; changing it after initialization has no
	 * effect.
	 */
	private Color background_color = Color.black;
	
	protected Color paint_color = Color.white;
	
	/**
	 * Raw list expected to hold only List4ImageLine items, since most loops cast each element; it
	 * is replaced by setLines and by the axis setup methods, and draw calls with candelete shrink
	 * it.
	 */
	protected ArrayList lines = new ArrayList();
	
	/**
	 * Axis segments in pixel space; calcFactors takes the pixel length and start of each axis from
	 * their endpoints.
	 */
	private List4ImageLine coordinate_system_xaxis = null;
	private List4ImageLine coordinate_system_yaxis = null;
	private List4ImageLine coordinate_system_zaxis = null;
	
	/**
	 * Holds one of the COORDSYS_CARTESIAN/POLAR values given to the constructor.
	 */
	private int curr_coordinate_system = 0;
	protected int curr_coordinate_dimension = 0;
	
	/**
	 * Set by setKoordSystem2D/3D; drawGridLines uses it to leave room for the axes.
	 */
	protected boolean print_the_coordsystem = false;
	
	/**
	 * View parameters for calc3DCoords: theta and phi are rotation angles in degrees, rho is added
	 * to the depth and distance scales the perspective division.
	 */
	private double rho = 0, theta = 0, phi = 0, distance = 0;
	
	/**
	 * Screen centre of the 3D projection; stays 0 until set3DParameter runs.
	 */
	protected double center_x = 0, center_y = 0;
	
	/**
	 * In 2D a value v maps to pixel round((v - min) * mult) + add; calcFactors sets these.
	 */
	public double x_fac_mult = 1, y_fac_mult = 1, z_fac_mult = 1;
	public int x_fac_add = 0, y_fac_add = 0, z_fac_add = 0;
	
	// saved max values
	protected double max_x = 0, min_x = 0, max_y = 0, min_y = 0, max_z = 0, min_z = 0;
	
	/**
	 * Fraction of each range added on both sides by calcFactors; with 0.1 a range 0..100 becomes
	 * -10..110.
	 */
	private double min_max_adjustment = 0.1;
	
	private String graphic_name = "no name";
	
	protected String x_axis_name = "x";
	protected String y_axis_name = "y";
	protected String z_axis_name = "z";
	
	/**
	 * Only non-null when the constructor was told to make its own picture; saveImage(path, name)
	 * writes nothing otherwise.
	 */
	private BufferedImage image = null;
	private boolean make_pic = false;
	
	protected Tool4Number t4n = new Tool4Number();
	private Tool4String t4s = new Tool4String();
	
	/**
	 * Snapshot of the scaling state read by calcXaxisValue and its siblings; calcFactors writes
	 * into whichever object is current, so one passed to setGraphicParameters(gp) is updated in
	 * place.
	 */
	protected GraphicParameter gp;
	
	public GraphicParameter getGraphicParameters() { return this.gp; }
	
	public Graphics getGraph() { return this.graph; }
	public String getWidht() { return Integer.toString(image_width); }
	public String getHeight() { return Integer.toString(image_height); }
	
	public BufferedImage getImage() { return image; }
	
	public void setXaxisName(String name) { x_axis_name = name; }
	public void setYaxisName(String name) { y_axis_name = name; }
	public void setZaxisName(String name) { z_axis_name = name; }
	
	public void setGraphicName(String name) { graphic_name = name; }
	
	public double getMaxX() { return this.max_x; }
	public double getMinX() { return this.min_x; }
	public double getMaxY() { return this.max_y; }
	public double getMinY() { return this.min_y; }
	public double getMaxZ() { return this.max_z; }
	public double getMinZ() { return this.min_z; }
	
	public void setMinMaxAdjustment(double set) { this.min_max_adjustment = set; }
	
	public void setPointSize(int size) { this.point_size = size; }
	public void setGraphicBorder(int border) { this.graphic_border = border; }
	public void setGridWidth(int width) { this.grid_width = width; }
	
	public void setBackgroundColor(int red, int green, int blue) {
		this.background_color = new Color(red, green, blue);
	}
	
	public void setBackgroundColor(Color color) {
		this.background_color = color;
	}
	
	public void setPaintColor(int red, int green, int blue) {
		this.paint_color = new Color(red, green, blue);
	}
	
	public void setPaintColor(Color color) {
		this.paint_color = color;
	}	
	
	public int getImageHeight() { return image_height; }
	public int getImageWidth() { return image_width; }
	
	public int getGraphicBorder() { return graphic_border; }
		
	/**
	 * Default axes, e.g. width 400, height 300, grid 40, border 10: x from (40,40) to (390,40), y
	 * from (40,40) to (40,290), measured from the bottom because drawing converts y.
	 */
	public void setKoordSystem2D(boolean printit) throws Exception {
		
		setKoordSystem2D(printit, grid_width, grid_width, image_width-graphic_border, grid_width, grid_width, grid_width, grid_width, image_height-graphic_border);
		
	}
	
	/**
	 * Axis endpoints are pixel positions; printing them needs doInitialize to have run, because
	 * drawLines throws otherwise.
	 */
	public void setKoordSystem2D(boolean printit, double xx1, double xy1, double xx2, double xy2,
								 double yx1, double yy1, double yx2, double yy2) throws Exception {
		
		coordinate_system_xaxis = new List4ImageLine(List4ImageLine.LINE, xx1, xy1, 0, xx2, xy2, 0, false);
		coordinate_system_yaxis = new List4ImageLine(List4ImageLine.LINE, yx1, yy1, 0, yx2, yy2, 0, false);
		
		// Remembered so drawGridLines can offset the grid past the drawn axes.
		print_the_coordsystem = printit;
		
		if (printit) {
			
			// Multipliers 1 and offsets 0 draw the endpoints at their given pixels as long as
			// min_x and min_y are still 0, as before any calcFactors call; they stay this way
			// until calcFactors recomputes them.
			x_fac_mult = 1;
			y_fac_mult = 1;
			x_fac_add = 0;
			y_fac_add = 0;
			
			// Swapping in a list holding only the axes keeps queued data from being drawn now; the
			// old list is dropped, so items queued before this call are lost.
			lines = new ArrayList();
			
			lines.add(coordinate_system_xaxis);
			lines.add(coordinate_system_yaxis);
			
			// candelete empties the temporary list and convert flips y so axis coordinates count
			// upward from the bottom edge.
			this.drawLines(true, true);
			lines = new ArrayList();
			
		}
		
	}
	
	/**
	 * 3D variant of the axis setup; printing projects the endpoints, so set3DParameter should have
	 * set the view and centre first.
	 */
	public void setKoordSystem3D(boolean printit, double xx1, double xy1, double xz1, 
												  double xx2, double xy2, double xz2,
												  double yx1, double yy1, double yz1,
												  double yx2, double yy2, double yz2,
												  double zx1, double zy1, double zz1,
												  double zx2, double zy2, double zz2) throws Exception {
		
		coordinate_system_xaxis = new List4ImageLine(List4ImageLine.LINE, xx1, xy1, xz1, xx2, xy2, xz2, false);
		coordinate_system_yaxis = new List4ImageLine(List4ImageLine.LINE, yx1, yy1, yz1, yx2, yy2, yz2, false);
		coordinate_system_zaxis = new List4ImageLine(List4ImageLine.LINE, zx1, zy1, zz1, zx2, zy2, zz2, false);
		
		print_the_coordsystem = printit;
		
		if (printit) {
			
			x_fac_mult = 1;
			y_fac_mult = 1;
			z_fac_mult = 1;
			x_fac_add = 0;
			y_fac_add = 0;
			z_fac_add = 0;
			
			lines = new ArrayList();
			
			lines.add(coordinate_system_xaxis);
			lines.add(coordinate_system_yaxis);
			lines.add(coordinate_system_zaxis);
			
			// Draws the three axes through the 3D projection and discards them from the temporary
			// list.
			this.drawLines(true, true);
			lines = new ArrayList();
			
		}
		
	}
	
	/**
	 * Uses the given list itself as the drawing list; later set, draw and delete calls change the
	 * caller's list.
	 */
	public void setLines(ArrayList input) {
		
		lines = input;
		
		// check if we have to recalc the x/y/z coordinates
		if (lines == null || lines.size() <= 0 || curr_coordinate_system != Tool4Image.COORDSYS_POLAR)
			return;
		
		int		len = lines.size();
		ArrayList result;
		
		// In polar mode each item is converted in place, and the recalc flag keeps an item that is
		// passed again from being converted twice.
		for (int ndx = 0; ndx < len; ndx++) {
			
			List4ImageLine line = (List4ImageLine)lines.get(ndx);
			
			if (line.getRecalc())
				continue;
			
			// x1, y1, z1 are read as rho, theta, phi; the second endpoint of a LINE is ignored.
			result = calcCartesianCoords(line.getX1(), line.getY1(), line.getZ1());
									
			// A polar LINE becomes a ray from the origin to the converted point, matching setLine.
			if (line.getType() == List4ImageLine.LINE) { 
				line.setX1(0);
				line.setY1(0);
				line.setZ1(0);
				line.setX2((Double)result.get(0));
				line.setY2((Double)result.get(1));
				line.setZ2((Double)result.get(2));
				line.setRecalc(true);
			} else if (line.getType() == List4ImageLine.POINT) { 
				line.setX1((Double)result.get(0));
				line.setY1((Double)result.get(1));
				line.setZ1((Double)result.get(2));
				line.setRecalc(true);
			} else if (line.getType() == List4ImageLine.TEXT) { 
				line.setX1((Double)result.get(0));
				line.setY1((Double)result.get(1));
				line.setZ1((Double)result.get(2));
				line.setRecalc(true);
			}
			
		}
		
	}
	
	/**
	 * set an new "lines" data object for drawing
	 * @param x1 x or rho coordinate from first point
	 * @param y1 y or theta coordinate from first point
	 * @param z1 z or phi coordinate from first point
	 * @param x2	x or rho coordinate from second point
	 * @param y2	y or theta coordinate from second point
	 * @param z2 z or phi coordinate from second point
	 */
	public void setLine(double x1, double y1, double z1, double x2, double y2, double z2) {
		
		ArrayList result;
		boolean recalc = false;
		List4ImageLine line;
		
		// Example: rho 10, theta 90, phi 0 gives (0, 10, 0) after rounding, so the stored line
		// runs from the origin to (0, 10, 0).
		if (curr_coordinate_system == Tool4Image.COORDSYS_POLAR) {
			
			result = calcCartesianCoords(x1, y1, z1);

			x1 = 0;
			y1 = 0;
			z1 = 0;
			x2 = (Double)result.get(0);
			y2 = (Double)result.get(1);
			z2 = (Double)result.get(2);
			recalc = true;
			
		}
		
		// The recalc flag tells setLines this line already holds Cartesian values.
		line = new List4ImageLine(List4ImageLine.LINE, x1, y1, z1, x2, y2, z2, recalc);
				
		lines.add(line);
		
	}
	
	/**
	 * set an new "lines" data object for drawing
	 * @param x1 x or rho coordinate from first point
	 * @param y1 y or theta coordinate from first point
	 * @param z1 z or phi coordinate from first point
	 */
	public void setPoint(double x1, double y1, double z1) {
		
		ArrayList result;
		boolean recalc = false;
		List4ImageLine line;
		
		// Only the first point is used; the second coordinate set of a POINT item is stored as
		// zeros.
		if (curr_coordinate_system == Tool4Image.COORDSYS_POLAR) {
			
			result = calcCartesianCoords(x1, y1, z1);
			x1 = (Double)result.get(0);
			y1 = (Double)result.get(1);
			z1 = (Double)result.get(2);
			recalc = true;
			
		}
		
		line = new List4ImageLine(List4ImageLine.POINT, x1, y1, z1, 0, 0, 0, recalc);
				
		lines.add(line);
		
	}
	
	/**
	 * Stores the view used by every later projection; the centre is half the image, e.g. 400x300
	 * gives (200, 150).
	 */
	public void set3DParameter(double rho, double theta, double phi, double distance) {
		
		this.rho = rho;
		this.theta = theta;
		this.phi = phi;
		this.distance = distance;
		
		// Must run after construction so image_width and image_height are known; calcFactors
		// copies these values into gp.
		this.center_x = image_width / 2.0;
		this.center_y = image_height / 2.0;
		
	}
	
	/**
	 * Default label anchors: max-x at (width, grid), max-y at (grid, height), as raw pixels
	 * counted from the bottom.
	 */
	public void setAxisMaxValues() throws Exception {
		
		setAxisMaxValues(image_width, grid_width, 0, grid_width, image_height, 0, 0, 0, 0);
		
	}
	
	/**
	 * Only queues MAX_X/MAX_Y/MAX_Z items; drawPoints prints the current max values at these
	 * anchors, which are raw pixels in 2D and projected without data scaling in 3D.
	 */
	public void setAxisMaxValues(double xx2, double xy2, double xz2,
							double yx2, double yy2, double yz2,
							double zx2, double zy2, double zz2) throws Exception {
		
		if (lines == null)
			return;
			
		// With any dimension other than DIM2 or DIM3 nothing is added.
		if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM2) {
			// we have an 2d-coordinatesystem
			// Z: not needed
			
			lines.add(new List4ImageLine(List4ImageLine.MAX_X, xx2, xy2, 0, 0, 0, 0, false));
			lines.add(new List4ImageLine(List4ImageLine.MAX_Y, yx2, yy2, 0, 0, 0, 0, false));
			
		} else if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3) {
			// we have an 3d-coordinatesystem
			this.lines.add(new List4ImageLine(List4ImageLine.MAX_X, xx2+10, xy2, xz2-20, 0, 0, 0, false));
			// The fixed +10 and -20 offsets nudge the 3D labels off the axis ends.
			this.lines.add(new List4ImageLine(List4ImageLine.MAX_Y, yx2, yy2+10, yz2-20, 0, 0, 0, false));
			this.lines.add(new List4ImageLine(List4ImageLine.MAX_Z, zx2, zy2, zz2+5, 0, 0, 0, false));
			
		}
		
		 
	}
	
	/**
	 * Default anchors put the x name near the bottom right and the y name near the top left once y
	 * is converted.
	 */
	public void setAxisNames() throws Exception {
		
		setAxisNames(image_width-graphic_border, graphic_border, 0, graphic_border, image_height-graphic_border, 0, 0, 0, 0);
		
	}
	
	/**
	 * Unlike setAxisMaxValues, this draws right away, so doInitialize must have run.
	 */
	public void setAxisNames(double xx2, double xy2, double xz2, 
							 double yx2, double yy2, double yz2,
							 double zx2, double zy2, double zz2) throws Exception {
		
		if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM2) {
			// we have an 2d-coordinatesystem
			// Z: not needed
			
			lines.add(new List4ImageLine(List4ImageLine.X, xx2, xy2, 0, 0, 0, 0, false));
			lines.add(new List4ImageLine(List4ImageLine.Y, yx2, yy2, 0, 0, 0, 0, false));
			
		} else if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3) {
			// we have an 3d-coordinatesystem
			// use the name as value
			lines.add(new List4ImageLine(List4ImageLine.X, xx2+10, xy2, xz2, 0, 0, 0, false));
			lines.add(new List4ImageLine(List4ImageLine.Y, yx2, yy2+10, yz2, 0, 0, 0, false));
			lines.add(new List4ImageLine(List4ImageLine.Z, zx2, zy2, zz2+20, 0, 0, 0, false));
			
		}
		 
		// drawPoints draws every queued item that is not a LINE or TEXT, including data points and
		// max labels already in the list, and removes none of them.
		this.drawPoints(false, true);
		
	}
	
	/**
	 * When make_pic is true the passed graph is ignored and drawing goes to a new 3-byte BGR image
	 * of the given size.
	 */
	public Tool4Image(Graphics graph, int coordinate_system, int coordinate_dimension, int width, int height, boolean make_pic) {
		
		image_width = width;
		image_height = height;
		
		this.make_pic = make_pic;
		if (make_pic) {
			
			image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
			this.graph = image.getGraphics();
			
		} else {
			
			image = null;
			this.graph = graph;
			
		}
		
		// Neither value is checked; a dimension other than DIM2/DIM3 leaves the draw methods'
		// coordinates at 0.
		this.curr_coordinate_system = coordinate_system;
		this.curr_coordinate_dimension = coordinate_dimension;
		
		// gp starts with only the Graphics and height; its scaling fields are filled by
		// calcFactors or setGraphicParameters().
		gp = new GraphicParameter();
		gp.graph = this.graph;
		gp.image_height = this.image_height;
		
	}
	
	/**
	 * Fills the background once; later calls do nothing, so clearing again needs a new instance.
	 */
	public void doInitialize() {
		
		if (!isinitialized) {
			
			graph.setColor(this.background_color);
			graph.fillRect(0, 0, image_width, image_height);
			
			isinitialized = true;
			
		}
		
	}
	
	/**
	 * Removes label items (axis names and max values), keeping LINE, POINT and TEXT data.
	 */
	public void deleteAddons() {
		
		if (lines == null)
			return;
		
		Object ob;	
		int len = lines.size();
		
		for (int i = 0; i < len; i++) {
			
			ob = lines.get(i);
			// Elements of other classes are skipped rather than cast.
			if (!ob.getClass().getSimpleName().equals("List4ImageLine"))
				continue;
			
			List4ImageLine line = (List4ImageLine)ob;
			if (	line.getType() == List4ImageLine.LINE
				||	line.getType() == List4ImageLine.POINT
				||	line.getType() == List4ImageLine.TEXT ) 
				continue;
			// Stepping i and len back keeps the loop on the element that slid into the freed slot.
			lines.remove(i);
			i--;
			len--;
		}
		
	}
	
	public void calcFactors(int type) throws Exception {
		
		this.calcFactors(type, true);
		
	}
	
	/**
	 * is_old_processing true rescans the data for ranges; false reuses the current min/max fields,
	 * which are padded again on every call.
	 */
	public void calcFactors(int type, boolean is_old_processing) throws Exception {
		
		// get the max values from the points
		if (is_old_processing) {
			
			// Only LINE, POINT and TEXT items count, and only magnitudes: x values -50 and 20 give
			// max_x 50 and min_x 20.
			max_x = Double.MIN_VALUE; min_x = Double.MAX_VALUE;
			max_y = Double.MIN_VALUE; min_y = Double.MAX_VALUE;
			max_z = Double.MIN_VALUE; min_z = Double.MAX_VALUE;
			double value;
			
			List4ImageLine line;
			int len = lines.size();
			
			for (int i = 0; i < len; i++) {
				
				line = (List4ImageLine)lines.get(i);
				if (	line.getType() == List4ImageLine.LINE
					||	line.getType() == List4ImageLine.POINT
					||	line.getType() == List4ImageLine.TEXT) {
		
					value = Math.abs(line.getX1());
					max_x = Math.max(max_x, value);
					min_x = Math.min(min_x, value);
					if (line.getType() == List4ImageLine.LINE) {
						value = Math.abs(line.getX2());
						max_x = Math.max(max_x, value);
						min_x = Math.min(min_x, value);
					}
					value = Math.abs(line.getY1());
					max_y = Math.max(max_y, value);
					min_y = Math.min(min_y, value);
					if (line.getType() == List4ImageLine.LINE) {
						value = Math.abs(line.getY2());
						max_y = Math.max(max_y, value);
						min_y = Math.min(min_y, value);
					}
					// z ranges are collected only for DIM3.
					if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3) {
						
						value = Math.abs(line.getZ1());
						max_z = Math.max(max_z, value);
						min_z = Math.min(min_z, value);
						if (line.getType() == List4ImageLine.LINE) {
							value = Math.abs(line.getZ2());
							max_z = Math.max(max_z, value);
							min_z = Math.min(min_z, value);
						}
						
					}
					
				}
				
			}
			
		}
		
		// Padding example: range 0..100 with adjustment 0.1 gives corr 10 and a range of -10..110.
		double x_corr = (max_x - min_x) * min_max_adjustment;
		double y_corr = (max_y - min_y) * min_max_adjustment;
		double z_corr = (max_z - min_z) * min_max_adjustment;
		max_x += x_corr; min_x -= x_corr;
		max_y += y_corr; min_y -= y_corr;
		max_z += z_corr; min_z -= z_corr;
		
		// XISY gives all axes the largest max and smallest min, so units have the same pixel size
		// when the axes are equally long.
		if (type == Tool4Image.COORDSYS_XISY) {
			
			double value = Math.max(max_x, max_y);
			if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3)
				value = Math.max(value, max_z);
			
			max_x = value; max_y = value; max_z = value;
			
			value = Math.min(min_x, min_y);
			if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3)
				value = Math.min(value, min_z);
			
			min_x = value; min_y = value; min_z = value;
			
		}
		
		double cdistance;
		
		// Both x and y axes must be set to scale to them; otherwise the whole image size is used.
		if (coordinate_system_xaxis != null && coordinate_system_yaxis != null) {
			
			// calculate the distance between start/stop point of the x axes
			cdistance = coordinate_system_xaxis.getX2() - coordinate_system_xaxis.getX1();
			if (curr_coordinate_system == COORDSYS_CARTESIAN) {
				// Example: axis 40..390 is 350 px; range -10..110 gives 350/120 = 2.917 px per
				// unit, so -10 lands on 40 and 110 on 390.
				x_fac_mult = cdistance / (max_x - min_x);
				x_fac_add = t4n.getLong2Int(Math.round(coordinate_system_xaxis.getX1()));
			} else	if (curr_coordinate_system == COORDSYS_POLAR) {
				// In polar mode the origin lies in the middle of the axis and max_x spans half of
				// it. Example: 350 px and max 100 give 1.75 px per unit, with the origin at 175+40
				// = 215. min_x becomes 0, which the draw methods and calcXaxisValue subtract, so
				// the value 0 stays at the origin.
				x_fac_mult = (cdistance / max_x) / 2;
				x_fac_add = t4n.getLong2Int(Math.round((cdistance / 2) + coordinate_system_xaxis.getX1()));
				min_x = 0;
				
			}
			
			// calculate the distance between start/stop point of the y axes
			cdistance = coordinate_system_yaxis.getY2() - coordinate_system_yaxis.getY1();
			if (curr_coordinate_system == COORDSYS_CARTESIAN) {
				// The y axis is measured along its y endpoints, the same way as x.
				y_fac_mult = cdistance / (max_y - min_y);
				y_fac_add = t4n.getLong2Int(Math.round(coordinate_system_yaxis.getY1()));
			} else if (curr_coordinate_system == COORDSYS_POLAR) {
				y_fac_mult = (cdistance / max_y) / 2;
				y_fac_add = t4n.getLong2Int(Math.round((cdistance / 2) + coordinate_system_yaxis.getY1()));
				min_y = 0;
			}
			
			// In 3D the z scale reuses the y axis pixel length held in cdistance; its offset comes
			// from the z axis start.
			if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3 && coordinate_system_zaxis != null) {
				
				// the z axis uses the distance of the y axis
				if (curr_coordinate_system == COORDSYS_CARTESIAN) {
					z_fac_mult = cdistance / (max_z - min_z);
					z_fac_add = t4n.getLong2Int(Math.round(coordinate_system_zaxis.getZ1()));
				} else if (curr_coordinate_system == COORDSYS_POLAR) {
					// Polar z only changes the multiplier; z_fac_add keeps its earlier value.
					z_fac_mult = (cdistance / max_z) / 2;
				}
				
			}
			
		} else {
		
			// Without axes the max value fills the full width or height, with no offsets and
			// without subtracting a padded start.
			x_fac_mult = image_width / max_x;
			y_fac_mult = image_height / max_y;
			z_fac_mult = image_height / max_z;
			x_fac_add = 0;
			y_fac_add = 0;
			z_fac_add = 0;
			
		}
		
		// save the results
		gp.max_x = max_x;
		// Copies the results, including the padding amounts, so calcXaxisValue and similar methods
		// see the same state the draw methods use.
		gp.max_y = max_y;
		gp.max_z = max_z;
		gp.min_x = min_x;
		gp.min_y = min_y;
		gp.min_z = min_z;
		gp.x_fac_add = this.x_fac_add;
		gp.x_fac_mult = this.x_fac_mult;
		gp.y_fac_add = this.y_fac_add;
		gp.y_fac_mult = this.y_fac_mult;
		gp.z_fac_add = this.z_fac_add;
		gp.z_fac_mult = this.z_fac_mult;

		gp.x_corr = x_corr;
		gp.y_corr = y_corr;
		gp.z_corr = z_corr;
		
		gp.center_x = this.center_x;
		gp.center_y = this.center_y;
		gp.distance = this.distance;
		gp.phi = this.phi;
		gp.rho = this.rho;
		gp.theta = this.theta;
		
	}
	
	/**
	 * Replaces the snapshot, e.g. to map pixels with factors computed by another instance.
	 */
	public void setGraphicParameters(GraphicParameter gp) {
		
		this.gp = gp;
		
	}
	
	/**
	 * Copies the current fields into gp, except the x/y/z_corr padding values.
	 */
	public void setGraphicParameters() {
		
		// save the variables to the graphicparameters
		gp.max_x = max_x;
		gp.max_y = max_y;
		gp.max_z = max_z;
		gp.min_x = min_x;
		gp.min_y = min_y;
		gp.min_z = min_z;
		gp.x_fac_add = x_fac_add;
		gp.x_fac_mult = x_fac_mult;
		gp.y_fac_add = y_fac_add;
		gp.y_fac_mult = y_fac_mult;
		gp.z_fac_add = z_fac_add;
		gp.z_fac_mult = z_fac_mult;
		gp.center_x = center_x;
		gp.center_y = center_y;
		gp.distance = distance;
		gp.phi = phi;
		gp.rho = rho;
		gp.theta = theta;
		
	}
	
	/**
	 * Spherical to Cartesian: theta is the angle in the x-y plane, phi the elevation, both in
	 * degrees; each result is rounded to a whole number and returned as Doubles in x, y, z order.
	 */
	public ArrayList calcCartesianCoords(double rho, double theta, double phi) {
		
		theta = theta * Math.PI / 180;
		phi = phi * Math.PI / 180;
		
		double x = Math.round( rho * Math.cos(phi) * Math.cos(theta));
		double y = Math.round( rho * Math.cos(phi) * Math.sin(theta));
		double z = Math.round( rho * Math.sin(phi)                   );
		
		ArrayList result = new ArrayList();
		result.add(new Double(x));
		result.add(new Double(y));
		result.add(new Double(z));
		
		return result;
		
	}
	
	/**
	 * Rotates the point by the stored theta and phi, then divides by depth for perspective; the
	 * result holds the screen x and y as Doubles.
	 */
	public ArrayList calc3DCoords(double x, double y, double z, double cx, double cy) {
		
		// calc to RAD
		double ctheta = theta * Math.PI / 180;
		double cphi = phi * Math.PI / 180;
		
		// precalc sin and cos
		double s1 = Math.sin(ctheta);
		// Example: theta 0 and phi 0 reduce this to xe = x, ye = -y, ze = rho - z.
		double s2 = Math.sin(cphi);
		double c1 = Math.cos(ctheta);
		double c2 = Math.cos(cphi);
	
		// calc x/y/z point on plane	
		double xe = -y*s1 + x*c1;
		double ye = -y*c1*c2 - x*s1*c2 + z*s2;
		// A point whose depth ze is 0 makes the division give an infinite or NaN coordinate.
		double ze = -y*s2*c1 - x*s2*s1 - z*c2 + rho;
		
		// calc x/y point on screen
		double sx = distance * xe/ze + cx;
		// Screen y grows downward, so the projected height is subtracted from the centre; example:
		// x 10, rho 100, distance 200, cx 200 gives sx 220.
		double sy = cy - ( distance * ye/ze );
	
		ArrayList result = new ArrayList();
		result.add(new Double(sx));
		result.add(new Double(sy));
	
		return result;
		
	}
	
	/**
	 * Scales a data value to pixels and then projects it, as lines, points and texts are drawn in
	 * 3D.
	 */
	private ArrayList calcScaled3DCoords(double x, double y, double z) throws Exception {
		
		// Unlike the 2D path, min values are not subtracted here, and the offsets are added before
		// projection, so they shift the point in model space rather than on screen.
		return calc3DCoords(t4n.getLong2Int(Math.round(x * x_fac_mult)) + x_fac_add,
							t4n.getLong2Int(Math.round(y * y_fac_mult)) + y_fac_add,
							t4n.getLong2Int(Math.round(z * z_fac_mult)) + z_fac_add,
							center_x, center_y);
		
	}
	
	/**
	 * Inverse of the 2D mapping, using gp and ignoring rounding; with mult 2.917, add 40, min -10,
	 * pixel 215 gives 175/2.917 - 10 = 50.
	 */
	public double calcXaxisValue(long X) {
		
		return (X-gp.x_fac_add)/gp.x_fac_mult+gp.min_x;
		
	}

	public double calcYaxisValue(long Y) {
		
		return (Y-gp.y_fac_add)/gp.y_fac_mult+gp.min_y;
		
	}
	
	public double calcZaxisValue(long Z) {
		
		return (Z-gp.z_fac_add)/gp.z_fac_mult+gp.min_z;
		
	}
	
	/**
	 * Draws only LINE items; candelete removes each one after drawing and convert_coordinates
	 * flips y so data grows upward.
	 */
	public void drawLines(boolean candelete, boolean convert_coordinates) throws Exception {
		
		if (!isinitialized)
			throw new Exception("not initialized.");
		
		int x1=0, y1=0, x2=0, y2=0;
		
		graph.setColor(paint_color);
		
		ArrayList result;
		
		// len is cached and adjusted on removal, so the list must not change from elsewhere during
		// the loop.
		int len = lines.size();
		for (int i = 0; i < len; i++) {
			
			List4ImageLine line = (List4ImageLine) lines.get(i);
			
			if (line.getType() != List4ImageLine.LINE)
				continue;
			
			if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM2) {
				x1 = t4n.getLong2Int(Math.round((line.getX1() - min_x) * x_fac_mult)) + x_fac_add;
				y1 = t4n.getLong2Int(Math.round((line.getY1() - min_y) * y_fac_mult)) + y_fac_add;
				x2 = t4n.getLong2Int(Math.round((line.getX2() - min_x) * x_fac_mult)) + x_fac_add;
				y2 = t4n.getLong2Int(Math.round((line.getY2() - min_y) * y_fac_mult)) + y_fac_add;
			} else if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3) {
				// 3D endpoints are scaled, then projected, then rounded to pixels.
				result = calcScaled3DCoords(line.getX1(), line.getY1(), line.getZ1());
				x1 = t4n.getLong2Int(Math.round(((Double)result.get(0)).doubleValue()));
				y1 = t4n.getLong2Int(Math.round(((Double)result.get(1)).doubleValue()));
				
				result = calcScaled3DCoords(line.getX2(), line.getY2(), line.getZ2());
				x2 = t4n.getLong2Int(Math.round(((Double)result.get(0)).doubleValue()));
				y2 = t4n.getLong2Int(Math.round(((Double)result.get(1)).doubleValue()));
			}
			
			// Flipping uses the full image height, e.g. y 40 on a 300-high image is drawn at row
			// 260.
			if (convert_coordinates) {
				y1 = image_height - y1;
				y2 = image_height - y2;
			}
			graph.drawLine(x1, y1, x2, y2);
			if (candelete) {
				lines.remove(i);
				i--;
				len--;
			}
			
		}
		
	}
	
	/**
	 * Handles POINT items and every label type; LINE and TEXT are left to drawLines and drawText.
	 */
	public void drawPoints(boolean candelete, boolean convert_coordinates) throws Exception {
		
		if (!isinitialized)
			throw new Exception("not initialized.");
		
		int x1=0, y1=0;
		
		graph.setColor(paint_color);
		
		ArrayList result;
		
		int len = lines.size();
		for (int i = 0; i < len; i++) {
			
			List4ImageLine line = (List4ImageLine) lines.get(i);
			
			if (	line.getType() == List4ImageLine.LINE
				||	line.getType() == List4ImageLine.TEXT )
				continue;
			
			// Points are scaled like lines, while label anchors are already pixels and are used as
			// they are.
			if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM2) {
				if (line.getType() == List4ImageLine.POINT) {
					x1 = t4n.getLong2Int(Math.round((line.getX1() - min_x) * x_fac_mult)) + x_fac_add;
					y1 = t4n.getLong2Int(Math.round((line.getY1() - min_y) * y_fac_mult)) + y_fac_add;
				} else  {
					x1 = t4n.getLong2Int(Math.round(line.getX1()));
					y1 = t4n.getLong2Int(Math.round(line.getY1()));
				}
			} else if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3) {
				// In 3D, label anchors are projected without data scaling.
				if (line.getType() == List4ImageLine.POINT)
					result = calcScaled3DCoords(line.getX1(), line.getY1(), line.getZ1());
				else
					result = calc3DCoords(line.getX1(), line.getY1(), line.getZ1(), center_x, center_y);
				x1 = t4n.getLong2Int(Math.round(((Double)result.get(0)).doubleValue()));
				y1 = t4n.getLong2Int(Math.round(((Double)result.get(1)).doubleValue()));
			}
			
			if (convert_coordinates) {
				y1 = image_height - y1;
			}
			
			if (line.getType() == List4ImageLine.X) {
				
				graph.setFont(new Font("Monospaced", Font.BOLD, 12));
				// The x name is shifted left by 10 px per character so it ends near its anchor.
				graph.drawString(x_axis_name, x1-(x_axis_name.length()*10), y1);
				
			} else if (line.getType() == List4ImageLine.Y) {
				
				graph.setFont(new Font("Monospaced", Font.BOLD, 12));
				graph.drawString(y_axis_name, x1, y1);
				
			} else if (line.getType() == List4ImageLine.Z) {
				
				graph.setFont(new Font("Monospaced", Font.BOLD, 12));
				graph.drawString(z_axis_name, x1, y1);
				
			} else if (line.getType() == List4ImageLine.MAX_X) {
				
				graph.setFont(new Font("Monospaced", Font.PLAIN, 9));
				// Max labels print the padded range values from calcFactors, not the raw data
				// maxima.
				graph.drawString(Double.toString(max_x), x1, y1);
				
			} else if (line.getType() == List4ImageLine.MAX_Y) {
				
				graph.setFont(new Font("Monospaced", Font.PLAIN, 9));
				graph.drawString(Double.toString(max_y), x1, y1);
				
			} else if (line.getType() == List4ImageLine.MAX_Z) {
				
				graph.setFont(new Font("Monospaced", Font.PLAIN, 9));
				graph.drawString(Double.toString(max_z), x1, y1);
				
			} else {
			
				graph.setFont(new Font("Monospaced", Font.PLAIN, 12));
				// drawRect with size 1 outlines a 2x2 pixel square; larger sizes fill exactly size
				// by size, both anchored at the top-left corner.
				if (this.point_size == 1)
					graph.drawRect(x1, y1, point_size, point_size);
				else
					graph.fillRect(x1, y1, point_size, point_size);
				
			}
			
			// Removal here also drops label items when candelete is true.
			if (candelete) {
				lines.remove(i);
				i--;
				len--;
			}
			
		}
		
	}
	
	/**
	 * Draws only TEXT items at their scaled position, in 12-point monospaced type.
	 */
	public void drawText(boolean candelete, boolean convert_coordinates) throws Exception {
		
		if (!isinitialized)
			throw new Exception("not initialized.");
		
		int x1=0, y1=0;
		
		graph.setColor(paint_color);
		
		ArrayList result;
		
		int len = lines.size();
		for (int i = 0; i < len; i++) {
			
			List4ImageLine line = (List4ImageLine) lines.get(i);
			
			if (line.getType() != List4ImageLine.TEXT)
				continue;
			
			if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM2) {
				if (line.getType() == List4ImageLine.TEXT) {
					x1 = t4n.getLong2Int(Math.round((line.getX1() - min_x) * x_fac_mult)) + x_fac_add;
					y1 = t4n.getLong2Int(Math.round((line.getY1() - min_y) * y_fac_mult)) + y_fac_add;
				}
			} else if (curr_coordinate_dimension == Tool4Image.COORDSYS_DIM3) {
				// Text positions get the same scaling and projection as points.
				result = calcScaled3DCoords(line.getX1(), line.getY1(), line.getZ1());
				if (line.getType() == List4ImageLine.TEXT) {
					x1 = t4n.getLong2Int(Math.round(((Double)result.get(0)).doubleValue()));
					y1 = t4n.getLong2Int(Math.round(((Double)result.get(1)).doubleValue()));
				}
			}
			
			if (convert_coordinates) {
				y1 = image_height - y1;
			}
			
			graph.setFont(new Font("Monospaced", Font.PLAIN, 12));
			graph.drawString(line.getText(), x1, y1);
			
			// Same index bookkeeping as drawLines so no item is skipped after a removal.
			if (candelete) {
				lines.remove(i);
				i--;
				len--;
			}
			
		}
		
	}
	
	/**
	 * The right and bottom edges use width-1 and height-1 so they fall on the last pixel row and
	 * column inside the image.
	 */
	public void drawBorder() {
		
		graph.setColor(paint_color);
		graph.drawLine(0, 0, 0, image_height);
		graph.drawLine(0, 0, image_width, 0);	
		graph.drawLine(image_width-1, 0, image_width-1, image_height-1);
		graph.drawLine(0, image_height-1, image_width, image_height-1);
		
	}

	/**
	 * Draws straight in screen pixels and does not use the lines list or the scale factors.
	 */
	public void drawGridLines() {
		
		graph.setColor(paint_color);
		int line_count, column_count;
		
		if (print_the_coordsystem) {
			
			// Example: height 300 and grid 40 give (260/40)-1 = 5 horizontal lines at rows 220,
			// 180, 140, 100 and 60, the first one grid above the x axis at row 260.
			line_count = ((image_height - grid_width) / grid_width)-1;
			for (int y=0; y<line_count; y++)
				graph.drawLine(grid_width, image_height - (grid_width * 2) - (y * grid_width), image_width-graphic_border, image_height - (grid_width * 2) - (y * grid_width));
	
			// Width 400 and grid 40 give 9 vertical lines at x 80, 120, ... 400, starting one grid
			// right of the y axis.
			column_count = ((image_width - grid_width) / grid_width);
			for (int x=0; x<column_count; x++)
				graph.drawLine((grid_width * (x+2)), this.graphic_border, (grid_width * (x+2)), image_height-grid_width);
		
		} else {
			
			// Without axes the horizontal lines start one grid above the bottom and span from
			// border to border.
			line_count = (image_height / grid_width)-1;
			for (int y=0; y<line_count; y++)
				graph.drawLine(graphic_border, image_height - grid_width - (y * grid_width), image_width-graphic_border, image_height - grid_width - (y * grid_width));
	
			column_count = (image_width / grid_width)+1;
			for (int x=0; x<column_count; x++)
				graph.drawLine((grid_width * (x+1)), this.graphic_border, (grid_width * (x+1)), image_height-graphic_border);
			
		}
		
	}
	
	public void drawGridValues(Font font, int digitx, int digity, Locale locale) throws Exception {
		
		this.drawGridValues(font, digitx, digity, locale, false);
		
	}
	
	/**
	 * Y labels go first with no vertical shift; digits below 0 select scientific notation for both
	 * axes.
	 */
	public void drawGridValues(Font font, int digitx, int digity, Locale locale, boolean mirror) throws Exception {
		
		this.drawGridYValues(font, digity, 0, locale, mirror);
		this.drawGridXValues(font, digitx, locale);
		
	}
	
	public void drawGridXValues(Font font, int digitx, Locale locale) throws Exception {
		
		graph.setColor(paint_color);
		graph.setFont(font);
		
		// Width 400 and grid 40 give 9, so the loop draws 10 labels at x 40, 80, ... 400.
		int column_count = (image_width - grid_width) / grid_width;
		double value;
		String cvalue;
		
		for (int x=0; x < column_count+1; x++) {
			
			// Each label shows the value that calcFactors' mapping puts at that pixel, e.g. with
			// the 40..390 axis, pixel 40 reads the padded minimum -10.
			value = calcXaxisValue(grid_width * (x+1));
			
			// negative digits select the scientific notation
			if (digitx >= 0)
				cvalue = t4n.getNumber2String(value, digitx, locale);
			else
				cvalue = t4n.getNumber2StringScience(value, locale);
			// Labels sit below the x axis at height - grid + border, e.g. row 270 on a 300-high
			// image.
			graph.drawString(cvalue, (grid_width * (x+1)), image_height - grid_width + this.graphic_border);
			
		}
		
	}
	
	public void drawGridYValues(Font font, int digity, int line, Locale locale) throws Exception {
		
		this.drawGridYValues(font, digity, line, locale, false);
		
	}
	
	/**
	 * Reads the mapping from gp, so calcFactors or setGraphicParameters must have filled it first.
	 */
	public void drawGridYValues(Font font, int digity, int line, Locale locale, boolean mirror) throws Exception {
		
		graph.setColor(paint_color);
		graph.setFont(font);
		
		// Example: height 300 and grid 40 give (260/40)-1 = 5, so 6 labels. Each label shows the
		// value at the height where it is drawn: with mirror its row, without mirror its row
		// counted from the bottom, as the converted coordinates read it. line shifts all labels
		// vertically.
		int line_count = ((image_height - grid_width) / grid_width)-1;
		double value;
		String cvalue;
		
		for (int y=0; y<line_count+1; y++) {
			
			if (mirror)
				value = calcYaxisValue(image_height - grid_width - ((line_count - y) * grid_width));
			else
				value = calcYaxisValue(grid_width + (y * grid_width));
			
			if (digity >= 0)
				cvalue = t4n.getNumber2String(value, digity, locale);
			else
				cvalue = t4n.getNumber2StringScience(value, locale);
			// Labels are anchored at the left border, at the same rows as the grid lines shifted
			// by line.
			if (mirror)
				graph.drawString(cvalue, this.graphic_border, image_height - grid_width - ((line_count - y) * grid_width) + line);
			else
				graph.drawString(cvalue, this.graphic_border, image_height - grid_width - ( y * grid_width) + line);
			
		}

	}
	
	/**
	 * The baseline sits at three times the border from the top; x is the caller's left edge.
	 */
	public void drawGraphicName(int x, int font_size) {
		
		this.graph.setColor(this.paint_color);
		this.graph.setFont(new Font("Monospaced", Font.BOLD, font_size));
		this.graph.drawString(this.graphic_name, x, this.graphic_border * 3);
		
	}
	
	/**
	 * Each legend entry is an ArrayList with the name String at index 0 and its Color at index 1;
	 * entries run left to right along the bottom.
	 */
	public void drawLegend(ArrayList legends) {
		
		if (legends == null || legends.size() == 0)
			return;
		
		ArrayList line;
		String name;
		
		graph.setFont(new Font("Monospaced", Font.ITALIC, 12));
		
		int		len = legends.size();
		int 	next_pos = grid_width;
		
		for (int ndx = 0; ndx < len; ndx++) {
			
			line = (ArrayList)legends.get(ndx);
			
			// The Graphics is left in the last entry's colour; the draw methods set paint_color
			// again themselves.
			graph.setColor((Color)line.get(1));
			name = (String)line.get(0);
			
			graph.drawString(name, next_pos, image_height - graphic_border);
			
			// Advance is 7 px per character plus a 20 px gap, e.g. a 4-character name moves the
			// next entry 48 px.
			next_pos += (name.length() * 7 + 20);
			
		}
		
	}
	
	/**
	 * After dispose the Graphics should not be used, so every draw method must come before this.
	 */
	public void disposeImage() {
		
		// clean up
		this.graph.dispose();
		
	}
	
	/**
	 * Returns JPEG data only when both limits are positive and the image exceeds either; otherwise
	 * it returns null. The image_width/image_height fields are overwritten with the image size. If
	 * ImageIO cannot decode xpic, read returns null and getHeight throws.
	 */
	public byte[] resizeImage(byte[] xpic, int max_height, int max_width) throws Exception {
		
		// make the image
		InputStream is = new ByteArrayInputStream(xpic);

		BufferedImage temp_pic = ImageIO.read(is);
		
		byte[] image_data = null;
		
		// With a zero or negative limit no resizing happens and only the size fields are updated.
		if (max_height > 0 && max_width > 0) {
			
			image_height = temp_pic.getHeight(null);
			image_width = temp_pic.getWidth(null);
			
			if (max_height < image_height || max_width < image_width) {
				
			    float percent = 0;
			    
			    // Orientation picks the limiting side: a 1000x500 picture with both limits 300
			    // scales by 0.3 to 300x150; square pictures use the height branch.
			    if (image_width > image_height) {
			    	
			    	percent = ((float)max_width / (float)image_width);
			    	image_width = max_width;
			    	image_height =  Math.round(image_height * percent);
			    	
			    } else {
			    	
			    	percent = ((float)max_height / (float)image_height);
			    	image_height = max_height;
			        image_width = Math.round(image_width * percent);
			        
			    }
			    
			    // Smooth scaling returns an Image that is copied into an RGB buffer so ImageIO can
			    // encode it.
			    Image temp_img = temp_pic.getScaledInstance(image_width, image_height, Image.SCALE_SMOOTH);

			    BufferedImage buff_img = new BufferedImage(temp_img.getWidth(null), temp_img.getHeight(null), BufferedImage.TYPE_INT_RGB);

			    Graphics gr = buff_img.getGraphics();
			    gr.drawImage(temp_img, 0, 0, null);
			    // The temporary Graphics is released once the scaled picture is copied.
			    gr.dispose();

			    ByteArrayOutputStream baos = new ByteArrayOutputStream();
			    // Output is always JPEG, whatever the input format.
			    ImageIO.write(buff_img, "jpeg", baos);
			    
			    image_data = baos.toByteArray();
			    
			}
		
		} else {
			
			image_height = temp_pic.getHeight(null);
			image_width = temp_pic.getWidth(null);
			
		}
		 
		return image_data;
		
	}
	
	/**
	 * Writes the internal image only; with a caller-supplied Graphics there is no image and
	 * nothing is written.
	 */
	public void saveImage(String filepath, String filename) throws Exception {
		
		if (image == null)
			return;
		
		// The path goes through t4s.replaceToken with backslash and slash, then gets a trailing
		// slash if it lacks one, so filename is joined as a child.
		filepath = t4s.replaceToken(filepath, "\\", "/");
		if (!filepath.endsWith("/"))
			filepath += "/";
		
		File file = new File(filepath+filename);
		// An existing file is deleted before writing, so it is overwritten.
		if (file.exists())
			file.delete();
		
		// Encoded with Jimi under the MIME type image/jpeg.
		Jimi.putImage("image/jpeg", image, filepath+filename);
		
		
	}
	
	/**
	 * Same path handling and overwrite rule, but writes the given Image, so it works even without
	 * an internal image.
	 */
	public void saveImage(String filepath, String filename, Image im) throws Exception {
		
		filepath = t4s.replaceToken(filepath, "\\", "/");
		if (!filepath.endsWith("/"))
			filepath += "/";
		
		File file = new File(filepath+filename);
		if (file.exists())
			file.delete();

		Jimi.putImage("image/jpeg", im, filepath+filename);
		
		
	}
	
	/**
	 * Returns the first 2D POINT whose point_size square contains the mouse position, or null; in
	 * 3D it always returns null.
	 */
	public List4ImageLine getMousePoint(int x_point, int y_point, boolean convert_coordinates) throws Exception {
		
		int x1=0, y1=0;
		List4ImageLine result = null;
		
		int len = lines.size();
		for (int i = 0; i < len; i++) {
			
			List4ImageLine line = (List4ImageLine) lines.get(i);
			
			// The mapping must match the drawPoints call, including the same convert_coordinates
			// value, or hits land on the wrong rows.
			if (	curr_coordinate_dimension == Tool4Image.COORDSYS_DIM2 
				&&	line.getType() == List4ImageLine.POINT) {
				
				x1 = t4n.getLong2Int(Math.round((line.getX1() - min_x) * x_fac_mult)) + x_fac_add;
				y1 = t4n.getLong2Int(Math.round((line.getY1() - min_y) * y_fac_mult)) + y_fac_add;
				
				if (convert_coordinates)
					y1 = image_height - y1;
				
				// Bounds are inclusive: a point at (100, 200) of size 3 is hit for x 100..103 and
				// y 200..203.
				if (x_point >= x1 && x_point <= (x1 + point_size) && y_point >= y1 && y_point <= (y1 + point_size)) {
					result = line;
					break;
				}
				
			}
			
		}
		
		return result;
		
	}
		
}

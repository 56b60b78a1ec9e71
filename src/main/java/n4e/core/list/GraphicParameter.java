/*
 * Public-field holder of the drawing state handed to the draw methods: the Graphics target, value
 * ranges, scale factors and offsets, corrections and 3D view settings.
 */
package n4e.core.list;

import java.awt.Graphics;

public class GraphicParameter
{
	//Drawing parameters
	public Graphics graph;
	/**
	 * Pixel height used to flip the y axis when coordinates are converted, so a computed py
	 * becomes image_height minus py.
	 */
	public int image_height;
	//Range parameters
	public double max_x=0;
	public double min_x=0;
	public double max_y=0;
	public double min_y=0;
	public double max_z=0;
	public double min_z=0;
	//Factor parameters
	public double x_fac_mult=1;
	public double y_fac_mult=1;
	public double z_fac_mult=1;
	public int x_fac_add=0;
	public int y_fac_add=0;
	public int z_fac_add=0;
  //Correction parameters
  public double x_corr=0;
  public double y_corr=0;
  public double z_corr=0;
  //3D parameters
  public double center_x=0;
  public double center_y=0;
  public double rho;
  public double theta;
  public double phi;
  public double distance;
}

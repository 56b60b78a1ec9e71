package com.sun.jimi.core;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Jimi image library, which no registry serves. It holds the one call that
 * Tool4Image makes and writes the image for real through javax.imageio.
 */
public class Jimi {

	/**
	 * Writes the image to the file in the format of the given MIME type, e.g. "image/jpeg".
	 */
	public static void putImage(String mimeType, Image image, String path) throws Exception {
		BufferedImage rgb;
		if (image instanceof BufferedImage && ((BufferedImage)image).getType() == BufferedImage.TYPE_INT_RGB) {
			rgb = (BufferedImage)image;
		} else {
			rgb = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
			Graphics graph = rgb.getGraphics();
			graph.drawImage(image, 0, 0, null);
			graph.dispose();
		}
		String format = mimeType.substring(mimeType.indexOf('/') + 1);
		if (!ImageIO.write(rgb, format, new File(path))) {
			throw new Exception("no writer for " + mimeType);
		}
	}

}

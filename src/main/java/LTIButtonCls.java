/*
 * Painting scales the image to the canvas's size at paint time, so it follows any resize, and the
 * click reaches the browser only through the applet passed in, whose applet context does the
 * navigation.
 */
import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;


/**
 * The image button of LTIImageButton: paints the image over its area and, on a click released
 * over it, shows the link in the frame. A null image draws nothing; a null link is not followed.
 */
public class LTIButtonCls extends Canvas {

	Applet applet;
	Image image;
	URL link;
	String frame;

	public LTIButtonCls(Applet applet, Image image, URL link, String frame) {
		this.applet = applet;
		this.image = image;
		this.link = link;
		this.frame = frame;
	}

	public void paint(Graphics g) {
		if (image != null) g.drawImage(image, 0, 0, size().width, size().height, this);
	}

	public boolean mouseUp(Event evt, int x, int y) {
		// follow the link only when released over the button
		if (link != null && inside(x, y)) {
			applet.getAppletContext().showDocument(link, frame);
		}
		// Returns true whether or not the link was followed, so every release counts as handled.
		return true;
	}
}

/*
 * Renders a textured ground plane in perspective from the picture named by the "image" parameter,
 * with the camera turning and moving while a background thread runs. init waits for the picture
 * and copies its pixels into texel; start launches the thread only if that worked. run advances
 * viewA and calls renderImage, which uses planePoint at both ends of each row to fill screenPixel,
 * then repaints. paint resets paintTimer, so rendering continues only while paints keep arriving,
 * and a mouse click toggles the animation.
 */
import java.applet.Applet;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class HawkRay extends Applet
	implements Runnable {
	private int w, h, dispx, dispz;
	private int m_sw, m_sh;
	private int texel[];

	private int m_alti = 120;
	private int d = 1;

	private int viewA = 180, dViewA = 3;
	private int paintTimer;
	private int m_cos1, m_sin1, xres, yres;
	private int garbageTimer;
	private int screenPixel[];

	private MemoryImageSource screenMem;
	private Thread ghThread;
	private Image ghImage;
	private boolean m_tAnimate = true;


	public void init()
	{
		MediaTracker readyMT = new MediaTracker(this);

		Image inImage = getImage(getDocumentBase(), 
				getParameter("image"));

		// m_sh is a virtual screen four times the applet height. Only its last quarter is drawn: a
		// 100-pixel applet gives m_sh 400 and rows 301 to 400.
		m_sh =  size().height << 2;
		m_sw = size().width;

		// only the lowest quarter of the virtual screen is rendered
		screenPixel  = new int[(m_sw * m_sh) >> 2];
		screenMem = new MemoryImageSource(m_sw, m_sh>>2, screenPixel, 0, 
			m_sw);
		

		readyMT.addImage(inImage, 0);
		try
		{
			readyMT.waitForID(0);
		}
		catch (Exception  e) {}
		// without the image there is no texture to render
		if (readyMT.isErrorID(0)) return;
	
		w = inImage.getWidth(this);
		h = inImage.getHeight(this);

		texel = new int[w*h];

		PixelGrabber pg = new PixelGrabber(inImage.getSource(), 0, 0, w, h, 
			texel, 0, w);

		try
		{
			pg.grabPixels();
		}
		catch (Exception e)
		{
			return;
		}
		inImage = null;
		pg = null;
	}


	public void start()
	{
		// If init returned early without texture pixels, no thread is started.
		if (texel == null) return;
		ghThread = new Thread(this);
		ghThread.start();
	}

	public void stop()
	{
		if (ghThread != null)
		{
			ghThread.stop();
			ghThread = null;
		}
	}

	public void run()
	{
		while (ghThread != null)
		{
			// paintTimer counts renders since the last paint. After five without a paint, the loop
			// sleeps a second instead of rendering.
			if (paintTimer++ < 5 && m_tAnimate)
			{
				// viewA starts at 180, climbs one degree per frame, and then swings back and forth
				// between about 360 and 721.
				if (viewA > 720)
					dViewA = -1;
				else if (viewA < 360)
					dViewA = 1;
				viewA += dViewA;
				renderImage();
				
				repaint();
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e){}
				
			}
			else
			{
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e){}
			}
			// Asks for garbage collection about every 120 passes, since each frame creates a new
			// image.
			if (garbageTimer++ > 120)
			{
				System.gc();
				garbageTimer = 0;
			}
		}
	}

	public boolean mouseDown(Event evt, int x, int y)
	{
		m_tAnimate = !m_tAnimate;
		return true;
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		paintTimer = 0;
		if (ghImage != null)
			g.drawImage(ghImage, 0, 0, this);
	}

	private void renderImage()
	{
		int offset = 0;
		// Altitude moves between 120 and 360 with the sine of the view angle. Sine and cosine are
		// scaled by 1024 to match the 10 fraction bits of the texture coordinates.
		m_alti = (int) (120 * 2 - 120 * Math.sin(viewA * 3.1415926/ 180));
		m_sin1 = (int) (1024*Math.sin(viewA * 3.1415926/180));
		m_cos1 = (int) (1024*Math.cos(viewA * 3.1415926/180));

		// The camera advances eight times the direction vector each frame, along the view
		// direction.
		dispz += m_cos1 << 3;
		dispx += m_sin1 << 3;

		for (int y = (3 * m_sh>>2) +1; y <= m_sh; y++)
		{	
			// texture coordinates (fixed point, 10 fraction bits) at both ends of the row
			planePoint(0, y);
			int i=xres , j=yres;
			planePoint(m_sw - 1, y);
			int i2 = xres;
			int j2 = yres;

			// Per-pixel texture step, found by interpolating linearly between the row's two
			// endpoint coordinates.
			int di = (i2-i) / (m_sw-1);
			int dj = (j2-j) / (m_sw-1);

			// wrap the steps into the positive texture range
			for (di = di % (w << 10); di < 0; di+= (w<<10));
			for (dj = dj % (h << 10); dj < 0; dj+= (h<<10));

			for (int x = 0; x < m_sw; x++)
			{
				// Takes the integer part of each fixed-point coordinate and wraps it so the
				// texture tiles. Java's % keeps the sign, hence the corrections below.
				int i0 = (i>>10)%w, j0 = (j>>10) % h;

				if (i0 < 0) i0 += w;
				if (j0 < 0) j0 += h;
				screenPixel[offset++] = texel[i0+w*j0];

				i+=di;
				j+=dj;
			}
		}
		// Makes a new image from the same memory source each frame; it replaces the one paint
		// draws.
		ghImage = createImage(screenMem);
	}

	// projects a screen point onto the textured plane, result in xres/yres
	private void planePoint(int x, int y)
	{
		// yp maps row y onto -1 to 1 across the virtual screen. For the rows renderImage passes,
		// yp is above 0.5, so the division below never divides by zero.
		double yp = (((double) (y+y)) / m_sh) - 1;
		double size = (d * (m_alti - yp))/yp;

		double xp = ((double) (x - (m_sw >> 1))/m_sw) * 
			(size + d)/d;
		// Rotates the (xp, size) offset by the view angle and adds the camera position.
		xres = (int) (m_cos1 * xp + m_sin1 * size) + dispx;
		yres = (int) (-m_sin1 * xp + m_cos1 * size) + dispz;
	}
}

/*
 * Shows the images named by IMAGE1, IMAGE2 and so on in turn, switching every DELAY milliseconds
 * after an initial STARTDELAY wait. init loads the image list and counts the images; run
 * optionally waits for all of them to load when PRELOAD is nonzero, then loops forever setting bg
 * and repainting. paint draws bg into an off-screen image and copies that out.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class tinyImageCycle extends Applet implements Runnable { 
 
	int maxImages = 100;
	int delay = 5000;
	int startDelay;
	int maxImage;
	int preload;
	int current;

	Image images[] = new Image[maxImages];    
	Image offImage;
	Image bg;
	Graphics offGrfx;
	Thread runner;
 
	public void init() {
		String parameter;

		String d=getParameter("DELAY");
		String s=getParameter("STARTDELAY");
		String p=getParameter("PRELOAD");


		for (int i=0;i<maxImages;i++) {
			parameter = "IMAGE"+Integer.toString(i+1);
			images[i] = getImage(getDocumentBase(), getParameter(parameter));
		}
		// count the leading images that were found
		for (int i=0; i<maxImages;i++) {
			// Counting stops at the first null, so images after a gap are not cycled.
			if (images[i]!=null) maxImage++;
			else break;
		}
		if (d!=null) delay = Integer.parseInt(d);
		if (s!=null) startDelay = Integer.parseInt(s);
		if (p!=null) preload = Integer.parseInt(p);
		
		offImage = createImage(this.size().width, this.size().height);    
		offGrfx = offImage.getGraphics();    
		current = 0;
	}

	public void paint(Graphics g) {
		try {    
			// A NullPointerException here is ignored, covering the case where no image has been
			// chosen yet.
			offGrfx.drawImage(bg, 0, 0, this);                                
		} catch (NullPointerException e) {}

		try {    
			g.drawImage(offImage, 0, 0, this);    
		} catch (NullPointerException e) {}

	}

	public void update(Graphics g) {
	    paint(g);    
	}

	public void start() {
		if (runner == null) {
			runner = new Thread(this);
			runner.start();
		}
	}

	public void run() {
		boolean ok = false;

		// With preloading, any load error stops the thread before anything is shown.
		if (preload!=0) {
			MediaTracker tracker = new MediaTracker(this);
			for (int i=0; i<maxImage; i++) {
				tracker.addImage(images[i],0);
			}
			try {
				tracker.waitForAll();
				ok = !tracker.isErrorAny();
			} catch (InterruptedException e) {}
			if (!ok) {
				stop();
				return;
			}
		}

		try {
			Thread.sleep(startDelay);
		} catch (InterruptedException e) {}

		while (true) {
			for (int i=0; i<maxImage; i++) {
				bg = images[i];
				repaint();
				// Without preloading, each image is flushed after it is shown, freeing its pixel
				// data until it is drawn again.
				if (preload==0) images[i].flush();
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {}
			}
		}
	}

	public void stop() {
		if (runner != null) {
			runner.stop();
			runner = null;
		}
	}

}

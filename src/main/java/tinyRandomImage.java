/*
 * Picks one of the images named by IMAGE1, IMAGE2 and so on at random during init, waits for it to
 * load, and draws it whenever the applet paints.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class tinyRandomImage extends Applet { 
 
	int maxImages = 100;
	int maxImage;

	Image images[] = new Image[maxImages];    
	Image bg;
 
	public void init() {
		String parameter;
		boolean ok = false;

		for (int i=0;i<maxImages;i++) {
			parameter = "IMAGE"+Integer.toString(i+1);
			images[i] = getImage(getDocumentBase(), getParameter(parameter));
		}
		// count the leading images that were found
		for (int i=0; i<maxImages;i++) {
			if (images[i]!=null) maxImage++;
			else break;
		}
		
		int current = getRandomValue();
		bg = images[current];
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(bg,0);
		try {
			tracker.waitForAll();
			ok = !tracker.isErrorAny();
		} catch (InterruptedException e) {}
		// On a load error, init stops here; bg has already been set.
		if (!ok) return;

	} 
	public int getRandomValue() {
		// Returns 0 to maxImage-1. For three images, a random 0.7 gives floor(2.1) = 2.
		return (int) Math.floor( Math.random()*maxImage );
	}
	public void start() {
		repaint();
	}
	public void paint(Graphics g) {
		try {    
			g.drawImage(bg, 0, 0, this);    
		} catch (NullPointerException e) {}

	}

}

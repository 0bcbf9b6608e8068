/*
 * Animates a polygon whose points drift and bounce inside the applet, filled in XOR mode with a
 * slowly cycling hue. init reads the point count and size parameters, resizes the applet, and
 * gives each point a random position and velocity. run moves every point, steps the hue and calls
 * paint about every 50 ms. paint draws into the backplane image and then copies it out.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;



public class Zag extends Applet implements Runnable {

	int Maxi = 30;
	int maxSpeed = 5;

	float hue;
	int xc[];
	int yc[];
	int xd[];
	int yd[];
    Image backplane;
    int xsz;
    int ysz;
    
    private Thread animator_thread = null;

	public String getAppletInfo() {
		return "Zag.java written by Sam Sample, Example Corp 1996";
	}

    public void init() {
        xsz = 500;
        ysz = 500;
        
        String s;
        s = getParameter("numpoints"); if (s != null) Maxi = Integer.parseInt(s);
        s = getParameter("xsize"); if (s != null) xsz = Integer.parseInt(s);
        s = getParameter("ysize"); if (s != null) ysz = Integer.parseInt(s);

		xc = new int[Maxi];
		yc = new int[Maxi];
		xd = new int[Maxi];
		yd = new int[Maxi];

        resize(xsz, ysz);

        backplane = createImage(xsz, ysz);
        
        hue = (float) Math.random();
        
        // random start position and velocity for every polygon point
        for (int i=0; i < Maxi;i++) {
        	
        	int startx = (int) (Math.random() * xsz);
        	int starty = (int) (Math.random() * ysz);
        	
        	// Rounding a random value plus 0.5 picks each sign with even odds. The speed itself is
        	// 0 to maxSpeed-1, since the cast truncates.
        	if ((int)(Math.random() + .5) == 1) {
        		xd[i] = (-1*(int)(Math.random() * maxSpeed));  
        	} else { 
        		xd[i] = ((int)(Math.random() * maxSpeed));
        	}
        	if ((int)(Math.random() + .5) == 1) { 
        		yd[i] = (-1*(int)(Math.random() * maxSpeed));
        	} else { 
        		yd[i] = ((int)(Math.random() * maxSpeed));
        	}
        	
        	xc[i] = startx;
        	yc[i] = starty;
        }
    }
    
	public void paint(Graphics g) {
    	Graphics b = backplane.getGraphics();
    	b.setColor(Color.white);
		b.fillRect(0, 0, xsz, ysz);
    
		// In XOR mode, the polygon pixels drawn over white come out in the current hue.
		b.setXORMode(Color.getHSBColor(hue,1,1));
		b.fillPolygon(xc,yc,Maxi);
	
		g.drawImage(backplane, 0, 0, this);
		b.dispose();
	}
    
    public void start() {
        if (animator_thread == null) {
            animator_thread = new Thread(this);
            animator_thread.start();
        }
    }
    
    public void stop() {
        if (animator_thread != null) {
            if (animator_thread.isAlive()) animator_thread.stop();
        }
        animator_thread = null;
    }

	public void run() {
		while (true) {
			// The hue advances 0.01 per frame and wraps past 1, so the colors cycle every 100
			// frames.
			hue+=1.0/100;
			if (hue > 1) hue -= 1.0;
			
			// move the points, bouncing off the edges
			for (int i=0; i < Maxi;i++) {
            	xc[i] += xd[i];
            	// When a point leaves the area, its velocity flips and the step is taken back.
            	// With xc 498, xd 4 and xsz 500, the point reaches 502, flips to -4 and returns to
            	// 498.
            	if ((xc[i] >= xsz) || (xc[i] < 0)) {
            		xd[i] *= -1;
            		xc[i] += xd[i];
            	}
            	yc[i] += yd[i];
            	if ((yc[i] >= ysz) || (yc[i] < 0)) {
            		yd[i] *= -1;
            		yc[i] += yd[i];
            	}
			}
			// Paints straight to the screen rather than through repaint.
			Graphics g = getGraphics();
			paint(g);
			g.dispose();
			try { Thread.sleep(50); } catch (InterruptedException e) { }
		}
	}

}

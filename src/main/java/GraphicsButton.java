/*
 * Draws a link button as an image centered in a beveled frame, and opens the "href" document when
 * the button is released over it. init loads the face image and an optional hover sound, and
 * enables the button only if a link is given. mouseDown sets clicked so paint draws the sunken
 * frame; mouseUp clears it and calls go only if the pointer is still inside. paint builds each
 * frame in an off-screen image before copying it to the screen.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;




public class GraphicsButton extends Applet {

	Image  buttonFace;
	
	AudioClip clip;

	boolean clicked = false;

	boolean enabled = true;

	int x;
	int y;

protected final void drawCenteredImage(Graphics g, int x, int y, int width,
int height) {
	if (buttonFace != null) {
		// The offset centers the image in the given area: a 100-wide area and a 60-wide image give
		// myx 20. A negative offset from an oversized image is replaced below by the area's own
		// corner.
		int myx = ((width-buttonFace.getWidth(this))/2);
		int myy = ((height-buttonFace.getHeight(this))/2);
		g.drawImage(buttonFace, myx>0?myx+x:x , myy>0?myy+y:y, this);
	} else {
		System.out.println("Cannot paint a picture: buttonFace == null");
	}
}


/**
 * The raised look puts white edges on the top and left, gray and black shadow on the right and
 * bottom, and the image at offset 1.
 */
protected void drawRaisedFrame(Graphics g) {
	Dimension s = size();
	drawCenteredImage(g, 1,1,s.width-3, s.height-3);
	g.setColor(Color.gray);
	g.drawLine(s.width-2,0,s.width-2,s.height-2);
	g.drawLine(0,s.height-2,s.width-2,s.height-2);
	g.setColor(Color.white);
	g.drawLine(0,0,0,s.height-1);
	g.drawLine(0,0,s.width-1,0);
	g.setColor(Color.black);
	g.drawLine(s.width-1,0,s.width-1,s.height-2);
	g.drawLine(0,s.height-1,s.width-1,s.height-1);
}

/**
 * The sunken look swaps the light and dark edges and shifts the image one pixel further down and
 * right, so it looks pressed.
 */
protected void drawIndentedFrame(Graphics g) {
	Dimension s = size();
	drawCenteredImage(g, 2,2,s.width-3, s.height-3);
	g.setColor(Color.gray);
	g.drawLine(1,0,1,s.height-1);
	g.drawLine(0,1,s.width,1);
	g.setColor(Color.black);
	g.drawLine(0,0,0,s.height);
	g.drawLine(0,0,s.width,0);
	g.setColor(Color.white);
	g.drawLine(s.width-1,0,s.width-1,s.height-1);
	g.drawLine(0,s.height-1,s.width-1,s.height-1);
}

/**
 * Returning true marks the event handled whether or not the button is enabled.
 */
public boolean mouseDown(Event evt, int x, int y){
	if (enabled) {
		clicked = true;
		repaint();
	}
	return true;
}

protected void go(){
	System.out.println("Loading: "+getParameter("href"));
	
	URL url = null;
	try {
		// Resolves href against the page's address, so a relative path works.
		url = new URL(getDocumentBase(), getParameter("href"));
	} catch (MalformedURLException e) {
		System.out.println("Bad URL:"+getParameter("href"));
		getAppletContext().showStatus("Cannot load this document");
		return;
	}
	// With a target parameter, the document opens in that named frame or window instead of the
	// current page.
	if (getParameter("target") != null) {
		getAppletContext().showDocument(url, getParameter("target"));
	} else {
		getAppletContext().showDocument(url);
	}
}

public boolean mouseUp(Event evt, int x, int y){
	if (enabled) {
		clicked = false;
		
		// follow the link only when released over the button
		if (inside(x,y)) {
			go();
		}
		repaint();
	}
	return true;
}


public String getAppletInfo(){
	return "GraphicsButton v 1.0.3 by Jane Example <jane@mail.example>\r\n" +
			"Copyright \u00a9 1996, Jane Example. All Rights Reserved.\n"+
			"http://home.example/jane/";
}

public String[][] getParameterInfo(){
	String[][] info = {
		{"src", "url", "image for button"},
		{"href", "url", "url to retrieve on click"},
		{"target", "string", "load URL into frame target"},
		{"audiotip", "url", "sound when user flies over the button"},
		{"tooltip", "string", "help for user (typically description of href)"}
	};
	return info;
}


public boolean mouseEnter(Event evt, int x, int y){
	if (clip != null) clip.play();
	return true;
}
public boolean mouseMove(Event evt, int x, int y){
	// Puts the tooltip text in the browser status bar on each mouse move over the applet.
	getAppletContext().showStatus(getParameter("Tooltip"));
	return true;
}


/**
 * Overrides the default update, which clears the area first, so the buffered paint does not
 * flicker.
 */
public void update(Graphics g){
	paint (g);
}

public void init (){
	
	buttonFace = getImage(getDocumentBase(), getParameter("src"));


	if (getParameter("AudioTip") != null) {
		clip = getAudioClip(getDocumentBase(), getParameter("AudioTip"));
	} else {
		clip = null;
	}

	// without a link the button stays inactive
	enabled = (getParameter("href") != null);
}

public void stop() {
	if (clip != null) clip.stop();
}

public void destroy(){
	buttonFace = null;
	clip = null;	
}

public void paint(Graphics graphics){

	// draw off-screen first to avoid flicker
	Image buffer = createImage(size().width, size().height);
	Graphics g = buffer.getGraphics();


	g.setColor(Color.lightGray);
	g.fillRect(0,0,size().width,size().height);

	// The sunken frame appears only while the mouse is held down on an enabled button; otherwise
	// the frame is raised.
	if (clicked && enabled) {
		drawIndentedFrame(g);
	} else {
		drawRaisedFrame(g);
	}
	// The buffer is copied only once the background, frame and image are complete, so the screen
	// never shows a partly drawn button.
	graphics.drawImage(buffer,0,0,this);
	g.dispose();
	buffer = null;
	g = null;
}
}

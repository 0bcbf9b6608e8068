/*
 * Builds one LTIButtonCls from the "Image", "Link" and "Frame" parameters and fills the applet
 * with it. A malformed image or link URL leaves that argument null, and a missing frame defaults
 * to "_self".
 */
import java.applet.Applet;
import java.awt.GridLayout;
import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;


public class LTIImageButton extends Applet {

	LTIButtonCls ltiButtonCls;
	int iInset;

	public void init() {
	
		Image   ButtonImage	= null;
		
		URL   LinkUrl	= null;

		String frame = getParameter("Frame");
		if ( frame == null ) frame = "_self";

		String imageParam = getParameter("Image");
	   	try {
		  	ButtonImage = getImage(new URL(getDocumentBase(), imageParam));

		} catch ( MalformedURLException e ) {
			

		}
		
		String linkParam = getParameter("Link");
		try {
		   	LinkUrl = new URL( getDocumentBase(), linkParam);
		} catch ( MalformedURLException e ) {
		}

			
			

		ltiButtonCls = new LTIButtonCls(this, ButtonImage, LinkUrl, frame);
      	// A single-cell grid makes the button cover the whole applet area.
      	setLayout(new GridLayout(1,1,0,0));

		
		add(ltiButtonCls);
		
	}


}

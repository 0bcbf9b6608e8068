/*
 * Stand-in for the browser with the Java plug-in, the applets' host (none is served here).
 * It reads a page's first <applet> tag and its <param> lines, runs that applet in a window,
 * and prints a line for each showStatus and showDocument, since there is no browser.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public class AppletHost extends WindowAdapter implements AppletStub, AppletContext {

	final URL page;
	// parameter names in lower case, as HTML matches them regardless of case
	final Map<String, String> params = new HashMap<>();
	final Frame frame = new Frame();
	Applet applet;
	int width, height;

	public static void main(String[] args) throws Exception {
		new AppletHost(new File(args[0]).toURI().toURL()).open();
	}

	public AppletHost(URL page) throws Exception {
		this.page = page;
		String[] code = new String[1];
		try (InputStream in = page.openStream()) {
			new ParserDelegator().parse(new InputStreamReader(in), new HTMLEditorKit.ParserCallback() {
				boolean inApplet, done;

				public void handleStartTag(HTML.Tag tag, MutableAttributeSet a, int pos) {
					if (tag == HTML.Tag.APPLET && !done) {
						inApplet = true;
						code[0] = (String) a.getAttribute(HTML.Attribute.CODE);
						width = Integer.parseInt((String) a.getAttribute(HTML.Attribute.WIDTH));
						height = Integer.parseInt((String) a.getAttribute(HTML.Attribute.HEIGHT));
					}
				}

				public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet a, int pos) {
					if (tag == HTML.Tag.PARAM && inApplet) {
						params.put(((String) a.getAttribute(HTML.Attribute.NAME)).toLowerCase(),
							(String) a.getAttribute(HTML.Attribute.VALUE));
					}
				}

				public void handleEndTag(HTML.Tag tag, int pos) {
					if (tag == HTML.Tag.APPLET) {
						inApplet = false;
						done = true;
					}
				}
			}, true);
		}
		applet = (Applet) Class.forName(code[0].replaceFirst("\\.class$", ""))
			.getDeclaredConstructor().newInstance();
		applet.setStub(this);
	}

	/** Puts the applet in a window of the tag's size, then init(), start() and shows it. */
	public void open() {
		frame.setTitle(page.toString());
		frame.add(applet);
		frame.addWindowListener(this);
		// the applets call createImage in init, which needs a displayable component
		frame.addNotify();
		appletResize(width, height);
		applet.init();
		applet.start();
		frame.setVisible(true);
	}

	public void windowClosing(WindowEvent e) {
		applet.stop();
		applet.destroy();
		System.exit(0);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return page;
	}

	public URL getCodeBase() {
		// In this stub the code base is the page URL itself, whereas a browser gives the directory
		// holding the applet's class; relative URLs resolve to the same place either way.
		return page;
	}

	public String getParameter(String name) {
		return params.get(name.toLowerCase());
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		applet.setSize(width, height);
		Insets in = frame.getInsets();
		frame.setSize(width + in.left + in.right, height + in.top + in.bottom);
	}

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		// Always null in this stub, while a browser's context returns the applet of that name on
		// the page.
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singleton(applet));
	}

	public void showDocument(URL url) {
		// Only prints here; a browser would load the document.
		System.out.println("showDocument " + url);
	}

	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + url + " in " + target);
	}

	public void showStatus(String status) {
		System.out.println("showStatus " + status);
	}

	/**
	 * Streams set here are dropped and getStream always returns null, whereas a browser's context
	 * keeps them per key.
	 */
	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}

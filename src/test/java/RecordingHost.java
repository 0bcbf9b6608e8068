/*
 * Extends the host so tests can read what an applet asked for: showDocument, showStatus and each
 * audio clip's play() are appended as text to a shared log instead of printed or played, and
 * pixels() renders a component off-screen for colour checks. open() applies parameter overrides
 * after the page is parsed but before the applet starts.
 */
import java.applet.AudioClip;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The host of stubs/ on a page of examples/, recording what its applet asks of the browser. */
class RecordingHost extends AppletHost {

	final List<String> log = new ArrayList<>();

	RecordingHost(String page) throws Exception {
		super(new File("examples/" + page + ".html").toURI().toURL());
	}

	/** Starts the page's applet, with the given parameter names and values put over the page's. */
	static RecordingHost open(String page, String... params) throws Exception {
		RecordingHost host = new RecordingHost(page);
		// Arguments come in name, value pairs; they go in after the constructor parsed the page,
		// so they replace its values, and names are stored as given, so they must already be lower
		// case to match getParameter.
		for (int i = 0; i < params.length; i += 2) host.params.put(params[i], params[i + 1]);
		host.open();
		return host;
	}

	String url(String relative) throws Exception {
		return new URL(page, relative).toString();
	}

	public void showDocument(URL url) {
		log.add("showDocument " + url);
	}

	public void showDocument(URL url, String target) {
		log.add("showDocument " + url + " in " + target);
	}

	public void showStatus(String status) {
		log.add("showStatus " + status);
	}

	public AudioClip getAudioClip(URL url) {
		return new AudioClip() {
			public void play() {
				log.add("play " + url);
			}

			public void loop() {
			}

			public void stop() {
			}
		};
	}

	/** What the component paints, as ARGB pixels. */
	static int[] pixels(Component c) {
		// The image takes the component's current size; a zero width or height makes the
		// BufferedImage constructor throw.
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		// Calling paint directly captures only what the component's own paint draws, not its
		// children.
		c.paint(image.getGraphics());
		return image.getRGB(0, 0, c.getWidth(), c.getHeight(), null, 0, c.getWidth());
	}

	void close() {
		// Same steps as on window close but without System.exit, so the test JVM keeps running.
		applet.stop();
		applet.destroy();
		frame.dispose();
	}
}

/*
 * Drives the GraphicsButton applet on its example page through a RecordingHost, feeding mouse
 * events directly and checking the top-left pixel colour and the host's log of browser requests.
 * Each test opens its own host, optionally overriding one page parameter, and the @After step
 * closes it.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class GraphicsButtonTest {

	RecordingHost host;

	@After
	public void close() {
		host.close();
	}

	/**
	 * A null value is stored under the name, so the applet's getParameter returns null for it as
	 * if the page had no such parameter.
	 */
	GraphicsButton open(String name, String value) throws Exception {
		host = RecordingHost.open("GraphicsButton", name, value);
		return (GraphicsButton) host.applet;
	}

	@Test
	public void clickShowsHrefInTargetWithPressedLookTooltipAndAudiotip() throws Exception {
		host = RecordingHost.open("GraphicsButton");
		GraphicsButton button = (GraphicsButton) host.applet;
		// The pointer enters and moves before the press; a white first pixel is the unpressed look
		// and black the pressed one.
		button.mouseEnter(null, 5, 5);
		button.mouseMove(null, 5, 5);
		assertEquals(Color.white.getRGB(), RecordingHost.pixels(button)[0]);
		button.mouseDown(null, 5, 5);
		assertEquals(Color.black.getRGB(), RecordingHost.pixels(button)[0]);
		button.mouseUp(null, 5, 5);
		assertEquals(Color.white.getRGB(), RecordingHost.pixels(button)[0]);
		// The sound and status text must be logged before the document is shown, and the target
		// comes from the page's target parameter.
		assertEquals(List.of("play " + host.url("tip.wav"), "showStatus A bouncing polygon",
			"showDocument " + host.url("Zag.html") + " in _blank"), host.log);
	}

	@Test
	public void withoutTargetShowsHrefInCurrentWindow() throws Exception {
		GraphicsButton button = open("target", null);
		button.mouseDown(null, 5, 5);
		button.mouseUp(null, 5, 5);
		assertEquals(List.of("showDocument " + host.url("Zag.html")), host.log);
	}

	@Test
	public void malformedHrefShowsStatus() throws Exception {
		GraphicsButton button = open("href", "nosuchscheme:page");
		button.mouseDown(null, 5, 5);
		button.mouseUp(null, 5, 5);
		assertEquals(List.of("showStatus Cannot load this document"), host.log);
	}

	@Test
	public void withoutHrefStaysInactive() throws Exception {
		GraphicsButton button = open("href", null);
		button.mouseDown(null, 5, 5);
		assertEquals(Color.white.getRGB(), RecordingHost.pixels(button)[0]);
		button.mouseUp(null, 5, 5);
		assertEquals(List.of(), host.log);
	}

	@Test
	public void releaseOutsideFollowsNoLink() throws Exception {
		host = RecordingHost.open("GraphicsButton");
		host.applet.mouseDown(null, 5, 5);
		// Releasing at x 500, past the button, must follow no link even though the press was
		// inside.
		host.applet.mouseUp(null, 500, 5);
		assertEquals(List.of(), host.log);
	}
}

/*
 * Tests LTIImageButton through the LTIButtonCls it holds, calling the button's mouseUp directly
 * and checking the recorded showDocument line; one page parameter can be overridden per test.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.MediaTracker;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class LTIImageButtonTest {

	RecordingHost host;

	@After
	public void close() {
		host.close();
	}

	LTIButtonCls open(String name, String value) throws Exception {
		host = RecordingHost.open("LTIImageButton", name, value);
		return ((LTIImageButton) host.applet).ltiButtonCls;
	}

	@Test
	public void clickShowsLinkInFrameAndImageFillsButton() throws Exception {
		host = RecordingHost.open("LTIImageButton");
		LTIButtonCls button = ((LTIImageButton) host.applet).ltiButtonCls;
		// The button must cover the whole applet area.
		assertEquals(host.applet.getSize(), button.getSize());
		// the image loads in the background; wait for it before reading what is drawn
		MediaTracker tracker = new MediaTracker(button);
		tracker.addImage(button.image, 0);
		tracker.waitForAll();
		int[] pixels = RecordingHost.pixels(button);
		// The last pixel is the bottom-right corner, so this checks that the image reaches the far
		// edge of the button.
		assertEquals(new Color(70, 130, 180).getRGB(), pixels[pixels.length - 1]);
		button.mouseUp(null, 5, 5);
		assertEquals(List.of("showDocument " + host.url("HawkRay.html") + " in main"), host.log);
	}

	@Test
	public void withoutFrameShowsLinkInSelf() throws Exception {
		// With the frame parameter absent the link must open in _self.
		open("frame", null).mouseUp(null, 5, 5);
		assertEquals(List.of("showDocument " + host.url("HawkRay.html") + " in _self"), host.log);
	}

	@Test
	public void malformedLinkFollowsNoLink() throws Exception {
		// A link the URL parser rejects must leave nothing to follow, so the release logs nothing.
		open("link", "nosuchscheme:page").mouseUp(null, 5, 5);
		assertEquals(List.of(), host.log);
	}
}

/*
 * Checks the HawkRay animation by sampling its painted pixels at timed intervals: the first frame
 * must use exactly the colours of the 64 by 64 texture, later frames must differ, and each mouse
 * press toggles a pause.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;

public class HawkRayTest {

	RecordingHost host;

	@After
	public void close() {
		host.close();
	}

	@Test
	public void texturedPlaneMovesAndClickPausesAndResumes() throws Exception {
		host = RecordingHost.open("HawkRay");
		Thread.sleep(500);
		int[] before = RecordingHost.pixels(host.applet);
		BufferedImage texture = ImageIO.read(new File("examples/texture.gif"));
		// Colour sets are compared rather than positions, so the check holds wherever the plane
		// has moved.
		Set<Integer> colours = Arrays.stream(texture.getRGB(0, 0, 64, 64, null, 0, 64)).boxed().collect(Collectors.toSet());
		assertEquals(colours, Arrays.stream(before).boxed().collect(Collectors.toSet()));
		Thread.sleep(300);
		assertFalse(Arrays.equals(before, RecordingHost.pixels(host.applet)));

		host.applet.mouseDown(null, 5, 5);
		// The short wait lets any frame under way finish before the paused image is taken.
		Thread.sleep(200);
		int[] paused = RecordingHost.pixels(host.applet);
		Thread.sleep(300);
		assertArrayEquals(paused, RecordingHost.pixels(host.applet));

		host.applet.mouseDown(null, 5, 5);
		// paused, the thread polls once a second
		Thread.sleep(1300);
		assertFalse(Arrays.equals(paused, RecordingHost.pixels(host.applet)));
	}
}

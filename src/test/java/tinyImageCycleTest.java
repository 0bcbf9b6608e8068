/*
 * Checks tinyImageCycle by polling which image it shows, and how a missing or unloadable image
 * parameter cuts the count or leaves nothing shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Image;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Test;

public class tinyImageCycleTest {

	RecordingHost host;

	@After
	public void close() {
		host.close();
	}

	@Test
	public void showsEachImageInTurn() throws Exception {
		host = RecordingHost.open("tinyImageCycle", "delay", "100", "startdelay", "0");
		tinyImageCycle cycle = (tinyImageCycle) host.applet;
		Set<Image> shown = new HashSet<>();
		for (int i = 0; i < 50; i++) {
			shown.add(cycle.bg);
			Thread.sleep(20);
		}
		// bg is null before the first image appears, so null is dropped before comparing with the
		// first three images.
		shown.remove(null);
		assertEquals(new HashSet<>(Arrays.asList(cycle.images).subList(0, 3)), shown);
	}

	@Test
	public void imagesAreCountedUntilTheFirstMissing() throws Exception {
		host = RecordingHost.open("tinyImageCycle", "image2", null);
		// With image2 removed, maxImage must be 1, the count stopping at the first missing
		// parameter.
		assertEquals(1, ((tinyImageCycle) host.applet).maxImage);
	}

	@Test
	public void preloadErrorShowsNothing() throws Exception {
		host = RecordingHost.open("tinyImageCycle", "image2", "missing.gif", "startdelay", "0");
		// An image that fails to load must keep bg null even after a second.
		Thread.sleep(1000);
		assertNull(((tinyImageCycle) host.applet).bg);
	}
}

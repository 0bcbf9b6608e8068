/*
 * Checks that tinyRandomImage shows one of the first three listed images, 160 pixels wide, and
 * that 200 calls of getRandomValue yield exactly the indices 0 to 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Test;

public class tinyRandomImageTest {

	RecordingHost host;

	@After
	public void close() {
		host.close();
	}

	@Test
	public void showsOneImagePickedAtRandom() throws Exception {
		host = RecordingHost.open("tinyRandomImage");
		tinyRandomImage random = (tinyRandomImage) host.applet;
		assertTrue(Arrays.asList(random.images).subList(0, 3).contains(random.bg));
		assertEquals(160, random.bg.getWidth(null));
		Set<Integer> picks = new HashSet<>();
		// 200 draws make missing any of three indices practically impossible, while any value
		// outside 0 to 2 fails the set check.
		for (int i = 0; i < 200; i++) picks.add(random.getRandomValue());
		assertEquals(Set.of(0, 1, 2), picks);
	}
}

/*
 * Runs Zag at 200 by 150 via parameters and samples its fields every 50 ms for 40 frames,
 * requiring all eight polygon vertices to stay inside the area, the shape to have moved and the
 * hue to have changed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class ZagTest {

	RecordingHost host;

	@After
	public void close() {
		host.close();
	}

	@Test
	public void polygonBouncesInsideSizedAreaInCyclingHue() throws Exception {
		host = RecordingHost.open("Zag", "xsize", "200", "ysize", "150");
		Zag zag = (Zag) host.applet;
		assertEquals(new Dimension(200, 150), zag.getSize());
		assertEquals(8, zag.xc.length);
		// Copies keep the starting vertices for the final comparison.
		int[] xc = zag.xc.clone(), yc = zag.yc.clone();
		float hue = zag.hue;
		for (int frame = 0; frame < 40; frame++) {
			Thread.sleep(50);
			for (int i = 0; i < 8; i++) {
				assertTrue(zag.xc[i] >= 0 && zag.xc[i] < 200 && zag.yc[i] >= 0 && zag.yc[i] < 150);
			}
		}
		assertFalse(Arrays.equals(xc, zag.xc) && Arrays.equals(yc, zag.yc));
		// A delta of 0 accepts any change in hue, however small.
		assertNotEquals(hue, zag.hue, 0);
	}
}

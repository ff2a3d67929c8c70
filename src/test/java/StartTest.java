/*
 * Checks, one frame into the intro, that the window is 960 by 720 and that setup loaded both
 * fonts, every listed image with a width above zero, and every movie and sound. It then checks
 * that the level holds its counts of elements, worms, parrots, butterflies and arbre entries, with
 * 61 of the 93 arbre entries of type 1, and that page 0 plays intro while bisous stays stopped.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import processing.core.PImage;

/** Start: the window opens, setup loads everything and builds the level, page 0 plays the intro. */
class StartTest extends SketchTest {

	@Test
	void setupLoadsEverythingBuildsTheLevelAndPlaysTheIntro() throws InterruptedException {
		frames(1);

		assertEquals(960, sketch.width);
		assertEquals(720, sketch.height);
		assertNotNull(sketch.fontL);
		assertNotNull(sketch.fontS);
		for (PImage[] images : new PImage[][] { sketch.liz.animePer, sketch.liz.animeMange, sketch.life.animeImg, sketch.P1.animeFond,
				sketch.P1.animeGod, sketch.niveau1.animeCascade, { sketch.niveau1.decorCiel, sketch.niveau1.decor1, sketch.point.youLived } }) {
			for (PImage image : images) {
				assertTrue(image != null && image.width > 0);
			}
		}
		for (Object media : new Object[] { sketch.intro, sketch.bisous, sketch.sonForet, sketch.sonAmbiance, sketch.sonSaut, sketch.sonV, sketch.sonP,
				sketch.sonOver, sketch.sonMazon, sketch.sonSatiete, sketch.sonCascade }) {
			assertNotNull(media);
		}

		Rising__Beta_1_0.Map level = sketch.niveau1;
		assertEquals(489, level.nbElement);
		assertEquals(38, level.nbVers);
		assertEquals(35, level.nbParrot);
		assertEquals(102, level.nbPap);
		assertEquals(93, level.nbArbre);
		int trunks = 0;
		// Counts the arbre entries whose type is 1 by adding one for each match, so trunks ends as
		// a number from 0 to nbArbre.
		for (int i = 0; i < level.nbArbre; i++) {
			trunks += level.arbre[i].type == 1 ? 1 : 0;
		}
		assertEquals(61, trunks);

		assertEquals(0, sketch.page);
		assertTrue(sketch.intro.playing);
		assertTrue(!sketch.bisous.playing);
	}
}

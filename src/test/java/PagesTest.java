import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Intro to title, the title screen, win and ending; then the rules of the pages. */
class PagesTest extends SketchTest {

	/** keyPressed tests page 1 before page 0, so Space on the intro reaches only the title. */
	@Test
	void spaceOnTheIntroShowsTheTitleOnly() throws InterruptedException {
		// Space goes to the title and stops there: two more frames leave page 1.
		frames(1);
		press(SPACE);
		assertEquals(1, sketch.page);
		assertFalse(sketch.intro.playing);
		assertTrue(sketch.sonForet.looping);
		assertTrue(sketch.sonAmbiance.looping);
		release(SPACE);
		frames(2);
		assertEquals(1, sketch.page);
	}

	@Test
	void theIntroGivesWayToTheTitleAfter77_7Seconds() throws InterruptedException {
		frames(1);
		// Moving the start back stands for elapsed time: 77 s is still under the limit, and 800 ms
		// more makes 77.8 s, past 77.7 s.
		sketch.startIntro -= 77000;
		frames(1);
		assertEquals(0, sketch.page);
		sketch.startIntro -= 800;
		frames(1);
		assertEquals(1, sketch.page);
		assertFalse(sketch.intro.playing);
		assertTrue(sketch.sonForet.looping);
		assertTrue(sketch.sonAmbiance.looping);
	}

	/** The title screen, and the idle timer that restarts on each visit to the title. */
	@Test
	void theTitleCyclesItsBackgroundTimesOutAndStartsAFreshGame() throws InterruptedException {
		toTitle();
		int[] seen = new int[5];
		for (int i = 0; i < 5; i++) {
			// Each step is just over 500 ms, so each frame moves the background on by one image,
			// wrapping after 4.
			sketch.P1.startF -= 501;
			frames(1);
			seen[i] = sketch.P1.frameF;
		}
		for (int i = 1; i < 5; i++) {
			assertEquals((seen[i - 1] + 1) % 4, seen[i]);
		}

		// 59 s idle keeps the title; one more second reaches 60 s and sends it back to the intro.
		sketch.P1.startIntro -= 59000;
		frames(1);
		assertEquals(1, sketch.page);
		sketch.P1.startIntro -= 1000;
		frames(1);
		assertEquals(0, sketch.page);
		assertFalse(sketch.sonForet.playing);
		assertFalse(sketch.sonAmbiance.playing);
		// The intro plays from the frame after the switch, not the one that switches.
		frames(1);
		assertTrue(sketch.intro.playing);

		space();
		frames(2);
		assertEquals(1, sketch.page);

		// Leaves state that a new game must reset: a dead worm, a moved lizard and low satiety.
		Rising__Beta_1_0.Vers worm = sketch.niveau1.vers[0];
		worm.dead = true;
		sketch.liz.pos.set(500, 100);
		sketch.life.satiety = 3;
		float before = sketch.millis();
		space();
		assertEquals(2, sketch.page);
		assertEquals(100, sketch.liz.pos.x);
		assertEquals(400, sketch.liz.pos.y);
		assertEquals(12, sketch.life.satiety);
		// The score clock restarts when the game starts.
		assertTrue(sketch.point.start >= before);
		assertFalse(sketch.niveau1.vers[0].dead);
		assertEquals(38, sketch.niveau1.nbVers);
	}

	/** The mascot: a blink each cycle of 8 counts, the tongue sequence after every third cycle. */
	@Test
	void theMascotBlinksAndEveryThirdCyclePlaysItsTongue() throws InterruptedException {
		toTitle();
		sketch.P1.start = sketch.millis();
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < 31; i++) {
			// 101 ms per frame makes one count per frame.
			sketch.P1.start -= 101;
			frames(1);
			shown.append(sketch.P1.frame);
		}
		// The title's first frame made the first count.
		assertEquals("111111" + "0" + "1111111" + "0" + "1111111" + "1" + "023421" + "11", shown.toString());
	}

	/** Winning, through the game's own scrolling, on a level without butterflies and parrots. */
	@Test
	void reachingTheRightEdgeAliveEndsTheGameOnTheEnding() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		press(RIGHT);
		// Holds the lizard in the air and refills its hunger clock each frame, so it neither falls
		// nor starves on the way.
		for (int guard = 0; sketch.page == 2; guard++) {
			assertTrue(guard < 3000, "the right edge is reached");
			sketch.liz.pos.y = 200;
			sketch.life.end = sketch.millis() + 1500;
			frames(1);
		}
		assertEquals(3, sketch.page);
		assertTrue(sketch.niveau1.checkPos(1, sketch.niveau1.decors));
		float score = sketch.point.end;
		assertTrue(score > 0);

		// Later frames leave the score frozen at its value on the win.
		frames(3);
		assertTrue(sketch.bisous.playing);
		assertFalse(sketch.sonForet.playing);
		assertFalse(sketch.sonAmbiance.playing);
		assertFalse(sketch.sonSatiete.playing);
		assertEquals(score, sketch.point.end);
		assertEquals(CARD, sketch.get(sketch.width / 2, sketch.height / 2));

		release(RIGHT);
		space();
		assertEquals(2, sketch.page);
		assertFalse(sketch.bisous.playing);
		assertTrue(sketch.sonForet.looping);
		assertTrue(sketch.sonAmbiance.looping);
		assertFalse(sketch.liz.dead);
		assertEquals(100, sketch.liz.pos.x);
		assertEquals(400, sketch.liz.pos.y);
		assertEquals(12, sketch.life.satiety);
	}

	/** The card over the ending shows for its first 13.5 s; after 41.9 s the intro starts again. */
	@Test
	void theEndingShowsItsCardThenHandsBackToTheIntro() throws InterruptedException {
		toGame();
		frames(1);
		sketch.bisousOn = false; // as limiteEcran sets it on a win
		sketch.page = 3;
		frames(2);
		assertEquals(CARD, sketch.get(sketch.width / 2, sketch.height / 2));
		// 13.5 s ends the card; 13.5 + 27.9 = 41.4 s still shows the ending, and 500 ms more
		// reaches 41.9 s.
		sketch.startBisous -= 13500;
		frames(1);
		assertEquals(3, sketch.page);
		assertEquals(BLACK, sketch.get(sketch.width / 2, sketch.height / 2));
		sketch.startBisous -= 27900;
		frames(1);
		assertEquals(3, sketch.page);
		sketch.startBisous -= 500;
		frames(1);
		assertEquals(0, sketch.page);
		assertFalse(sketch.bisous.playing);
		frames(1);
		assertTrue(sketch.intro.playing);
	}

	/** The placeholder colours of the "you lived for" card and of the blank movie frame. */
	static final int CARD = 0xFF281E1E, BLACK = 0xFF000000;
}

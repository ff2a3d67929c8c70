import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.core.PApplet;

/**
 * Playing on the level that the sketch builds: move, eat, hunger, die and retry; then the
 * rules they rest on. A tile of the grid at column c and row r has its top left at (48 c, 48 r).
 * Butterflies and parrots move at random: where a test is not about them, they are taken out.
 */
class PlayTest extends SketchTest {

	Rising__Beta_1_0.Personnage liz;

	@BeforeEach
	void lizard() {
		liz = sketch.liz;
	}

	@Test
	void theLizardLandsWalksJumpsAndClimbsATrunk() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		frames(10);
		float ground = liz.pos.y;
		// The lizard's position rests 7.5 px above the top of the ground tile at row 9 (9 × 48 =
		// 432).
		assertEquals(432 - 7.5f, ground);
		assertFalse(liz.fallOn);

		press(UP);
		frames(6);
		assertTrue(liz.pos.y < ground - 40);
		release(UP);
		frames(30);
		assertEquals(ground, liz.pos.y);
		assertFalse(liz.fallOn);

		float x = liz.pos.x;
		press(RIGHT);
		framesUntil(() -> liz.onArbre, 60, "walks right onto the trunk at column 5");
		release(RIGHT);
		assertTrue(liz.pos.x > x + 100);
		float y = liz.pos.y;
		press(UP);
		frames(10);
		assertEquals(2, liz.etat);
		// Ten frames on the trunk rise about 40 px, within 4.
		assertEquals(y - 40, liz.pos.y, 4);
	}

	/** Eating, and food that gives its points once. */
	@Test
	void wormsAndButterfliesFeedTheLizardOnceAndParrotsEatButterflies() throws InterruptedException {
		toGame();
		Rising__Beta_1_0.Map level = sketch.niveau1;
		withoutButterfliesAndParrots();
		// Brings back only the butterflies and the parrot this test uses.
		level.pap[40].dead = level.pap[6].dead = level.pap[7].dead = level.parrot[0].dead = false;
		// Keeps the hunger clock from taking points during the test.
		sketch.life.end = Float.MAX_VALUE;
		// Starting at 5 shows each gain: the worm gives 1 (6), the butterfly 3 (9).
		sketch.life.satiety = 5;

		// The worm on row 12, column 1, lies on the ground tile of row 13. Its neighbour in column 0
		// is taken out: a worm reaches 38 px to its right for a lizard coming from above.
		level.vers[7].dead = true;
		Rising__Beta_1_0.Vers worm = level.vers[8];
		assertEquals(48, worm.posX);
		assertEquals(12 * 48, worm.posY);
		liz.pos.set(worm.posX + worm.pos.x, worm.posY - 10);
		frames(10);
		assertTrue(worm.dead);
		assertTrue(liz.mangeOn);
		assertTrue(sketch.sonV.playing);
		assertEquals(6, sketch.life.satiety);
		frames(1);
		float x = liz.pos.x;
		press(RIGHT);
		// While eating, Right is ignored: the flag stays off and x does not change.
		assertFalse(liz.right);
		frames(3);
		assertEquals(x, liz.pos.x);
		release(RIGHT);
		framesUntil(() -> !liz.mangeOn, 2000, "the eating ends");
		// More frames on the worm's spot give no second point.
		frames(5);
		assertEquals(6, sketch.life.satiety);
		press(RIGHT);
		frames(2);
		assertTrue(liz.pos.x > x);
		release(RIGHT);

		Rising__Beta_1_0.Pap butterfly = level.pap[40];
		assertTrue(meet(butterfly, liz.pos.x, liz.pos.y - 6));
		assertTrue(sketch.sonP.playing);
		assertEquals(9, sketch.life.satiety);
		framesUntil(() -> !liz.mangeOn, 2000, "the eating ends");
		// A dead butterfly held on the lizard for 3 frames adds nothing.
		for (int i = 0; i < 3; i++) {
			butterfly.posX = liz.pos.x - butterfly.poss.x;
			butterfly.posY = liz.pos.y - 6 - butterfly.poss.y;
			frames(1);
		}
		assertEquals(9, sketch.life.satiety);
		assertFalse(liz.mangeOn);

		// A parrot eats a butterfly it touches, one per swing.
		Rising__Beta_1_0.Parrot parrot = level.parrot[0];
		Rising__Beta_1_0.Pap first = level.pap[6], second = level.pap[7];
		assertTrue(meet(first, parrot.posX + parrot.poss.x, parrot.posY + parrot.poss.y + 10));
		assertTrue(sketch.sonMazon.playing);
		assertTrue(parrot.mangerOn);
		// The same swing does not eat a second butterfly.
		assertFalse(meet(second, parrot.posX + parrot.poss.x, parrot.posY + parrot.poss.y + 10));
		// An end of 0 puts the parrot's wait in the past, so its swing can finish and start again.
		parrot.end = 0;
		framesUntil(() -> !parrot.mangerOn, 1000, "the swing ends");
		assertTrue(meet(second, parrot.posX + parrot.poss.x, parrot.posY + parrot.poss.y + 10));
	}

	/**
	 * Moves the butterfly's anchor before each frame so that it stands at (x, y) as the frame
	 * begins, for up to 20 frames, until it is eaten. Its own step in the frame moves it a little.
	 */
	boolean meet(Rising__Beta_1_0.Pap butterfly, float x, float y) throws InterruptedException {
		for (int i = 0; i < 20 && !butterfly.dead; i++) {
			butterfly.posX = x - butterfly.poss.x;
			butterfly.posY = y - butterfly.poss.y;
			frames(1);
		}
		return butterfly.dead;
	}

	/** Hunger, and the meter held within 0 to 12. */
	@Test
	void hungerLosesAPointEvery1_5SecondsWarnsAndStarves() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		frames(2);
		Rising__Beta_1_0.Satiete life = sketch.life;
		life.satiety = 14;
		frames(1);
		assertEquals(12, life.satiety);
		// No hunger warning sounds while satiety is high.
		assertEquals(0, sketch.sonSatiete.amplitude);

		// Each pass moves the clock back 1300 ms, then 200 ms more: a point is lost only once the
		// full 1.5 s is passed.
		life.end = sketch.millis() + 1500;
		for (int points = 11; points >= 0; points--) {
			life.end -= 1300;
			frames(1);
			assertEquals(points + 1, life.satiety);
			life.end -= 200;
			frames(1);
			assertEquals(points, life.satiety);
			if (points == 4) {
				// The warning grows louder as satiety falls: 0.2 at 4 points, 0.5 at 1.
				assertEquals(0.2f, sketch.sonSatiete.amplitude, 1e-6);
			}
			if (points == 1) {
				assertEquals(0.5f, sketch.sonSatiete.amplitude, 1e-6);
			}
			assertEquals(points == 0, liz.dead);
		}
		assertTrue(sketch.sonOver.playing);
		assertFalse(sketch.sonSatiete.playing);
		// Another tick at 0 leaves the meter at 0, never below.
		life.end -= 1500;
		frames(1);
		assertEquals(0, life.satiety);
	}

	@Test
	void aParrotKillsAndCarriesTheLizardTheScoreFreezesAndSpaceRetries() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		Rising__Beta_1_0.Map level = sketch.niveau1;
		frames(10);
		level.vers[8].dead = true;
		// The parrot swings (its wait is passed) and, rising from its dive, meets the lizard in the
		// open air of column 7, where its swing meets no tile.
		Rising__Beta_1_0.Parrot parrot = level.parrot[0];
		parrot.dead = false;
		parrot.end = 0;
		// Waits until the swing points past 100°, so the parrot is rising when it meets the
		// lizard.
		framesUntil(() -> parrot.poss.heading() >= PApplet.radians(100), 200,
				"the parrot passes the bottom of its dive");
		liz.pos.set(350, 330);
		parrot.posX = liz.pos.x - parrot.poss.x;
		parrot.posY = liz.pos.y - parrot.poss.y - 10;
		frames(1);
		assertTrue(liz.dead);
		assertTrue(sketch.sonOver.playing);
		float startY = liz.pos.y;
		frames(1);
		float score = sketch.point.end;
		assertTrue(score > 0);
		assertEquals(PagesTest.CARD, sketch.get(sketch.width / 2, sketch.height / 2));

		// Stopped by hand, so the next frames show the game-over sound does not start again.
		sketch.sonOver.stop();
		frames(10);
		assertTrue(liz.pos.y < startY - 50);
		assertEquals(parrot.posX + parrot.poss.x, liz.pos.x, 1);
		assertEquals(parrot.posY + parrot.poss.y, liz.pos.y, 6);
		assertFalse(sketch.sonOver.playing);
		assertEquals(score, sketch.point.end);

		press(SPACE);
		frames(1);
		release(SPACE);
		assertFalse(liz.dead);
		// One frame has run since the reset, hence the 8 px tolerance.
		assertEquals(100, liz.pos.x, 8);
		assertEquals(400, liz.pos.y, 8);
		assertEquals(12, sketch.life.satiety);
		assertTrue(sketch.point.score < 1000);
		assertFalse(level.vers[8].dead);
	}

	@Test
	void aTileStopsASidewaysMoveAndARiseIntoIt() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		// On the ground of row 12, column 5; the tile of row 11, column 4 is a wall on its left.
		liz.pos.set(270, 576 - 7.5f);
		press(LEFT);
		frames(10);
		// The lizard stops 18 px right of the wall's face at x 240 (5 × 48).
		assertEquals(240 + 18, liz.pos.x);
		assertEquals(576 - 7.5f, liz.pos.y);
		release(LEFT);

		// Under the tile of row 10, column 2: the jump stops at its underside and ends.
		liz.pos.set(120, 545);
		press(UP);
		frames(1);
		assertEquals(528 + 7.5f, liz.pos.y);
		assertEquals(2, liz.vitSaut);
	}

	@Test
	void aBranchHoldsFromAboveOnlyAndDownDropsThroughIt() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		// Under the branch of row 9, column 7, whose top is 15 px into its tile: 432 + 15.
		liz.pos.set(350, 470);
		press(UP);
		frames(8);
		assertTrue(liz.pos.y < 447 - 18);
		release(UP);
		frames(40);
		assertFalse(liz.fallOn);
		// Landing from above, the branch holds the lizard 7.5 px above its top.
		assertEquals(447 - 7.5f, liz.pos.y);

		press(DOWN);
		frames(5);
		assertTrue(liz.pos.y > 447);
	}

	@Test
	void pushingIntoAWallInTheAirGrabsItUpClimbsItAndReleasingLetsGo() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		liz.pos.set(240 + 18, 576 - 7.5f);
		press(LEFT);
		press(UP);
		frames(3);
		assertTrue(liz.leftLock);
		assertEquals(4, liz.etat);
		float y = liz.pos.y;
		frames(3);
		// Climbing the wall rises 12 px in 3 frames.
		assertEquals(y - 12, liz.pos.y);
		release(LEFT);
		frames(1);
		assertFalse(liz.leftLock);
		assertTrue(liz.fallOn);
	}

	@Test
	void theLevelScrollsNearAnEdgeWithinItsLimitsAndTheWaterfallSounds() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		Rising__Beta_1_0.Map level = sketch.niveau1;
		frames(10);
		float left = level.decors[0].posX;
		press(LEFT);
		frames(30);
		// At the left edge the lizard stops at x 18 and the level does not scroll.
		assertEquals(18, liz.pos.x);
		assertEquals(left, level.decors[0].posX);
		release(LEFT);

		level.startCascade = -80000;
		press(RIGHT);
		// Near the right edge the level scrolls instead of the lizard, which stays near x 800.
		liz.pos.set(800, 200);
		for (int guard = 0; !sketch.sonCascade.playing; guard++) {
			assertTrue(guard < 400, "the waterfall is passed");
			liz.pos.y = 200;
			frames(1);
		}
		assertEquals(800, liz.pos.x, 4);
		assertTrue(level.decors[0].posX < left - 900);
	}

	@Test
	void fallingMoreThan30PxBelowTheScreenKills() throws InterruptedException {
		toGame();
		withoutButterfliesAndParrots();
		// Column 1 has no tile from row 14 down to row 19.
		liz.pos.set(72, 720 + 5);
		frames(1);
		assertFalse(liz.dead);
		liz.pos.y = 720 + 20;
		frames(1);
		assertTrue(liz.dead);
		assertTrue(sketch.sonOver.playing);
	}
}

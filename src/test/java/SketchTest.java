import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import processing.core.PApplet;
import processing.event.KeyEvent;

/**
 * Starts the sketch in its window as main does (PApplet.runSketch), waits for setup, then stops
 * its loop so that each test runs the sketch's own frames one at a time and posts its key events
 * between them.
 */
abstract class SketchTest {

	static final int SPACE = 32, LEFT = PApplet.LEFT, RIGHT = PApplet.RIGHT, UP = PApplet.UP, DOWN = PApplet.DOWN;

	Rising__Beta_1_0 sketch;

	@BeforeEach
	void start() throws InterruptedException {
		sketch = new Rising__Beta_1_0();
		PApplet.runSketch(new String[] { "Rising__Beta_1_0" }, sketch);
		long deadline = System.currentTimeMillis() + 60000;
		// Frame count 2 means setup and a first draw have run.
		while (sketch.frameCount < 2) {
			assertTrue(System.currentTimeMillis() < deadline, "setup and a first frame");
			Thread.sleep(10);
		}
		sketch.noLoop();
		// Stopping the loop does not end a frame already running.
		Thread.sleep(200); // a frame under way ends
		// Lets each redraw run without waiting out the default 60 frames per second.
		sketch.frameRate(1000);
	}

	@AfterEach
	void stop() {
		sketch.dispose();
		sketch.getSurface().setVisible(false);
	}

	/** Runs n frames of the sketch: handleDraw, with the sketch's draw(). */
	void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			int count = sketch.frameCount;
			long deadline = System.currentTimeMillis() + 10000;
			sketch.redraw();
			// The frame count rises when the redrawn frame ends.
			while (sketch.frameCount == count) {
				assertTrue(System.currentTimeMillis() < deadline, "frame " + count + " ends");
				Thread.sleep(0, 200000);
			}
		}
	}

	/** Space from the intro: the title, drawn once. */
	void toTitle() throws InterruptedException {
		frames(1);
		space();
		frames(1);
	}

	/** Space twice from the intro: a fresh game on page 2, before its first frame. */
	void toGame() throws InterruptedException {
		toTitle();
		space();
		assertEquals(2, sketch.page);
	}

	/**
	 * Takes the butterflies and parrots out of the level (dead): they move at random, and a test
	 * that is not about them must not be cut short by one.
	 */
	void withoutButterfliesAndParrots() {
		for (int i = 0; i < sketch.niveau1.nbPap; i++) {
			sketch.niveau1.pap[i].dead = true;
		}
		for (int i = 0; i < sketch.niveau1.nbParrot; i++) {
			sketch.niveau1.parrot[i].dead = true;
		}
	}

	/** Runs frames until done holds, failing after at most frames of them. */
	void framesUntil(BooleanSupplier done, int frames, String what) throws InterruptedException {
		for (int guard = 0; !done.getAsBoolean(); guard++) {
			assertTrue(guard < frames, what);
			frames(1);
		}
	}

	void press(int keyCode) {
		key(KeyEvent.PRESS, keyCode);
	}

	void release(int keyCode) {
		key(KeyEvent.RELEASE, keyCode);
	}

	/** Space, then its release: the sketch reads both. */
	void space() {
		press(SPACE);
		release(SPACE);
	}

	private void key(int action, int keyCode) {
		// Space is a plain key; arrows are coded keys with their key code, as Processing reports
		// them.
		char key = keyCode == SPACE ? ' ' : PApplet.CODED;
		// With the loop stopped, PApplet handles a posted event at once, so a key takes effect
		// before the next frame.
		sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), action, 0, key, keyCode));
	}
}

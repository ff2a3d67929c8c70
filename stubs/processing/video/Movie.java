/*
 * Stand-in for the Processing Video library's Movie. The only served build of that library
 * (org.processing:video 3.3.7) needs GStreamer 0.10, which Debian no longer has, and a JNA with
 * no arm64 build, so it cannot run here. This decodes no video: its frame is blank, the size of
 * the sketch's window. It keeps the playing state that the sketch sets and, while it plays, hands
 * its frame to the sketch's movieEvent(Movie) once a frame, as the library does.
 */
package processing.video;

import java.lang.reflect.Method;

import processing.core.PApplet;
import processing.core.PImage;

public class Movie extends PImage {

	public boolean playing;
	private final Method movieEvent;

	public Movie(PApplet parent, String filename) {
		// Loads no movie from filename, unlike the Video library; the image stays blank.
		super(parent.width, parent.height);
		this.parent = parent;
		Method event = null;
		try {
			event = parent.getClass().getMethod("movieEvent", Movie.class);
		} catch (NoSuchMethodException e) {
			// A sketch without movieEvent reads nothing.
		}
		movieEvent = event;
		parent.registerMethod("pre", this);
	}

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	/** The blank frame needs no decoding. */
	public void read() {
	}

	/** Called by the sketch before each draw(). */
	public void pre() {
		if (playing && movieEvent != null) {
			try {
				movieEvent.invoke(parent, this);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	}
}

/*
 * Stand-in for the Processing Sound library's SoundFile. No registry here serves that library,
 * and these machines have no sound device, so this plays nothing: it keeps the state that the
 * sketch sets (playing, looping, amplitude) and has only the members the sketch calls.
 */
package processing.sound;

import processing.core.PApplet;

public class SoundFile {

	public boolean playing, looping;
	public float amplitude = 1;

	/**
	 * Reads no file, unlike the Sound library's SoundFile.
	 */
	public SoundFile(PApplet parent, String path) {
	}

	public void play() {
		playing = true;
		looping = false;
	}

	public void loop() {
		playing = true;
		looping = true;
	}

	public void stop() {
		playing = false;
		looping = false;
	}

	public void amp(float amp) {
		amplitude = amp;
	}
}

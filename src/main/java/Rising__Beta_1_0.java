/*
 * Runs a side-scrolling Processing game as a page machine driven by draw(): page 0 plays the intro
 * movie, page 1 shows an animated title screen, page 2 runs the level, and page 3 plays the ending
 * movie with the final score. In page 2 each frame draws the Map, the lizard, the satiety gauge
 * and the score. Personnage.deplacement then builds a velocity from key flags and applies jump and
 * gravity, unless the lizard is eating. It asks Map to test ground, trees, worms, parrots and
 * butterflies against it, scrolls the world and moves the lizard. The frame time, page, liz, life,
 * point, niveau1 and the sound files are shared by every inner class, which read and write each
 * other's flags directly, for example Element sets liz.rightLock and Pap raises life.satiety. Key
 * callbacks only set flags or switch pages, and Personnage.reset rebuilds the level and restarts
 * the score and hunger.
 */
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PVector;
import processing.sound.SoundFile;
import processing.video.Movie;

/**
 * Inner classes below are non-static, so each reads the sketch's shared fields (time, page, liz,
 * life, point, niveau1 and the sounds) directly rather than through parameters.
 */
public class Rising__Beta_1_0 extends PApplet {
	//******************* sons

	SoundFile sonV, sonP, sonOver, sonMazon, sonSaut, sonSatiete, sonForet, sonAmbiance, sonCascade;

	PFont fontL, fontS;

	/**
	 * introOn and bisousOn are one-shot triggers: draw starts the matching movie on the first
	 * frame where introOn is true or bisousOn is false, stamps the start time and flips the flag
	 * so later frames only draw.
	 */
	Movie intro, bisous;
	boolean introOn = true, bisousOn;
	/**
	 * time holds millis() for the current frame; every class compares its timers against this one
	 * value, so all animations in a frame see the same clock.
	 */
	float time;
	float startIntro, startBisous;
	page1 P1;
	Map niveau1;
	Personnage liz;
	Satiete life;
	Score point;

	/**
	 * Current screen: 0 intro movie, 1 title, 2 level, 3 ending movie; it starts at 0 by Java's
	 * default for int fields.
	 */
	int page;

	@Override
	public void settings() {
		// With a 720 px height every tile is height / 15 = 48 px square, a size the level code
		// recomputes in several places.
		size(960, 720);

	}

	@Override
	public void setup() {
		background(0);
		frameRate(30);
		noCursor();

		// With height 720 the arguments are limiteGauche 4800, limiteDroite 960 - 4800 = -3840,
		// limiteHaut 48 * 20 + 450 = 1410 and limiteBas 720 - 672 = 48; Map.checkPos compares
		// ground tiles to these to stop scrolling at the level's ends.
		niveau1 = new Map(1, height / 15 * 100, width - height / 15 * 100, height / 15 * 20 + 450, height - height / 15 * 14);

		liz = new Personnage();
		life = new Satiete();
		point = new Score();
		// Both fonts are built at size 24 from font files; text calls rescale them with textSize.
		fontL = createFont("Cwebl.ttf", 24);
		fontS = createFont("Cwebs.ttf", 24);
		P1 = new page1();

		sonForet = new SoundFile(this, "zic foret.mp3");
		sonAmbiance = new SoundFile(this, "ambiance oiseaux.mp3");
		intro = new Movie(this, "introFinal.mp4");
		bisous = new Movie(this, "bisousFinalb.mp4");

		sonSaut = new SoundFile(this, "son saut.mp3");
		sonV = new SoundFile(this, "vers.mp3");
		sonP = new SoundFile(this, "pap.mp3");
		sonOver = new SoundFile(this, "gameover.mp3");
		sonMazon = new SoundFile(this, "son mazone.mp3");
		sonSatiete = new SoundFile(this, "satiete.mp3");
		sonCascade = new SoundFile(this, "cascade.mp3");
	}

	/**
	 * Called by the Processing video library when a movie has a new frame; read() makes that frame
	 * the one image() draws.
	 */
	public void movieEvent(Movie m) {
		m.read();
	}

	@Override
	public void draw() {
		// Captured once so every object updated in this frame uses the same time stamp.
		time = millis();

		if (page == 0) {

			// The intro starts once per visit to page 0, and its start time is kept for the
			// timeout below.
			if (introOn) {
				intro.play();
				startIntro = time;
				introOn = false;
			}

			push();
			imageMode(CENTER);
			image(intro, width / 2, height / 2);
			pop();

			// After 77700 ms from the intro's start the sketch moves to the title page by itself,
			// with the same steps as pressing space on page 0.
			if (time > 77700 + startIntro) {
				page = 1;
				// Clearing resetOn makes page1.display take a fresh start time for its 60 s idle
				// timeout.
				P1.resetOn = false;

				intro.stop();
				sonForet.loop();
				sonAmbiance.loop();
			}
		}
		// The page tests are separate ifs in ascending order, so a switch made in one block (0 to
		// 1 here, or 2 to 3 from limiteEcran) runs the new page's block in the same frame.
		if (page == 1) {
			P1.display();
			P1.update();

		}

		if (page == 2) {
			// Map.display clears the screen, so it has to come before the lizard and the gauges;
			// the picture shows positions from the previous frame's movement, which runs after it.
			niveau1.display();
			liz.display();

			life.display();
			point.display();

			// Passes the level, the lizard itself and the satiety object so tile and creature
			// tests can change flags and satiety.
			liz.deplacement(niveau1, liz, life);

			// Runs after movement so a death detected this frame freezes the score at once.
			point.update();

			push(); // debug
			fill(255);
			textSize(15);
			pop();

		}

		if (page == 3) {

			// bisousOn is cleared by limiteEcran when the right edge is reached, so this block
			// runs once per ending: it silences the level loops, starts the movie and stamps its
			// start.
			if (!bisousOn) {
				sonForet.stop();
				sonAmbiance.stop();
				sonSatiete.stop();
				bisous.play();
				startBisous = time;
				bisousOn = true;

			}
			push();
			imageMode(CENTER);
			image(bisous, width / 2, height / 2);
			pop();
			// For the first 13500 ms the score panel overlays the movie; the number is point.end /
			// 100 truncated, so 123456 ms of play shows 1234.
			if (time > startBisous && time < startBisous + 13500) {

				push();
				imageMode(CENTER);
				image(point.youLived, width / 2, height / 2);
				textFont(fontL);
				textAlign(LEFT, BOTTOM);
				textSize(77);
				noStroke();
				fill(0xFFFFFF66);
				text(PApplet.parseInt(point.end / 100), width / 2 + 114, height / 2 + 26);
				pop();
			}

			// After 41900 ms the ending stops and introOn rearms the intro, whose block starts it
			// on the next frame.
			if (time > 41900 + startBisous) {

				bisous.stop();

				introOn = true;
				page = 0;
			}
		}

	}

	/**
	 * The tests are ordered so one press moves only one page: page 2 is forwarded first, page 1
	 * goes to 2 before the page-0 test, and page 0 goes to 1 after the page-1 test has been
	 * passed.
	 */
	public void keyPressed() {

		if (page == 2) {
			// Movement keys reach the lizard only during play; space is also recorded there so a
			// dead lizard can restart.
			liz.PkeyPressed();
		}

		// keyCode 32 is the space bar.
		if (page == 1 && keyCode == 32) {
			page = 2;
			// reset rebuilds the level and restarts the score and satiety.
			liz.reset();
		}
		if (page == 0 && keyCode == 32) {

			// Skipping the intro performs the same switch as its timeout in draw.
			page = 1;
			intro.stop();
			sonForet.loop();
			sonAmbiance.loop();
			P1.resetOn = false;
		}

		// Space during the ending goes straight back into a fresh game: the ending movie stops
		// and the forest and ambience loops that the ending stopped start again.
		if (page == 3 && keyCode == 32) {
			page = 2;
			bisous.stop();
			sonForet.loop();
			sonAmbiance.loop();
			liz.reset();
		}
	}

	public void keyReleased() {

		// Releases are forwarded on every page, so a key let go during a page change does not stay
		// held.
		liz.PkeyReleased();

	}

	////////////////////////////////////////////// Classe Personnage

	class Personnage {
		/**
		 * Sprite names by frame index; the ranges passed to anime pick pairs (0-1 right, 2-3 left,
		 * 4-11 climbing, 12-17 jumps, 18-19 dead), and the jump pairs repeat a name so both frames
		 * show one image.
		 */
		String[] perNames = { "lizRight1.png", "lizRight2.png", "lizLeft1.png", "lizLeft2.png", "lizRightUp1.png", "lizRightUp2.png", "lizRightDown1.png",
				"lizRightDown2.png", "lizLeftUp1.png", "lizLeftUp2.png", "lizLeftDown1.png", "lizLeftDown2.png", "lizUpJump.png", "lizUpJump.png", "lizRightJump.png",
				"lizRightJump.png", "lizLeftJump.png", "lizLeftJump.png", "lizRightDead.png", "lizLeftDead.png" };
		PImage[] animePer = new PImage[perNames.length];

		/**
		 * Eating sprites parallel to perNames with the same indices; anime draws from this array
		 * while mangeOn is set.
		 */
		String[] mangeNames = { "lizRight3.png", "lizRight4.png", "lizLeft3.png", "lizLeft4.png", "lizRightUp3.png", "lizRightUp4.png", "lizRightDown3.png",
				"lizRightDown4.png", "lizLeftUp3.png", "lizLeftUp4.png", "lizLeftDown3.png", "lizLeftDown4.png", "lizRightUp3.png", "lizRightUp4.png", "lizRightJump3.png",
				"lizRightJump4.png", "lizLeftJump3.png", "lizLeftJump4.png", "lizRight3.png", "lizLeft4.png" };
		PImage[] animeMange = new PImage[mangeNames.length];

		/**
		 * Index into animePer or animeMange, moved into the current state's range before each use.
		 */
		int frame = 0;

		/**
		 * pos is the hitbox centre in screen pixels; centerImage shifts the sprite from it per
		 * state; hitBox holds width and height and turns to 15 x 36 while climbing or jumping up;
		 * vit is rebuilt each frame; gravite is a reusable probe vector.
		 */
		PVector pos, centerImage, hitBox, vit, gravite;

		/**
		 * The lying hitbox is 36 wide and 15 tall; upright states swap the two.
		 */
		float hautHit = 15, largHit = 36;

		/**
		 * left, right, up, down and space mirror the keys; sautOn is the rising part of a jump,
		 * fallOn means airborne, rightLock and leftLock mean clinging to a wall, onArbre means the
		 * centre is inside a trunk tile, and actif lets movement keys register.
		 */
		boolean left, right, up, down, space, mangeOn, sautOn, fallOn, rightLock, leftLock, dead, onArbre, actif = true, graviteOn = true;
		int etat = 0; // 0 stay stop right
		// 1 stop left
		// 2 climb right
		// 3 descend right
		// 4 climb left
		// 5 descend left
		// 6 jump up
		// 7 jump right
		// 8 jump left
		// 9 dead right
		// 10 dead left

		boolean sonOk;

		/**
		 * Vertical jump speed, negative upward, added to vit by saut and raised by 0.5 each frame.
		 */
		float vitSaut = 0;
		/**
		 * temp is the time of the last animation step and tempo the ms between steps: 100
		 * normally, 200 while eating.
		 */
		float temp, tempo = 100;
		/**
		 * Walking and climbing speed in pixels per frame.
		 */
		float vitesse = 4;

		/**
		 * Loads the 20 walking and 20 eating images once; the start position matches the one reset
		 * restores.
		 */
		Personnage() {

			pos = new PVector(100, 400);
			centerImage = new PVector(-15, 0);
			vit = new PVector(0, 0);
			gravite = new PVector(0, 4);
			hitBox = new PVector(largHit, hautHit);

			for (int i = 0; i < perNames.length; i++) {

				animePer[i] = loadImage(perNames[i]);
			}

			for (int i = 0; i < mangeNames.length; i++) {

				animeMange[i] = loadImage(mangeNames[i]);
			}
		}

		/**
		 * The state is chosen from the flags before drawing, and deplacement later in the same
		 * frame moves by that state.
		 */
		public void display() {
			etat();
			animation(etat);

		}

		public void update() {

		}

		/**
		 * Picks etat in three passes: trunk climbing when onArbre, then walls, jumps and landing
		 * when off a trunk, and last a death override into 9 or 10. Within each pass later tests
		 * overwrite earlier ones, so their order decides ties.
		 */
		public void etat() {

			if (onArbre) {

				if (up) {

					// Up on a trunk climbs on the right side from right-facing states or with
					// right held, and on the left side otherwise; the left test runs second, so
					// with both keys held the left side wins.
					if (etat == 2 || etat == 0 || etat == 6 || etat == 7 || etat == 3 || right) {

						etat = 2;
						graviteOn = false;
						fallOn = false;
					}
					if (etat == 4 || etat == 1 || etat == 8 || etat == 5 || left) {
						etat = 4;

						graviteOn = false;
						fallOn = false;
					}

				}

				// Down only turns an existing climb on the same side, or a held direction, into
				// the matching descent.
				if (down) {

					if (etat == 3 || etat == 2 || right) {

						etat = 3;
						graviteOn = false;
						fallOn = false;
					}

					if (etat == 5 || etat == 4 || left) {
						etat = 5;

						graviteOn = false;
						fallOn = false;
					}
				}

				// Pressing a direction with neither up nor down leaves the trunk as a sideways
				// jump with gravity back on.
				if (!up && !down) {
					if (right) {

						etat = 7;
						onArbre = false;
						graviteOn = true;
					}
					if (left) {
						etat = 8;
						onArbre = false;
						graviteOn = true;
					}

				}

			} // fin lock arbre

			if (!onArbre) {

				// A climbing state with no wall lock and no trunk means the wall or trunk ended,
				// so the lizard switches to the jump-up state and counts as airborne.
				if ((!rightLock && etat == 2) || (!rightLock && etat == 3)) {

					etat = 6;
					sautOn = true;
					fallOn = true;

				}

				if ((!leftLock && etat == 4) || (!leftLock && etat == 5)) {
					etat = 6;
					sautOn = true;
					fallOn = true;

				}

				// etat() sees last frame's velocity; the 12 px push that deplacement gives
				// climbing states off a trunk produces such a speed, so holding right on a right
				// wall unlocks it into a rightward jump.
				if (right && rightLock && vit.x >= 12) {
					liz.rightLock = false;

					fallOn = true;

					etat = 7;
				}
				if (left && leftLock && vit.x <= -12) {

					liz.leftLock = false;

					fallOn = true;

					etat = 8;
				}

				// Letting go of the wall's direction key drops the lock and puts the lizard into
				// the falling jump pose.
				if (!right && rightLock) {

					rightLock = false;

					fallOn = true;

					etat = 7;

				}

				if (!left && leftLock) {

					leftLock = false;

					fallOn = true;

					etat = 8;

				}

				// Once a landing has cleared fallOn, jump states become standing ones; frame moves
				// into the standing range (0 for right, 3 within 2-3 for left) so anime does not
				// start from a jump frame.
				if (!fallOn) {

					if (etat == 6 || etat == 7) {

						etat = 0;
						frame = 0;
					}
					if (etat == 8) {

						etat = 1;

						frame = 3;

					}

				}

				// While airborne the held key picks the jump pose; the tests run up, right, left,
				// so left wins when several are held.
				if (fallOn) {

					if (up) {
						etat = 6;

					}
					if (right) {

						etat = 7;

					}
					if (left) {
						etat = 8;

					}
				}

				// On the ground and off any wall, the held direction only sets which way the
				// lizard faces.
				if (!sautOn && !fallOn && !rightLock && !leftLock) {
					if (right) {

						etat = 0;
					}
					if (left) {

						etat = 1;
					}
				}

				// While clinging to a right wall the climb states are kept, and up or down picks
				// climbing up (2) or down (3).
				if (rightLock) {

					if (right) {

						if (etat > 3 || etat < 2) {
							etat = 2;
						}

						if (etat == 2) {
							etat = 2;
						}

						if (etat == 3) {
							etat = 3;
						}
					}
					if (up) {
						etat = 2;
					}
					if (down) {
						etat = 3;
					}
				}

				// The left-wall counterpart, with states 4 and 5.
				if (leftLock) {
					if (left) {

						if (etat < 4 || etat > 5) {
							etat = 4;
						}

						if (etat == 4) {
							etat = 4;
						}
						if (etat == 5) {
							etat = 5;
						}
					}
					if (up) {
						etat = 4;
					}
					if (down) {
						etat = 5;
					}
				}
			} // fin gestion état soulz si pas onArbre

			// Death overrides every other choice; right-facing and upward states show the
			// right-side body, all others the left one.
			if (dead) {
				if (etat == 0 || etat == 2 || etat == 3 || etat == 6 || etat == 7 || etat == 9) {
					etat = 9;

				}

				else {
					etat = 10;

				}

			}

		}

		/**
		 * Builds vit from keys and state, applies jump and gravity, lets collision shorten vit,
		 * handles restart and fall detection, scrolls the world, moves, then pushes the lizard out
		 * of tiles. Collision must run before pos.add so the step never carries the hitbox through
		 * a tile.
		 */
		public void deplacement(Map niveau, Personnage person, Satiete vie) {

			// Nothing carries over between frames except vitSaut; every other speed is recomputed
			// from the keys.
			vit.set(0, 0);
			// While eating no velocity, jump, gravity or collision is computed, so the lizard
			// holds still; Map.collision is also where worms, parrots and butterflies update, so
			// they pause too.
			if (!mangeOn) {

				if (etat == 0 || etat == 1) {
					if (right) {

						vit.add(vitesse, 0);
					}
					if (left) {

						vit.add(-vitesse, 0);
					}
					// A jump starts only from a standing state, not mid-jump and not on a trunk;
					// -12 is the upward speed saut then decays.
					if (up && !sautOn && !onArbre) {

						sautOn = true;
						fallOn = true;
						vitSaut = -12;
					}

				}


				if (etat == 6 || etat == 7 || etat == 8) {
					if (right) {

						vit.add(vitesse, 0);
					}
					if (left) {

						vit.add(-vitesse, 0);
					}
				}

				if (etat == 2 || etat == 3) {

					if (!onArbre && right) {
						// Off a trunk, holding right in a right climbing state adds 12 instead of
						// 4; etat() reads that speed next frame to let go of the wall.
						vit.add(12, 0);
					}
					if (onArbre && right) {
						vit.add(vitesse, 0);
					}

					if (left) {

						vit.add(-vitesse, 0);
					}

					if (up) {

						vit.add(0, -vitesse);
					}
					// set rather than add, so climbing down drops any sideways or upward part.
					if (down) {

						vit.set(0, vitesse);
					}
				}

				if (etat == 4 || etat == 5) {
					if (right) {

						vit.add(vitesse, 0);
					}

					if (!onArbre && left) {
						vit.add(-12, 0);
					}

					if (onArbre && left) {
						vit.add(-vitesse, 0);
					}

					if (up) {

						vit.add(0, -vitesse);
					}
					if (down) {

						vit.set(0, vitesse);
					}
				}

				// up
				saut();

				// calcul gravité
				gravite(niveau, person, vie);

				// collision
				collision(niveau, person, vie);
				
			}
			
			if (vit.x >= 11 && vit.x <= -11) {
				vit.x = 0;

				fallOn = true;

			}

			// reset si mort et touche espace
			if ((etat == 9 || etat == 10) && space) {
				// The level is rebuilt in place; the page stays 2.
				reset();
			}

			// A standing state moving down more than 1 px means no ground stopped gravity, so the
			// lizard is marked airborne and etat() turns it into a jump pose next frame; an
			// unblocked gravity step of 6 px exceeds that threshold.
			if (etat == 0 || etat == 1) {
				if (vit.y > 1) {
					fallOn = true;
				}

			}

			// update des élements et collisions
			niveau.deplacement(person);

			// position liz
			pos.add(vit);

			// onArbre is cleared before correction so it is true afterwards only if surArbre finds
			// the centre inside a trunk at the new position; etat() reads it next frame.
			liz.onArbre = false; // correction apres le chek d'arbre

			// Movement and scrolling can leave the hitbox overlapping ground, so it is pushed out
			// after the position changes.
			niveau1.correction(pos, hitBox);
		}

		/**
		 * Rising phase of a jump with gravity off: vitSaut goes -12, -11.5, ... and stops after
		 * the 5.0 step, 35 steps in all. Without obstacles the lizard rises 150 px over the 24
		 * negative steps and ends 122.5 px above its start, after which gravity takes over.
		 * Releasing up while faster than -5 cuts the speed to -2.5 for a short hop.
		 */
		public void saut() {
			if (sautOn) {

				graviteOn = false;

				if (!up && vitSaut < -5) {

					vitSaut = -2.5f;
				}

				vit.add(0, vitSaut);

				vitSaut += 0.5f;

				if (vitSaut > 5) {

					sautOn = false;
					graviteOn = true;
				}
			}
		}

		/**
		 * Tiles and creatures are tested first and the screen edges last, so the edge clamp has
		 * the final say on vit.
		 */
		public void collision(Map niveau, Personnage person, Satiete vie) {

			// collision avec element
			niveau.collision(pos, vit, hitBox, niveau, person, vie);

			limiteEcran(pos, vit, hitBox);
		}

		/**
		 * Keeps the hitbox on screen horizontally; the right edge ends the level and falling 30 px
		 * past the bottom kills.
		 */
		public void limiteEcran(PVector pos, PVector vit, PVector hitBox) {

			// With the 36 px wide hitbox the centre cannot go left of x = 18.
			if (pos.x + vit.x <= 0 + hitBox.x / 2) {
				vit.x = 0 + hitBox.x / 2 - pos.x;
			}

			if (pos.x + vit.x >= width - hitBox.x / 2) {
				vit.x = width - hitBox.x / 2 - pos.x;

				// Reaching the right edge alive records the score as point.end and opens the
				// ending; bisousOn false makes draw start its movie.
				if (!dead) {

					bisousOn = false;
					point.end = point.score;
					page = 3;
				}

			}

			// With the 15 px tall hitbox the limit is 720 - 7.5 + 30 = 742.5.
			if (pos.y + vit.y >= height - hitBox.y / 2 + 30) {
				vit.y = height - hitBox.y / 2 - pos.y + 30;
				// The game-over sound plays only on the first frame of death.
				if (!liz.dead) {
					sonOver.play();
				}
				actif = false;
				dead = true;
			}
		}

		/**
		 * Runs the 6 px downward probe through the same collision as the velocity, so ground cuts
		 * it to the remaining gap, e.g. 2 px above a tile gives (0, 2); it is added only when
		 * graviteOn. This call also advances every tile, tree and creature through Map.collision,
		 * so with the later collision call each object's update runs twice per movement frame.
		 */
		public void gravite(Map niveau, Personnage person, Satiete vie) {

			gravite.set(0, 6);
			niveau.collision(pos, gravite, hitBox, niveau, person, vie);

			if (graviteOn) {

				vit.add(gravite);
			}

		}

		/**
		 * Direction keys register only while actif, which is false while dead or eating; space is
		 * recorded in every case so a dead lizard can restart.
		 */
		public void PkeyPressed() {

			if (actif) {

				if (keyCode == RIGHT) {

					right = true;

				}
				if (keyCode == LEFT) {

					left = true;

				}

				if (keyCode == UP) {

					up = true;

					// The jump sound plays on the first up press from a standing state and not
					// again until a landing on a tile or branch clears sonOk.
					if (etat == 0 || etat == 1) {

						if (!sonOk) {
							sonSaut.play();
							sonOk = true;
						}
					}

					// Up pressed while jumping or falling is dropped at once unless on a trunk, so
					// it cannot start a new jump and saut treats it as released.
					if (sautOn || fallOn) {

						if (onArbre) {

						}

						else {
							up = false;
						}
					}

				}
				if (keyCode == DOWN) {

					down = true;

				}
			}

			if (keyCode == 32) {

				space = true;

			}

		}

		/**
		 * Releases clear flags even while inactive, so keys let go during death or eating are not
		 * left held.
		 */
		public void PkeyReleased() {

			if (keyCode == RIGHT) {

				right = false;

			}
			if (keyCode == LEFT) {

				left = false;

			}

			if (keyCode == UP) {

				up = false;

			}
			if (keyCode == DOWN) {

				down = false;

			}

			if (keyCode == 32) {

				space = false;

			}

		}

		/**
		 * Applies the per-state hitbox, gravity flag and sprite offset, then draws through anime
		 * with the state's frame range and pixel nudge. Climbing states also zero vitSaut and
		 * clear sautOn and fallOn, so touching a wall or trunk ends a jump.
		 */
		public void animation(int etat) {
			if (etat == 0) {
				graviteOn = true;
				hitBox.set(largHit, hautHit);
				centerImage.set(-15, 0);

				// Walking frames 0-1 advance only while right is held, so standing shows a still
				// pose.
				anime(right, 0, 1, 0, 4);
			}

			if (etat == 1) {
				graviteOn = true;
				hitBox.set(largHit, hautHit);
				centerImage.set(15, 0);

				anime(left, 2, 3, 0, 4);
			}

			if (etat == 2) {
				graviteOn = false;
				vitSaut = 0;
				sautOn = false;
				fallOn = false;
				// Climbing turns the hitbox upright to 15 x 36.
				hitBox.set(15, largHit);
				centerImage.set(0, 15);

				anime(up, 4, 5, 4, 0);
			}

			if (etat == 3) {
				graviteOn = false;
				vitSaut = 0;
				sautOn = false;
				fallOn = false;
				hitBox.set(15, largHit);
				centerImage.set(0, -15);

				anime(down, 6, 7, 4, 0);
			}

			if (etat == 4) {
				graviteOn = false;
				vitSaut = 0;
				sautOn = false;
				fallOn = false;
				hitBox.set(15, largHit);
				centerImage.set(0, 15);

				anime(up, 8, 9, -2, 0);
			}

			if (etat == 5) {
				graviteOn = false;
				vitSaut = 0;
				sautOn = false;
				fallOn = false;
				hitBox.set(15, largHit);
				centerImage.set(0, -15);

				anime(down, 10, 11, -2, 0);
			}

			if (etat == 6) {
				graviteOn = true;
				hitBox.set(15, largHit);
				centerImage.set(2, hautHit + 3);

				// The jump-up pose cycles while airborne.
				anime(fallOn, 12, 13, 0, 0);
			}

			if (etat == 7) {
				graviteOn = true;
				hitBox.set(largHit, hautHit);
				centerImage.set(0, hautHit);

				anime(right, 14, 15, -4, 0);
			}

			if (etat == 8) {
				graviteOn = true;
				hitBox.set(largHit, hautHit);
				centerImage.set(0, hautHit);

				anime(left, 16, 17, 4, 0);
			}

			if (etat == 9) {
				graviteOn = true;
				hitBox.set(largHit, hautHit);
				centerImage.set(-15, 0);

				anime(dead, 18, 18, 4, 0);
			}

			if (etat == 10) {
				graviteOn = true;
				hitBox.set(largHit, hautHit);
				centerImage.set(15, 0);

				anime(dead, 19, 19, 4, 0);
			}

			// Swapping between 36 x 15 and 15 x 36 can put the hitbox inside a tile, so the lizard
			// is pushed out right after.
			niveau1.correction(pos, hitBox);

		}

		/**
		 * Draws the lizard with frame kept inside [frameMin, frameMax]. Normally the frame steps
		 * every 100 ms while touche is true. While eating it uses the eating sprite of the same
		 * index, steps every 200 ms whatever the keys, blocks movement keys, and ends the meal
		 * once the frame passes frameMax, e.g. from frame 0 of range 0-1 after two steps, about
		 * 400 ms.
		 */
		public void anime(boolean touche, int frameMin, int frameMax, int x, int y) {

			if (!mangeOn) {

				tempo = 100;

				// A state change can leave frame outside the new range, so it is moved to the
				// range start before being used as an index.
				if (frame < frameMin || frame > frameMax) {
					frame = frameMin;
				}

				if (touche) {
					if (time > temp + tempo) {
						temp = time;
						frame++;

						if (frame < frameMin || frame > frameMax) {
							frame = frameMin;
						}
					}
				}
				push();

				imageMode(CENTER);

				image(animePer[frame], pos.x + centerImage.x + x, pos.y + centerImage.y + y);

			}//////////////////////// fin animation liz normal
			if (mangeOn) {
				actif = false;
				tempo = 200;

				if (frame < frameMin || frame > frameMax) {
					frame = frameMin;
					// Entering the eating range restarts the step timer so the first eating frame
					// gets its full 200 ms.
					temp = time;
				}
				push();

				imageMode(CENTER);

				image(animeMange[frame], pos.x + centerImage.x + x, pos.y + centerImage.y + y);

				if (time > temp + tempo) {
					temp = time;
					frame++;
					if (frame > frameMax) {

						// The meal ends after the last frame of the range; frame then lies outside
						// it and is reset on the next call.
						mangeOn = false;
						actif = true;
					}

				}

			}/////////////////// fin animation liz man

			// Each branch opens its own push and exactly one runs per call, since the first branch
			// does not change mangeOn, so this single pop balances it.
			pop();
		}

		/**
		 * Restarts a run: score start, position, level objects, satiety and sounds. The satiety
		 * loop restarts from the beginning and its volume is then set each frame by
		 * Satiete.display.
		 */
		public void reset() {

			time = 0;
			time = millis();
			point.start = time;
			point.actif = true;

			pos.set(100, 400);
			niveau1.reset();
			dead = false;
			actif = true;
			etat = 0;

			// 12 is the top of the gauge and the last index of its 13 images.
			life.satiety = 12;
			life.over = false;

			sonP.stop();
			sonMazon.stop();
			sonV.stop();
			sonSatiete.stop();
			sonSatiete.loop();
			sonSaut.stop();

		}

	}//////////////////// fin class Personnage

	/**
	 * Level built from a 21 x 100 tile grid. The world scrolls by moving every object through move
	 * rather than by moving a camera, and Map both draws the objects and runs their collisions
	 * against the lizard.
	 */
	class Map {

		int niveau;
		/**
		 * map[row][column] holds the codes listed in the constructor; 0 builds nothing.
		 */
		int[][] map;
		Element decors[];
		Vers vers[];
		Parrot parrot[];
		Pap pap[];
		Arbre arbre[];

		/**
		 * Counts of filled slots in each array; the loops run only up to these, so entries past
		 * them are ignored until rebuilt.
		 */
		int largCarre, hautCarre, nbElement, nbVers, nbParrot, nbPap, nbArbre;
		/**
		 * pos is the grid origin (0, 0) added to each cell position when building; move is the
		 * scroll step every object adds in its update.
		 */
		PVector pos, move;
		boolean checkPos, cascade;

		float limiteG; // limite en x
		float limiteD; // limite en x
		float limiteB; // limite en y
		float limiteH; // limite en y

		/**
		 * decorX and decorY scroll the sky image, by 2 px per horizontal scroll frame and 8 px per
		 * vertical one.
		 */
		float decorX, decorY, decor1X, decor1Y;
		PImage decorCiel, decor1;

		String[] cascadeNames = { "cascade1.png", "cascade2.png", "cascade3.png", };
		PImage[] animeCascade;

		/**
		 * frame indexes animeCascade; start is the time of its last step, tempo its 100 ms period
		 * and startCascade the time the waterfall sound last started.
		 */
		int frame;
		float start, tempo;
		float startCascade;
		Map(int niveaux, float limiteGauche, float limiteDroite, float limiteHaut, float limiteBas) {
			// niveau, limite,chargement de la position de départ

			// 1 sol, 2 vers, 3/5/6 parrot, 4 pap, 7 tronc, 8 branche
			int[][] tiles = new int[21][];

			// Each row has 100 cells and unset ones stay 0. Row r lies at y = 48 * r and column c
			// at x = 48 * c, so the grid spans 4800 x 1008 px and only its top-left part starts on
			// screen.
			int[] row0 = new int[100];
			row0[0] = 4; // pap
			row0[11] = 3; // parrot
			row0[16] = 3;
			row0[20] = 4; // pap
			row0[22] = 4; // pap
			row0[24] = 3;
			row0[26] = 3;
			row0[30] = 3;
			row0[36] = 5;
			row0[38] = 3;
			row0[43] = 3;
			row0[47] = 3;
			row0[49] = 5;
			row0[56] = 3;
			row0[60] = 6;
			row0[63] = 5;
			row0[67] = 5;
			row0[71] = 6;
			row0[74] = 3;
			row0[77] = 5;
			row0[78] = 4; // pap
			row0[79] = 4; // pap
			row0[80] = 5;
			row0[82] = 6;
			row0[88] = 6;
			row0[89] = 5;
			row0[91] = 3;
			row0[95] = 6;
			row0[98] = 6;
			row0[99] = 6;
			tiles[0] = row0;

			int[] row1 = new int[100];
			row1[19] = 4; // pap
			row1[55] = 5;
			row1[59] = 4; // pap
			row1[60] = 4; // pap
			row1[61] = 4; // pap
			row1[64] = 4; // pap
			row1[74] = 4; // pap
			row1[76] = 6;
			row1[77] = 4; // pap
			row1[78] = 4; // pap
			row1[79] = 4; // pap
			row1[82] = 4; // pap
			row1[84] = 4; // pap
			row1[86] = 6;
			tiles[1] = row1;

			int[] row2 = new int[100];
			row2[17] = 4; // pap
			row2[19] = 8; // arbre
			row2[20] = 8; // arbre
			row2[21] = 7;
			row2[22] = 4;
			row2[25] = 4;
			row2[26] = 4;
			row2[27] = 4; // pap
			row2[33] = 4; // pap
			row2[41] = 6; // parrot droite
			row2[49] = 4; // pap
			row2[59] = 4; // pap
			row2[60] = 4; // pap
			row2[61] = 4; // pap
			row2[67] = 4; // pap
			row2[75] = 4; // pap
			row2[77] = 7; // arbre
			row2[78] = 8; // arbre
			row2[79] = 8; // arbre
			row2[80] = 7; // arbre
			row2[89] = 4; // pap
			row2[94] = 3;
			row2[97] = 5;

			tiles[2] = row2;

			int[] row3 = new int[100];
			row3[21] = 7; // arbre
			row3[25] = 4;
			row3[26] = 4;
			row3[27] = 4;
			row3[34] = 4; // pap
			row3[36] = 7; // arbre
			row3[40] = 4; // pap
			row3[42] = 5;
			row3[44] = 5;
			row3[62] = 7; // arbre
			row3[66] = 4; // pap
			row3[67] = 4; // pap
			row3[77] = 7; // arbre
			row3[80] = 7; // arbre
			row3[83] = 4; // pap
			row3[90] = 4; // pap
			row3[92] = 4; // pap

			tiles[3] = row3;

			int[] row4 = new int[100];
			row4[3] = 4; // pap
			row4[6] = 4; // pap
			row4[18] = 4; // pap
			row4[20] = 7; // arbre
			row4[21] = 7; // arbre
			row4[22] = 8; // arbre
			row4[23] = 8; // arbre
			row4[25] = 4;
			row4[26] = 4;
			row4[27] = 4;
			row4[35] = 8; // arbre
			row4[36] = 7; // arbre
			row4[38] = 4; // pap
			row4[39] = 4; // pap
			row4[46] = 5;
			row4[48] = 4; // pap
			row4[58] = 4; // pap
			row4[60] = 8; // arbre
			row4[61] = 8; // arbre
			row4[62] = 7; // arbre
			row4[63] = 8; // arbre
			row4[64] = 8; // arbre
			row4[68] = 4; // pap
			row4[77] = 7; // arbre
			row4[80] = 7; // arbre
			row4[81] = 4; // pap
			row4[84] = 8; // arbre
			row4[85] = 8; // arbre
			row4[87] = 4; // pap
			row4[89] = 8; // arbre
			row4[90] = 4; // pap
			row4[99] = 5;
			tiles[4] = row4;

			int[] row5 = new int[100];
			row5[3] = 4;
			row5[4] = 7; // arbre
			row5[10] = 4;
			row5[21] = 7; // arbre
			row5[33] = 4;
			row5[36] = 7; // arbre
			row5[39] = 4;
			row5[40] = 4;
			row5[45] = 4;
			row5[50] = 4;
			row5[57] = 4;
			row5[59] = 4;
			row5[62] = 7; // arbre
			row5[66] = 4;
			row5[77] = 7; // arbre
			row5[79] = 4;
			row5[80] = 7; // arbre
			row5[81] = 7; // arbre
			row5[86] = 8; // arbre
			row5[87] = 7; // arbre
			row5[88] = 8; // arbre
			row5[90] = 4;
			tiles[5] = row5;

			int[] row6 = new int[100];
			row6[1] = 4;
			row6[3] = 8; // arbre
			row6[4] = 7; // arbre
			row6[5] = 8; // arbre
			row6[6] = 7; // arbre
			row6[8] = 7; // arbre
			row6[36] = 7; // arbre
			row6[37] = 8; // arbre
			row6[38] = 8; // arbre
			row6[39] = 8; // arbre
			row6[41] = 4;
			row6[43] = 4;
			row6[44] = 4;
			row6[45] = 8; // arbre
			row6[46] = 7; // arbre
			row6[58] = 4;
			row6[61] = 7; // arbre
			row6[62] = 7; // arbre
			row6[77] = 7; // arbre
			row6[81] = 7; // arbre
			row6[87] = 7; // arbre
			row6[95] = 4;
			tiles[6] = row6;

			int[] row7 = new int[100];
			row7[4] = 7; // arbre
			row7[5] = 7; // arbre
			row7[6] = 7; // arbre
			row7[8] = 7; // arbre
			row7[9] = 8; // arbre
			row7[15] = 4; // pap
			// Ground starts at row 7, y = 336.
			row7[20] = 1;
			row7[21] = 1;
			row7[22] = 1;
			row7[24] = 1;
			row7[25] = 1;
			row7[26] = 1;
			row7[27] = 1;
			row7[31] = 4; // pap
			row7[36] = 7; // arbre
			row7[42] = 4; // pap
			row7[43] = 4; // pap
			row7[44] = 8; // arbre
			row7[45] = 4; // pap
			row7[46] = 7; // arbre
			row7[49] = 1;
			row7[50] = 1;
			row7[51] = 1;
			row7[52] = 1;
			row7[62] = 7; // arbre
			row7[81] = 7; // arbre
			row7[87] = 7; // arbre

			tiles[7] = row7;

			int[] row8 = new int[100];
			row8[5] = 7; // arbre
			row8[7] = 4; // pap
			row8[8] = 7; // arbre
			row8[18] = 1;
			row8[19] = 1;
			row8[20] = 1;
			row8[21] = 1;
			row8[22] = 1;
			row8[24] = 1;
			row8[25] = 1;
			row8[26] = 1;
			row8[27] = 1;
			row8[36] = 7; // arbre
			row8[39] = 4; // pap
			row8[41] = 4; // pap
			row8[42] = 4; // pap
			row8[44] = 4; // pap
			row8[46] = 7; // arbre
			row8[49] = 1;
			row8[50] = 1;
			row8[51] = 1;
			row8[52] = 1;
			row8[53] = 1;
			row8[63] = 2;
			row8[71] = 2;
			row8[78] = 4; // pap
			row8[81] = 7; // arbre
			row8[85] = 8; // arbre
			row8[86] = 8; // arbre
			row8[87] = 7; // arbre
			row8[97] = 4; // pap

			tiles[8] = row8;

			int[] row9 = new int[100];
			row9[0] = 1;
			row9[1] = 1;
			row9[5] = 7; // arbre
			row9[6] = 8; // arbre
			row9[7] = 8; // arbre
			row9[10] = 4; // pap
			row9[17] = 1;
			row9[18] = 1;
			row9[22] = 2;
			row9[23] = 2;
			row9[24] = 1;
			row9[25] = 1;
			row9[26] = 1;
			row9[27] = 1;
			row9[28] = 1;
			row9[36] = 7; // arbre
			row9[38] = 4; // pap
			row9[40] = 4; // pap
			row9[41] = 4; // pap
			row9[42] = 4; // pap
			row9[43] = 8; // arbre
			row9[44] = 8; // arbre
			row9[45] = 8; // arbre
			row9[46] = 7; // arbre
			row9[48] = 1;
			row9[49] = 1;
			row9[50] = 1;
			row9[51] = 1;
			row9[52] = 1;
			row9[53] = 1;
			row9[56] = 4; // pap
			row9[57] = 4; // pap
			row9[61] = 1;
			row9[62] = 1;
			row9[63] = 1;
			row9[65] = 2;
			row9[71] = 1;
			row9[72] = 1;
			row9[73] = 2;
			row9[75] = 4; // pap
			row9[81] = 7; // arbre
			row9[87] = 7; // arbre
			row9[98] = 4; // pap
			tiles[9] = row9;

			int[] row10 = new int[100];
			row10[0] = 1;
			row10[1] = 1;
			row10[2] = 1;
			row10[3] = 1;
			row10[5] = 7; // arbre
			row10[9] = 4; // pap
			row10[16] = 1;
			row10[17] = 1;
			row10[18] = 1;
			row10[21] = 1;
			row10[22] = 1;
			row10[23] = 1;
			row10[24] = 1;
			row10[25] = 1;
			row10[26] = 1;
			row10[30] = 1;
			row10[31] = 1;
			row10[46] = 7; // arbre
			row10[48] = 1;
			row10[49] = 1;
			row10[50] = 1;
			row10[51] = 1;
			row10[52] = 1;
			row10[53] = 1;
			row10[54] = 1;
			row10[57] = 4; // pap
			row10[61] = 1;
			row10[65] = 1;
			row10[66] = 1;
			row10[72] = 1;
			row10[73] = 1;
			row10[74] = 1;
			row10[75] = 1;
			row10[87] = 7; // arbre
			row10[88] = 8; // arbre
			row10[94] = 4; // pap
			tiles[10] = row10;

			int[] row11 = new int[100];
			row11[3] = 1;
			row11[4] = 1;
			row11[7] = 4; // pap
			row11[15] = 1;
			row11[16] = 1;
			row11[17] = 1;
			row11[21] = 1;
			row11[22] = 1;
			row11[23] = 1;
			row11[24] = 1;
			row11[28] = 1;
			row11[29] = 1;
			row11[30] = 1;
			row11[35] = 1;
			row11[36] = 1;
			row11[44] = 2;
			row11[46] = 7; // arbre
			row11[47] = 1;
			row11[48] = 1;
			row11[49] = 1;
			row11[50] = 1;
			row11[51] = 1;
			row11[52] = 1;
			row11[53] = 1;
			row11[54] = 1;
			row11[61] = 1;
			row11[62] = 1;
			row11[65] = 1;
			row11[66] = 1;
			row11[67] = 1;
			row11[68] = 1;
			row11[69] = 1;
			row11[70] = 1;
			row11[71] = 1;
			row11[72] = 1;
			row11[73] = 1;
			row11[74] = 1;
			row11[75] = 1;
			row11[81] = 1;
			row11[82] = 1;
			row11[87] = 7; // arbre
			tiles[11] = row11;

			int[] row12 = new int[100];
			row12[0] = 2;
			row12[1] = 2;
			row12[4] = 1;
			row12[5] = 1;
			row12[12] = 1;
			row12[13] = 1;
			row12[15] = 1;
			row12[16] = 1;
			row12[17] = 1;
			row12[22] = 1;
			row12[23] = 1;
			row12[25] = 2;
			row12[26] = 2;
			row12[27] = 1;
			row12[28] = 1;
			row12[29] = 1;
			row12[34] = 1;
			row12[35] = 1;
			row12[36] = 1;
			row12[40] = 1;
			row12[41] = 1;
			row12[44] = 1;
			row12[46] = 7; // arbre
			row12[47] = 1;
			row12[48] = 1;
			row12[49] = 1;
			row12[50] = 1;
			row12[51] = 1;
			row12[52] = 1;
			row12[53] = 1;
			row12[54] = 1;
			row12[55] = 1;
			row12[56] = 1;
			row12[57] = 1;
			row12[58] = 1;
			row12[61] = 1;
			row12[66] = 2;
			row12[69] = 1;
			row12[70] = 1;
			row12[71] = 1;
			row12[72] = 1;
			row12[73] = 1;
			row12[81] = 1;
			row12[82] = 1;
			row12[87] = 7; // arbre
			tiles[12] = row12;

			int[] row13 = new int[100];
			row13[0] = 1;
			row13[1] = 1;
			row13[5] = 1;
			row13[6] = 1;
			row13[7] = 1;
			row13[8] = 1;
			row13[11] = 1;
			row13[12] = 1;
			row13[13] = 1;
			row13[17] = 2;
			row13[25] = 1;
			row13[26] = 1;
			row13[27] = 1;
			row13[28] = 1;
			row13[29] = 1;
			row13[32] = 1;
			row13[33] = 1;
			row13[34] = 1;
			row13[35] = 1;
			row13[36] = 1;
			row13[46] = 7; // arbre
			row13[47] = 1;
			row13[48] = 1;
			row13[49] = 1;
			row13[50] = 1;
			row13[51] = 1;
			row13[52] = 1;
			row13[53] = 1;
			row13[54] = 1;
			row13[55] = 1;
			row13[56] = 1;
			row13[57] = 1;
			row13[58] = 1;
			row13[63] = 1;
			row13[64] = 1;
			row13[65] = 1;
			row13[66] = 1;
			row13[81] = 1;
			row13[82] = 1;
			row13[87] = 7; // arbre
			tiles[13] = row13;

			int[] row14 = new int[100];
			row14[0] = 2;
			row14[3] = 2;
			row14[5] = 1;
			row14[6] = 1;
			row14[7] = 1;
			row14[10] = 1;
			row14[11] = 1;
			row14[12] = 1;
			row14[13] = 1;
			row14[15] = 1;
			row14[16] = 1;
			row14[17] = 1;
			row14[24] = 1;
			row14[25] = 1;
			row14[26] = 1;
			row14[27] = 1;
			row14[28] = 1;
			row14[31] = 1;
			row14[32] = 1;
			row14[33] = 1;
			row14[34] = 1;
			row14[35] = 1;
			row14[36] = 1;
			row14[47] = 1;
			row14[48] = 1;
			row14[49] = 1;
			row14[50] = 1;
			row14[51] = 1;
			row14[57] = 1;
			row14[58] = 1;
			row14[62] = 2;
			row14[65] = 1;
			row14[66] = 1;
			row14[75] = 4; // pap
			row14[81] = 1;
			row14[82] = 1;
			tiles[14] = row14;

			int[] row15 = new int[100];
			row15[0] = 1;
			row15[2] = 1;
			row15[3] = 1;
			row15[9] = 1;
			row15[10] = 1;
			row15[11] = 1;
			row15[12] = 1;
			row15[13] = 1;
			row15[15] = 1;
			row15[16] = 1;
			row15[17] = 1;
			row15[18] = 1;
			row15[23] = 1;
			row15[24] = 1;
			row15[25] = 1;
			row15[26] = 1;
			row15[27] = 1;
			row15[28] = 1;
			row15[29] = 2;
			row15[31] = 2;
			row15[32] = 2;
			row15[33] = 1;
			row15[34] = 1;
			row15[35] = 1;
			row15[36] = 1;
			row15[49] = 1;
			row15[57] = 1;
			row15[58] = 1;
			row15[62] = 1;
			row15[63] = 1;
			row15[65] = 1;
			row15[66] = 1;
			row15[70] = 4; // pap
			row15[73] = 4; // pap
			row15[81] = 1;
			row15[82] = 1;
			row15[86] = 1;
			row15[87] = 1;
			tiles[15] = row15;

			int[] row16 = new int[100];
			row16[0] = 1;
			row16[2] = 1;
			row16[3] = 1;
			row16[4] = 1;
			row16[5] = 1;
			row16[6] = 1;
			row16[7] = 1;
			row16[8] = 1;
			row16[9] = 1;
			row16[21] = 4; // pap
			row16[23] = 1;
			row16[24] = 1;
			row16[25] = 1;
			row16[26] = 1;
			row16[27] = 1;
			row16[28] = 1;
			row16[29] = 1;
			row16[30] = 1;
			row16[31] = 1;
			row16[32] = 1;
			row16[33] = 1;
			row16[41] = 1;
			row16[44] = 1;
			row16[54] = 4;
			row16[56] = 2;
			row16[57] = 2;
			row16[62] = 1;
			row16[63] = 1;
			row16[81] = 1;
			row16[82] = 1;
			row16[86] = 1;
			row16[87] = 1;
			row16[93] = 2;
			row16[97] = 2;
			tiles[16] = row16;
			
			int[] row17 = new int[100];
			row17[0] = 1;
			row17[2] = 1;
			row17[3] = 1;
			row17[4] = 1;
			row17[12] = 1;
			row17[14] = 1;
			row17[15] = 1;
			row17[17] = 2;
			row17[20] = 4; // pap
			row17[24] = 1;
			row17[25] = 1;
			row17[26] = 1;
			row17[27] = 1;
			row17[28] = 1;
			row17[29] = 1;
			row17[30] = 1;
			row17[31] = 1;
			row17[36] = 2;
			row17[44] = 1;
			row17[50] = 2;
			row17[56] = 1;
			row17[57] = 1;
			row17[58] = 1;
			row17[59] = 1;
			row17[60] = 1;
			row17[61] = 2;
			row17[66] = 1;
			row17[67] = 1;
			row17[68] = 1;
			row17[71] = 1;
			row17[72] = 1;
			row17[77] = 1;
			row17[78] = 1;
			row17[79] = 1;
			row17[80] = 1;
			row17[81] = 1;
			row17[82] = 1;
			row17[86] = 1;
			row17[87] = 1;
			row17[91] = 1;
			row17[92] = 1;
			row17[93] = 1;
			row17[94] = 1;
			row17[95] = 1;
			row17[96] = 1;
			row17[97] = 1;
			row17[98] = 1;
			row17[99] = 1;
			tiles[17] = row17;
			
			int[] row18 = new int[100];
			row18[0] = 1;
			row18[2] = 1;
			row18[3] = 1;
			row18[4] = 1;			
			row18[7] = 1;
			row18[8] = 1;
			row18[9] = 1;
			row18[10] = 2;
			row18[11] = 1;
			row18[13] = 2;
			row18[14] = 1;
			row18[15] = 1;
			row18[16] = 1;
			row18[17] = 1;
			row18[26] = 1;
			row18[27] = 1;
			row18[30] = 1;
			row18[35] = 1;
			row18[36] = 1;
			row18[39] = 1;
			row18[42] = 2;
			row18[48] = 1;
			row18[49] = 1; 
			row18[50] = 1;
			row18[56] = 1;
			row18[57] = 1;
			row18[58] = 1;
			row18[59] = 1;
			row18[60] = 1;
			row18[61] = 1;
			row18[66] = 1;
			row18[67] = 1;
			row18[68] = 1;
			row18[69] = 2;
			row18[70] = 2;
			row18[71] = 1;
			row18[72] = 1;
			row18[77] = 1;
			row18[78] = 1;
			row18[79] = 1;
			row18[80] = 1;
			row18[81] = 1;
			row18[82] = 1;
			row18[86] = 1;
			row18[87] = 1;
			row18[88] = 2;
			row18[91] = 1;
			row18[92] = 1;
			row18[93] = 1;
			row18[94] = 1;
			row18[95] = 1;
			row18[96] = 1;
			row18[97] = 1;
			row18[98] = 1;
			row18[99] = 1;
			tiles[18] = row18;

			int[] row19 = new int[100];
			row19[0] = 1;
			row19[7] = 2;
			row19[8] = 2;
			row19[9] = 1;
			row19[10] = 1;
			row19[11] = 1;
			row19[12] = 2;
			row19[13] = 1;
			row19[14] = 1;
			row19[15] = 1;
			row19[16] = 1;
			row19[17] = 1;
			row19[18] = 1;
			row19[32] = 2;
			row19[34] = 1;
			row19[35] = 1;
			row19[36] = 1;
			row19[39] = 1;
			row19[42] = 1;
			row19[43] = 1;
			row19[46] = 2;
			row19[48] = 1;
			row19[49] = 1;
			row19[50] = 1;
			row19[56] = 1;
			row19[57] = 1;
			row19[58] = 1;
			row19[59] = 1;
			row19[60] = 1;
			row19[61] = 1;
			row19[66] = 1;
			row19[67] = 1;
			row19[68] = 1;
			row19[69] = 1;
			row19[70] = 1;
			row19[71] = 1;
			row19[72] = 1;
			row19[73] = 1;
			row19[74] = 1;
			row19[75] = 1;
			row19[79] = 1;
			row19[80] = 1;
			row19[81] = 1;
			row19[82] = 1;
			row19[85] = 1;
			row19[86] = 1;
			row19[87] = 1;
			row19[88] = 1;
			row19[92] = 1;
			row19[93] = 1;
			row19[94] = 1;
			row19[95] = 1;
			row19[96] = 1;
			row19[97] = 1;
			row19[98] = 1;
			row19[99] = 1;
			tiles[19] = row19;
			
			int[] row20 = new int[100];
			row20[0] = 1;
			row20[1] = 1;
			row20[2] = 1;
			row20[3] = 1;
			row20[4] = 1;
			row20[5] = 1;
			row20[6] = 1;
			row20[7] = 1;
			row20[8] = 1;
			row20[9] = 1;
			row20[10] = 1;
			row20[11] = 1;
			row20[12] = 1;
			row20[13] = 1;
			row20[14] = 1;
			row20[15] = 1;
			row20[16] = 1;
			row20[17] = 1; 
			row20[18] = 1;
			row20[19] = 1; 
			row20[20] = 1;
			row20[25] = 1;
			row20[26] = 1;
			row20[27] = 1;
			row20[31] = 1;
			row20[32] = 1;
			row20[33] = 1; 
			row20[34] = 1;
			row20[35] = 1;
			row20[36] = 1;
			row20[46] = 1;
			row20[48] = 1;
			row20[49] = 1; 
			row20[50] = 1;
			row20[55] = 1;
			row20[56] = 1;
			row20[57] = 1;
			row20[58] = 1; 
			row20[59] = 1;
			row20[60] = 1;
			row20[61] = 1;
			row20[66] = 1;
			row20[67] = 1;
			row20[68] = 1;
			row20[69] = 1;
			row20[70] = 1;
			row20[71] = 1;
			row20[72] = 1;
			row20[73] = 1;
			row20[74] = 1;
			row20[75] = 1;
			row20[79] = 1;
			row20[80] = 1;
			row20[81] = 1;
			row20[82] = 1;
			row20[85] = 1;
			row20[86] = 1;
			row20[87] = 1;
			row20[88] = 1;
			row20[92] = 1;
			row20[93] = 1;
			row20[94] = 1;
			row20[95] = 1;
			row20[96] = 1;
			row20[97] = 1;
			row20[98] = 1;
			row20[99] = 1;
			tiles[20] = row20;
			
			map = tiles;

			largCarre = height / 15;
			hautCarre = height / 15;
			nbElement = 0;

			decorX = 0;
			decorY = 0;
			decor1X = 0;
			decor1Y = 0;
			
			cascadeNames = new String[]{

				    "cascade1.png",
				    "cascade2.png",
				    "cascade3.png",

				  };
				  
			
			tempo = 100;
			decorCiel = loadImage("cielOk3.png"); // decor du ciel
			decor1 = loadImage("decorFINAL.png");	
			
			animeCascade = new PImage[cascadeNames.length];
			for (int i = 0; i < cascadeNames.length; i++) {

				animeCascade[i] = loadImage(cascadeNames[i]);
			}
			
			
			// One slot per cell, 100 * 21 = 2100, so even a grid filled with a single kind fits.
			decors = new Element[map[0].length * map.length];
			vers = new Vers[map[0].length * map.length];
			parrot = new Parrot[map[0].length * map.length];
			pap = new Pap[map[0].length * map.length];
			arbre = new Arbre[map[0].length * map.length];
			pos = new PVector(0, 0);
			move = new PVector(0, 0);

			niveau = niveaux;
			limiteG = limiteGauche;
			limiteD = limiteDroite;
			limiteB = limiteBas;
			limiteH = limiteHaut;

			int index1 = 0;
			int index2 = 0;

			// The float loops step 48 px in y and x while index1 and index2 follow as row and
			// column; constrain keeps them inside the grid after the last increment.
			for (float y = pos.y; y < hautCarre * map.length; y += hautCarre) {
				index2 = 0;
				for (float x = pos.x; x < largCarre * map[0].length; x += largCarre) {

					if (map[index1][index2] == 1) { // tuiles sol

						decors[nbElement] = new Element(pos.x + x, pos.y + y);
						nbElement++;
					}

					if (map[index1][index2] == 2) { // vers

						vers[nbVers] = new Vers(pos.x + x, pos.y + y);
						nbVers++;
					}

					if (map[index1][index2] == 3) { // parrot

						// Codes 3, 5 and 6 become parrot types 1, 2 and 3.
						parrot[nbParrot] = new Parrot(pos.x + x, pos.y + y, 1);
						nbParrot++;
					}

					if (map[index1][index2] == 5) { // parrot L

						parrot[nbParrot] = new Parrot(pos.x + x, pos.y + y, 2);
						nbParrot++;
					}

					if (map[index1][index2] == 6) { // parrot R

						parrot[nbParrot] = new Parrot(pos.x + x, pos.y + y, 3);
						nbParrot++;
					}

					if (map[index1][index2] == 4) { // papillon

						pap[nbPap] = new Pap(pos.x + x, pos.y + y);
						nbPap++;
					}
					if (map[index1][index2] == 7) { // tronc

						arbre[nbArbre] = new Arbre(pos.x + x, pos.y + y, 1);
						nbArbre++;
					}
					if (map[index1][index2] == 8) { // branche

						arbre[nbArbre] = new Arbre(pos.x + x, pos.y + y, 2);
						nbArbre++;
					}

					index2++;
					index2 = constrain(index2, 0, map[0].length - 1);// correction out of limit
				}
				index1++;
				index1 = constrain(index1, 0, map.length - 1);// correction out of limit

			}

		}/////////// fin constructeur

		public void display() {

			background(0);

			back();

			for (int index = 0; index < nbElement; index++) {

				decors[index].display();

			}

			for (int index = 0; index < nbArbre; index++) {

				arbre[index].display();

			}

			/////// vers
			for (int index = 0; index < nbVers; index++) {

				vers[index].display();

			}

			/////// parrot
			for (int index = 0; index < nbParrot; index++) {

				parrot[index].display();

			}

			/////// pap
			for (int index = 0; index < nbPap; index++) {

				pap[index].display();

			}

		}

		public void update() {
		}

		/**
		 * Draws the sky, then the waterfall and foreground anchored to pap[0], the butterfly from
		 * row 0, column 0, whose base position scrolls with the world; the waterfall sits 1743,
		 * 563 px from that anchor. This needs at least one butterfly, which the grid provides.
		 */
		public void back() {

			image(decorCiel, decorX, decorY - 710); // 710 corecte le décort de base et les lutttins sur le décors
			
			image(animeCascade[frame], pap[0].posX + 1743, pap[0].posY + 563); 
			
			image(decor1, pap[0].posX + 3, pap[0].posY + 31); 
			
			// animation cascade
			
			if (time > start + tempo) {
				// The waterfall steps every 100 ms and wraps over its three images.
				frame++;
				start = time;
			}
			
			if (frame > animeCascade.length - 1) {
				frame = 0;

			}
			
			// Prints the waterfall timing to the console on every level frame.
			println("time = " + time + " startCasacde = " + startCascade + " cascadeOn = " + cascade);
			
			// le passage du décor au niveau de la cascade lance son son, au plus une fois toutes les 80 s
			if((cascade == false) && (pap[0].posX + 3) < -980 && (pap[0].posX + 3) > -1080	&& time > startCascade + 80000) {
				
				// cascade is cleared only by reset and startCascade starts at 0, so the first play
				// needs more than 80000 ms since launch and each later play needs a new game as
				// well.
				sonCascade.play();
				cascade = true;
				startCascade = time;
			}
			

		}

		/**
		 * Scrolls when the lizard enters a margin, 200 px from the left or right edge or 100 px
		 * from the top or bottom, unless checkPos says the ground has reached that end. The lizard
		 * is pushed back and move is set; objects apply move in both Map.collision passes of the
		 * next frame, so a horizontal step of 2 moves them 4 px, matching the lizard's 4.
		 */
		public void deplacement(Personnage person) {

			move.set(0, 0);

			// The lizard's left side at x - 18 below 200 shifts the world right; checkPos(3) stops
			// this once a ground tile's right edge passes limiteGauche (4800), which the column-99
			// ground does after the first step from the start.
			if (!checkPos(3, decors) && (person.pos.x - person.largHit / 2) < 200) {

				move.x = +2;
				person.pos.add(4, 0);

				decorX += 2;
				decor1X += move.x;
			}
			// Leftward scrolling stops once a ground tile's x drops below limiteDroite (-3840),
			// that is after about 3840 px of travel.
			if (!checkPos(1, decors) && (person.pos.x + person.largHit / 2) > width - 200) {

				move.x = -2;
				person.pos.add(-4, 0);

				decorX -= 2;
				decor1X += move.x;
			}

			// Scrolling down moves objects 4 px per update, 8 per frame, while the lizard is
			// pushed 5 px.
			if (!checkPos(4, decors) && (person.pos.y - person.hautHit / 2) < 100) {

				move.y = 4;
				person.pos.add(0, 5);
		
				decorY += 8; 
				decor1Y += move.y;
			}

			if (!checkPos(2, decors) && (person.pos.y + person.hautHit / 2) > height - 100) {

				move.y = -5;
				person.pos.add(0, -6);
				decorY -= 8; 
				decor1Y += move.y;
			}

		}

		/**
		 * Advances and tests every object against the lizard: ground and branches shorten vit,
		 * worms and butterflies are eaten, parrots kill, then every parrot is tested against every
		 * butterfly. It runs twice per movement frame, once with the gravity probe and once with
		 * the velocity, so contacts are checked in both passes.
		 */
		public void collision(PVector pos, PVector vit, PVector hitBox, Map niveau, Personnage person, Satiete vie) {

			// elements
			for (int index = 0; index < nbElement; index++) {

				decors[index].update(niveau);
				decors[index].collision(pos, vit, hitBox);
			}

			for (int index = 0; index < nbArbre; index++) {

				arbre[index].update(niveau);
				arbre[index].collision(pos, vit, hitBox);
			}

			/////// vers
			for (int index = 0; index < nbVers; index++) {

				vers[index].update(niveau);
				// Worms and parrots test person.pos and person.hitBox, not the vector passed as
				// vit.
				vers[index].collision(person, vie);

			}
			/////// parrot
			for (int index = 0; index < nbParrot; index++) {

				parrot[index].update(niveau);
				parrot[index].collision(person.pos, person.hitBox);

			}

			/////// pap
			for (int index = 0; index < nbPap; index++) {

				pap[index].update(niveau);

				pap[index].manger(person.pos, person.hitBox);

			}
//parrot qui manges les pap
			for (int i = 0; i < nbPap; i++) {

				for (int index = 0; index < nbParrot; index++) {
					parrot[index].mange(pap[i].pos, pap[i].hitBox, pap[i]);
				}
			}

		}

		/**
		 * After moving, pushes the lizard out of any ground tile and flags a trunk it is inside.
		 */
		public void correction(PVector pos, PVector hitBox) {

			// elements pos d'arret
			for (int index = 0; index < nbElement; index++) {

				decors[index].correction(pos, hitBox);
			}

			for (int index = 0; index < nbArbre; index++) {

				arbre[index].surArbre(pos, hitBox);

			}

		}

		/**
		 * Rebuilds every object from map with new instances, so eaten creatures return and all
		 * positions start over; counts and scroll offsets go back to zero while startCascade keeps
		 * its value.
		 */
		public void reset() {

			nbElement = 0;
			nbVers = 0;
			nbParrot = 0;
			nbPap = 0;
			nbArbre = 0;
			decorX = 0;
			decorY = 0;
			decor1X = 0;
			decor1Y = 0;
			cascade = false;

			int index1 = 0;
			int index2 = 0;

			for (float y = pos.y; y < hautCarre * map.length; y += hautCarre) {
				index2 = 0;
				for (float x = pos.x; x < largCarre * map[0].length; x += largCarre) {

					if (map[index1][index2] == 1) { // tuiles sol

						decors[nbElement] = new Element(pos.x + x, pos.y + y);
						nbElement++;
					}

					if (map[index1][index2] == 2) { // vers

						vers[nbVers] = new Vers(pos.x + x, pos.y + y);
						nbVers++;
					}

					if (map[index1][index2] == 3) { // perrot

						parrot[nbParrot] = new Parrot(pos.x + x, pos.y + y, 1);
						nbParrot++;
					}

					if (map[index1][index2] == 5) { // parrot L

						parrot[nbParrot] = new Parrot(pos.x + x, pos.y + y, 2);
						nbParrot++;
					}

					if (map[index1][index2] == 6) { // parrot R

						parrot[nbParrot] = new Parrot(pos.x + x, pos.y + y, 3);
						nbParrot++;
					}

					if (map[index1][index2] == 4) { // papillon

						pap[nbPap] = new Pap(pos.x + x, pos.y + y);
						nbPap++;
					}
					if (map[index1][index2] == 7) { // tronc

						arbre[nbArbre] = new Arbre(pos.x + x, pos.y + y, 1);
						nbArbre++;
					}
					if (map[index1][index2] == 8) { // branche

						arbre[nbArbre] = new Arbre(pos.x + x, pos.y + y, 2);
						nbArbre++;
					}

					index2++;
					index2 = constrain(index2, 0, map[0].length - 1);// correction out of limit
				}
				index1++;
				index1 = constrain(index1, 0, map.length - 1);// correction out of limit

			}
		}

		/**
		 * True when some ground tile already lies past the limit for direction nb: 1 left of
		 * limiteDroite, 2 above limiteBas, 3 right edge past limiteGauche, 4 bottom edge past
		 * limiteHaut. A true result blocks that scroll; it returns at the first match, and false
		 * when there are no tiles.
		 */
		public boolean checkPos(int nb, Element[] decors) {

			if (nb == 1) {

				for (int index = 0; index < nbElement; index++) {
					if (decors[index].posX < limiteD) {

						return true;
					}
				}

			}
			if (nb == 2) {
				for (int index = 0; index < nbElement; index++) {
					if (decors[index].posY < limiteB) {

						return true;
					}
				}
			}
			if (nb == 3) {
				for (int index = 0; index < nbElement; index++) {
					if (decors[index].posX + decors[index].larg > limiteG) {

						return true;
					}
				}
			}
			if (nb == 4) {
				for (int index = 0; index < nbElement; index++) {
					if (decors[index].posY + decors[index].haut > limiteH) {

						return true;
					}
				}
			}

			return false;
		}

	}/////////////// fin class map

	/**
	 * A 48 px ground tile with top-left corner posX, posY; it blocks the lizard from all four
	 * sides and drives the wall-grab and landing flags.
	 */
	class Element {

		PImage decorGreen;

		float posX, posY, larg, haut;

		Element(float pos_X, float pos_Y) {
			posX = pos_X;
			posY = pos_Y;
			larg = height / 15;
			haut = height / 15;

		}

		public void display() {

			push();

			stroke(180);
			noFill();

			pop();

		}

		/**
		 * Follows the world scroll.
		 */
		public void update(Map niveau) {

			posX += niveau.move.x;
			posY += niveau.move.y;
		}

		/**
		 * Each side is a crossing test: pos is still outside the edge, grown by half the hitbox,
		 * and pos + vit reaches or passes it while the other axis overlaps; vit is then cut so the
		 * move stops on the edge. Moving right at x = 110 toward a tile at posX = 130 with a 36 px
		 * hitbox, the edge is 112, so vit.x 4 becomes 2.
		 */
		public void collision(PVector pos, PVector vit, PVector hitBox) {

			// 1 /////////////////////////// Mur gauche element

			if (pos.x <= posX - hitBox.x / 2 && pos.x + vit.x >= posX - hitBox.x / 2 && pos.y + vit.y > posY - hitBox.y / 2
					&& pos.y + vit.y < posY + haut + hitBox.y / 2) {

				// Pushing right into the wall while airborne grabs it; etat() then switches to
				// climbing.
				if (pos.x + vit.x >= posX - hitBox.x / 2 && liz.right && liz.fallOn) {
					liz.rightLock = true;
					
				}

				vit.x = posX - hitBox.x / 2 - pos.x;

			}

			// 2 ///////////////////////////// Mur droit element

			if (pos.x >= posX + larg + hitBox.x / 2 && pos.x + vit.x <= posX + larg + hitBox.x / 2 && pos.y + vit.y > posY - hitBox.y / 2
					&& pos.y + vit.y < posY + haut + hitBox.y / 2) {

				if (pos.x + vit.x <= posX + larg + hitBox.x / 2 && liz.left && liz.fallOn) {
					liz.leftLock = true;

				}

				vit.x = posX + larg + hitBox.x / 2 - pos.x;

			}

			// 3 ///////////////////////////// Limit sol element

			if (pos.y >= posY + haut + hitBox.y / 2 && pos.y + vit.y <= posY + haut + hitBox.y / 2 && pos.x + vit.x > posX - hitBox.x / 2
					&& pos.x + vit.x < posX + larg + hitBox.x / 2) {

				// Hitting the underside while rising stops at the edge and sets vitSaut to 2 so
				// the jump turns downward.
				vit.y = posY + haut + hitBox.y / 2 - pos.y;

				liz.vitSaut = 2;

			}

			// 4 ///////////////////////////// Limit plafond element

			if (pos.y <= posY - hitBox.y / 2 && pos.y + vit.y >= posY - hitBox.y / 2 && pos.x + vit.x > posX - hitBox.x / 2
					&& pos.x + vit.x < posX + larg + hitBox.x / 2) {

				// Landing on top ends the jump and the fall and rearms the jump sound.
				vit.y = posY - hitBox.y / 2 - pos.y;

				liz.sautOn = false;
				liz.fallOn = false;

				liz.sonOk = false;
			} 

		}

		/**
		 * Pushes an overlapping lizard out by the half of the tile it overlaps: a right side
		 * inside the left half goes left of the tile, a left side inside the right half goes
		 * right, a bottom inside the top half goes above, a top inside the bottom half goes below,
		 * each with a 1 px gap.
		 */
		public void correction(PVector pos, PVector hitBox) {

			// droite element
			if (pos.x + hitBox.x / 2 > posX && pos.x + hitBox.x / 2 < posX + larg / 2 && pos.y - hitBox.y / 2 > posY - hitBox.y
					&& pos.y + hitBox.y / 2 < posY + haut + hitBox.y) {

				// constrain serves as a one-sided clamp; with posX = 480 and a 36 px hitbox the
				// centre is held at 461 or less.
				pos.x = constrain(pos.x, 0, posX - hitBox.x / 2 - 1);
			}

			// gauche element
			if (pos.x - hitBox.x / 2 > posX + larg / 2 && pos.x - hitBox.x / 2 < posX + larg && pos.y - hitBox.y / 2 > posY - hitBox.y && pos.y
					+ hitBox.y / 2 < posY + haut + hitBox.y) {

				pos.x = constrain(pos.x, posX + larg + hitBox.x / 2 + 1, width);
			}

			// 6 ///////////////////////////// Limit sol element

			if (pos.y + hitBox.y / 2 > posY && pos.y + hitBox.y / 2 < posY + haut / 2 && pos.x - hitBox.x / 2 > posX - hitBox.x && pos.x
					+ hitBox.x / 2 < posX + larg + hitBox.x) {
				pos.y = constrain(pos.y, 0, posY - hitBox.y / 2 - 1);

			}

			// 5 ///////////////////////////// Limit plafond element

			if (pos.y - hitBox.y / 2 > posY + haut / 2 && pos.y - hitBox.y / 2 < posY + haut && pos.x - hitBox.x / 2 > posX - hitBox.x && pos.x
					+ hitBox.x / 2 < posX + larg + hitBox.x) {
				pos.y = constrain(pos.y, posY + haut + hitBox.y / 2 + 1, height);
			}

		}
	}/////////////////// fin class element

	/**
	 * A worm sitting in its cell: touching it feeds the lizard 1 satiety once and starts the
	 * eating animation.
	 */
	class Vers {

		String[] wormNames = { "worm1.png", "worm2.png", };
		PImage[] animeWorm = new PImage[wormNames.length];

		int frame = 0, frameMin = 0, frameMax = 1;

		float posX, posY, larg, haut;

		PVector pos;

		boolean actif = true, dead = false, sonOn = true, getHp;

		float temp, tempo = 200;

		////////////// constructor ////////////////

		Vers(float pos_X, float pos_Y) {

			// Offset inside the 48 px cell: x random from 14 to 34 around its centre, y 42 near
			// the bottom.
			pos = new PVector(random(height / 15 / 2 - 10, height / 15 / 2 + 10), height / 15 - 6);
			posX = pos_X;
			posY = pos_Y;
			larg = 20;
			haut = 12;
			// A random frame period from 80 to 200 ms keeps worms out of step with each other.
			tempo = random(80, 200);

			for (int i = 0; i < wormNames.length; i++) {

				animeWorm[i] = loadImage(wormNames[i]);
			}

		}

		//////////////////// fin constructor //////////////////

		public void display() {

			// Eaten worms are neither drawn nor tested; they return only through Map.reset.
			if (actif && !dead) {

				if (time > temp + tempo) {
					temp = time;

					frame++;

					if (frame > frameMax) {
						frame = frameMin;
					}
				}

				push();
				imageMode(CENTER);
				image(animeWorm[frame], posX + pos.x, posY + pos.y);

				pop();

			}
		} // fin display

		public void update(Map niveau) {

			posX += niveau.move.x;
			posY += niveau.move.y;

		}

		/**
		 * Overlap tests on each side all call mort, which acts only once, so several matching
		 * tests in a frame count once.
		 */
		public void collision(Personnage person, Satiete vie) {

			if (actif) {

				if (person.pos.x + person.hitBox.x / 2 > posX + pos.x - larg / 2 && person.pos.x - person.hitBox.x / 2 < posX + pos.x + larg / 2
						&& person.pos.y - person.hitBox.y / 2 > posY + pos.y - person.hitBox.y && person.pos.y + person.hitBox.y / 2 < posY
								+ pos.y + haut + person.hitBox.y) {

					mort(person, vie);

				}

				if (person.pos.x - person.hitBox.x / 2 > posX + pos.x + larg / 2 && person.pos.x - person.hitBox.x / 2 < posX + pos.x + larg / 2
						&& person.pos.y - person.hitBox.y / 2 > posY + pos.y - person.hitBox.y && person.pos.y + person.hitBox.y / 2 < posY
								+ pos.y + haut + person.hitBox.y) {

					mort(person, vie);

				}

				if (person.pos.y + person.hitBox.y / 2 > posY + pos.y && person.pos.y + person.hitBox.y / 2 < posY + pos.y + haut / 2
						&& person.pos.x - person.hitBox.x / 2 > posX + pos.x - person.hitBox.x
						&& person.pos.x + person.hitBox.x / 2 < posX + pos.x + larg + person.hitBox.x) {

					mort(person, vie);

				}

				if (person.pos.y - person.hitBox.y / 2 > posY + pos.y + haut / 2 && person.pos.y - person.hitBox.y / 2 < posY + pos.y + haut
						&& person.pos.x - person.hitBox.x / 2 > posX + pos.x - person.hitBox.x
						&& person.pos.x + person.hitBox.x / 2 < posX + pos.x + larg + person.hitBox.x) {

					mort(person, vie);

				}
			}

		} // fin collision

		/**
		 * Marks the worm eaten, starts the lizard's eating animation, which freezes movement, and
		 * adds 1 satiety, capped later by Satiete.display.
		 */
		public void mort(Personnage person, Satiete vie) {

			if (!dead) {
				person.mangeOn = true;
				dead = true;
				actif = false;

				if (sonOn) {
					sonV.play();
				}

				if (dead && person.mangeOn && !getHp) {

					vie.satiety++;
					getHp = true;
				}

			}
		}

	}/////////////////// fin class vers

	/**
	 * A butterfly looping around its cell; the lizard eats it for 3 satiety, and a parrot's swing
	 * can eat it for nothing.
	 */
	class Pap {

		String[] papNames = { "fly1.png", "fly2.png", };
		PImage[] animePap = new PImage[papNames.length];

		int frame = 0, frameMin = 0, frameMax = 1;

		float posX, posY, larg, haut;

		/**
		 * poss is the offset from the anchor posX, posY; pos is their sum, refreshed in update and
		 * used by the parrot test; hitBox is 12 x 12.
		 */
		PVector poss, hitBox, pos;

		/**
		 * i counts rotation steps of the current lobe; sens is the turning direction and papX the
		 * largest offset.
		 */
		int i;
		float sens = 1;
		float sense, papX = 70;
		boolean actif = true, dead = false, getHp;
		float temp, vitesse, tempoA;

		////////////// constructor ////////////////

		Pap(float pos_X, float pos_Y) {

			posX = pos_X;
			posY = pos_Y;
			pos = new PVector(posX, posY);
			larg = 12;
			haut = 12;
			hitBox = new PVector(larg, haut);
			vitesse = 100;
			// A random first animation time puts wings out of phase; tempoA is the 40 ms wing
			// step.
			temp = random(100, 500);
			tempoA = 40;

			// Random turning direction, steps per half turn from 140 to 400 and radius from 30 to
			// 200 px make each butterfly's path different.
			sense = random(-1, 1);

			vitesse = random(140, 400);

			if (sense < 0) {
				sens = -1;
			} else {
				sens = 1;
			}

			papX = random(30, 200);

			poss = new PVector(papX, 0);

			for (int i = 0; i < papNames.length; i++) {

				animePap[i] = loadImage(papNames[i]);
			}

		}

		//////////////////// fin constructor //////////////////

		public void display() {

			if (!dead) {

				if (frame < frameMin || frame > frameMax) {

					frame = frameMin;
				}

				if (time > temp + tempoA) {
					temp = time;

					frame++;

					if (frame < frameMin || frame > frameMax) {
						frame = frameMin;
					}
				}

				push();
				imageMode(CENTER);
				image(animePap[frame], posX + poss.x, posY + poss.y);

				pop();
			}

		} // fin display

		/**
		 * Turns poss by PI / vitesse per step and sets its length to papX * sin² of its angle, so
		 * the offset shrinks toward the horizontal and reaches papX straight up or down; with papX
		 * 100 an angle of 30° gives 25 px. Near the horizontal, where sin² is under 0.18 or 0.1,
		 * one or two extra steps hurry past the narrow part.
		 */
		public void mouvement() {
			i++;

			if (sin(poss.heading()) * sin(poss.heading()) < 0.18f) {
				i++;
				poss.rotate(sens * PI / vitesse);
			}

			if (sin(poss.heading()) * sin(poss.heading()) < 0.1f) {
				i++;
				poss.rotate(sens * PI / vitesse);
				i++;
				poss.rotate(sens * PI / vitesse);
			}
			poss.rotate(sens * PI / vitesse);

			poss.setMag(papX * sin(poss.heading()) * sin(poss.heading()));


			// After vitesse counted steps, extra ones included, the direction flips and poss jumps
			// half a turn, so the path moves to the opposite lobe.
			if (i >= vitesse) {

				i = 0;

				sens = sens * -1;
				poss.rotate(PI);

			}

		} // fin mouvement

		/**
		 * Moves the anchor with the scroll, steps the path, then refreshes the absolute centre for
		 * the parrot test.
		 */
		public void update(Map niveau) {

			pos.x = 0;
			pos.y = 0;
			posX += niveau.move.x;
			posY += niveau.move.y;

			mouvement();

			pos.x = posX + poss.x;
			pos.y = posY + poss.y;

		}

		/**
		 * pos and hitBox here are the lizard's, passed by Map.collision; they shadow the fields of
		 * the same names.
		 */
		public void manger(PVector pos, PVector hitBox) {

			if (pos.x + hitBox.x / 2 > posX + poss.x - larg / 2 && pos.x - hitBox.x / 2 < posX + poss.x + larg / 2
					&& pos.y - hitBox.y / 2 > posY + poss.y - hitBox.y && pos.y + hitBox.y / 2 < posY + poss.y + haut + hitBox.y) {

				mort();

			}

			if (pos.x - hitBox.x / 2 > posX + poss.x + larg / 2 && pos.x - hitBox.x / 2 < posX + poss.x + larg / 2
					&& pos.y - hitBox.y / 2 > posY + poss.y - hitBox.y && pos.y + hitBox.y / 2 < posY + poss.y + haut + hitBox.y) {

				mort();

			}

			if (pos.y + hitBox.y / 2 > posY + poss.y && pos.y + hitBox.y / 2 < posY + poss.y + haut / 2 && pos.x - hitBox.x / 2 > posX + poss.x
					- hitBox.x && pos.x + hitBox.x / 2 < posX + poss.x + larg + hitBox.x) {

				mort();

			}

			if (pos.y - hitBox.y / 2 > posY + poss.y + haut / 2 && pos.y - hitBox.y / 2 < posY + poss.y + haut && pos.x - hitBox.x / 2 > posX
					+ poss.x - hitBox.x && pos.x + hitBox.x / 2 < posX + poss.x + larg + hitBox.x) {

				mort();

			}
			

		} // fin collision

		/**
		 * Acts only on the first contact: marks the butterfly eaten, starts the lizard's eating
		 * animation and adds 3 satiety once.
		 */
		public void mort() {

			if (actif && !dead) {
				actif = false;
				liz.mangeOn = true;
				dead = true;

				sonP.play();

				if (dead && liz.mangeOn && !getHp) {

					life.satiety+=3;
					getHp = true;
				}

			}
			

		}
		
	}//////////// fin class pap

	/**
	 * A parrot hanging far above its cell that swoops down along an arc at random intervals;
	 * touching it kills the lizard, and each swing can eat one butterfly. Types 1 and 2 differ
	 * only in sprites; type 3 uses a shorter radius and a different dive.
	 */
	class Parrot {

		String[] parrot1NamesL = { "parLeft1.png", "parLeft3.png", "parLeft2.png", };
		String[] parrot1NamesR = { "parRight1.png", "parRight3.png", "parRight2.png", };
		String[] parrot2NamesL = { "parLeft1bis.png", "parLeft3bis.png", "parLeft2bis.png", };
		String[] parrot2NamesR = { "parRight1bis.png", "parRight3bis.png", "parRight2bis.png", };
		String[] parrot3NamesL = { "conurLeft3.png", "conurLeft1.png", "conurLeft2.png", };
		String[] parrot3NamesR = { "conurRight3.png", "conurRight1.png", "conurRight2.png", };

		PImage[] animeParrot1L = new PImage[parrot1NamesL.length];
		PImage[] animeParrot1R = new PImage[parrot1NamesR.length];
		PImage[] animeParrot2L = new PImage[parrot2NamesL.length];
		PImage[] animeParrot2R = new PImage[parrot2NamesR.length];
		PImage[] animeParrot3L = new PImage[parrot3NamesL.length];
		PImage[] animeParrot3R = new PImage[parrot3NamesR.length];

		/**
		 * 1 or 2 for grid codes 3 and 5, 3 for code 6; only the sprite arrays of this type are
		 * loaded.
		 */
		int type;

		/**
		 * frame moves back and forth over 0..2 by n, which is 1 or -1.
		 */
		int frame = 0, frameMin = 0, frameMax = 2;

		float posX, posY, larg, haut;

		/**
		 * poss is the offset from the anchor along the arc, starting at (perroX, 0); centerImage
		 * nudges the sprite by type and facing.
		 */
		PVector poss, centerImage;

		float perroX = 250;

		int i;
		float g;
		int n = 1;
		float sens = 1;
		/**
		 * Steps per swing; each step turns PI / vitesse, so 350 steps make a half turn.
		 */
		float vitesse = 350;

		boolean actif = false, dead = false;
		float temp, tempo, tempoA, start, end;
		/**
		 * vole is true during a swing, right is the facing and flips each swing, and mangerOn
		 * marks that this swing already ate.
		 */
		boolean vole, right, mangerOn;

		////////////// constructeur ////////////////

		Parrot(float pos_X, float pos_Y, int typ) {

			type = typ;

			if (type == 3) {// right
				perroX = 80;
				posX = pos_X + 20;
				// The anchor sits 650 px above the cell, so the bird is off screen until the arc
				// carries it down.
				posY = pos_Y - 650;

			}

			if (type == 1 || type == 2) { // left
				posX = pos_X;
				posY = pos_Y - 650;

			}

			poss = new PVector(perroX, 0);

			if (type == 1 || type == 2) { // left
				centerImage = new PVector(19, -13);

			}
			if (type == 3) { // right
				centerImage = new PVector(0, 9);

			}
			vole = false;

			larg = 20;
			haut = 20;

			tempo = 1000;
			// The wait between swings is random, from 1000 to 10000 ms.
			tempo = random(1, 10) * 1000;

			start = 0;

			// First swing time: the current time plus 1000 to 10000 ms.
			end = time + random(1, 10) * 1000;

			tempoA = 80;

			if (type == 1) {
				// left
				for (int i = 0; i < parrot1NamesL.length; i++) {

					animeParrot1L[i] = loadImage(parrot1NamesL[i]);

				}
				// right
				for (int i = 0; i < parrot1NamesR.length; i++) {

					animeParrot1R[i] = loadImage(parrot1NamesR[i]);

				}
			}

			if (type == 2) {
				// left
				for (int i = 0; i < parrot2NamesL.length; i++) {

					animeParrot2L[i] = loadImage(parrot2NamesL[i]);

				}
				// right
				for (int i = 0; i < parrot2NamesR.length; i++) {

					animeParrot2R[i] = loadImage(parrot2NamesR[i]);

				}
			}

			if (type == 3) {
				// left
				for (int i = 0; i < parrot3NamesL.length; i++) {

					animeParrot3L[i] = loadImage(parrot3NamesL[i]);

				}
				// right
				for (int i = 0; i < parrot3NamesR.length; i++) {

					animeParrot3R[i] = loadImage(parrot3NamesR[i]);

				}
			}

		}

		//////////////////// fin constructor //////////////////

		public void display() {

			// Steps the wing frame every 80 ms and draws the sprite for type and facing; the
			// bounce runs after drawing so frame stays within 0..2, going 0, 1, 2, 1, 0.
			if (!dead) {

				if (time > temp + tempoA) {
					temp = time;

					frame += n;

				}

				push();
				imageMode(CENTER);

				if (!right) {

					if (type == 1) {
						centerImage.x = 19;
						image(animeParrot1L[frame], posX + poss.x + centerImage.x, posY + poss.y + centerImage.y);
					}

					if (type == 2) {
						centerImage.x = 19;
						image(animeParrot2L[frame], posX + poss.x + centerImage.x, posY + poss.y + centerImage.y);
					}

					if (type == 3) {
						centerImage.x = -5;
						image(animeParrot3L[frame], posX + poss.x + centerImage.x, posY + poss.y + centerImage.y);
					}
				}

				if (right) {
					if (type == 1) {
						centerImage.x = -19;
						image(animeParrot1R[frame], posX + poss.x + centerImage.x, posY + poss.y + centerImage.y);
					}

					if (type == 2) {
						centerImage.x = -19;
						image(animeParrot2R[frame], posX + poss.x + centerImage.x, posY + poss.y + centerImage.y);
					}
					if (type == 3) {
						centerImage.x = 5;
						image(animeParrot3R[frame], posX + poss.x + centerImage.x, posY + poss.y + centerImage.y);
					}

				}

				pop();

				if (frame <= frameMin) {
					frame = frameMin;
					n = 1;
				}
				if (frame >= frameMax) {
					frame = frameMax;
					n = -1;
				}

			}
		} // fin display

		/**
		 * Follows the scroll and moves only while its anchor is within 300 px of the screen
		 * horizontally.
		 */
		public void update(Map niveau) {

			posX += niveau.move.x;
			posY += niveau.move.y;

			if (posX < -300 && posX > width + 300) {

				actif = false;

				poss.set(perroX, 0);
			}

			if (posX > -300 && posX < width + 300) {

				actif = true;

			}

			if (actif) {
				mouvement();
			}

		} // fin update

		/**
		 * A swing starts once time passes end. During a swing each step turns poss by PI / vitesse
		 * and the timer is pushed forward every frame, so the next swing comes tempo ms after this
		 * one ends. After vitesse steps the direction and facing flip, flight stops and the bird
		 * may eat again.
		 */
		public void mouvement() {

			if (time > end) {
				vole = true;

				start = time;
				end = start + tempo;
			}

			if (vole) {

				// left
				if (type == 1 || type == 2) {
					i++;
					poss.rotate(sens * PI / vitesse);

					// Only where sin of the angle passes 0.65 is the length stretched to perroX +
					// 770 * sin³, deepening the dive at the arc's bottom; straight down a type 1
					// bird reaches 250 + 770 = 1020 px below its anchor, about 370 px below its
					// cell.
					if (sin(poss.heading()) > 0.65f) {

						poss.setMag(perroX + 770 * (sin(poss.heading()) * sin(poss.heading()) * sin(poss.heading())));

					}

				}

//// right
				if (type == 3) {
					i++;
					poss.rotate(sens * PI / vitesse);

					// Type 3 dives in a narrower band, sin above 0.75, to 80 + 1250 = 1330 px at
					// the bottom, 680 px below its cell.
					if (sin(poss.heading()) > 0.75f) {

						poss.setMag(
								perroX + 1250 * (sin(poss.heading()) * sin(poss.heading()) * sin(poss.heading()) * sin(poss.heading()) * sin(poss.heading())
										* sin(poss.heading())));

					}

				}

				// i and vitesse hold whole numbers here, so the equality is met after exactly
				// vitesse steps.
				if (i == vitesse) {

					i = 0;

					sens = sens * -1;
					right = !right;
					vole = false;
					mangerOn = false;
				}

				start = time;
				end = start + tempo;
			}

		} // fin mouvement

		/**
		 * Contact with a living bird kills the lizard, plays game over once and snaps the lizard
		 * to the bird's position.
		 */
		public void collision(PVector pos, PVector hitBox) {

			if (pos.x + hitBox.x / 2 > posX + poss.x - larg / 2 && pos.x - hitBox.x / 2 < posX + poss.x + larg / 2
					&& pos.y - hitBox.y / 2 > posY + poss.y - hitBox.y && pos.y + hitBox.y / 2 < posY + poss.y + haut + hitBox.y && !dead) {

				if (!liz.dead) {
					sonOver.play();
				}

				liz.actif = false;
				liz.dead = true;
				// Once snapped the lizard overlaps the bird, so later passes keep moving it with
				// the bird.
				liz.pos.x = posX + poss.x;
				liz.pos.y = posY + poss.y;
			}

			if (pos.x - hitBox.x / 2 > posX + poss.x + larg / 2 && pos.x - hitBox.x / 2 < posX + poss.x + larg / 2
					&& pos.y - hitBox.y / 2 > posY + poss.y - hitBox.y && pos.y + hitBox.y / 2 < posY + poss.y + haut + hitBox.y && !dead) {

				if (!liz.dead) {
					sonOver.play();
				}

				liz.actif = false;
				liz.dead = true;
				liz.pos.x = posX + poss.x;
				liz.pos.y = posY + poss.y;
			}

			if (pos.y + hitBox.y / 2 > posY + poss.y && pos.y + hitBox.y / 2 < posY + poss.y + haut / 2 && pos.x - hitBox.x / 2 > posX + poss.x
					- hitBox.x && pos.x + hitBox.x / 2 < posX + poss.x + larg + hitBox.x && !dead) {

				if (!liz.dead) {
					sonOver.play();
				}
				liz.actif = false;
				liz.dead = true;
				liz.pos.x = posX + poss.x;
				liz.pos.y = posY + poss.y;
			}

			if (pos.y - hitBox.y / 2 > posY + poss.y + haut / 2 && pos.y - hitBox.y / 2 < posY + poss.y + haut && pos.x - hitBox.x / 2 > posX
					+ poss.x - hitBox.x && pos.x + hitBox.x / 2 < posX + poss.x + larg + hitBox.x && !dead) {

				if (!liz.dead) {
					sonOver.play();
				}

				liz.actif = false;
				liz.dead = true;
				liz.pos.x = posX + poss.x;
				liz.pos.y = posY + poss.y;
			}

		} // fin collision perroquet /. liz
		
		
		
//-------------
//  collision perroquet / pap 
//-------------		

		public void mange(PVector pos, PVector hitBox, Pap pap) {

			// Eats the butterfly on contact unless this swing already ate: it is marked dead with
			// no satiety given, the eating sound plays, and mangerOn blocks more until the swing
			// ends.
			if (pos.x + hitBox.x / 2 > posX + poss.x - larg / 2 && pos.x - hitBox.x / 2 < posX + poss.x + larg / 2
					&& pos.y - hitBox.y / 2 > posY + poss.y - hitBox.y && pos.y + hitBox.y / 2 < posY + poss.y + haut + hitBox.y && !pap.dead && !mangerOn) {

				pap.actif = false;
				pap.dead = true;
				sonMazon.play();

				mangerOn = true;
			}

			if (pos.x - hitBox.x / 2 > posX + poss.x + larg / 2 && pos.x - hitBox.x / 2 < posX + poss.x + larg / 2
					&& pos.y - hitBox.y / 2 > posY + poss.y - hitBox.y && pos.y + hitBox.y / 2 < posY + poss.y + haut + hitBox.y && !pap.dead && !mangerOn) {

				pap.actif = false;
				pap.dead = true;
				sonMazon.play();

				mangerOn = true;

			}

			if (pos.y + hitBox.y / 2 > posY + poss.y && pos.y + hitBox.y / 2 < posY + poss.y + haut / 2 && pos.x - hitBox.x / 2 > posX + poss.x
					- hitBox.x && pos.x + hitBox.x / 2 < posX + poss.x + larg + hitBox.x && !pap.dead && !mangerOn) {

				pap.actif = false;
				pap.dead = true;
				sonMazon.play();

				mangerOn = true;

			}

			if (pos.y - hitBox.y / 2 > posY + poss.y + haut / 2 && pos.y - hitBox.y / 2 < posY + poss.y + haut && pos.x - hitBox.x / 2 > posX
					+ poss.x - hitBox.x && pos.x + hitBox.x / 2 < posX + poss.x + larg + hitBox.x && !pap.dead && !mangerOn) {

				pap.actif = false;
				pap.dead = true;
				sonMazon.play();

				mangerOn = true;

			}

		} // fin collision perroquet pap

	}/////////////// fin class parrot



	/**
	 * Tree tiles: type 1 trunks let the lizard climb while its centre is inside, type 2 branches
	 * are one-way platforms 15 px below the cell top.
	 */
	class Arbre {

		float posX, posY, larg, haut;

		int type; // 1 tronc, 2 branche

		Arbre(float pos_X, float pos_Y, int typ) {
			type = typ;
			posX = pos_X;
			posY = pos_Y;
			if (type == 1) {
				larg = height / 15;
			}

			if (type == 2) {
				larg = height / 15;
				posY += 15;
			}
			haut = height / 15;

		}

		public void display() {

			push();

			noFill();
			stroke(255);

			pop();

		}

		public void update(Map niveau) {

			posX += niveau.move.x;
			posY += niveau.move.y;
		}

		public void surArbre(PVector pos, PVector hitBox) {

			// The test uses the centre only, not the hitbox.
			if (type == 1 && pos.x >= posX && pos.x <= posX + larg && pos.y >= posY && pos.y <= posY + haut) {
				liz.onArbre = true;
			}

		}

		public void collision(PVector pos, PVector vit, PVector hitBox) {

			// branche
			if (type == 2 && !liz.down && pos.y <= posY - hitBox.y / 2 && pos.y + vit.y >= posY - hitBox.y / 2 && pos.x + vit.x > posX - hitBox.x / 2
					&& pos.x + vit.x < posX + larg + hitBox.x / 2) {
				
				// Stops a fall from above only, and not while down is held, so the lizard can drop
				// through a branch; landing clears the airborne flags like ground does.
				vit.y = posY - hitBox.y / 2 - pos.y;
				liz.sautOn = false;
				liz.fallOn = false;
				liz.sonOk = false;

			}////////////////// fin branche

		}

	} // fin class arbre

	/**
	 * Title screen: the background cycles through four images every 500 ms, the creature sprite
	 * alternates between a resting loop and a longer sequence, a parrot and a butterfly play a
	 * small demo, and after 60 s the intro starts again.
	 */
	class page1 {

		String[] godNames = { "godzilla1.png", "godzilla5.png", "godzilla2.png", "godzilla3.png", "godzilla4.png", };
		PImage[] animeGod = new PImage[godNames.length];

		String[] fondNames = { "godFond.png", "godFondTexte1.png", "godFond.png", "godFondTexte2.png", };
		PImage[] animeFond = new PImage[fondNames.length];

		PImage decorGod;

		int frame, frameF, countF, countL;
		float start, end, startF;

		float tempo = 100, tempoo = 70;
		float tempoF = 500;
		float startIntro;
		float tempoIntro = 60000;

		boolean langueOn, titreOn, resetOn;

		Parrot perro;
		Pap papi;

		page1() {

			// Anchored at (900, -650) after Parrot's shift; vitesse 200 makes each swing 200
			// steps.
			perro = new Parrot(900, 0, 1);
			papi = new Pap(720, 240);

			perro.vitesse = 200;

			for (int i = 0; i < fondNames.length; i++) {

				animeFond[i] = loadImage(fondNames[i]);
			}

			for (int i = 0; i < godNames.length; i++) {

				animeGod[i] = loadImage(godNames[i]);
			}

		}

		public void display() {

			// resetOn false arms the idle timer: the first display after it records its start.
			if (!resetOn) {
				startIntro = time;
				resetOn = true;

			}

			// After 60000 ms on this page the intro plays again and the level loops stop.
			if (time > startIntro + tempoIntro) {

				introOn = true;
				resetOn = false;

				page = 0;
				sonForet.stop();
				sonAmbiance.stop();
			}
			push();

			image(animeFond[frameF], 0, 0, width, height);
			image(animeGod[frame], -48, height - 403);// position img sur écran

			textAlign(CENTER, CENTER);
			textFont(fontL);// Police utilisé
			textSize(90);// Taille de la police
			fill(255);

			pop();

			papi.display();

			perro.display();

		}

		public void update() {

			// The demo objects read niveau1's move in their update.
			perro.update(niveau1);
			papi.update(niveau1);

			perro.mange(papi.pos, papi.hitBox, papi);

			if (time > startF + tempoF) {

				frameF++;

				startF = time;

			}

			if (frameF > animeFond.length - 1) {
				frameF = 0;

			}

			// Resting loop: a count steps every 100 ms; at 1 frame 1 shows, at 8 frame 0 shows for
			// one step and the count restarts, so each cycle lasts about 800 ms. After three
			// cycles the other sequence starts at count 1.
			if (!langueOn) {
				if (time > start + tempo) {
					countF++;
					start = time;
				}
				if (countF == 1) {
					frame = 1;
				}

				if (countF >= 8) {
					frame = 0;
					countL++;
					countF = 0;
				}
			if (countL == 3) {
					langueOn = true;
					countL = 0;
					countF = 1;
				}

			}

			// Other sequence: steps every 70 ms through frames 1, 0, 2, 3, 4, 2, 1 and then
			// returns to the resting loop.
			if (langueOn) {
				if (time > start + tempoo) {
					countF++;
					start = time;
				}
				if (countF == 1) {
					frame = 1;
				}

				if (countF == 2) {
					frame = 0;
				}

				if (countF == 3) {
					frame = 2;
				}

				if (countF == 4) {
					frame = 3;
				}

				if (countF == 5) {
					frame = 4;
				}

				if (countF == 6) {
					frame = 2;
				}

				if (countF == 7) {
					frame = 1;
				}
				if (countF == 8) {
					frame = 1;
					langueOn = false;
					countF = 0;
				}
			}

		}

	}// fin class p1

	/**
	 * Hunger gauge from 0 to 12: it drops 1 every 1500 ms, its image index equals the level, a
	 * looped sound grows louder below 5, and reaching 0 kills the lizard.
	 */
	class Satiete {

		String[] imgNames = { "s00.png", "s01.png", "s02.png", "s03.png", "s04.png", "s05.png", "s06.png", "s07.png", "s08.png", "s09.png", "s10.png", "s11.png",
				"s12.png", };
		PImage[] animeImg = new PImage[imgNames.length];

		/**
		 * Value before the first reset, which sets 12.
		 */
		int satiety = 10;
		float start, end;

		boolean over;

		Satiete() {

			for (int i = 0; i < imgNames.length; i++) {

				animeImg[i] = loadImage(imgNames[i]);
			}

			start = 0;
			end = start + 1500;

		}

		public void display() {

			// The timer rolls forward from the time of each drop, so a full gauge of 12 empties in
			// 18 s without food. Personnage.reset leaves it alone, so the first drop after a
			// restart comes when the running period ends.
			if (time >= end) {

				satiety--;

				start = time;
				end = start + 1500;

			}
			if (satiety < 5 && satiety > 0) {
				// Volume is 0.1 * (6 - satiety): 0.2 at 4, 0.5 at 1.
				sonSatiete.amp(0.1f * (6 - satiety));
			}

			if (satiety >= 5) {

				sonSatiete.amp(0);
			}

			// over limits the starvation death to once per run; reset clears it.
			if (satiety == 0 && !over) {
				sonSatiete.stop();
				if (!liz.dead) {
					sonOver.play();
				}
				liz.dead = true;
				over = true;

			}

			if (liz.dead) {
				sonSatiete.stop();
			}

			// Clamped after food and drops, so the image index below stays in 0..12 for the 13
			// images and food past 12 is lost.
			satiety = constrain(satiety, 0, 12);

			image(animeImg[satiety], 35, height - 30);

		}

		public void update() {

		}
	}

	/**
	 * Survival time in ms: counts from start while actif and freezes into end when the lizard
	 * dies; the displayed number is end / 100.
	 */
	class Score {

		float score, start, end, startFond, endFond;
		boolean actif;

		PImage youLived;

		Score() {

			youLived = loadImage("youLivedFor.png");
			score = 0;
			start = time;

		}

		/**
		 * While dead, overlays the end panel with the frozen score; space then restarts through
		 * Personnage.deplacement.
		 */
		public void display() {

			if (liz.dead) {
				push();
				imageMode(CENTER);
				image(youLived, width / 2, height / 2);

				textFont(fontL);
				textAlign(LEFT, BOTTOM);
				textSize(77);
				noStroke();
				fill(0xFFFFFF66);
				text(PApplet.parseInt(point.end / 100), width / 2 + 114, height / 2 + 26);

				pop();

			}

		}

		public void update() {

			if (actif) {
				// time - start, so reset's new start makes a run count from zero.
				score = time - start;

				startFond = time;

			}

			// Runs every frame while dead; actif false keeps score unchanged, so end holds the
			// time of death.
			if (liz.dead) {
				actif = false;
				end = score;
				endFond = startFond;

			}

		}

	}////////////// fin class score

	/**
	 * Launches the sketch by class name through PApplet.main, appending any command-line
	 * arguments.
	 */
	public static void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "Rising__Beta_1_0" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
}

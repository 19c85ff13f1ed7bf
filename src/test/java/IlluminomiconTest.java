/*
 * Drives the game through its applet with real presses at the pixel positions of the buttons and
 * reads the game's private state back through reflection. Each press and each batch of hand ticks
 * is followed by cancel(), so only the test's own run() calls advance the game. The fixture leaves
 * every test on the menu with a fresh applet, and most tests pick a level and then walk the menu,
 * program, book, simulation, help and quit screens from there.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the game, through a real applet: its loading ticks, presses where the buttons are
 * drawn, and ticks by hand once the applet's own timer is cancelled.
 */
class IlluminomiconTest {
	Illuminomicon a;
	@BeforeEach
	void start() {
		a = new Illuminomicon();
		// Six ticks finish loading; loadingEndsOnTheMenu shows the menu buttons still answer -1
		// after five.
		for(int c = 0; c < 6; c++) a.run();
		a.cancel();
	}
	void press(int x, int y) {
		// Presses are delivered straight to mousePressed at (x, y), with no window or event queue.
		a.mousePressed(new MouseEvent(a, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
		a.cancel();
	}
	/**
	 * Reads a private int field of the applet, such as its screen state or the help scroll.
	 */
	int field(String name) throws Exception {
		Field f = Illuminomicon.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(a);
	}
	/**
	 * Level buttons sit at x 900 in rows 78 px apart from y 40, so level 3 is pressed at (900,
	 * 274).
	 */
	void level(int n) {
		press(900, n*78 + 40);
	}
	void tick(int n) {
		for(int c = 0; c < n; c++) a.run();
		a.cancel();
	}
	/**
	 * Program slots form rows of eight 96 px cells from the top left; slot 10 is pressed at (202,
	 * 106).
	 */
	void slot(int s) {
		press((s % 8)*96 + 10, (s / 8)*96 + 10);
	}
	@Test
	void loadingEndsOnTheMenu() throws Exception {
		Illuminomicon b = new Illuminomicon();
		for(int c = 0; c < 5; c++) b.run();
		assertEquals(-1, b.checkButtons(900, 40));
		b.run();
		b.cancel();
		assertEquals(0, b.checkButtons(900, 40));
		assertEquals(6, b.checkButtons(900, 6*78 + 40));
		assertNotNull(b.game.book[9]);
	}
	@Test
	void menuLoadsTheLevelForAllPlayersAndIgnoresPressesBeside() throws Exception {
		press(100, 100);
		assertEquals(1, field("state"));
		level(3);
		assertEquals(2, field("state"));
		assertEquals(3, a.game.level);
		for(int c = 0; c < 4; c++) {
			assertTrue(a.game.play[c].prog[0] instanceof iCALL);
			assertSame(a.game.play[c], a.game.play[c].prog[0].player);
		}
		a.showMenu();
		a.cancel();
		level(1);
		assertTrue(a.game.play[2].prog[3] instanceof iFUSION);
		assertTrue(a.game.play[2].prog[63] instanceof iRESTART);
	}
	@Test
	void programSelectSwapInsertDeleteUndo() {
		level(2);
		Instruction[] p = a.game.play[0].prog;
		Instruction s10 = p[10], s11 = p[11], s63 = p[63];
		slot(10);
		assertEquals(10, a.game.selected);
		slot(10);
		assertEquals(-1, a.game.selected);
		slot(10);
		slot(11);
		p = a.game.play[0].prog;
		assertSame(s11, p[10]);
		assertSame(s10, p[11]);
		press(800, 420);
		p = a.game.play[0].prog;
		assertSame(s10, p[10]);
		a.showProgram();
		slot(10);
		press(830, 410);
		assertSame(s63, p[10]);
		assertSame(s10, p[11]);
		press(830, 468);
		assertSame(s10, p[10]);
		assertSame(s63, p[63]);
	}
	@Test
	void bookFillsAllowedEntriesOnly() throws Exception {
		level(0);
		Instruction[] p = a.game.play[0].prog;
		slot(50);
		assertEquals(9, field("state"));
		// The book grid starts 128 px in with 96 px cells, so this press picks book entry 2 for
		// the open slot.
		press(128 + 2*96 + 10, 10);
		assertEquals(2, field("state"));
		assertSame(a.game.book[2], p[50]);
		assertEquals(50, a.game.selected);
		slot(50);
		slot(51);
		Instruction old = p[51];
		// An entry the level does not allow leaves the book open and the slot unchanged.
		press(128 + 3*96 + 10, 96 + 10);
		assertEquals(9, field("state"));
		assertSame(old, p[51]);
		press(128 + 7*96 + 10, 7*96 + 10);
		assertEquals(2, field("state"));
		assertEquals(-1, a.game.selected);
		assertSame(old, p[51]);
	}
	@Test
	void simulationTicksActivePlayersAndInfection() throws Exception {
		level(3);
		press(830, 700);
		assertEquals(3, field("state"));
		assertEquals(600, a.game.turns);
		Player[] pl = a.game.play;
		assertTrue(pl[0].active && pl[2].active && !pl[1].active && !pl[3].active);
		// A unit infected at 1 is removed on the next tick, while one at 3 drops to 2.
		a.game.map[10][10] = new Unit(0, 0, 1);
		a.game.map[10][10].infected = 1;
		a.game.map[20][20] = new Unit(0, 0, 1);
		a.game.map[20][20].infected = 3;
		tick(1);
		assertEquals(599, a.game.turns);
		assertEquals(13, pl[0].next);
		assertEquals(11, pl[0].energy);
		assertEquals(13, pl[2].next);
		assertEquals(8, pl[1].energy);
		assertNull(a.game.map[10][10]);
		assertEquals(2, a.game.map[20][20].infected);
	}
	@Test
	void speedTogglesAndStopReturnsToTheProgram() throws Exception {
		level(2);
		press(830, 700);
		press(830, 640);
		assertEquals(Illuminomicon.speedSlow, a.game.speed);
		press(830, 640);
		assertEquals(Illuminomicon.speedFast, a.game.speed);
		press(830, 700);
		assertEquals(2, field("state"));
	}
	/**
	 * Places blue (owner 0) units in row 0 and red (owner 2) units in row 1, then sets turns to 0
	 * so one tick ends the game. It returns the name of the win image whose top left pixel matches
	 * the shown effect, or the declared winner when no effect is shown.
	 */
	String end(int blue, int red) {
		a.game.startSimulation();
		for(int c = 0; c < blue; c++) a.game.map[0][c] = new Unit(0, 0, 0);
		for(int c = 0; c < red; c++) a.game.map[1][c] = new Unit(0, 0, 2);
		a.game.turns = 0;
		tick(1);
		if(a.game.effNow == null) return a.game.declared + "";
		int rgb = ((BufferedImage) a.game.effNow).getRGB(0, 0);
		for(String s : new String[] { "41", "31", "21" }) {
			if(((BufferedImage) a.loadImageJar(s + ".png")).getRGB(0, 0) == rgb) return s;
		}
		return "?";
	}
	@Test
	void endDeclaresTheWinnerAndTheMargin() {
		level(3);
		press(830, 700);
		// 8 against 2 shows image 41, 9 against 3 shows 31 and 4 against 2 shows 21. 3 against 2
		// declares 0 with no image, 2 against 3 declares 2, and a 3 to 3 tie declares -1.
		assertEquals("41", end(8, 2));
		assertEquals("31", end(9, 3));
		assertEquals("21", end(4, 2));
		assertEquals("0", end(3, 2));
		assertEquals("2", end(2, 3));
		assertEquals("-1", end(3, 3));
		assertNotNull(a.game.win[31]);
	}
	@Test
	void helpPagesWithinBoundsAndAboutOpens() throws Exception {
		level(2);
		press(830, 526);
		assertEquals(5, field("state"));
		// The help scroll steps 384 per page and stops at 768. The press at 230 jumps to 768 and
		// the one at 450 closes help.
		press(890, 730);
		assertEquals(384, field("scroll"));
		press(890, 730);
		press(890, 730);
		assertEquals(768, field("scroll"));
		press(670, 730);
		assertEquals(384, field("scroll"));
		press(10, 730);
		press(670, 730);
		assertEquals(0, field("scroll"));
		press(230, 730);
		assertEquals(768, field("scroll"));
		press(450, 730);
		assertEquals(2, field("state"));
		press(830, 584);
		assertEquals(6, field("state"));
		press(450, 730);
		assertEquals(2, field("state"));
	}
	@Test
	void quitAsksThenGoesToMenuOrProgram() throws Exception {
		level(2);
		press(830, 642);
		assertEquals(4, field("state"));
		press(600, 100);
		assertEquals(2, field("state"));
		press(830, 642);
		press(100, 100);
		assertEquals(1, field("state"));
	}
	@Test
	void animationStepsWinPhaseEveryTickAndPhaseOncePerSecond() {
		Game g = new Game(new Illuminomicon(), 1);
		AnimationTimer t = new AnimationTimer(g);
		// winPhase wraps from 31 to 0 on one tick, and phase wraps from 7 to 0 and then holds on
		// the next tick.
		g.winPhase = 31;
		g.phase = 7;
		t.run();
		assertEquals(0, g.winPhase);
		assertEquals(0, g.phase);
		t.run();
		assertEquals(1, g.winPhase);
		assertEquals(0, g.phase);
	}
	@Test
	void returnResumesRightAfterTheCall() {
		level(3);
		press(830, 700);
		tick(1);
		assertEquals(13, a.game.play[0].next);
		// Level 3's call moves player 0 to 13 on the first tick; six ticks later the return
		// resumes at 1, which holds a throw.
		tick(6);
		assertEquals(1, a.game.play[0].next);
		assertTrue(a.game.play[0].prog[1] instanceof iTHROW);
	}
}

/*
 * Sets up one board per test in a shared game and runs single instructions against it. Units are
 * placed and read through an iNOP belonging to the tested player, so coordinates are in that
 * player's own frame. The game is built once, and board() replaces the map and resets all four
 * players before each test, so no state carries over between tests.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * What each instruction does to a board set up for it, in blue's (face 0) own coordinates.
 */
class InstructionTest {
	static Game game;
	Player p;
	Instruction at;
	@BeforeAll
	static void load() {
		game = new Game(new Illuminomicon(), 1);
	}
	@BeforeEach
	void board() {
		// Replaces the whole map with a new empty one instead of clearing the shared one cell by
		// cell.
		game.map = new Unit[32][32];
		for(int c = 0; c < 4; c++) game.play[c].reset();
		p = game.play[0];
		at = new iNOP(p);
	}
	Unit put(int x, int y, int owner) {
		Unit u = new Unit(x, y, owner);
		// Places the unit in the player's frame; for blue, the cell (0, 0) is map[31][0].
		at.setMap(x, y, u);
		return u;
	}
	Unit current(int x, int y) {
		p.current = put(x, y, 0);
		return p.current;
	}
	@Test
	void createTogglesTheHomeCell() {
		new iCREATE(p).run();
		assertSame(at.getMap(0, 0), p.current);
		assertNotNull(game.map[31][0]);
		assertEquals(7, p.substance);
		new iCREATE(p).run();
		assertNull(at.getMap(0, 0));
		assertNull(p.current);
	}
	@Test
	void moves() {
		Unit u = current(0, 0);
		put(0, 1, 2);
		put(0, 2, 0);
		// The push moves the whole column: the current unit goes to (0,1), the red unit to (0,2)
		// and the blue one beyond to (0,3).
		new iPUSH(p).run();
		assertSame(u, at.getMap(0, 1));
		assertEquals(2, at.getMap(0, 2).owner);
		assertNotNull(at.getMap(0, 3));
		assertEquals(1, u.ry);
		new iTHROW(p).run();
		// A throw from (0,1) lands at (31,1); the unit put at (30,1) then blocks the move left.
		assertSame(u, at.getMap(31, 1));
		put(30, 1, 5);
		new iLEFT(p).run();
		assertSame(u, at.getMap(31, 1));
		u = current(0, 5);
		new iRIGHT(p).run();
		assertSame(u, at.getMap(1, 5));
		p.energy = 8;
		// With energy 8, center moves the unit from (0,5) to (4,8).
		new iCENTER(p).run();
		assertSame(u, at.getMap(4, 8));
		current(3, 31);
		new iPUSH(p).run();
		// Pushing from the board's last row (3,31) leaves that cell empty.
		assertNull(at.getMap(3, 31));
	}
	@Test
	void adaptSwapsCurrentAndLast() {
		Unit one = current(0, 0);
		new iADAPT(p).run();
		assertNull(p.current);
		assertSame(one, p.last);
		new iADAPT(p).run();
		assertSame(one, p.current);
		assertNull(p.last);
	}
	@Test
	void fusionAndFission() {
		new iFUSION(p).run();
		assertEquals(9, p.substance);
		assertEquals(5, p.energy);
		new iFISSION(p).run();
		assertEquals(8, p.substance);
		assertEquals(10, p.energy);
	}
	@Test
	void attackBloomFortressBlastDefend() {
		Unit u = current(5, 5);
		put(5, 6, 0);
		Unit enemy = put(5, 8, 2);
		new iATTACK(p).run();
		// The attack crosses its own unit at (5,6) to take the enemy's cell at (5,8), spending all
		// of the energy.
		assertSame(u, at.getMap(5, 8));
		assertNull(at.getMap(5, 5));
		assertEquals(0, p.energy);
		board();
		current(5, 5);
		new iBLOOM(p).run();
		assertNotNull(at.getMap(5, 6));
		assertNotNull(at.getMap(4, 5));
		assertNull(at.getMap(6, 6));
		board();
		current(5, 5);
		enemy = put(6, 5, 2);
		p.energy = 40;
		new iFORTRESS(p).run();
		// With energy 40, fortress pushes the enemy from (6,5) to (7,5) and fills the cells around
		// the unit with blue units.
		assertSame(enemy, at.getMap(7, 5));
		assertEquals(0, at.getMap(6, 5).owner);
		assertEquals(0, at.getMap(4, 4).owner);
		board();
		current(5, 5);
		enemy = put(5, 6, 2);
		new iBLAST(p).run();
		assertSame(enemy, at.getMap(5, 7));
		Unit d = p.current;
		new iDEFEND(p).run();
		// Defend gives the unit owner 5 and leaves the player with no current unit.
		assertEquals(5, d.owner);
		assertNull(p.current);
	}
	@Test
	void infectReachesTheCellBeyondANeighbourForEveryFace() {
		for(int f = 0; f < 4; f++) {
			board();
			p = game.play[f];
			at = new iNOP(p);
			p.current = put(5, 20, f);
			put(6, 20, (f + 1) % 4);
			Unit far = put(7, 20, (f + 2) % 4);
			new iINFECT(p).run();
			assertEquals(40, far.infected, "face " + f);
			assertEquals(6, p.substance);
		}
	}
	@Test
	void runGates() {
		new iPUSH(p).run();
		// Push with no current unit leaves energy at its reset value of 8.
		assertEquals(8, p.energy);
		current(0, 0);
		p.substance = 0;
		p.next = 5;
		// With no substance, create changes neither the board nor next. A throw with only 3 energy
		// takes next from 5 to 4 and does not move the unit.
		new iCREATE(p).run();
		assertSame(p.current, at.getMap(0, 0));
		assertEquals(5, p.next);
		p.energy = 3;
		new iTHROW(p).run();
		assertEquals(4, p.next);
		assertSame(p.current, at.getMap(0, 0));
	}
	@Test
	void functionJumpsPastReturnRestartGoesHomeAndCompileSwaps() {
		p.prog = Programs.load(3, p);
		Instruction.compile(p);
		p.prog[12].run();
		// In level 3's program the function at 12 jumps to 19, one past its return at 18, and the
		// restart at 10 goes to 0.
		assertEquals(19, p.next);
		p.prog[10].run();
		assertEquals(0, p.next);
		Instruction fn = p.prog[12];
		p.prog[12] = p.prog[18];
		p.prog[18] = fn;
		// After the swap, compile puts the function back at 12 with its return at 18. With no
		// return left, lReturn becomes -1.
		Instruction.compile(p);
		assertEquals(12, p.lFunc);
		assertEquals(18, p.lReturn);
		assertSame(fn, p.prog[12]);
		p.prog[18] = new iNOP(p);
		Instruction.compile(p);
		assertEquals(12, p.lFunc);
		assertEquals(-1, p.lReturn);
	}
}

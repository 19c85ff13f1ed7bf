/*
 * Holds a match's shared state: four players, a 32x32 unit map, loaded images and a 64-slot
 * instruction book. The constructor loads digit, instruction, animation, unit and interface
 * images. loader adds level and tech images and fills the book, with every entry bound to player
 * 0. startSimulation resets the map and players for the current level and compiles the programs of
 * active players. AnimationTimer advances phase and winPhase from its own timer thread.
 */
import java.awt.Image;
import java.util.Random;

public class Game {
	ZApplet za;
	Player[] play;
	Instruction[] book;
	Random rand;
	Image[] gIns, gx, gnum, gu;
	Image[][] gAnim;
	Image[] gTech, win;
	Image screen, effNow = null;
	Image[] gLevel;
	Unit[][] map;
	int declared = -2, selected = -1, phase = 0, winPhase = 0, turns = 0, level = 0, sofar = 0;
	Instruction[] lastProgram = null;
	int speed = Illuminomicon.speedSlow;
	public Game(ZApplet z, int seedFactor) {
		za = z;
		// With seedFactor set to 0 the seed is always 0.
		rand = new Random(seedFactor * System.currentTimeMillis());
		play = new Player[4];
		for (int c = 0; c < 4; c++) {
			play[c] = new Player(c, this);
		}
		gnum = new Image[11];
		// Digits 0-9 come from files "0.png" to "9.png", and slot 10 holds a separate image.
		for (int c = 0; c < 10; c++) {
			gnum[c] = z.loadImageJar(c + ".png");
		}
		gnum[10] = z.loadImageJar("ast.png");
		gIns = new Image[64];
		String[] gset = {"iNOP", "iRESTART", "iCREATE", "iPUSH", "iRIGHT", "iLEFT", "iFUSION", "iFISSION", "iTHROW",
				"iADAPT", "iCENTER", "iATTACK", "iBLOOM", "iFORTRESS", "iBLAST", "iILLUMINOMICON", "iSECRET",
				"iINFECT", "iDEFEND", "iNOP", "iNOP", "iNOP", "iMEMORIZE", "iREMEMBER", "iFUNCTION", "iRETURN",
				"iCALL"};
		// Each gIns slot matches its position in gset; slots 27-63 stay null.
		for (int c = 0; c < gset.length; c++) {
			gIns[c] = z.loadImageJar(gset[c] + ".png");
		}
		gAnim = new Image[gset.length][8];
		for (int i = 0; i < gset.length; i++) {
			// instructions without their own animation fall back to frame set 0
			int ic = 0;
			if (i < 19 || i == 26 || i == 25 || i == 24) {
				ic = i;
			}
			for (int c = 0; c < 8; c++) {
				// File names combine the frame-set index and the frame number 0-7, each formatted
				// by za.str20.
				gAnim[i][c] =
						z.loadImageJar("i" + za.str20(ic, 2) + "-" + za.str20(c, 4) + ".png");
			}
		}
		gu = new Image[6];
		for (int c = 0; c < 6; c++) {
			gu[c] = z.loadImageJar("u" + c + ".png");
		}
		String[] gxset = {"field", "border", "border2", "borderSelect", "side", "bSTART", "bSTOP",
				"bQUIT", "bHELP", "bABOUT", "bINSERT", "press", "bFAST", "bSLOW", "bMORE",
				"bDELETE", "fieldClear", "sidePlain", "turns", "energy", "substance", "units",
				"gray", "borderIns", "borderInsBack", "borderBack", "redx", "youblue", "undo",
				"bTOP", "bBOTTOM", "bDONE", "bUP", "bDOWN", "title", "insufficient", "glitter",
				"titleMini", "sideLeft", "sideRight"};
		gx = new Image[gxset.length];
		for (int c = 0; c < gxset.length; c++) {
			// Only entries 38 and 39, sideLeft and sideRight, load as JPEG; all others are PNG.
			if (c < 38) {
				gx[c] = z.loadImageJar(gxset[c] + ".png");
			} else {
				gx[c] = z.loadImageJar(gxset[c] + ".jpg");
			}
		}
	}
	/**
	 * Copies the references held in player 0's 64 program slots. Later reassignment of prog slots
	 * leaves this snapshot unchanged, but the Instruction objects themselves are shared.
	 */
	public final void saveLastProgram() {
		lastProgram = new Instruction[64];
		for (int c = 0; c < 64; c++) {
			lastProgram[c] = play[0].prog[c];
		}
	}
	public final void loader() {
		gLevel = new Image[8];
		gLevel[0] = za.loadImageJar("bLAB.png");
		gLevel[1] = za.loadImageJar("bRANDOM.png");
		// c runs from 2 to 6, loading "b0.png" to "b4.png"; gLevel[7] stays null.
		for (int c = 2; c < 7; c++) {
			gLevel[c] = za.loadImageJar("b" + (c - 2) + ".png");
		}
		win = new Image[32];
		gTech = new Image[64];
		// Tech images are loaded only for slots 0-14, 17, 18 and 24-26, which are the book slots
		// filled below other than 63.
		for (int c = 0; c < 15; c++) {
			gTech[c] = za.loadImageJar("a" + za.str20(c, 2) + ".png");
		}
		gTech[17] = za.loadImageJar("a" + za.str20(17, 2) + ".png");
		gTech[18] = za.loadImageJar("a" + za.str20(18, 2) + ".png");
		for (int c = 24; c < 27; c++) {
			gTech[c] = za.loadImageJar("a" + za.str20(c, 2) + ".png");
		}
		book = new Instruction[64];
		book[0] = new iNOP(play[0]);
		book[1] = new iRESTART(play[0]);
		book[2] = new iCREATE(play[0]);
		book[3] = new iPUSH(play[0]);
		book[4] = new iRIGHT(play[0]);
		book[5] = new iLEFT(play[0]);
		book[6] = new iFUSION(play[0]);
		book[7] = new iFISSION(play[0]);
		book[8] = new iTHROW(play[0]);
		book[9] = new iADAPT(play[0]);
		book[10] = new iCENTER(play[0]);
		book[11] = new iATTACK(play[0]);
		book[12] = new iBLOOM(play[0]);
		book[13] = new iFORTRESS(play[0]);
		book[14] = new iBLAST(play[0]);
		book[17] = new iINFECT(play[0]);
		book[18] = new iDEFEND(play[0]);
		book[22] = new iMEMORIZE(play[0]);
		book[23] = new iREMEMBER(play[0]);
		book[24] = new iFUNCTION(play[0]);
		book[25] = new iRETURN(play[0]);
		book[26] = new iCALL(play[0]);
		book[63] = new iILLUMINOMICON(play[0]);
		// Every slot not assigned above, such as 15, 16 and 19-21, becomes iSECRET, so the book
		// holds no null entries.
		for (int y = 0; y < 64; y++) {
			if (book[y] == null) {
				book[y] = new iSECRET(play[0]);
			}
		}
	}
	public final void startSimulation() {
		// Requests garbage collection before per-run state is cleared and a new map is allocated.
		System.gc();
		declared = -2;
		sofar = 0;
		effNow = null;
		map = new Unit[32][32];
		for (int c = 0; c < 4; c++) {
			play[c].reset();
			play[c].active = false;
		}
		// Players 0 and 2 are active by default, and the level switch adjusts this. For example,
		// level 5 gives players 0, 1 and 3 with 600 turns, and level 0 gives only player 0 with
		// 10000 turns. A level outside 0-6 keeps the defaults and the previous turns value.
		play[0].active = true;
		play[2].active = true;
		switch (level) {
			case 0:
				turns = 10000;
				play[2].active = false;
				break;
			case 1:
				turns = 800;
				play[1].active = true;
				play[3].active = true;
				break;
			case 2:
				turns = 400;
				break;
			case 3:
				turns = 600;
				break;
			case 4:
				turns = 600;
				play[1].active = true;
				play[3].active = true;
				break;
			case 5:
				turns = 600;
				play[1].active = true;
				play[3].active = true;
				play[2].active = false;
				break;
			case 6:
				turns = 1000;
				play[1].active = true;
				play[3].active = true;
				break;
		}
		// Programs are compiled only for the players left active by the switch.
		for (int c = 0; c < 4; c++) {
			if (play[c].active) {
				Instruction.compile(play[c]);
			}
		}
	}
}

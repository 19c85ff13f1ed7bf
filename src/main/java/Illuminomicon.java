/*
 * Runs a 1024x768 applet game in which the player arranges a 64-slot instruction program on an 8x8
 * grid and then watches it compete with three other programs on a 32x32 map. run does one step per
 * call: first a six-stage loading sequence, then either one simulation turn or a redraw of an
 * animated view. Mouse presses are routed by the state field, which each show method sets before
 * it draws. Button hits are resolved through the buttons array, which the same show methods
 * rebuild. All views share the one Game object created during loading, and a separate
 * java.util.Timer runs an AnimationTimer on it every speedFast milliseconds.
 */
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

public class 	Illuminomicon extends ZApplet implements KeyListener{

	/**
	 * Maps each handed-out ID to the value it was requested for; IDs are consecutive from 1
	 * because each new one is the current map size plus one.
	 */
	private static HashMap IDList;
	int personalID;
	/**
	 * Once 255 entries exist, further calls return 0 and store nothing, so 0 means no ID was
	 * available.
	 */
	private static final synchronized int getID(int value){
	if(IDList == null) IDList = new HashMap();
		if(IDList.size() > 254) return 0;
		int i = IDList.size() + 1;
		IDList.put(new Integer(i), new Integer(value));
		return i;
	}
	/**
	 * speedFast is also the AnimationTimer period in milliseconds; game.speed holds one of these
	 * two values, which showSimulation compares to pick the speed toggle button.
	 */
	static final int speedFast = 50, speedSlow = 1250;
	public final void	init() {
		timer(speedSlow);
	}
	Timer animationTimer = new Timer();
	public final void	stop() {
	}
	public final void	destroy() {
		// The animation timer thread is stopped before the superclass teardown so it does not keep
		// touching game after the applet is gone.
		animationTimer.cancel();
		super.destroy();
	}
	/**
	 * state selects the current view: -1 while loading, 1 menu, 2 program editor, 3 simulation, 4
	 * quit prompt, 5 help, 6 about, 9 instruction book; scroll is the vertical offset into the
	 * help or about image, kept between 0 and image height minus 768.
	 */
	private int mx = -1, my = -1, state = -1, lastState = -1, scroll = 0;
	private Button[] buttons;
	private Image[] loadImg;
	private int oldPhase = -1;
	private Instruction plague;
	private int helpMode = 0;
	Game game;
	private boolean loading = true;
	private int loadcount = 0;
	/**
	 * Returns the first non-negative code in array order, or -1 when buttons is null or nothing is
	 * hit; null slots are skipped because views store buttons at sparse indices equal to their
	 * codes.
	 */
	public final int checkButtons(int x, int y) {
		int found = -1;
		if(buttons != null) {
			for(int c = 0; c < buttons.length && found < 0; c++) {
				if(buttons[c] != null) found = buttons[c].check(x, y);
			}
		}
		return found;
	}
	public synchronized final void mouseDragged(MouseEvent e) {
	}
	public synchronized void mouseMoved(MouseEvent e) {
	}
	public final void respeed(int s) {
		// The current timer is cancelled before a new TaskSwitch and timer are created at the new
		// period.
		cancel();
		game.speed = s;
		System.gc();
		ts = new TaskSwitch(this);
		timer(s);
	}
	public synchronized final void mousePressed(MouseEvent e) {
			int x = getX(e), y = getY(e);
			int code = checkButtons(x,y);
			switch(state) {
			// In the menu the button code is the level index 0 to 6, and all four players'
			// programs are loaded for that level.
			case 1:
				if(code > -1) {
					game.level = code;
					for(int c = 0; c < 4; c++) {
						game.play[c].prog = Programs.load(code,game.play[c]);
					} showProgram();
				}
			break;
			case 2:
				// The program grid uses 96-pixel cells, so x below 768 and y below 768 map to slot
				// row*8+column.
				int ix = x / 96, iy = y / 96;
				if(ix < 8 && iy < 8) {
					int s = iy*8+ix;

					if(s == game.selected) {
						game.selected = -1;
					} else {
						// A second click on a different cell swaps the two instructions; the old
						// program is saved first so the undo button can restore it.
						if(game.selected > -1) {
							game.saveLastProgram();
							Instruction temp = game.play[0].prog[game.selected];
							game.play[0].prog[game.selected] = game.play[0].prog[s];
							game.play[0].prog[s] = temp;
							game.selected = -1;
						} else {
							game.selected = s;
							if(game.selected > -1 && game.play[0].prog[game.selected] instanceof iILLUMINOMICON) {
								game.saveLastProgram();
								showBook();
							}
						}
					}
					// Skipped when the click opened the book, so the editor is not drawn over it.
					if(state != 9) showProgram();
				} else {
					if(code > -1) {
						System.gc();
						switch(code) {
						case 5:
							game.startSimulation();
							showSimulation();
						break;
						case 7:
							game.screen = loadImageJar("screenReally.jpg");
							showReallyQuit();
						break;
						case 8:
							scroll = 0;
							game.screen = loadImageJar("screenHelp.png");
							showScreen(5);
						break;
						case 9:
							scroll = 0;
							game.screen = loadImageJar("screenAbout.jpg");
							showScreen(6);
						break;
						case 10:
							game.saveLastProgram();
							// Rotates slots selected..63 right by one, moving the instruction in
							// slot 63 into the selected slot; with selected 2, slot 63 goes to 2
							// and slots 2..62 move to 3..63.
							if(game.selected > -1 && game.selected < 63) {
								Instruction temp = game.play[0].prog[63];
								for(int c = 63; c > game.selected; c--)  {
									game.play[0].prog[c] = game.play[0].prog[c-1];
								}
								game.play[0].prog[game.selected] = temp;
							}
							showProgram();
						break;
						case 15:
							game.saveLastProgram();
							// Rotates left: the selected instruction moves to slot 63 and every
							// later slot shifts down by one.
							if(game.selected > -1 && game.selected < 64) {
								Instruction temp = game.play[0].prog[game.selected];
								for(int c = game.selected; c < 63; c++)  {
									game.play[0].prog[c] = game.play[0].prog[c+1];
								}
								game.play[0].prog[63] = temp;
							}
							showProgram();
						break;
						case 28:
							// Undo restores the saved program; this case does not redraw the
							// editor itself.
							game.selected = -1;
							game.play[0].prog = game.lastProgram;
							game.lastProgram = null;
						break;
						}
					}
				}
			break;
			case 3:
				if(code > -1) {
					switch(code) {
					case 6:
						respeed(speedFast);
						showProgram();
					break;
					case 12:
						// Speed changes are ignored once no turns remain, but the view is still
						// redrawn.
						if(game.turns > 0)
							respeed(speedFast);
						showSimulation();
					break;
					case 13:
						if(game.turns > 0)
							respeed(speedSlow);
						showSimulation();
					break;
					}
				}
			break;
			case 4:
				// The quit prompt is answered by screen half alone: left of x 514 goes to the
				// menu, anything else returns to the editor.
				if(x < 514) showMenu();
				else showProgram();
			break;
			case 5: case 6:
			System.gc();
			switch(code) {
			case 29:
				scroll = 0;
			break;
			case 30:
				// Bottom of the image: with a 2000-pixel-high screen image, scroll becomes 1232.
				scroll = game.screen.getHeight(this) - 768;
			break;
			case 31:
				game.screen =null;
				System.gc();
				showProgram();
			break;
			case 32:
				scroll -= 384;
				if(scroll < 0) scroll = 0;
			break;
			case 33:
				scroll += 384;
				// Clamps at the bottom; from 1152, adding 384 gives 1536, which is cut back to
				// 1232 for a 2000-pixel image.
				if(scroll > game.screen.getHeight(this) - 768) scroll =  game.screen.getHeight(this) - 768;
			break;
			}
			// Code 31 has already cleared screen and shown the editor, so redrawing the screen
			// view would use a null image.
			if(code != 31) showScreen();
			break;
			case 9:
			if(x > 127 && x < 896) {
				// The book grid starts at x 128, so x 128..895 maps to columns 0..7.
				int n = (y / 96) * 8 + ((x - 128)/96);
				boolean use = false;
				// Same availability rule as showBook's grey overlay: level 0 uses the lab flag,
				// other levels the add flag.
				if(game.level == 0 && game.book[n].lab) use = true;
				else if(game.level > 0 && game.book[n].add) use = true;
				if(use) {
					// The book's own Instruction object is placed in the program; the last book
					// entry, index 63, only cancels the selection.
					if(n < 63) game.play[0].prog[game.selected] = game.book[n];
					else game.selected = -1;
					showProgram();
				}
			}
			break;
			}
		done();
		repaint();
		System.gc();
	}
	public final void showBook() {
		state = 9;
		fresh();
		// With no buttons, checkButtons returns -1 and book clicks are handled by position only.
		buttons = null;
		getG().drawImage(game.gx[38], 0, 0, this);
		getG().drawImage(game.gx[39], 896, 0, this);
		for(int y = 0; y < 8; y++) {
			for(int x = 0; x < 8; x++) {
				int n = y*8+x;
				showInstruction(game.book[n].icon, (x)*96+128, (y)*96);
				boolean use = false;
				if(game.level == 0 && game.book[n].lab) use = true;
				else if(game.level > 0 && game.book[n].add) use = true;
				if(!use) getG().drawImage(game.gx[26], x*96+28+128, y*96+28, this);
			}
		}
	}
	public final void showMenu() {
		// Entering the menu discards the undo copy.
		game.lastProgram = null;
		state = 1;
		respeed(speedFast);
		getG().drawImage(game.gx[34], 0, 0, this);
		// Nine slots, of which 0 to 6 hold the level buttons stacked 78 pixels apart.
		buttons = new Button[9];
		for(int c = 0; c < 7; c++) {
			buttons[c] = new Button(this, game.gx, game.gLevel, c);
			buttons[c].draw(804, c*78 + 28);
		} System.gc();
	}
	public final void showScreen() {
		showScreen(state);
	}
	public final void showScreen(int s) {
		System.gc();
		fresh();
		lastState = state;
		state = s;
		getG().drawImage(game.screen,  0, 0 - scroll, this);
		// Only slots 29 to 33 are filled, matching the scroll and close codes handled for states 5
		// and 6.
		buttons = new Button[40];
		for(int c = 0; c < 5; c++) {
			buttons[c+29] = new Button(this, game.gx, game.gx, c+29);
			buttons[c+29].draw(c*220, 718);
		}
	}
	public final void showReallyQuit() {
		lastState = state;
		state = 4;
		getG().drawImage(game.screen, 0, 0, this);
	}
	public final void showNumber(int x, int y, int n) {
		// Values outside 0..9999 show as four gnum[10] glyphs; others are zero-padded, so 42
		// becomes "0042", and each char minus 48 picks its digit glyph, 32 pixels apart.
		String tmp = "****";
		if(n < 10000 && n > -1) {
			for(tmp = n+""; tmp.length() < 4;  tmp = "0" + tmp)	{}
		} for(int c = 0; c < 4; c++) {
			if(tmp.charAt(c) == '*') getG().drawImage(game.gnum[10], x + c*32, y, this);
			else getG().drawImage(game.gnum[tmp.charAt(c) - 48], x + c*32, y, this);
		}
	}
	public synchronized final void showSimulation() {
		state = 3;
		getG().drawImage(game.gx[0], 0, 0, this);
		getG().drawImage(game.gx[16], 254, 254, this);
		if(game.sofar < 200)
			getG().drawImage(game.gx[27], 512, 512, this);
		getG().drawImage(game.gx[17], 768, 0, this);
		getG().drawImage(game.gx[18], 832, 128, this);
		getG().drawImage(game.gLevel[game.level], 800, 32, this);
		showNumber(832, 160, game.turns);
		// The map is 32x32 cells of 8 pixels drawn from origin 256.
		for(int y = 0; y < 32; y++) {
			for(int x = 0; x < 32; x++) {
				if(game.map[y][x] != null) {
					// Infected cells are drawn with gu[4] whatever their owner is.
					if(game.map[y][x].infected != 0) getG().drawImage(game.gu[4], 256 + x*8, 256 + y*8, this);
					else getG().drawImage(game.gu[game.map[y][x].owner], 256 + x*8, 256 + y*8, this);
				}
			}
		}
		int[] px = { 288, 32, 288, 544 };
		int[] py = { 542, 288, 30, 288 };

		for(int c = 0; c < 4; c++) {
			getG().drawImage(game.gx[36], px[c]-6, py[c]-6, this);
			showInfo(px[c], py[c], game.play[c]);
		} getG().drawImage(game.gx[37], 792, 312, this);
		buttons = new Button[16];
		buttons[6] = new Button(this, game.gx, 6);
		// The toggle shows the speed a click will switch to: button 12 (go fast) while slow, 13
		// (go slow) while fast.
		if(game.speed == speedSlow) {
			buttons[12] = new Button(this, game.gx, 12);
			buttons[12].draw(828, 634);
		} else if(game.speed == speedFast) {
			buttons[13] = new Button(this, game.gx, 13);
			buttons[13].draw(828, 634);
		} buttons[6].draw(828, 692);
	}
	public final void showInfo(int x, int y, Player p) {
		if(p.active) {
			getG().drawImage(game.gx[19], x, y, this);
			showNumber(x + 64, y, p.energy);
			getG().drawImage(game.gx[20], x, y + 32, this);
			showNumber(x + 64, y + 32, p.substance);
			getG().drawImage(game.gx[21], x, y + 64, this);
			showNumber(x + 64, y + 64, p.unitCount());
			int next = p.next;
			// next can reach 64 after a turn's post-increment, so it is wrapped for display.
			if(next > 63) next = 0;
			showInstruction(p.prog[next].icon, x + 64 - 16, y + 92 + 8, false);
			if(p.substance < 1) getG().drawImage(game.gx[35], x + 64, y + 32, this);
		}
	}
	public final void showInstruction(int icon, int x, int y) {
		showInstruction(icon, x, y, true);
	}
	public final void showInstruction(int icon, int x, int y, boolean anim) {
		// Layers are drawn back to front: animated frame or static backdrop, then the icon, then
		// the frame gx[1].
		if(anim) getG().drawImage(game.gAnim[icon][game.phase], x, y, this);
		else getG().drawImage(game.gx[22], x, y, this);
		getG().drawImage(game.gIns[icon], x, y, this);
		getG().drawImage(game.gx[1], x, y, this);
	}
	public final void showInstructionSide(Instruction i) {
		getG().drawImage(game.gx[24], 800, 32, this);
		if(game.selected > -1)
			getG().drawImage(game.gTech[game.play[0].prog[game.selected].icon], 800, 32, this);
		getG().drawImage(game.gx[23], 800, 32, this);
		getG().drawImage(game.gx[25], 832, 57, this);
		showInstruction(i.icon, 848, 72);
	}
	public final void showProgram() {
		state = 2;
		game.effNow = null;
		game.win = null;
		System.gc();
		// Slots after the restart index r that lie outside the lFunc..lReturn range get the grey
		// gx[26] overlay.
		int r = game.play[0].restarter();
		for(int y = 0; y < 8; y++) {
			for(int x = 0; x < 8; x++) {
				showInstruction(game.play[0].prog[y*8+x].icon, x*96, y*96);
				int z = (y*8+x);
				Instruction.compile(game.play[0]);
				if(z > r && (z < game.play[0].lFunc || z > game.play[0].lReturn))
					getG().drawImage(game.gx[26], x*96+28, y*96+28, this);
			}
		} getG().drawImage(game.gx[17], 768, 0, this);
		if(game.selected > -1) {
			int y = game.selected/8;
			int x = game.selected -y*8;
			getG().drawImage(game.gx[3], (x)*96, (y)*96, this);
			showInstructionSide(game.play[0].prog[game.selected]);
		} else getG().drawImage(game.gx[4], 768, 0, this);
		buttons = new Button[32];
		int[] codes = { 5, 7, 8, 9, 10, 15 };
		for(int c = 0; c < codes.length; c++) {
			buttons[codes[c]] = new Button(this, game.gx, codes[c]);
		}
		// Read in reverse, so code 5 is drawn lowest at y 692 and code 10 highest at y 402, 58
		// pixels apart.
		int[] drawOrder = { 10, 15, 8, 9, 7,  5};
		for(int c = 0; c < drawOrder.length; c++) {
			buttons[drawOrder[5-c]].draw(828, 692-58*c);
		}
		if(game.lastProgram != null) {
			// Undo is offered only while a saved program exists.
			buttons[28] = new Button(this, game.gx, 28);
			buttons[28].draw(792, 402);
		}
	}

	public synchronized final void run() {
		if(loading) {
		loadcount++;
		// Each call advances one loading stage and draws the next progress image at 128,692.
		switch(loadcount) {
		case 1:
		Image loadBlank;
		prepare(1024, 768);
		loadBlank = loadImageJar("loadingBlank.png");
		getG().drawImage(loadBlank,  0, 0, this);
		loadImg = new Image[5];
		for(int c = 0; c < loadImg.length; c++) {
			loadImg[c] = loadImageJar("load"+c+".png");
		}
		getG().drawImage(loadImg[0], 128, 692, this);
		break;
		case 2:
		Image slot = loadImageJar("loadingSlot"
				+ new Random(System.currentTimeMillis()).nextInt(5) +".png");
		getG().drawImage(slot, 0, 40, this);
		getG().drawImage(loadImg[1], 128, 692, this);
		break;
		case 3:
		game = new Game(this, personalID+1);
		getG().drawImage(loadImg[2], 128, 692, this);
		// The infection instruction is bound to player 0 and is run on the player's behalf for
		// every infected cell each turn.
		plague = new iINFECT(game.play[0]);
		break;
		case 4:
		game.loader();
		System.gc();
		getG().drawImage(loadImg[3], 128, 692, this);
		break;
		case 5:
		System.gc();
		getG().drawImage(loadImg[4], 128, 692, this);
		break;
		case 6:
			showMenu();
			AnimationTimer animtime = new AnimationTimer(game);
			// Animation runs on its own java.util.Timer every speedFast milliseconds, independent
			// of the speed of run.
			animationTimer.schedule(animtime, 0, speedFast);
			loading = false;
		break;
		}
		} else {
		switch(state) {
		case 3:
		if(game.turns > 0) {
			game.sofar++;
			game.turns--;
			// The view is drawn before this turn's updates, so changes appear on the next call.
			showSimulation();
			for(int uy = 0; uy < 32; uy++) {
				for(int ux = 0; ux < 32; ux++) {
					// Each infected cell applies the plague once per turn and loses one infection
					// point; at zero the cell is emptied.
					if(game.map[uy][ux] != null && game.map[uy][ux].infected > 0) {
						plague.option(ux, uy);
						game.map[uy][ux].infected--;
						if(game.map[uy][ux].infected < 1) game.map[uy][ux] = null;
					}
				}
			} for(int c = 0; c < 4; c++) {
				if(game.play[c].active) {
					game.play[c].energy += 2;
					// Each active player gains 2 energy and runs one instruction, advancing its
					// pointer cyclically through the 64 slots.
					game.play[c].prog[game.play[c].next++].run();
					if(game.play[c].next == 64) game.play[c].next = 0;
				}
			}
			// END GFX AND BUSINESSLOGIC UPDATE
			// START STATS AND GFX
		} else {
			respeed(speedFast);
			if(game.level > 0) {
				// -2 means no result yet, so the winner and its images are computed only once per
				// simulation.
				if(game.declared == -2) {
					int top = -1;
					int topUnits = -1;
					for(int c = 0; c < 4; c++) {
						if(game.play[c] != null && game.play[c].active) {
							int u = game.play[c].unitCount();
							// A tie on the current highest count sets top to -1, but a later
							// higher count still wins: counts 5,5,3,7 give top 3, while 5,5,3,4
							// give -1.
							if(topUnits < u) {
								topUnits = u;
								top = c;
							} else if(topUnits == u) top = -1;
						}
					}
					game.declared = top;
					game.win = new Image[32];
					String[] fn = { "stalemate", "bluewins",
							"yellowwins", "redwins", "greenwins" };
					// Shifts -1 (stalemate) to index 0 and players 0..3 to the four colour names.
					int ch = game.declared + 1;
					if(ch > -1) {
						for(int c = 0; c < 32; c++) {
							game.win[c] = loadImageJar(fn[ch] + str20(c, 4) + ".jpg");
						}
					}
					if(top == 0) {
						int u0 = game.play[0].unitCount();
						int otherUnits = 0;
						for(int c = 1; c < 4; c++) {
							if(game.play[c] != null && game.play[c].active)
								otherUnits += game.play[c].unitCount();
						}
						// Integer division grades player 0's margin: with 40 own units and 12
						// others, 40/4 is 10 and fails but 40/3 is 13, so 31.png is chosen.
						if((u0/4) >= otherUnits) {
							game.effNow = loadImageJar("41.png");
						}
						else if((u0/3) >= otherUnits) {
							game.effNow = loadImageJar("31.png");
						}
						else if((u0/2) >= otherUnits) {
							game.effNow = loadImageJar("21.png");
						}
					}
				}
				if(game.declared > -2 && game.declared < 4) {
					getG().drawImage(game.win[game.winPhase], 0, 0, this);
					if(game.effNow != null) getG().drawImage(game.effNow, 0, 512, this);
				}
			}
		}
		break;
		case 2:
			// The editor and book are redrawn here to show animation phase changes.
			if(game.phase != oldPhase) {
				showProgram();
			}
		break;
		case 9:
		if(game.phase != oldPhase) {
			showBook();
		} break;
		}
	} done();
	repaint();
	}
	public synchronized final void keyPressed(KeyEvent e) {
		// No state has a key action, so key presses change nothing.
		e.getKeyCode();

		switch(state) {
		}
	}
	public final void keyReleased(KeyEvent e) {
	}
	public final void keyTyped(KeyEvent e) {}

}

/*
 * Advances two animation counters shared through Game: winPhase steps on every timer tick, while
 * phase steps at most once per second.
 */
import java.util.TimerTask;

class AnimationTimer extends TimerTask {
	Game game;
	long lastPhase = -1;
	AnimationTimer(Game g) {
		game = g;
	}
	public final synchronized void run() {
		game.winPhase++;
		if (game.winPhase > 31) {
			game.winPhase = 0;
		}
		// lastPhase starts at -1, so the first tick always advances phase.
		if (lastPhase + 1000 < System.currentTimeMillis()) {
			game.phase++;
			if (game.phase == 8) {
				game.phase = 0;
			}
			lastPhase = System.currentTimeMillis();
		}
	}
}

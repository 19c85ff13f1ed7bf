/**
 * Steps the source up to three times toward cell (16,16), moving diagonally while both axes
 * differ, then charges six energy once.
 */
class iCENTER extends Instruction {
    int dx = 0, dy = 0;
    {
	icon = 10;
	auto = false;
	energyCost = 6;
    }
    public iCENTER(Player play) {
	super(play);
    }
    public final void tryx() {
	if (source.x < 16) {
	    dx++;
	} else if (source.x > 16) {
	    dx--;
	}
    }
    public final void tryy() {
	if (source.y < 16) {
	    dy++;
	} else if (source.y > 16) {
	    dy--;
	}
    }
    @Override
    public void interior() {
	// step up to three times toward the middle of the board
	for (int c = 0; c < 3; c++) {
	    dx = 0;
	    dy = 0;
	    tryy();
	    tryx();
	    if (dx != 0 || dy != 0) {
		move(source.x, source.y, source.x + dx, source.y + dy);
	    }
	    // Re-read the source after each step; for example, from (14,16) the passes reach (15,16),
	    // then (16,16), and the third pass stays put.
	    source = player.getSource();
	}
	cost();
    }
}

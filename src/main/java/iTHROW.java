class iTHROW extends Instruction {
    {
	icon = 8;
	energyCost = 4;
	auto = false;
    }
    public iTHROW(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	// try the farthest column to the right first, then move closer until a move succeeds
	int c = 31;
	boolean found = false;
	// Never tries the source column itself or anything left of it.
	while ((c > source.x) && (! found)) {
	    found = move(source.x, source.y, c, source.y);
	    c--;
	}
	// Cost applies even when every move failed.
	cost();
    }
}

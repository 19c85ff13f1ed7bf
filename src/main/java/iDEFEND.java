/**
 * Makes the source cell solid for one substance and no energy; its option method is empty.
 */
class iDEFEND extends Instruction {
    {
	icon = 18;
	substanceCost = 1;
	energyCost = 0;
	auto = false;
    }
    public iDEFEND(Player play) {
	super(play);
    }
    public final synchronized void option(int sx, int sy) {
    }
    @Override
    public final void interior() {
	solid(source.x, source.y);
	cost();
    }
}

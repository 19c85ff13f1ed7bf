/**
 * Moves the source unit one column left, x minus one, for one energy.
 */
class iLEFT extends Instruction {
    {
	icon = 5;
	energyCost = 1;
	auto = false;
    }
    public iLEFT(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	move(source.x, source.y, source.x - 1, source.y);
	cost();
    }
}

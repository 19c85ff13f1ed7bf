/**
 * Moves the source unit one column right, x plus one, for one energy.
 */
class iRIGHT extends Instruction {
    {
	icon = 4;
	energyCost = 1;
	auto = false;
    }
    public iRIGHT(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	move(source.x, source.y, source.x + 1, source.y);
	cost();
    }
}

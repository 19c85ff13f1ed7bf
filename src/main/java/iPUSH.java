/**
 * Pushes the source cell itself one step in the plus-y direction for two energy.
 */
class iPUSH extends Instruction {
    {
	icon = 3;
	energyCost = 2;
	auto = false;
    }
    public iPUSH(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	push(source.x, source.y, 0, 1);
	cost();
    }
}

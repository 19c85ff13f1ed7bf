/**
 * Trades three energy for one substance, clamping substance to 10000 after cost is charged.
 */
class iFUSION extends Instruction {
    {
	icon = 6;
	energyCost = 3;
    }
    public iFUSION(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	player.substance = player.substance + 1;
	cost();
	if (player.substance > 10000) player.substance = 10000;
    }
}

/**
 * Trades one substance for five energy, clamping energy to 10000 after cost is charged.
 */
class iFISSION extends Instruction {
    {
	icon = 7;
	substanceCost = 1;
    }
    public iFISSION(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	player.energy = player.energy + 5;
	cost();
	if (player.energy > 10000) player.energy = 10000;
    }
}

/**
 * Creates a unit at offset (0,0), charges one substance, and makes that unit the player's current
 * one.
 */
class iCREATE extends Instruction {
    {
	icon = 2;
	substanceCost = 1;
    }
    public iCREATE(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	create(0, 0);
	cost();
	player.current = getMap(0, 0);
    }
}

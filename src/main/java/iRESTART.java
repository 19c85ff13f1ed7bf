/**
 * Sends execution back to slot 0 without calling cost.
 */
class iRESTART extends Instruction {
    {
	icon = 1;
    }
    public iRESTART(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	player.next = 0;
    }
}

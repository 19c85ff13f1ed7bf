/**
 * Jumps to the slot after lReturn, wrapping past 63 to 0, with add and lab turned off.
 */
class iFUNCTION extends Instruction {
    {
	icon = 24;
	add = false;
	lab = false;
    }
    public iFUNCTION(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	player.next = player.lReturn + 1;
	if (player.next > 63) player.next = 0;
    }
}

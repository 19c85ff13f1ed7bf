/**
 * Saves the next slot on the call stack, jumps to the slot after lFunc, wrapping past 63 to 0, and
 * adds one energy.
 */
class iCALL extends Instruction {
    {
	icon = 26;
    }
    public iCALL(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	player.callStack.put(player.next);
	player.next = player.lFunc + 1;
	if (player.next > 63) player.next = 0;
	player.energy++;
    }
}

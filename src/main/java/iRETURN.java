class iRETURN extends Instruction {
    {
	icon = 25;
	add = false;
	lab = false;
    }
    public iRETURN(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	int r = player.callStack.get();
	// Below zero leaves next unchanged; otherwise resume at the saved slot, the one after the CALL.
	if (r > -1) {
	    player.next = r;
	    if (player.next > 63) player.next = 0;
	}
    }
}

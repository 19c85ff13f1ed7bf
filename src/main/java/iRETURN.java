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
	int r = p.callStack.get();
	// Below zero leaves next unchanged; otherwise resume after the saved slot.
	if (r > -1) {
	    p.next = r + 1;
	    if (p.next > 63) p.next = 0;
	}
    }
}

class iCALL extends Instruction {
    {
	icon = 26;
    }
    public iCALL(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	// Saves next so iRETURN can resume after it.
	p.callStack.put(p.next);
	p.next = p.lFunc + 1;
	// Slots run 0 to 63, so wrap to 0.
	if (p.next > 63) p.next = 0;
	p.energy++;
    }
}

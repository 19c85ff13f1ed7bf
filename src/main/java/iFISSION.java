class iFISSION extends Instruction {
    {
	icon = 7;
	s = 1;
    }
    public iFISSION(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	p.energy = p.energy + 5;
	cost();
	// Caps energy at 10000 after the gain and cost are applied.
	if (p.energy > 10000) p.energy = 10000;
    }
}

class iFUSION extends Instruction {
    {
	icon = 6;
	e = 3;
    }
    public iFUSION(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	p.substance = p.substance + 1;
	cost();
	// Caps substance at 10000 after the gain and cost are applied.
	if (p.substance > 10000) p.substance = 10000;
    }
}

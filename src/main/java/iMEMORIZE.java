class iMEMORIZE extends Instruction {
    {
	icon = 22;
	auto = false;
	add = false;
	lab = false;
    }
    public iMEMORIZE(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	Unit u = getMap(source.x, source.y);
	// Copies player.varA into the source unit's memory, which iREMEMBER reads back.
	u.memory = player.varA;
    }
}

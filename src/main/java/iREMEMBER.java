class iREMEMBER extends Instruction {
    {
	icon = 23;
	auto = false;
	add = false;
	lab = false;
    }
    public iREMEMBER(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	Unit u = getMap(source.x, source.y);
	// Loads player.varA from the source unit's memory, as stored by iMEMORIZE.
	player.varA = u.memory;
    }
}

class iADAPT extends Instruction {
    {
	icon = 9;
    }
    public iADAPT(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	// Hands control to the unit set aside and sets the current one aside, even when either is
	// null.
	Unit tmp = player.current;
	player.current = player.last;
	player.last = tmp;
    }
}

/**
 * Sets only icon 15 with lab and add on, inheriting interior.
 */
class iILLUMINOMICON extends Instruction {
    {
	icon = 15;
	lab = true;
	add = true;
    }
    public iILLUMINOMICON(Player play) {
	super(play);
    }
}

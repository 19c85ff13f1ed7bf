/**
 * Defines no action of its own: only icon 16, with lab and add off.
 */
class iSECRET extends Instruction {
    {
	icon = 16;
	lab = false;
	add = false;
    }
    public iSECRET(Player play) {
	super(play);
    }
}

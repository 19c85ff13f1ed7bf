/**
 * Defines no action of its own: only icon 0, with add and lab off.
 */
class iNOP extends Instruction {
    {
	icon = 0;
	lab = false;
	add = false;
    }
    public iNOP(Player play) {
	super(play);
    }
}

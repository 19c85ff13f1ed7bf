/**
 * Pushes all eight neighbours of the source one step outward along their own direction, then calls
 * createSoft on those same eight cells, charging four substance and forty energy.
 */
class iFORTRESS extends Instruction {
    {
	icon = 13;
	substanceCost = 4;
	energyCost = 40;
	auto = false;
    }
    public iFORTRESS(Player play) {
	super(play);
    }
    @Override
    public final void interior() {
	push(source.x + 0, source.y + 1, 0, 1);
	push(source.x + 1, source.y + 1, 1, 1);
	push(source.x + 1, source.y + 0, 1, 0);
	push(source.x + 1, source.y - 1, 1, -1);
	push(source.x + 0, source.y - 1, 0, -1);
	push(source.x - 1, source.y + 1, -1, 1);
	push(source.x - 1, source.y + 0, -1, 0);
	push(source.x - 1, source.y - 1, -1, -1);
	// These calls run only after all eight pushes, on the same ring of cells the pushes moved
	// outward from.
	createSoft(source.x + 0, source.y + 1);
	createSoft(source.x + 1, source.y + 1);
	createSoft(source.x + 1, source.y + 0);
	createSoft(source.x + 1, source.y - 1);
	createSoft(source.x + 0, source.y - 1);
	createSoft(source.x - 1, source.y + 1);
	createSoft(source.x - 1, source.y + 0);
	createSoft(source.x - 1, source.y - 1);
	cost();
    }
}

/**
 * Calls infect on all eight cells around a point, each with its outward direction as the step, for
 * two substance and no energy.
 */
class iINFECT extends Instruction {
    {
	icon = 17;
	substanceCost = 2;
	energyCost = 0;
	auto = false;
    }
    public iINFECT(Player play) {
	super(play);
    }
    public final synchronized void option(int sx, int sy) {
	// The incoming point is passed through actual here as well, and the eight neighbours are
	// offset from the converted point.
	Coordinates tmp = actual(sx, sy);
	sx = tmp.x;
	sy = tmp.y;
	infect(sx + 0, sy + 1, 0, 1);
	infect(sx + 1, sy + 1, 1, 1);
	infect(sx + 1, sy + 0, 1, 0);
	infect(sx + 1, sy - 1, 1, -1);
	infect(sx + 0, sy - 1, 0, -1);
	infect(sx - 1, sy + 1, -1, 1);
	infect(sx - 1, sy + 0, -1, 0);
	infect(sx - 1, sy - 1, -1, -1);
    }
    @Override
    public final void interior() {
	// option() takes map coordinates, so the source's own are turned into them first.
	Coordinates c = actual(source.x, source.y);
	option(c.x, c.y);
	cost();
    }
}

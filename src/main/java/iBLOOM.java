/**
 * Calls create on the four cells orthogonally adjacent to the source, then charges four substance
 * and four energy through cost.
 */
class iBLOOM extends Instruction {
    {
	icon = 12;
	substanceCost = 4;
	energyCost = 4;
	auto = false;
    }
    public iBLOOM(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	create(source.x + 0, source.y + 1);
	create(source.x + 1, source.y + 0);
	create(source.x + 0, source.y - 1);
	create(source.x - 1, source.y + 0);
	cost();
    }
}

/**
 * Pushes each of the four orthogonal neighbours of the source one step further away from it, then
 * charges seven energy.
 */
class iBLAST extends Instruction {
    {
	icon = 14;
	energyCost = 7;
	auto = false;
    }
    public iBLAST(Player play) {
	super(play);
    }
    @Override
    public void interior() {
	push(source.x, source.y + 1, 0, 1);
	push(source.x + 1, source.y, 1, 0);
	push(source.x, source.y - 1, 0, -1);
	push(source.x - 1, source.y, -1, 0);
	cost();
    }
}

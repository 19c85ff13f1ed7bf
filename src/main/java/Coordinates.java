/**
 * Mutable pair of integers x and y, set at construction.
 */
class Coordinates {
	int x = 0, y = 0;
	Coordinates(int x, int y) {
		this.x = x;
		this.y = y;
	}
}

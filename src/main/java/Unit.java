/**
 * A board piece: its position in the relative frame of the player that last placed or moved it,
 * its owner and its counters.
 */
class Unit
{
    int rx, ry;
    int owner;
    int memory = 0;
    int infected = 0;

    Unit( int relx, int rely, int owner )
    {
        rx = relx;
        ry = rely;
        this.owner = owner;
    }
}

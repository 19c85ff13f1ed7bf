/**
 * Base for program instructions that act on a shared 32×32 board of units held by the player's
 * game. run checks that a unit is selected when the instruction needs one and that the player has
 * enough substance and energy, then calls interior. Subclasses override interior with the effect
 * and must call cost themselves to pay. All board access goes through actual, which turns
 * coordinates relative to the player's face into absolute map indices, so row ry 0 of each player
 * lies on that player's own edge. The helpers create, move, push and infect edit the map in those
 * relative coordinates; the static compile and any prepare a player's program.
 */
public class Instruction
{
    int icon = 0;
    boolean add = true, lab = true;
    int gn = 0;

    /**
     * Owner of this instruction; it supplies the face, the resource stocks, the selected unit and
     * the game whose map is edited.
     */
    Player player = null;

    /**
     * Checked against the player's stocks by run and subtracted by cost; a cost of zero is always
     * affordable.
     */
    int substanceCost = 0;
    int energyCost = 0;

    /**
     * When false, run does nothing unless the player has a unit selected.
     */
    boolean auto = true;

    /**
     * Relative coordinates of the selected unit, refreshed at the start of each run and read by
     * interior; (-1, -1) when nothing is selected.
     */
    Coordinates source;

    public Instruction( Player player_ )
    {
        player = player_;
    }

    /**
     * Nothing is charged here. A substance shortfall returns silently, and an energy shortfall
     * steps player.next back by one instead of running interior.
     */
    public final synchronized void run()
    {
        source = player.getSource();

        // getSource reports -1 on both axes when no unit is selected, so a negative value on
        // either axis stops a non-auto instruction.
        if ( (!auto)&&(!(source.x > -1)||!(source.y > -1)) )
        {
            return;
        }

        if ( player.substance < substanceCost )
        {
            return;
        }

        if ( player.energy >= energyCost )
            interior();
        else
        {
            player.next--;
        }
    }

    public synchronized void option( int sx, int sy )
    {

    }

    /**
     * Each stock is clamped at zero, so a call made without the run checks cannot leave a negative
     * stock; substance 3 with cost 5 ends at 0.
     */
    public final void cost()
    {
        player.substance -= substanceCost;

        if ( player.substance < 0 )
            player.substance = 0;

        player.energy -= energyCost;

        if ( player.energy < 0 )
            player.energy = 0;
    }

    /**
     * There is no bounds check, so rx and ry must lie in 0..31 or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Unit getMap( int rx, int ry )
    {
        Coordinates c = actual( rx, ry );

        return player.game.map[c.y][c.x];
    }

    /**
     * Writes in relative coordinates, under the same 0..31 precondition as getMap.
     */
    public final void setMap( int rx, int ry, Unit u )
    {
        Coordinates c = actual( rx, ry );

        player.game.map[c.y][c.x] = u;
    }

    /**
     * Toggles a cell. An empty cell gets a new unit owned by this player, and a unit with owner
     * 0..3 (any player's) is removed. A unit with owner above 3 is removed only when it sits at
     * absolute cell (0, 0). Out-of-range input does nothing.
     */
    public final void create( int rx, int ry )
    {
        if ( (rx > -1)&&(ry > -1)&&(rx < 32)&&(ry < 32) )
        {
            Coordinates c = actual( rx, ry );

            if ( player.game.map[c.y][c.x] != null )
            {
                if ( player.game.map[c.y][c.x].owner > 3 )
                {
                    if ( c.y == 0&&c.x == 0 )
                        player.game.map[c.y][c.x] = null;
                }
                else
                    player.game.map[c.y][c.x] = null;
            }
            else
                player.game.map[c.y][c.x] = new Unit( rx, ry, player.face );
        }
    }

    /**
     * Only adds: it fills an empty cell or replaces another player's unit, and leaves this
     * player's own units and units with owner above 3 in place.
     */
    public final void createSoft( int rx, int ry )
    {
        if ( (rx > -1)&&(ry > -1)&&(rx < 32)&&(ry < 32) )
        {
            Coordinates c = actual( rx, ry );

            if ( player.game.map[c.y][c.x] == null )
                player.game.map[c.y][c.x] = new Unit( rx, ry, player.face );
            else
            {
                if ( player.game.map[c.y][c.x].owner != player.face )
                {
                    if ( player.game.map[c.y][c.x].owner < 4 )
                        player.game.map[c.y][c.x] = new Unit( rx, ry, player.face );
                }
            }
        }
    }

    /**
     * Moves whatever is at the source to an empty destination. Only the source's sign and the
     * destination's bounds are checked. An empty source still returns true and leaves both cells
     * empty.
     */
    public final boolean move( int sx, int sy, int dx, int dy )
    {
        boolean moved = false;

        if ( (sx > -1)&&(sy > -1) )
        {
            Coordinates to = actual( dx, dy );
            Coordinates from = actual( sx, sy );

            // For faces 0 to 3, actual maps 0..31 onto 0..31 on both axes and sends values outside
            // that range outside it. This test on absolute indices is therefore a bounds test on
            // dx and dy.
            if ( ( to.x < 32 )&&( to.y < 32 )&&(to.x > -1)&&(to.y > -1) )
            {
                if ( player.game.map[to.y][to.x] == null )
                {
                    Unit u = getMap( sx, sy );

                    player.game.map[to.y][to.x] = u;

                    if ( u != null )
                    {
                        // The moved unit stores its position in the mover's relative frame, not
                        // its owner's.
                        u.rx = dx;
                        u.ry = dy;
                    }

                    player.game.map[from.y][from.x] = null;

                    moved = true;
                }
            }
        }

        return moved;
    }

    /**
     * The unit becomes owner 5 with no infection. push, createSoft and infect act only on owners
     * below 4, so they all leave it alone. The selection is cleared even if the cell was empty.
     */
    public final void solid( int sx, int sy )
    {
        if ( getMap( sx, sy ) != null )
        {
            getMap( sx, sy ).infected = 0;
            getMap( sx, sy ).owner = 5;
        }

        player.current = null;
    }

    /**
     * Pushes a unit with owner below 4 one step along (dirx, diry), first pushing any blocker
     * ahead of it recursively, and returns true only when this unit moved. Example: units at
     * relative ry 5 and 6 with direction (0, 1). The push of 6 moves that unit to 7 and returns
     * true, then the retried push of 5 moves it to 6.
     */
    public final boolean push( int sx, int sy, int dirx, int diry )
    {
        boolean good = false;

        if ( (sx > -1)&&(sy > -1)&&( sx < 32 )&&( sy < 32 ) )
        {
            Unit u = getMap( sx, sy );

            if ( u != null )
            {
                if ( u.owner < 4 )
                {
                    int dx = sx + dirx;
                    int dy = sy + diry;

                    Coordinates to = actual( dx, dy );
                    Coordinates from = actual( sx, sy );

                    if ( ( to.x < 32 )&&( to.y < 32 )&&(to.x > -1)&&(to.y > -1) )
                    {
                        if ( player.game.map[to.y][to.x] == null )
                        {
                            player.game.map[to.y][to.x] = u;
                            u.rx = dx;
                            u.ry = dy;
                            player.game.map[from.y][from.x] = null;

                            good = true;
                        }
                        else
                        {
                            // The retry calls push on the same cell, which now finds its
                            // destination empty. A blocker with owner above 3 returns false and
                            // stops the whole chain.
                            if ( push( dx, dy, dirx, diry ) )
                                good = push( sx, sy, dirx, diry );
                        }
                    }
                    else
                    {
                        // A unit pushed past the edge is removed and false is returned, so the
                        // units behind it stay put on this push. With units at ry 30 and 31 and
                        // direction (0, 1), the one at 31 is deleted and the one at 30 does not
                        // move.
                        player.game.map[from.y][from.x] = null;
                    }
                }
            }
        }

        return good;
    }

    /**
     * The source must hold a unit of any owner. The target one step away gets infected 40 if it
     * has owner below 4, which includes the caller's own units, and if infected is still 0. A
     * count already running is never restarted.
     */
    public final void infect( int sx, int sy, int dirx, int diry )
    {
        if ( (sx > -1)&&(sy > -1)&&( sx < 32 )&&( sy < 32 )&&( getMap( sx, sy ) != null ) )
        {
            int dx = sx + dirx;
            int dy = sy + diry;

            Coordinates to = actual( dx, dy );

            if ( ( to.x < 32 )&&( to.y < 32 )&&( to.x > -1 )&&( to.y > -1 ) )
            {
                if ( player.game.map[to.y][to.x] != null )
                {
                    if ( player.game.map[to.y][to.x].owner < 4 )
                    {
                        if ( player.game.map[to.y][to.x].infected == 0 )
                            player.game.map[to.y][to.x].infected = 40;
                    }
                }
            }
        }
    }

    /**
     * Face 0 flips y, face 1 swaps x and y, face 2 flips x, and face 3 swaps and flips both.
     * Relative (3, 0) becomes (3, 31), (0, 3), (28, 0) and (31, 28) for faces 0 to 3; any other
     * face yields (0, 0).
     */
    public final Coordinates actual( int rx, int ry )
    {
        int ax = 0, ay = 0;

        switch ( player.face )
        {
            case 0:
                ax = rx;
                ay = 31 - ry;
                break;
            case 1:
                ax = ry;
                ay = rx;
                break;
            case 2:
                ax = 31 - rx;
                ay = ry;
                break;
            case 3:
                ax = 31 - ry;
                ay = 31 - rx;
                break;
        }

        return new Coordinates( ax, ay );
    }

    /**
     * Empty by default; subclasses put their effect here and call cost when it should be paid.
     */
    public void interior()
    {

    }

    /**
     * Records the slots of the last iFUNCTION and the last iRETURN, or -1 when absent. If both are
     * present and the function marker comes after the return, the two instructions are swapped so
     * that lFunc < lReturn. Example: FUNCTION at 30 and RETURN at 12 are swapped, giving lFunc 12
     * and lReturn 30.
     */
    public static final void compile( Player play )
    {
        Instruction[] prog = play.prog;

        play.lFunc = -1;
        play.lReturn = -1;

        for ( int c = 0; c < prog.length; c++ )
        {
            if ( prog[c] != null )
            {
                if ( prog[c] instanceof iFUNCTION )
                    play.lFunc = c;
                else if ( prog[c] instanceof iRETURN )
                    play.lReturn = c;
            }
        }

        if ( play.lFunc > -1 && play.lReturn > -1 )
        {
            if ( play.lFunc > play.lReturn )
            {
                Instruction temp = prog[play.lFunc];
                int tempIndex = play.lFunc;

                prog[play.lFunc] = prog[play.lReturn];
                prog[play.lReturn] = temp;

                play.lFunc = play.lReturn;
                play.lReturn = tempIndex;
            }
        }
    }

    /**
     * Returns a new random instruction for filling program slots. nextInt(13) gives 0 to 12, so
     * choice runs from 4 to 16. In six of those cases a second coin flip picks iFUSION instead,
     * which makes iFUSION the most likely result at 4 in 13; choice 7 with variant 1, for example,
     * gives iFUSION.
     */
    public static final Instruction any( Player player )
    {
        int choice = player.game.rand.nextInt( 13 ) + 2 + 2;
        int variant = player.game.rand.nextInt( 2 );

        Instruction tmp = new iNOP( player );

        switch ( choice )
        {
            case 2:
                tmp = new iCREATE( player );
                break;
            case 3:
                tmp = new iPUSH( player );
                break;
            case 4:
                tmp = new iRIGHT( player );
                break;
            case 5:
                if ( variant == 0 )
                    tmp = new iLEFT( player );
                else
                    tmp = new iFUSION( player );
                break;
            case 6:
                tmp = new iFUSION( player );
                break;
            case 7:
                if ( variant == 0 )
                    tmp = new iFISSION( player );
                else
                    tmp = new iFUSION( player );
                break;
            case 8:
                tmp = new iTHROW( player );
                break;
            case 9:
                tmp = new iADAPT( player );
                break;
            case 10:
                tmp = new iCENTER( player );
                break;
            case 11:
                tmp = new iATTACK( player );
                break;
            case 12:
                if ( variant == 0 )
                    tmp = new iBLOOM( player );
                else
                    tmp = new iFUSION( player );
                break;
            case 13:
                if ( variant == 0 )
                    tmp = new iFORTRESS( player );
                else
                    tmp = new iFUSION( player );
                break;
            case 14:
                tmp = new iBLAST( player );
                break;
            case 15:
                if ( variant == 0 )
                    tmp = new iINFECT( player );
                else
                    tmp = new iFUSION( player );
                break;
            case 16:
                if ( variant == 0 )
                    tmp = new iDEFEND( player );
                else
                    tmp = new iFUSION( player );
                break;
        }

        return tmp;
    }
}

/**
 * Holds one side's state: its face from 0 to 3, its energy and substance stocks, and its selected
 * unit. It also holds a 64-slot program with a program counter, three variables and a call stack.
 * Instructions read and change these fields directly. reset returns the run state to its starting
 * values and leaves the program and its function markers untouched.
 */
public class Player
{    
    /**
     * Selects the orientation used by Instruction.actual, and is stamped as owner on the units
     * this player creates.
     */
    int face = 0;

    int energy = 8;
    int substance = 8;
    
    /**
     * Slots of the function and return markers, as set by Instruction.compile; -1 when absent.
     */
    int lFunc, lReturn;

    Instruction[] prog;

    int varA = 0;
    int varB = 0;
    int varC = 0;

    /**
     * Index of the next program slot; Instruction.run lowers it by one when energy is short.
     */
    int next = 0;
    CallStack callStack = new CallStack();

    /**
     * The selected unit; getSource reports its relative position and Instruction.solid clears it.
     */
    Unit current;
    Unit last;

    boolean active = true;
    
    Game game;

    public Player( int facing, Game game )
    {
        face = facing;
        this.game = game;

        prog = new Instruction[64];
        // A top of -1 marks the call stack empty; reset restores it.
        callStack.top = -1;
        
        // Default opening program; the remaining slots are filled at random
        prog[0] = new iCREATE( this );
        prog[1] = new iPUSH( this );
        prog[2] = new iTHROW( this );

        prog[3] = new iADAPT( this );

        prog[4] = new iCREATE( this );
        prog[5] = new iPUSH( this );
        prog[6] = new iPUSH( this );
        prog[2] = new iTHROW( this );

        prog[7] = new iADAPT( this );

        prog[8] = new iCENTER( this );
        prog[9] = new iADAPT( this );
        prog[10] = new iCENTER( this );
        prog[11] = new iADAPT( this );

        prog[12] = new iRIGHT( this );
        prog[13] = new iADAPT( this );

        prog[14] = new iFUSION( this );
        
        prog[15] = new iCREATE( this );
        prog[16] = new iPUSH( this );
        prog[17] = new iTHROW( this );
        prog[18] = new iADAPT( this );

        prog[19] = new iRESTART( this );
        
        // Slots 20 to 63 get random instructions from Instruction.any.
        for ( int c = 20; c < 64; c++ )
            prog[c] = Instruction.any(this);
    }

    public final void reset()
    {
        next = 0;

        energy = 8;
        callStack.top = -1;
        substance = 8;

        varA = 0;
        varB = 0;
        varC = 0;

        current = null;
        last = null;
    }

    /**
     * The loop stops at the first match, so with the default program this returns 19; -1 means no
     * iRESTART is present.
     */
    public final int restarter()
    {
        int r = -1;

        for ( int c = 0; ( c < 64 )&&( r == -1 ); c++ )
        {
            if ( prog[c] instanceof iRESTART )
            {
                r = c;
            }
        }

        return r;
    }
    
    /**
     * Scans all 1024 cells and counts those whose unit has this face as owner.
     */
    public final int unitCount()
    {
        int count = 0;
        
        for ( int y = 0; y < 32; y++ )
        {
            for ( int x = 0; x < 32; x++ )
            {
                if ( game.map[y][x] != null )
                {
                    if ( game.map[y][x].owner == face )
                    {
                        count++;
                    }
                }
            }
        }
        
        return count;
    }

    /**
     * Builds a new object on each call, so callers may change it; (-1, -1) means nothing is
     * selected.
     */
    public final Coordinates getSource()
    {
        Coordinates tmp = new Coordinates( -1, -1 );

        if ( current != null )
        {
            tmp.x = current.rx;
            tmp.y = current.ry;
        }

        return tmp;
    }
}

/**
 * Needs a selected unit and 8 energy. It scans that unit's column from the next relative row up to
 * 31 and jumps onto the first unit of another player with owner below 4, replacing it and emptying
 * the old cell. The scan passes over its own units and owners above 3. Energy is paid whenever the
 * source cell holds a unit, whether or not a target was found.
 */
class iATTACK extends Instruction
{
    public iATTACK( Player play )
    {
        super( play );

        icon = 11;
        energyCost = 8;

        auto = false;
        lab = false;
    }

    public void interior()
    {
        boolean done = false;

        Unit unit = getMap( source.x, source.y );

        if ( unit != null )
        {
            for ( int y = source.y + 1; ( y < 32 )&&( !done ); y++ )
            {
                Unit target = getMap( source.x, y );

                if ( target != null )
                {
                    if ( target.owner != player.face )
                    {
                        if ( target.owner < 4 )
                        {
                            unit.rx = source.x;
                            unit.ry = y;

                            setMap( source.x, y, unit );
                            setMap( source.x, source.y, null );

                            done = true;
                        }
                    }
                }
            }

            cost();
        }
    }
}

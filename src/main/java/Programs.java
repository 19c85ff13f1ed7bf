/**
 * Builds one of seven preset 64-slot programs for a player, chosen by n from 0 to 6. Each case
 * writes its slots in order, either at fixed indices or by advancing index, and fills the tail so
 * that every slot is set. Every case places exactly one iRESTART. Cases 0 and 3 to 6 also hold one
 * iFUNCTION followed later by one iRETURN. The array is returned without Instruction.compile being
 * run, so the player's lFunc and lReturn are not set here.
 */
public class Programs
{
    static Instruction[] load( int n, Player player )
    {
        // index must never pass 63 or the write throws; every case stops at exactly 64 entries.
        Instruction[] prog = new Instruction[64];
        int index = 0;

        switch ( n )
        {
            // Slots 0 to 10 are a fixed opening that ends with iADAPT at 10.
            case 0:
                prog[index++] = new iFUSION( player );
                prog[index++] = new iCREATE( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iADAPT( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iADAPT( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iADAPT( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iBLAST( player );
                prog[index++] = new iADAPT( player );

                // index is 11 after the opening, so these four iFUSION take 11 to 14, and
                // iFORTRESS, iPUSH and iRESTART follow at 15 to 17.
                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iFUSION( player );
                }

                prog[index++] = new iFORTRESS( player );

                prog[index++] = new iPUSH( player );
                prog[index++] = new iRESTART( player );

                // Function
                prog[index++] = new iFUNCTION( player );

                // iFUNCTION at 18 is followed straight by iRETURN at 19, so nothing lies between
                // the markers.
                prog[index++] = new iRETURN( player );

                // Five iCALL take slots 20 to 24.
                for ( int c = 0; c < 5; c++ )
                {
                    prog[index++] = new iCALL( player );
                }

                // The runs from here fill 25 to 49: two iFISSION, two iFORTRESS, two iBLOOM and
                // four iBLAST, then three each of iCREATE, iTHROW, iPUSH, iRIGHT and iLEFT.
                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFISSION( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFORTRESS( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iBLOOM( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iBLAST( player );
                }

                for ( int c = 0; c < 3; c++ )
                {
                    prog[index++] = new iCREATE( player );
                }

                for ( int c = 0; c < 3; c++ )
                {
                    prog[index++] = new iTHROW( player );
                }

                for ( int c = 0; c < 3; c++ )
                {
                    prog[index++] = new iPUSH( player );
                }

                for ( int c = 0; c < 3; c++ )
                {
                    prog[index++] = new iRIGHT( player );
                }

                for ( int c = 0; c < 3; c++ )
                {
                    prog[index++] = new iLEFT( player );
                }

                // index is 50 here, so the fourteen slots 50 to 63 get iILLUMINOMICON.
                while ( index < 64 )
                    prog[index++] = new iILLUMINOMICON( player );

                break;

            // Slots 0 to 3 are fixed and hold no function markers.
            case 1:
                prog[0] = new iFUSION( player );
                prog[1] = new iCREATE( player );
                prog[2] = new iCENTER( player );
                prog[3] = new iFUSION( player );

                // The loop stops at 62 to keep slot 63 for iRESTART. any never yields iRESTART,
                // iFUNCTION or iRETURN, so the random part adds no second iRESTART and no function
                // block.
                for ( int c = 4; c < 63; c++ )
                {
                    prog[c] = Instruction.any( player );
                }

                prog[63] = new iRESTART( player );

                break;

            // Slots 0 to 19 match the default program written by the Player constructor and end
            // with iRESTART at 19.
            case 2:
                prog[0] = new iCREATE( player );
                prog[1] = new iPUSH( player );
                prog[2] = new iTHROW( player );
                prog[3] = new iADAPT( player );

                prog[4] = new iCREATE( player );
                prog[5] = new iPUSH( player );
                prog[6] = new iPUSH( player );
                prog[7] = new iADAPT( player );

                prog[8] = new iCENTER( player );
                prog[9] = new iADAPT( player );
                prog[10] = new iCENTER( player );
                prog[11] = new iADAPT( player );

                prog[12] = new iRIGHT( player );
                prog[13] = new iADAPT( player );

                prog[14] = new iFUSION( player );

                prog[15] = new iCREATE( player );
                prog[16] = new iPUSH( player );
                prog[17] = new iTHROW( player );
                prog[18] = new iADAPT( player );

                prog[19] = new iRESTART( player );

                // From 20 the tail holds five iFUSION (20 to 24), two iFISSION (25, 26), six
                // iADAPT (27 to 32), seven iCENTER (33 to 39) and eight iCREATE (40 to 47). Four
                // each of iTHROW, iPUSH and iRIGHT follow (48 to 59).
                index = 20;

                for ( int c = 0; c < 5; c++ )
                {
                    prog[index++] = new iFUSION( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFISSION( player );
                }

                for ( int c = 0; c < 6; c++ )
                {
                    prog[index++] = new iADAPT( player );
                }

                for ( int c = 0; c < 7; c++ )
                {
                    prog[index++] = new iCENTER( player );
                }

                for ( int c = 0; c < 8; c++ )
                {
                    prog[index++] = new iCREATE( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iTHROW( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iPUSH( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iRIGHT( player );
                }

                // The four slots 60 to 63 remain and get iBLOOM.
                while ( index < 64 )
                {
                    prog[index++] = new iBLOOM( player );
                }

                break;

            // iCALL sits at 0, 4 and 6, with iRESTART at 10 and iATTACK at 11.
            case 3:
                prog[0] = new iCALL( player );
                prog[1] = new iTHROW( player );
                prog[2] = new iATTACK( player );
                prog[3] = new iADAPT( player );
                prog[4] = new iCALL( player );
                prog[5] = new iBLAST( player );
                prog[6] = new iCALL( player );
                prog[7] = new iTHROW( player );
                prog[8] = new iADAPT( player );
                prog[9] = new iCENTER( player );
                prog[10] = new iRESTART( player );
                prog[11] = new iATTACK( player );

                // The iFUNCTION at 12 and the iRETURN at 18 enclose slots 13 to 17, and four more
                // iCALL fill 19 to 22.
                prog[12] = new iFUNCTION( player );
                prog[13] = new iCREATE( player );
                prog[14] = new iTHROW( player );
                prog[15] = new iADAPT( player );
                prog[16] = new iCENTER( player );
                prog[17] = new iFUSION( player );
                prog[18] = new iRETURN( player );

                prog[19] = new iCALL( player );
                prog[20] = new iCALL( player );
                prog[21] = new iCALL( player );
                prog[22] = new iCALL( player );

                // The tail uses the same counts as case 2 but starts at 23 instead of 20, so
                // iRIGHT reaches 62 and the while loop adds a single iBLOOM at 63.
                index = 23;

                for ( int c = 0; c < 5; c++ )
                {
                    prog[index++] = new iFUSION( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFISSION( player );
                }

                for ( int c = 0; c < 6; c++ )
                {
                    prog[index++] = new iADAPT( player );
                }

                for ( int c = 0; c < 7; c++ )
                {
                    prog[index++] = new iCENTER( player );
                }

                for ( int c = 0; c < 8; c++ )
                {
                    prog[index++] = new iCREATE( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iTHROW( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iPUSH( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iRIGHT( player );
                }

                while ( index < 64 )
                {
                    prog[index++] = new iBLOOM( player );
                }

                break;

            // iCALL sits at 0 and 4, with iRESTART at 8 and iATTACK at 9.
            case 4:
                index = 0;

                prog[index++] = new iCALL( player );
                prog[index++] = new iTHROW( player );
                prog[index++] = new iATTACK( player );
                prog[index++] = new iADAPT( player );
                prog[index++] = new iCALL( player );
                prog[index++] = new iTHROW( player );
                prog[index++] = new iADAPT( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iRESTART( player );
                prog[index++] = new iATTACK( player );

                // iFUNCTION lands at 10; the thirteen slots 11 to 23 before iRETURN at 24 end in
                // five iFUSION (19 to 23).
                prog[index++] = new iFUNCTION( player );

                prog[index++] = new iCREATE( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iBLAST( player );
                prog[index++] = new iRIGHT( player );
                prog[index++] = new iBLAST( player );
                prog[index++] = new iBLOOM( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );

                prog[index++] = new iRETURN( player );

                // Four iCALL take 25 to 28.
                prog[index++] = new iCALL( player );
                prog[index++] = new iCALL( player );
                prog[index++] = new iCALL( player );
                prog[index++] = new iCALL( player );

                // From 29: iFUSION 29 and 30, iFISSION 31 and 32, iADAPT 33 to 36, iCENTER 37 to
                // 42, iCREATE 43 to 48, iTHROW 49 to 52, iPUSH 53 to 55, iRIGHT 56 and 57, iLEFT
                // 58 and 59.
                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFUSION( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFISSION( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iADAPT( player );
                }

                for ( int c = 0; c < 6; c++ )
                {
                    prog[index++] = new iCENTER( player );
                }

                for ( int c = 0; c < 6; c++ )
                {
                    prog[index++] = new iCREATE( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iTHROW( player );
                }

                for ( int c = 0; c < 3; c++ )
                {
                    prog[index++] = new iPUSH( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iRIGHT( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iLEFT( player );
                }

                // iFORTRESS lands at 60, leaving 61 to 63 for iBLOOM.
                prog[index++] = new iFORTRESS( player );

                while ( index < 64 )
                {
                    prog[index++] = new iBLOOM( player );
                }

                break;

            // Same shape as case 4 with other contents: iCALL at 0 and 4, iRESTART at 8, iFUNCTION
            // at 10, and a body at 11 to 24 that ends in five iFUSION, with iRETURN at 25.
            case 5:
                index = 0;

                prog[index++] = new iCALL( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iRIGHT( player );
                prog[index++] = new iCALL( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iATTACK( player );
                prog[index++] = new iBLAST( player );
                prog[index++] = new iRESTART( player );
                prog[index++] = new iATTACK( player );

                prog[index++] = new iFUNCTION( player );

                prog[index++] = new iCREATE( player );
                prog[index++] = new iADAPT( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iATTACK( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iBLAST( player );
                prog[index++] = new iATTACK( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iFORTRESS( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );

                prog[index++] = new iRETURN( player );

                // These four iCALL at 26 to 29 put every later run one slot past its place in case
                // 4. iFORTRESS lands at 61 and iBLOOM fills only 62 and 63.
                prog[index++] = new iCALL( player );
                prog[index++] = new iCALL( player );
                prog[index++] = new iCALL( player );
                prog[index++] = new iCALL( player );

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFUSION( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFISSION( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iADAPT( player );
                }

                for ( int c = 0; c < 6; c++ )
                {
                    prog[index++] = new iCENTER( player );
                }

                for ( int c = 0; c < 6; c++ )
                {
                    prog[index++] = new iCREATE( player );
                }

                for ( int c = 0; c < 4; c++ )
                {
                    prog[index++] = new iTHROW( player );
                }

                for ( int c = 0; c < 3; c++ )
                {
                    prog[index++] = new iPUSH( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iRIGHT( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iLEFT( player );
                }

                prog[index++] = new iFORTRESS( player );

                while ( index < 64 )
                {
                    prog[index++] = new iBLOOM( player );
                }

                break;

            // The opening is longer here. Slots 0 to 16 and 17 to 24 each start with iCALL, and 25
            // to 29 end with iRESTART at 29.
            case 6:
                index = 0;

                prog[index++] = new iCALL( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iRIGHT( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iBLAST( player );
                prog[index++] = new iTHROW( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iATTACK( player );
                prog[index++] = new iINFECT( player );
                prog[index++] = new iBLAST( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iADAPT( player );
                prog[index++] = new iBLAST( player );
                prog[index++] = new iFORTRESS( player );
                prog[index++] = new iBLAST( player );

                prog[index++] = new iCALL( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iCENTER( player );
                prog[index++] = new iRIGHT( player );
                prog[index++] = new iATTACK( player );
                prog[index++] = new iINFECT( player );
                prog[index++] = new iADAPT( player );
                prog[index++] = new iCENTER( player );

                prog[index++] = new iRIGHT( player );
                prog[index++] = new iATTACK( player );
                prog[index++] = new iINFECT( player );
                prog[index++] = new iDEFEND( player );
                prog[index++] = new iRESTART( player );

                // iFUNCTION at 30 and iRETURN at 38 enclose six iFUSION (31 to 36) and one iCREATE
                // at 37.
                prog[index++] = new iFUNCTION( player );

                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iFUSION( player );
                prog[index++] = new iCREATE( player );

                prog[index++] = new iRETURN( player );

                // Three iCALL take 39 to 41, so the tail starts at 42.
                prog[index++] = new iCALL( player );
                prog[index++] = new iCALL( player );
                prog[index++] = new iCALL( player );

                // From 42: iFUSION 42 and 43, iFISSION 44 and 45, iADAPT 46 and 47, iCENTER 48 and
                // 49, iCREATE 50 and 51, iTHROW 52, and iPUSH 53 and 54.
                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFUSION( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iFISSION( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iADAPT( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iCENTER( player );
                }

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iCREATE( player );
                }

                prog[index++] = new iTHROW( player );

                for ( int c = 0; c < 2; c++ )
                {
                    prog[index++] = new iPUSH( player );
                }

                // These six single entries take 55 to 60, ending with iINFECT at 60.
                prog[index++] = new iRIGHT( player );
                prog[index++] = new iLEFT( player );
                prog[index++] = new iFORTRESS( player );
                prog[index++] = new iBLOOM( player );
                prog[index++] = new iDEFEND( player );
                prog[index++] = new iINFECT( player );

                // index is 61, so iILLUMINOMICON fills the last three slots.
                while ( index < 64 )
                {
                    prog[index++] = new iILLUMINOMICON( player );
                }

                break;
        }

        // With n outside 0 to 6 no case runs and all 64 slots are null.
        return prog;
    }
}

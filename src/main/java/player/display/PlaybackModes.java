/*
 * Holds the PmtMode enum, pairing each of its three constants with a fixed int code from 0 to 2.
 */
package player.display;

public final class PlaybackModes
{
    public enum PmtMode
    {
        MODE_MULTI_PMT(0), MODE_SINGLE_PMT(1), MODE_HLS(2);

        public final int mode;

        private PmtMode( int mode )
        {
            this.mode = mode;
        }
    }
}

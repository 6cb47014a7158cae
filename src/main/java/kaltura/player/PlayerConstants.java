/*
 * Loads a native library when the class is first initialized, then builds two initialization-error
 * exceptions and a main-thread Handler. Reading DEFAULT_VALUE alone does not run that block,
 * because a constant int field is read without initializing its class.
 */
package kaltura.player;

import android.os.Handler;
import android.os.Looper;

import errors.PlayerInitException;
import loader.NativeLibraryLoader;

public abstract class PlayerConstants {

    public static final int DEFAULT_VALUE = 0;

    static {
        NativeLibraryLoader.load("KalturaPlayer");
        new PlayerInitException("KalturaPlayerNotInitializedError",
                "KalturaPlayer.initialize() was not called or hasn't finished.", 777);
        new PlayerInitException("KalturaPlayerPlaylistInitializedError",
                "KalturaPlayer.initialize() was not called or hasn't finished.", 778);
        new Handler(Looper.getMainLooper());
    }
}

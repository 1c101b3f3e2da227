// Stand-in for Unity Mediation, which no registry here serves: no network call.
// Initialization completes at once when the game id is set, and fails otherwise.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

public class UnityMediation {
    static boolean initialized;

    public static void initialize(InitializationConfiguration configuration) {
        initialized = configuration.gameId != null && !configuration.gameId.isEmpty();
        if (initialized) {
            configuration.listener.onInitializationComplete();
        } else {
            configuration.listener.onInitializationFailed(SdkInitializationError.NO_GAME_ID, "Unity: no game id");
        }
    }
}

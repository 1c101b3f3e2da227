// Stand-in for Unity Mediation, which no registry here serves: no network call.
package com.unity3d.mediation;

public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(com.unity3d.mediation.errors.SdkInitializationError error, String errorMessage);
}

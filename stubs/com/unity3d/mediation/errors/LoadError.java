// Stand-in for Unity Mediation, which no registry here serves: no network call.
package com.unity3d.mediation.errors;

public enum LoadError {
    SDK_NOT_INITIALIZED, NO_AD_UNIT
}

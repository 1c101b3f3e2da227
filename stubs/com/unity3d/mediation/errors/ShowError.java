// Stand-in for Unity Mediation, which no registry here serves: no network call.
package com.unity3d.mediation.errors;

public enum ShowError {
    AD_NOT_LOADED
}

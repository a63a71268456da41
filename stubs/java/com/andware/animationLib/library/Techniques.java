// A small replacement for com.andware.animationLib.library.Techniques (a repackaged AndroidViewAnimations): names the served daimajia technique.
package com.andware.animationLib.library;

/**
 * Only Tada exists here, while the library offers many techniques.
 */
public enum Techniques {
    Tada;

    com.daimajia.androidanimations.library.Techniques served() {
        return com.daimajia.androidanimations.library.Techniques.valueOf(name());
    }
}

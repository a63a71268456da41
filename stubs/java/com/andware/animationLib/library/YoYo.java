// A small replacement for com.andware.animationLib.library.YoYo (a repackaged AndroidViewAnimations): hands on to the served daimajia YoYo.
package com.andware.animationLib.library;

public class YoYo {

    /**
     * Returns daimajia's AnimationComposer, not a com.andware type.
     */
    public static com.daimajia.androidanimations.library.YoYo.AnimationComposer with(Techniques technique) {
        return com.daimajia.androidanimations.library.YoYo.with(technique.served());
    }
}

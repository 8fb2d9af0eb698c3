/*
 * Collects pages in call order in the "pages" list; each is built by reflection from its specs
 * class and filled in by the caller's init before being added.
 */
package com.misarel.lockscreen.api;

import com.misarel.sdk.javalib.configuration.ModuleConfiguration;

import java.util.function.Consumer;

/**
 * The pages of a lock-screen tutorial, each made from its specs class and set up by the caller.
 */
public class TutorialConfig extends ModuleConfiguration<TutorialConfig> {
    public <S> TutorialConfig addPage(Class<S> specsType, Consumer<S> init) {
        try {
            // getDeclaredConstructor finds the no-argument constructor whatever its access;
            // newInstance fails on one it cannot reach, and that failure is rethrown as
            // IllegalArgumentException.
            return add("pages", apply(specsType.getDeclaredConstructor().newInstance(), init));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(specsType + " has no public no-argument constructor", e);
        }
    }

    public static class CustomPageSpecs extends ModuleConfiguration<CustomPageSpecs> {
        public CustomPageSpecs setLayoutResId(int layoutResId) {
            return set("layoutResId", layoutResId);
        }
    }
}
